/*
 * Gives typed access to a list row showing a match name and a match status. inflate builds the row
 * from its layout and calls bind. bind requires both text views and otherwise throws a
 * NullPointerException naming the first absent ID. The fields are final, so a binding stays tied
 * to the one row view it was built from.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.R;

/**
 * Holds the views of row_profile_match, one match in a list.
 */
public final class RowProfileMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMatchName;

  @NonNull
  public final TextView txtMatchStatus;

  private RowProfileMatchBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMatchName, @NonNull TextView txtMatchStatus) {
    this.rootView = rootView;
    this.txtMatchName = txtMatchName;
    this.txtMatchStatus = txtMatchStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProfileMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProfileMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the row's own root is returned and passed to bind.
    View root = inflater.inflate(R.layout.row_profile_match, parent, false);
    // Needs a non-null parent when true; the row is added after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProfileMatchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.txt_match_name;
      TextView txtMatchName = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchName == null) {
        break missingId;
      }

      id = R.id.txt_match_status;
      TextView txtMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; both texts are known to be non-null here.
      return new RowProfileMatchBinding((LinearLayout) rootView, txtMatchName, txtMatchStatus);
    }
    // Turns the failing ID, kept in id, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
