/*
 * Wraps the row_career layout, a CardView row with a title and a value text view. inflate creates
 * the row and optionally attaches it, then bind finds txtTitle and txtValue by id, throwing a
 * NullPointerException that names the first one missing.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class RowCareerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValue;

  /**
   * Reached only from bind, so both text views are always present.
   */
  private RowCareerBinding(@NonNull CardView rootView, @NonNull TextView txtTitle,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, leaving placement of the returned card to the caller.
   */
  @NonNull
  public static RowCareerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the card rather than the parent.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.row_career, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCareerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // txtTitle is looked up first, so a row missing both views reports txtTitle.
    missingId: {
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException even though both
      // children were found.
      return new RowCareerBinding((CardView) rootView, txtTitle, txtValue);
    }
    // The message is built from the root's Resources, only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
