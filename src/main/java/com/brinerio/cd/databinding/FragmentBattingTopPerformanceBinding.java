/*
 * Holds typed references to the eight required child views of the batting top performance layout,
 * built the same way as the batting insight binding. The inflate overloads inflate the layout and
 * pass its root to bind, which looks up each id in order and constructs the binding only when all
 * are found. A missing child makes bind throw a NullPointerException naming the first absent id,
 * and the root must be a FrameLayout for the final cast to succeed.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class FragmentBattingTopPerformanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backButton;

  @NonNull
  public final FrameLayout performanceFilter;

  @NonNull
  public final LinearLayout performanceHeading;

  @NonNull
  public final RecyclerView performanceRecycler;

  @NonNull
  public final LinearLayout showDetail;

  @NonNull
  public final FrameLayout showLoading;

  @NonNull
  public final TextView showNoScores;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * Private, reached only from bind after all eight lookups are non-null. It stores references
   * without further checks.
   */
  private FragmentBattingTopPerformanceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backButton, @NonNull FrameLayout performanceFilter,
      @NonNull LinearLayout performanceHeading, @NonNull RecyclerView performanceRecycler,
      @NonNull LinearLayout showDetail, @NonNull FrameLayout showLoading,
      @NonNull TextView showNoScores, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.performanceFilter = performanceFilter;
    this.performanceHeading = performanceHeading;
    this.performanceRecycler = performanceRecycler;
    this.showDetail = showDetail;
    this.showLoading = showLoading;
    this.showNoScores = showNoScores;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBattingTopPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBattingTopPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attaching happens through addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_batting_top_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBattingTopPerformanceBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the error path, with id naming the first missing
    // view in lookup order. Only a complete set of views reaches the return inside the block.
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

      id = R.id.performance_heading;
      LinearLayout performanceHeading = ViewBindings.findChildViewById(rootView, id);
      if (performanceHeading == null) {
        break missingId;
      }

      id = R.id.performance_recycler;
      RecyclerView performanceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (performanceRecycler == null) {
        break missingId;
      }

      id = R.id.show_detail;
      LinearLayout showDetail = ViewBindings.findChildViewById(rootView, id);
      if (showDetail == null) {
        break missingId;
      }

      id = R.id.show_loading;
      FrameLayout showLoading = ViewBindings.findChildViewById(rootView, id);
      if (showLoading == null) {
        break missingId;
      }

      id = R.id.show_no_scores;
      TextView showNoScores = ViewBindings.findChildViewById(rootView, id);
      if (showNoScores == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts rootView to FrameLayout, so a root of another type throws ClassCastException here
      // even though all eight children were found.
      return new FragmentBattingTopPerformanceBinding((FrameLayout) rootView, backButton,
          performanceFilter, performanceHeading, performanceRecycler, showDetail, showLoading,
          showNoScores, toolbar);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
