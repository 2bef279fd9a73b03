/*
 * Looks up three required children of the layout's root, two FrameLayouts and a RecyclerView, and
 * stores them in final fields so callers can read them without further lookups. bind searches in
 * the order back_button, performance_filter, performance_recycler and throws NullPointerException
 * with the resource name of the first absent view, so a returned binding never holds a null.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

/**
 * Typed handles to the views of fragment_bowling_top_performance, whose root must be a
 * FrameLayout: the back and filter buttons of its toolbar and the list of bowling figures.
 */
public final class FragmentBowlingTopPerformanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout rather than a button class, so any click handling is a listener the caller sets
   * on it.
   */
  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final FrameLayout performanceFilter;

  /**
   * The binding sets no adapter or layout manager; both are left to the caller.
   */
  @NonNull
  public final RecyclerView performanceRecycler;

  private FragmentBowlingTopPerformanceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backButton, @NonNull FrameLayout performanceFilter,
      @NonNull RecyclerView performanceRecycler) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.performanceFilter = performanceFilter;
    this.performanceRecycler = performanceRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so no layout params from a
   * parent are applied to the root.
   */
  @NonNull
  public static FragmentBowlingTopPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBowlingTopPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the new root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bowling_top_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBowlingTopPerformanceBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the first missing view is the one named.
    int id;
    missingId: {
      id = R.id.back_button;
      FrameLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.performance_filter;
      FrameLayout performanceFilter = ViewBindings.findChildViewById(rootView, id);
      if (performanceFilter == null) {
        break missingId;
      }

      id = R.id.performance_recycler;
      RecyclerView performanceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (performanceRecycler == null) {
        break missingId;
      }

      // A layout holding back_button and performance_recycler but no performance_filter breaks out
      // at the second check and throws naming performance_filter.
      return new FragmentBowlingTopPerformanceBinding((FrameLayout) rootView, backButton,
          performanceFilter, performanceRecycler);
    }
    // Reached only through a break, so id here is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
