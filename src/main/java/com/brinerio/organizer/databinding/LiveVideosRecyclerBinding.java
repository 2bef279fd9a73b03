/*
 * Wraps one live-videos row: a LinearLayout root with seven views found by id, one of them a
 * YouTubeThumbnailView from the YouTube Android Player API. inflate inflates the layout and hands
 * its root to bind. bind resolves the views in a fixed order and returns a filled instance, or
 * throws naming the first id it could not find. The constructor is private and called only from
 * bind, so every field of a returned instance is non-null.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.brinerio.organizer.R;

public final class LiveVideosRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView offerPrice;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final LinearLayout packageLayout;

  @NonNull
  public final TextView subscribeToWatch;

  @NonNull
  public final TextView videoDescription;

  /**
   * Declared as YouTubeThumbnailView, so the view under video_Thumbnail must be that class or a
   * subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final YouTubeThumbnailView videoThumbnail;

  @NonNull
  public final LinearLayout watchVideo;

  private LiveVideosRecyclerBinding(@NonNull LinearLayout rootView, @NonNull TextView offerPrice,
      @NonNull TextView originalPrice, @NonNull LinearLayout packageLayout,
      @NonNull TextView subscribeToWatch, @NonNull TextView videoDescription,
      @NonNull YouTubeThumbnailView videoThumbnail, @NonNull LinearLayout watchVideo) {
    this.rootView = rootView;
    this.offerPrice = offerPrice;
    this.originalPrice = originalPrice;
    this.packageLayout = packageLayout;
    this.subscribeToWatch = subscribeToWatch;
    this.videoDescription = videoDescription;
    this.videoThumbnail = videoThumbnail;
    this.watchVideo = watchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideosRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly; the
   * inflater itself is always told not to attach.
   */
  @NonNull
  public static LiveVideosRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_videos_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideosRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so a null result breaks out carrying that id. For example, a
    // row lacking subscribe_to_watch exits after three successful lookups with id equal to
    // R.id.subscribe_to_watch, and the video_Description, video_Thumbnail and watch_video lookups
    // are skipped.
    missingId: {
      id = R.id.offer_price;
      TextView offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.package_layout;
      LinearLayout packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_to_watch;
      TextView subscribeToWatch = ViewBindings.findChildViewById(rootView, id);
      if (subscribeToWatch == null) {
        break missingId;
      }

      id = R.id.video_Description;
      TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.video_Thumbnail;
      YouTubeThumbnailView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.watch_video;
      LinearLayout watchVideo = ViewBindings.findChildViewById(rootView, id);
      if (watchVideo == null) {
        break missingId;
      }

      // Reached only once all seven views are found; the root is cast rather than looked up, so a
      // root that is not a LinearLayout fails here.
      return new LiveVideosRecyclerBinding((LinearLayout) rootView, offerPrice, originalPrice,
          packageLayout, subscribeToWatch, videoDescription, videoThumbnail, watchVideo);
    }
    // Turns the numeric id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
