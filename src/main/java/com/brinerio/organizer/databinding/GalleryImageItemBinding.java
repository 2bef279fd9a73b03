/*
 * Binds the gallery_image_item layout, a FrameLayout root with three TextViews for a count, a
 * title and an updated date. The two inflate overloads build this view and pass its root to bind.
 * bind looks up the three TextViews in order and throws a NullPointerException naming the first
 * missing ID.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

public final class GalleryImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView imgCount;

  @NonNull
  public final TextView imgTextviewTitle;

  @NonNull
  public final TextView imgUpdatedDate;

  private GalleryImageItemBinding(@NonNull FrameLayout rootView, @NonNull TextView imgCount,
      @NonNull TextView imgTextviewTitle, @NonNull TextView imgUpdatedDate) {
    this.rootView = rootView;
    this.imgCount = imgCount;
    this.imgTextviewTitle = imgTextviewTitle;
    this.imgUpdatedDate = imgUpdatedDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here with attachToRoot false gives the root proper layout parameters
    // while keeping it unattached. A list adapter needs this when it inflates a row.
    View root = inflater.inflate(R.layout.gallery_image_item, parent, false);
    if (attachToParent) {
      // Attaches only when asked. A null parent with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryImageItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any of the three lookups breaks to the error code with id naming that view.
    // Otherwise the block returns the binding.
    missingId: {
      id = R.id.img_count;
      TextView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.img__textview_title;
      TextView imgTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTextviewTitle == null) {
        break missingId;
      }

      id = R.id.img_updated_Date;
      TextView imgUpdatedDate = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdatedDate == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new GalleryImageItemBinding((FrameLayout) rootView, imgCount, imgTextviewTitle,
          imgUpdatedDate);
    }
    // Reports the missing TextView by its full resource name, taken from the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
