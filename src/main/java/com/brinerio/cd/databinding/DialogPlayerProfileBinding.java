/*
 * Binds the dialog_player_profile layout, giving callers typed access to its image views, rating
 * bar, follow text view and the text views that show profile figures. The inflate overloads create
 * the view tree and hand its root to bind; bind can also be called on a tree inflated elsewhere.
 * bind looks up fifteen views in turn. It returns one object holding all of them, or it throws and
 * names the first missing id, so no binding ever holds a null view.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The private constructor leaves bind as the only factory, so any instance has passed every lookup
 * check.
 */
public final class DialogPlayerProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final ImageView imgMenu;

  /**
   * Typed as CircleImageView from the de.hdodenhof library. The generic lookup result is cast when
   * it is assigned in bind, so a view of another class under img_player fails there with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtFollowers;

  @NonNull
  public final TextView txtFollowing;

  @NonNull
  public final TextView txtHs;

  @NonNull
  public final TextView txtMatches;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtRuns;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtViewDetails;

  @NonNull
  public final TextView txtWkts;

  /**
   * Only stores references; all lookups and checks have already been done by bind before this
   * runs.
   */
  private DialogPlayerProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFollow,
      @NonNull ImageView imgMenu, @NonNull CircleImageView imgPlayer,
      @NonNull RatingBar ratingBar, @NonNull TextView txtAddress, @NonNull TextView txtFollowers,
      @NonNull TextView txtFollowing, @NonNull TextView txtHs, @NonNull TextView txtMatches,
      @NonNull TextView txtName, @NonNull TextView txtRating, @NonNull TextView txtRuns,
      @NonNull TextView txtType, @NonNull TextView txtViewDetails, @NonNull TextView txtWkts) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.imgMenu = imgMenu;
    this.imgPlayer = imgPlayer;
    this.ratingBar = ratingBar;
    this.txtAddress = txtAddress;
    this.txtFollowers = txtFollowers;
    this.txtFollowing = txtFollowing;
    this.txtHs = txtHs;
    this.txtMatches = txtMatches;
    this.txtName = txtName;
    this.txtRating = txtRating;
    this.txtRuns = txtRuns;
    this.txtType = txtType;
    this.txtViewDetails = txtViewDetails;
    this.txtWkts = txtWkts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, narrowing ViewBinding's View return type, so callers
    // need no cast for LinearLayout-specific calls.
    return rootView;
  }

  @NonNull
  public static DialogPlayerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the only combination that works without a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view itself; a non-null parent still provides
    // layout parameters suited to its type.
    View root = inflater.inflate(R.layout.dialog_player_profile, parent, false);
    if (attachToParent) {
      // Attaching is done here after inflation, which requires parent to be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // The labelled block sends every failed lookup to one shared error path. id is updated before
    // each lookup, so at the moment of the break it names the view being sought.
    missingId: {
      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.img_player;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_followers;
      TextView txtFollowers = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowers == null) {
        break missingId;
      }

      id = R.id.txt_following;
      TextView txtFollowing = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowing == null) {
        break missingId;
      }

      id = R.id.txt_hs;
      TextView txtHs = ViewBindings.findChildViewById(rootView, id);
      if (txtHs == null) {
        break missingId;
      }

      id = R.id.txt_matches;
      TextView txtMatches = ViewBindings.findChildViewById(rootView, id);
      if (txtMatches == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_rating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txt_runs;
      TextView txtRuns = ViewBindings.findChildViewById(rootView, id);
      if (txtRuns == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_view_details;
      TextView txtViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDetails == null) {
        break missingId;
      }

      id = R.id.txt_wkts;
      TextView txtWkts = ViewBindings.findChildViewById(rootView, id);
      if (txtWkts == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The cast also requires the layout's
      // root to be a LinearLayout.
      return new DialogPlayerProfileBinding((LinearLayout) rootView, btnFollow, imgMenu, imgPlayer,
          ratingBar, txtAddress, txtFollowers, txtFollowing, txtHs, txtMatches, txtName, txtRating,
          txtRuns, txtType, txtViewDetails, txtWkts);
    }
    // For example, if txt_hs and txt_wkts are both absent, the block is left at txt_hs, because it
    // is checked first. The message then gives its full resource name, of the form
    // package:id/txt_hs.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the id name means a broken layout is reported at bind time, rather than as
    // a null field on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
