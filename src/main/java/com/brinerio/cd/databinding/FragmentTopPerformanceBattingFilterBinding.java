/*
 * Binds the fragment_top_performance_batting_filter layout, whose root is a FrameLayout, to typed
 * children: three TextViews, two RadioButtons and a Spinner. Both inflate overloads reduce to
 * bind, which resolves each child once by ID in a fixed order. If a child is absent, bind throws a
 * NullPointerException naming the first ID it cannot find. The two radio buttons are held as
 * separate fields; this class does nothing to keep them exclusive.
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

public final class FragmentTopPerformanceBattingFilterBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final RadioButton radioSortByDate;

  @NonNull
  public final RadioButton radioSortByScore;

  @NonNull
  public final Spinner scoreTypeSpinner;

  @NonNull
  public final TextView toDate;

  private FragmentTopPerformanceBattingFilterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView apply, @NonNull TextView fromDate, @NonNull RadioButton radioSortByDate,
      @NonNull RadioButton radioSortByScore, @NonNull Spinner scoreTypeSpinner,
      @NonNull TextView toDate) {
    this.rootView = rootView;
    this.apply = apply;
    this.fromDate = fromDate;
    this.radioSortByDate = radioSortByDate;
    this.radioSortByScore = radioSortByScore;
    this.scoreTypeSpinner = scoreTypeSpinner;
    this.toDate = toDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopPerformanceBattingFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The no-parent form gives the root no container layout parameters and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopPerformanceBattingFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching by hand below keeps the inflated root,
    // not the parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.fragment_top_performance_batting_filter, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopPerformanceBattingFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, with id left at the ID
    // that was not found.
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

      // Each radio button is found and null-checked separately. If radio_sort_by_date is missing,
      // radio_sort_by_score is never looked up and the error names the first.
      id = R.id.radio_sort_by_date;
      RadioButton radioSortByDate = ViewBindings.findChildViewById(rootView, id);
      if (radioSortByDate == null) {
        break missingId;
      }

      id = R.id.radio_sort_by_score;
      RadioButton radioSortByScore = ViewBindings.findChildViewById(rootView, id);
      if (radioSortByScore == null) {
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

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentTopPerformanceBattingFilterBinding((FrameLayout) rootView, apply, fromDate,
          radioSortByDate, radioSortByScore, scoreTypeSpinner, toDate);
    }
    // Reports the missing child by qualified resource name, for example one ending in
    // id/score_type_spinner, rather than by its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
