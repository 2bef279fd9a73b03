/*
 * Binds the tournament_filter layout to a LinearLayout root and five text views: a cancel button
 * and four filter choices. Either inflate overload leads into bind, which requires all five IDs.
 * bind reports the first absent one, trying btnCancel, then active, all, completed and upcoming.
 * The resulting fields are final and non-null, so callers can attach listeners to them without
 * null checks.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

public final class TournamentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other four fields, this is typed as TextView, so each of the five IDs must sit on a
   * TextView or one of its subclasses in the layout.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView filterActive;

  @NonNull
  public final TextView filterAll;

  @NonNull
  public final TextView filterCompleted;

  @NonNull
  public final TextView filterUpcoming;

  private TournamentFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView filterActive, @NonNull TextView filterAll,
      @NonNull TextView filterCompleted, @NonNull TextView filterUpcoming) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.filterActive = filterActive;
    this.filterAll = filterAll;
    this.filterCompleted = filterCompleted;
    this.filterUpcoming = filterUpcoming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params. The caller must add it to a
    // container, or hand it to a component that does, before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The following check does the attaching, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tournament_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Lookups run in declaration order. After any failed lookup, id identifies that view when the
    // code below this block runs.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.filter_active;
      TextView filterActive = ViewBindings.findChildViewById(rootView, id);
      if (filterActive == null) {
        break missingId;
      }

      id = R.id.filter_all;
      TextView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_completed;
      TextView filterCompleted = ViewBindings.findChildViewById(rootView, id);
      if (filterCompleted == null) {
        break missingId;
      }

      id = R.id.filter_upcoming;
      TextView filterUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (filterUpcoming == null) {
        break missingId;
      }

      // Narrows the root to LinearLayout, which holds only if tournament_filter's top element is
      // one.
      return new TournamentFilterBinding((LinearLayout) rootView, btnCancel, filterActive, filterAll,
          filterCompleted, filterUpcoming);
    }
    // Turns the numeric ID into its package:id/name form. For example, an absent filter_completed
    // yields com.brinerio.organizer:id/filter_completed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
