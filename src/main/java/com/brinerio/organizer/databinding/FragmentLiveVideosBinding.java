/*
 * Binds the fragment_live_videos layout, a LinearLayout root holding a FrameLayout container and a
 * RecyclerView. Either inflate overload builds the tree and hands the root to bind. bind looks up
 * both children in turn and throws a NullPointerException naming the first ID it cannot find.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

public final class FragmentLiveVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final RecyclerView liveVideos;

  private FragmentLiveVideosBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameFragment, @NonNull RecyclerView liveVideos) {
    this.rootView = rootView;
    this.frameFragment = frameFragment;
    this.liveVideos = liveVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the layout's own root. Attaching, when requested, happens
    // just below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveVideosBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path below with id still naming that lookup. The
    // return inside is reached only when both views are found.
    missingId: {
      id = R.id.frame_fragment;
      FrameLayout frameFragment = ViewBindings.findChildViewById(rootView, id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.live_Videos;
      RecyclerView liveVideos = ViewBindings.findChildViewById(rootView, id);
      if (liveVideos == null) {
        break missingId;
      }

      // Assumes the layout's root element is a LinearLayout; a different root type throws
      // ClassCastException.
      return new FragmentLiveVideosBinding((LinearLayout) rootView, frameFragment, liveVideos);
    }
    // The message ends with the readable resource name of the missing view, for example the full
    // name of frame_fragment if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
