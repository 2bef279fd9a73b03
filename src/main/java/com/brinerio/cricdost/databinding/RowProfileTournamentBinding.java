/*
 * Gives typed access to a tournament row: a logo image plus location, name and status texts. bind
 * checks the four IDs in the order logo, location, name, status. It stops at the first one not
 * found and throws a NullPointerException with that ID's resource name. A binding is returned only
 * when all four exist, so its fields are never null.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cricdost.R;

/**
 * Holds the views of row_profile_tournament, one tournament in a list.
 */
public final class RowProfileTournamentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStatus;

  private RowProfileTournamentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo, @NonNull TextView txtLocation, @NonNull TextView txtName, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProfileTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProfileTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the row's own root is returned; the parent, when given, only provides
    // layout params.
    View root = inflater.inflate(R.layout.row_profile_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProfileTournamentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Checked last, so if both txt_name and txt_status are absent the error names txt_name.
      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RowProfileTournamentBinding((LinearLayout) rootView, imgLogo, txtLocation, txtName, txtStatus);
    }
    // id is whatever the failing step stored last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
