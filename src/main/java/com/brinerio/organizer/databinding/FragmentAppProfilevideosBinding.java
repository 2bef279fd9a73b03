/*
 * Binds fragment_app_profilevideos: a LinearLayout root containing two LinearLayouts and an
 * ImageView. inflate inflates the layout, attaches it by hand if asked, and calls bind. bind needs
 * all three children and otherwise throws a NullPointerException naming the first one it could not
 * find, in the order gallery, linearVideos, videos.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

public final class FragmentAppProfilevideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final LinearLayout linearVideos;

  @NonNull
  public final ImageView videos;

  private FragmentAppProfilevideosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gallery, @NonNull LinearLayout linearVideos,
      @NonNull ImageView videos) {
    this.rootView = rootView;
    this.gallery = gallery;
    this.linearVideos = linearVideos;
    this.videos = videos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppProfilevideosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppProfilevideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the view passed to bind is the inflated root itself. A null parent
    // with attachToParent true throws NullPointerException below.
    View root = inflater.inflate(R.layout.fragment_app_profilevideos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppProfilevideosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from here skips every later lookup; for example, a missing linearVideos means videos
    // is never searched for.
    missingId: {
      id = R.id.gallery;
      LinearLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.linearVideos;
      LinearLayout linearVideos = ViewBindings.findChildViewById(rootView, id);
      if (linearVideos == null) {
        break missingId;
      }

      id = R.id.videos;
      ImageView videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAppProfilevideosBinding((LinearLayout) rootView, gallery, linearVideos,
          videos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
