/*
 * Wraps the row_notification layout in typed fields: a FrameLayout root with three TextViews, a
 * LinearLayout, an ImageView and a TextView message. inflate builds the tree and passes it to
 * bind. bind fetches six children by id and builds the binding around them. notificationPage is
 * not a separate child; it is the root view itself, so it and getRoot return the same object.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class RowNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView acceptRequest;

  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final TextView declineRequest;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final FrameLayout notificationPage;

  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final TextView txtMsg;

  private RowNotificationBinding(@NonNull FrameLayout rootView, @NonNull TextView acceptRequest,
      @NonNull LinearLayout actionButtons, @NonNull TextView declineRequest,
      @NonNull ImageView imgNotification, @NonNull FrameLayout notificationPage,
      @NonNull TextView notificationTime, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.acceptRequest = acceptRequest;
    this.actionButtons = actionButtons;
    this.declineRequest = declineRequest;
    this.imgNotification = imgNotification;
    this.notificationPage = notificationPage;
    this.notificationTime = notificationTime;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params, with attachToRoot false. Any attaching
    // happens in the addView below, and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.row_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The lookups run in the order acceptRequest, actionButtons, declineRequest, img_notification,
    // notificationTime, txt_msg. The first one that returns null ends the block and leaves id
    // naming it.
    missingId: {
      id = R.id.acceptRequest;
      TextView acceptRequest = ViewBindings.findChildViewById(rootView, id);
      if (acceptRequest == null) {
        break missingId;
      }

      id = R.id.actionButtons;
      LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.declineRequest;
      TextView declineRequest = ViewBindings.findChildViewById(rootView, id);
      if (declineRequest == null) {
        break missingId;
      }

      id = R.id.img_notification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      // findChildViewById searches only the children of rootView, so the root's own view is taken
      // by casting rootView rather than by an id lookup. That cast also means the root must be a
      // FrameLayout.
      FrameLayout notificationPage = (FrameLayout) rootView;

      id = R.id.notificationTime;
      TextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the rootView and notificationPage fields refer to
      // the same FrameLayout.
      return new RowNotificationBinding((FrameLayout) rootView, acceptRequest, actionButtons,
          declineRequest, imgNotification, notificationPage, notificationTime, txtMsg);
    }
    // Reached only via break; getResourceName turns the failed id into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
