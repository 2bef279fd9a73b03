/*
 * Wraps the inflated profile-info layout as a LinearLayout root plus seventeen child views held in
 * typed final fields. Callers either use inflate, which inflates the layout and passes its root to
 * bind, or call bind on a view tree they already hold. bind finds each child by id and returns a
 * fully filled instance, or throws if any child is missing. An instance therefore never has a null
 * field, and it holds no other state once constructed.
 */
package com.brinerio.organizer.databinding;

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

import com.brinerio.organizer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutAppProfileInfoBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind gets it by casting the view it was given, not by looking it
   * up.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView highScoreTxt;

  /**
   * Declared as the CircleImageView class from the de.hdodenhof library, so the view under
   * img_player must be that class or a subclass, or its assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final LinearLayout layoutCareer;

  @NonNull
  public final TextView matchTxt;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView runTxt;

  @NonNull
  public final TextView textFollowers;

  @NonNull
  public final TextView textFollowing;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtFollowers;

  @NonNull
  public final TextView txtFollowing;

  @NonNull
  public final TextView txtHS;

  @NonNull
  public final TextView txtPlayerName;

  @NonNull
  public final TextView txtRuns;

  @NonNull
  public final TextView txtTotalMatches;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, which is
   * what makes each field non-null.
   */
  private LayoutAppProfileInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView btnFollow, @NonNull TextView highScoreTxt,
      @NonNull CircleImageView imgPlayer, @NonNull LinearLayout layoutCareer,
      @NonNull TextView matchTxt, @NonNull LinearLayout moreLayout, @NonNull TextView runTxt,
      @NonNull TextView textFollowers, @NonNull TextView textFollowing,
      @NonNull TextView txtAddress, @NonNull TextView txtFollowers, @NonNull TextView txtFollowing,
      @NonNull TextView txtHS, @NonNull TextView txtPlayerName, @NonNull TextView txtRuns,
      @NonNull TextView txtTotalMatches) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.btnFollow = btnFollow;
    this.highScoreTxt = highScoreTxt;
    this.imgPlayer = imgPlayer;
    this.layoutCareer = layoutCareer;
    this.matchTxt = matchTxt;
    this.moreLayout = moreLayout;
    this.runTxt = runTxt;
    this.textFollowers = textFollowers;
    this.textFollowing = textFollowing;
    this.txtAddress = txtAddress;
    this.txtFollowers = txtFollowers;
    this.txtFollowing = txtFollowing;
    this.txtHS = txtHS;
    this.txtPlayerName = txtPlayerName;
    this.txtRuns = txtRuns;
    this.txtTotalMatches = txtTotalMatches;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is given, so the root is neither attached
   * nor given layout parameters from a parent.
   */
  @NonNull
  public static LayoutAppProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutAppProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout
    // parameters are built for it, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_app_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout. It throws NullPointerException naming the
   * resource when a required child is absent, and ClassCastException when a view, or the root
   * itself, has an unexpected class.
   */
  @NonNull
  public static LayoutAppProfileInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with exactly that
    // view's id. For example, if appLogo and btnFollow are found but high_score_txt is not, id
    // equals R.id.high_score_txt on exit and the fourteen later lookups never run.
    missingId: {
      id = R.id.appLogo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.high_score_txt;
      TextView highScoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (highScoreTxt == null) {
        break missingId;
      }

      id = R.id.img_player;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.layoutCareer;
      LinearLayout layoutCareer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCareer == null) {
        break missingId;
      }

      id = R.id.match_txt;
      TextView matchTxt = ViewBindings.findChildViewById(rootView, id);
      if (matchTxt == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.run_txt;
      TextView runTxt = ViewBindings.findChildViewById(rootView, id);
      if (runTxt == null) {
        break missingId;
      }

      id = R.id.textFollowers;
      TextView textFollowers = ViewBindings.findChildViewById(rootView, id);
      if (textFollowers == null) {
        break missingId;
      }

      id = R.id.textFollowing;
      TextView textFollowing = ViewBindings.findChildViewById(rootView, id);
      if (textFollowing == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtFollowers;
      TextView txtFollowers = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowers == null) {
        break missingId;
      }

      id = R.id.txtFollowing;
      TextView txtFollowing = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowing == null) {
        break missingId;
      }

      id = R.id.txtHS;
      TextView txtHS = ViewBindings.findChildViewById(rootView, id);
      if (txtHS == null) {
        break missingId;
      }

      id = R.id.txt_player_name;
      TextView txtPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerName == null) {
        break missingId;
      }

      id = R.id.txtRuns;
      TextView txtRuns = ViewBindings.findChildViewById(rootView, id);
      if (txtRuns == null) {
        break missingId;
      }

      id = R.id.txtTotalMatches;
      TextView txtTotalMatches = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMatches == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the root is cast here, so a root
      // that is not a LinearLayout fails at this point.
      return new LayoutAppProfileInfoBinding((LinearLayout) rootView, appLogo, btnFollow,
          highScoreTxt, imgPlayer, layoutCareer, matchTxt, moreLayout, runTxt, textFollowers,
          textFollowing, txtAddress, txtFollowers, txtFollowing, txtHS, txtPlayerName, txtRuns,
          txtTotalMatches);
    }
    // getResourceName gives the id's full package:type/name form, so the message names the missing
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
