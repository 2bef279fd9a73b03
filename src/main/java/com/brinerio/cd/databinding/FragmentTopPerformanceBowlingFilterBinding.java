/*
 * Gives typed access to the views of the fragment_top_performance_bowling_filter layout, whose
 * root is a FrameLayout. Either inflate overload builds the view tree and passes its root to bind.
 * A caller may also call bind directly on a tree it already holds. bind finds the six required
 * children by ID in a fixed order and hands them, with the root, to the private constructor. The
 * binding only keeps final references, so the state of each view is read live from the view
 * itself.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class FragmentTopPerformanceBowlingFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final RadioButton radioSortByDate;

  @NonNull
  public final RadioButton radioSortByWickets;

  @NonNull
  public final Spinner scoreTypeSpinner;

  @NonNull
  public final TextView toDate;

  private FragmentTopPerformanceBowlingFilterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView apply, @NonNull TextView fromDate, @NonNull RadioButton radioSortByDate,
      @NonNull RadioButton radioSortByWickets, @NonNull Spinner scoreTypeSpinner,
      @NonNull TextView toDate) {
    this.rootView = rootView;
    this.apply = apply;
    this.fromDate = fromDate;
    this.radioSortByDate = radioSortByDate;
    this.radioSortByWickets = radioSortByWickets;
    this.scoreTypeSpinner = scoreTypeSpinner;
    this.toDate = toDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopPerformanceBowlingFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for, so the root's
    // layout attributes from XML are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopPerformanceBowlingFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout parameters for
    // that parent type. It also makes inflate return the layout's own root; with true it would
    // return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_top_performance_bowling_filter, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopPerformanceBowlingFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if apply is found but from_date is absent, id is R.id.from_date at
    // the break and the four later IDs are never checked.
    missingId: {
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.radio_sort_by_date;
      RadioButton radioSortByDate = ViewBindings.findChildViewById(rootView, id);
      if (radioSortByDate == null) {
        break missingId;
      }

      id = R.id.radio_sort_by_wickets;
      RadioButton radioSortByWickets = ViewBindings.findChildViewById(rootView, id);
      if (radioSortByWickets == null) {
        break missingId;
      }

      id = R.id.score_type_spinner;
      Spinner scoreTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (scoreTypeSpinner == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example when bind
      // is called on the root of another layout.
      return new FragmentTopPerformanceBowlingFilterBinding((FrameLayout) rootView, apply, fromDate,
          radioSortByDate, radioSortByWickets, scoreTypeSpinner, toDate);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
