/*
 * Inflates the fragment_gallery layout and keeps direct references to five of its child views
 * under a FrameLayout root, so callers reach them as fields instead of repeating lookups. Both
 * inflate overloads lead into bind, which finds each required child by ID in a fixed order. If any
 * child is missing, bind throws a NullPointerException that names the first one it could not find.
 * The constructor is private, so instances come only from inflate or bind.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinerio.organizer.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton addGallery;

  @NonNull
  public final LinearLayout galleryNotFound;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar showProgress;

  private FragmentGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addGallery, @NonNull LinearLayout galleryNotFound,
      @NonNull ImageView imgMessage, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar showProgress) {
    this.rootView = rootView;
    this.addGallery = addGallery;
    this.galleryNotFound = galleryNotFound;
    this.imgMessage = imgMessage;
    this.recyclerView = recyclerView;
    this.showProgress = showProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the returned root detached, so the caller must add getRoot() to
    // a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent then only supplies layout
    // parameters, and inflate returns the layout's own root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break the error message names exactly the
    // view that was missing.
    int id;
    // Every null lookup breaks out of this labelled block. Control reaches the return only when
    // all five views are found, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.add_gallery;
      FloatingActionButton addGallery = ViewBindings.findChildViewById(rootView, id);
      if (addGallery == null) {
        break missingId;
      }

      id = R.id.gallery_not_found;
      LinearLayout galleryNotFound = ViewBindings.findChildViewById(rootView, id);
      if (galleryNotFound == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.show_progress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentGalleryBinding((FrameLayout) rootView, addGallery, galleryNotFound,
          imgMessage, recyclerView, showProgress);
    }
    // For example, if add_gallery is absent, id still holds R.id.add_gallery, and the message ends
    // with its full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
