/*
 * Gives typed access to a team row: a round team image, the team's location and its name. bind
 * searches for img_team, then txt_team_location, then txt_team_name. It throws a
 * NullPointerException naming the first one it cannot find. inflate builds the layout and sends
 * its root through the same bind.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of row_profile_team, one team in a grid.
 */
public final class RowProfileTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the circle image view type, so the view with ID img_team must be of that class, or
   * the lookup's result fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView imgTeam;

  @NonNull
  public final TextView txtTeamLocation;

  @NonNull
  public final TextView txtTeamName;

  private RowProfileTeamBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgTeam, @NonNull TextView txtTeamLocation, @NonNull TextView txtTeamName) {
    this.rootView = rootView;
    this.imgTeam = imgTeam;
    this.txtTeamLocation = txtTeamLocation;
    this.txtTeamName = txtTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProfileTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row without a parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProfileTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the row's own root is returned; the parent, when given, only provides
    // layout params.
    View root = inflater.inflate(R.layout.row_profile_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProfileTeamBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_team;
      CircleImageView imgTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgTeam == null) {
        break missingId;
      }

      id = R.id.txt_team_location;
      TextView txtTeamLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamLocation == null) {
        break missingId;
      }

      id = R.id.txt_team_name;
      TextView txtTeamName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; every child was found by this point.
      return new RowProfileTeamBinding((LinearLayout) rootView, imgTeam, txtTeamLocation, txtTeamName);
    }
    // id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
