/*
 * Wraps a view tree inflated from R.layout.row_profile_request and exposes its ten child views as
 * typed final fields, so callers skip repeated findViewById lookups. Both inflate overloads build
 * the tree and pass its root to bind. bind is the one place that finds each child by id, stops at
 * the first one absent, and calls the private constructor. An instance only holds view references
 * and keeps no other state.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowProfileRequestBinding implements ViewBinding {
  /**
   * Root of the row, typed as LinearLayout so getRoot can return that type without a cast; the
   * cast in bind is what makes this hold.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptRequest;

  @NonNull
  public final TextView cancelRequest;

  @NonNull
  public final CircleImageView circleImageForUser;

  @NonNull
  public final TextView dateDiff;

  @NonNull
  public final TextView declineRequest;

  @NonNull
  public final TextView myTeamName;

  @NonNull
  public final CircleImageView requestImage;

  @NonNull
  public final TextView requestName;

  @NonNull
  public final TextView textForJoiningMyTeam;

  @NonNull
  public final TextView textForJoiningTeam;

  /**
   * Private, so every instance comes from bind after all ten lookups returned non-null; each field
   * is set once here and never reassigned.
   */
  private RowProfileRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView acceptRequest,
      @NonNull TextView cancelRequest, @NonNull CircleImageView circleImageForUser,
      @NonNull TextView dateDiff, @NonNull TextView declineRequest, @NonNull TextView myTeamName,
      @NonNull CircleImageView requestImage, @NonNull TextView requestName,
      @NonNull TextView textForJoiningMyTeam, @NonNull TextView textForJoiningTeam) {
    this.rootView = rootView;
    this.acceptRequest = acceptRequest;
    this.cancelRequest = cancelRequest;
    this.circleImageForUser = circleImageForUser;
    this.dateDiff = dateDiff;
    this.declineRequest = declineRequest;
    this.myTeamName = myTeamName;
    this.requestImage = requestImage;
    this.requestName = requestName;
    this.textForJoiningMyTeam = textForJoiningMyTeam;
    this.textForJoiningTeam = textForJoiningTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProfileRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build LayoutParams for the
    // layout's root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProfileRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies matching LayoutParams and root is
    // the layout's own root rather than the parent. Attaching is done explicitly below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_profile_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs the same way whether or not the row was attached, so a missing id surfaces here
    // as well.
    return bind(root);
  }

  @NonNull
  public static RowProfileRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup breaks straight to the throw after it and skips the
    // constructor, so reaching the return means every required view was found.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. Example:
      // if requestName is absent, the first seven lookups succeed, the eighth breaks with id equal
      // to R.id.requestName, and the message names that view. With several views absent, only the
      // first in this order is reported.
      id = R.id.acceptRequest;
      TextView acceptRequest = ViewBindings.findChildViewById(rootView, id);
      if (acceptRequest == null) {
        break missingId;
      }

      id = R.id.cancelRequest;
      TextView cancelRequest = ViewBindings.findChildViewById(rootView, id);
      if (cancelRequest == null) {
        break missingId;
      }

      id = R.id.circleImageForUser;
      CircleImageView circleImageForUser = ViewBindings.findChildViewById(rootView, id);
      if (circleImageForUser == null) {
        break missingId;
      }

      id = R.id.dateDiff;
      TextView dateDiff = ViewBindings.findChildViewById(rootView, id);
      if (dateDiff == null) {
        break missingId;
      }

      id = R.id.declineRequest;
      TextView declineRequest = ViewBindings.findChildViewById(rootView, id);
      if (declineRequest == null) {
        break missingId;
      }

      id = R.id.myTeamName;
      TextView myTeamName = ViewBindings.findChildViewById(rootView, id);
      if (myTeamName == null) {
        break missingId;
      }

      id = R.id.requestImage;
      CircleImageView requestImage = ViewBindings.findChildViewById(rootView, id);
      if (requestImage == null) {
        break missingId;
      }

      id = R.id.requestName;
      TextView requestName = ViewBindings.findChildViewById(rootView, id);
      if (requestName == null) {
        break missingId;
      }

      id = R.id.textForJoiningMyTeam;
      TextView textForJoiningMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (textForJoiningMyTeam == null) {
        break missingId;
      }

      id = R.id.textForJoiningTeam;
      TextView textForJoiningTeam = ViewBindings.findChildViewById(rootView, id);
      if (textForJoiningTeam == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new RowProfileRequestBinding((LinearLayout) rootView, acceptRequest, cancelRequest,
          circleImageForUser, dateDiff, declineRequest, myTeamName, requestImage, requestName,
          textForJoiningMyTeam, textForJoiningTeam);
    }
    // Turns the numeric id back into its full resource name, of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a layout lacking one of these ids fails at bind time
    // rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
