/*
 * Binds the fragment_my_profile_team layout: a LinearLayout root holding a circular team image, a
 * RecyclerView, a nested LinearLayout and two TextViews. CircleImageView comes from the
 * de.hdodenhof circleimageview library. inflate creates the tree and passes its root to bind. bind
 * looks up the five children in a fixed order, stops at the first one not found and throws a
 * NullPointerException naming it.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMyProfileTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgTeams;

  @NonNull
  public final RecyclerView recyclerForMyTeams;

  @NonNull
  public final LinearLayout teamList;

  @NonNull
  public final TextView textMessageForNoTeam;

  @NonNull
  public final TextView txtTeams;

  private FragmentMyProfileTeamBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgTeams, @NonNull RecyclerView recyclerForMyTeams,
      @NonNull LinearLayout teamList, @NonNull TextView textMessageForNoTeam,
      @NonNull TextView txtTeams) {
    this.rootView = rootView;
    this.imgTeams = imgTeams;
    this.recyclerForMyTeams = recyclerForMyTeams;
    this.teamList = teamList;
    this.textMessageForNoTeam = textMessageForNoTeam;
    this.txtTeams = txtTeams;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Passing false keeps inflate
    // returning this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_my_profile_team, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileTeamBinding bind(@NonNull View rootView) {
    // Records which ID is being looked up, so the error after the labelled block can report the
    // exact missing view.
    int id;
    // Lookups run in order imgTeams, recyclerForMyTeams, teamList, textMessageForNoTeam, txtTeams.
    // If both teamList and txtTeams were missing, only teamList would be reported, because it
    // comes first.
    missingId: {
      id = R.id.imgTeams;
      CircleImageView imgTeams = ViewBindings.findChildViewById(rootView, id);
      if (imgTeams == null) {
        break missingId;
      }

      id = R.id.recyclerForMyTeams;
      RecyclerView recyclerForMyTeams = ViewBindings.findChildViewById(rootView, id);
      if (recyclerForMyTeams == null) {
        break missingId;
      }

      id = R.id.teamList;
      LinearLayout teamList = ViewBindings.findChildViewById(rootView, id);
      if (teamList == null) {
        break missingId;
      }

      id = R.id.textMessageForNoTeam;
      TextView textMessageForNoTeam = ViewBindings.findChildViewById(rootView, id);
      if (textMessageForNoTeam == null) {
        break missingId;
      }

      id = R.id.txtTeams;
      TextView txtTeams = ViewBindings.findChildViewById(rootView, id);
      if (txtTeams == null) {
        break missingId;
      }

      // The cast to LinearLayout holds only if the layout's top element is a LinearLayout;
      // otherwise it throws ClassCastException.
      return new FragmentMyProfileTeamBinding((LinearLayout) rootView, imgTeams,
          recyclerForMyTeams, teamList, textMessageForNoTeam, txtTeams);
    }
    // Converts the failing int ID into its resource name, so the exception text identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
