/*
 * Binds the tournament_list_row layout, rooted at a CardView, to ten typed child fields. These are
 * a CircleImageView, a clickable-looking LinearLayout container and eight text views for the
 * tournament's name, date, timing, address, counts, code and admin. Inflating always ends in bind,
 * which looks up the ten IDs in a fixed order. bind stops with a NullPointerException naming the
 * first absent ID and builds the binding only when all are present.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TournamentListRowBinding implements ViewBinding {
  /**
   * The CardView root, returned by getRoot with its own type so callers can use card-specific
   * methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * All ten public fields are final and non-null, since the constructor runs only after bind has
   * found every one.
   */
  @NonNull
  public final TextView mtournamentAddress;

  @NonNull
  public final TextView mtournamentDate;

  @NonNull
  public final CircleImageView mtournamentImage;

  @NonNull
  public final TextView mtournamentName;

  @NonNull
  public final TextView mtournamentOverCount;

  @NonNull
  public final TextView mtournamentTeamCount;

  @NonNull
  public final TextView mtournamentTiming;

  /**
   * Typed as LinearLayout, so open_tournament_detail must be declared on a LinearLayout element in
   * the layout.
   */
  @NonNull
  public final LinearLayout openTournamentDetail;

  @NonNull
  public final TextView tournamentCode;

  @NonNull
  public final TextView txtAdmin;

  /**
   * The constructor is private, which leaves bind as the only way to build an instance. bind
   * passes it eleven references already checked for null.
   */
  private TournamentListRowBinding(@NonNull CardView rootView,
      @NonNull TextView mtournamentAddress, @NonNull TextView mtournamentDate,
      @NonNull CircleImageView mtournamentImage, @NonNull TextView mtournamentName,
      @NonNull TextView mtournamentOverCount, @NonNull TextView mtournamentTeamCount,
      @NonNull TextView mtournamentTiming, @NonNull LinearLayout openTournamentDetail,
      @NonNull TextView tournamentCode, @NonNull TextView txtAdmin) {
    this.rootView = rootView;
    this.mtournamentAddress = mtournamentAddress;
    this.mtournamentDate = mtournamentDate;
    this.mtournamentImage = mtournamentImage;
    this.mtournamentName = mtournamentName;
    this.mtournamentOverCount = mtournamentOverCount;
    this.mtournamentTeamCount = mtournamentTeamCount;
    this.mtournamentTiming = mtournamentTiming;
    this.openTournamentDetail = openTournamentDetail;
    this.tournamentCode = tournamentCode;
    this.txtAdmin = txtAdmin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the card comes back detached and without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attachment waits for the check below. That check needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tournament_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentListRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Only a break leaves this block without returning, and id is updated before each lookup. The
    // error path therefore always names the lookup that failed.
    missingId: {
      id = R.id.mtournament_address;
      TextView mtournamentAddress = ViewBindings.findChildViewById(rootView, id);
      if (mtournamentAddress == null) {
        break missingId;
      }

      id = R.id.mtournament_date;
      TextView mtournamentDate = ViewBindings.findChildViewById(rootView, id);
      if (mtournamentDate == null) {
        break missingId;
      }

      id = R.id.mtournament_image;
      // The variable's type fixes the expected class, so the view under mtournament_image must be
      // a CircleImageView from the de.hdodenhof library. A plain ImageView there fails with a
      // ClassCastException.
      CircleImageView mtournamentImage = ViewBindings.findChildViewById(rootView, id);
      if (mtournamentImage == null) {
        break missingId;
      }

      id = R.id.mtournament_name;
      TextView mtournamentName = ViewBindings.findChildViewById(rootView, id);
      if (mtournamentName == null) {
        break missingId;
      }

      id = R.id.mtournament_over_count;
      TextView mtournamentOverCount = ViewBindings.findChildViewById(rootView, id);
      if (mtournamentOverCount == null) {
        break missingId;
      }

      id = R.id.mtournament_team_count;
      TextView mtournamentTeamCount = ViewBindings.findChildViewById(rootView, id);
      if (mtournamentTeamCount == null) {
        break missingId;
      }

      id = R.id.mtournament_timing;
      TextView mtournamentTiming = ViewBindings.findChildViewById(rootView, id);
      if (mtournamentTiming == null) {
        break missingId;
      }

      id = R.id.open_tournament_detail;
      LinearLayout openTournamentDetail = ViewBindings.findChildViewById(rootView, id);
      if (openTournamentDetail == null) {
        break missingId;
      }

      id = R.id.tournament_code;
      TextView tournamentCode = ViewBindings.findChildViewById(rootView, id);
      if (tournamentCode == null) {
        break missingId;
      }

      id = R.id.txtAdmin;
      TextView txtAdmin = ViewBindings.findChildViewById(rootView, id);
      if (txtAdmin == null) {
        break missingId;
      }

      // The cast requires tournament_list_row's top element to be a CardView. A different root
      // type throws a ClassCastException here.
      return new TournamentListRowBinding((CardView) rootView, mtournamentAddress,
          mtournamentDate, mtournamentImage, mtournamentName, mtournamentOverCount,
          mtournamentTeamCount, mtournamentTiming, openTournamentDetail, tournamentCode, txtAdmin);
    }
    // Resolves the ID to a name such as com.brinerio.organizer:id/tournament_code. If
    // mtournament_date and txtAdmin were both absent, only mtournament_date would appear, because
    // it is checked second and txtAdmin last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
