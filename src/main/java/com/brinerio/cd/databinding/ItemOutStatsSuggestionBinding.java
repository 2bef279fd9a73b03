/*
 * Wraps the item_out_stats_suggestion layout, a LinearLayout root with two text views reached
 * through txtSuggestion and txtValue. Both inflate overloads funnel into bind, which must find
 * both children or throws a NullPointerException naming the first one missing.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class ItemOutStatsSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSuggestion;

  @NonNull
  public final TextView txtValue;

  /**
   * Only bind reaches this, so neither text view field is ever null.
   */
  private ItemOutStatsSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtSuggestion, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtSuggestion = txtSuggestion;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutStatsSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutStatsSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, and attaching is done with addView. This way the view is
    // attached at most once, and bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_out_stats_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutStatsSuggestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run txt_suggestion then txt_value. If both are absent, the error names
    // txt_suggestion, since the first break leaves id at that value and txt_value is never
    // searched.
    missingId: {
      id = R.id.txt_suggestion;
      TextView txtSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (txtSuggestion == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even though both
      // children were found.
      return new ItemOutStatsSuggestionBinding((LinearLayout) rootView, txtSuggestion, txtValue);
    }
    // The name comes from the root's Resources and is looked up only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
