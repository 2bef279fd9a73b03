/*
 * Binds the fragment_gallery_detail layout: a FrameLayout root holding an add-more-image button, a
 * progress bar and a RecyclerView, exposed as final fields. inflate builds the view tree and
 * passes its root to bind. Callers that already hold the inflated view can call bind directly.
 * bind resolves the three children in order and throws a NullPointerException naming the first
 * missing ID.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinerio.organizer.R;

public final class FragmentGalleryDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addMoreImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerGalleryView;

  private FragmentGalleryDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addMoreImage, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerGalleryView) {
    this.rootView = rootView;
    this.addMoreImage = addMoreImage;
    this.progressBar = progressBar;
    this.recyclerGalleryView = recyclerGalleryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, so the caller is responsible for placing getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, and parent only
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_gallery_detail, parent, false);
    // Attachment happens explicitly after inflation. A true flag with a null parent fails on this
    // call with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return straight to the error, with id still set to the ID
    // that failed.
    missingId: {
      id = R.id.add_more_image;
      FloatingActionButton addMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (addMoreImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerGalleryView;
      RecyclerView recyclerGalleryView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGalleryView == null) {
        break missingId;
      }

      // Succeeds only if the inflated root really is a FrameLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentGalleryDetailBinding((FrameLayout) rootView, addMoreImage, progressBar,
          recyclerGalleryView);
    }
    // getResourceName turns the int ID back into its readable name. A missing progressBar, for
    // instance, is reported by its resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
