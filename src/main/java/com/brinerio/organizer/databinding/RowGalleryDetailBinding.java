/*
 * Binds the row_gallery_detail layout to its FrameLayout root and two image views. Inflation feeds
 * bind, which checks imgClose and then imgHolder. bind builds the binding only when both are found
 * and otherwise names the first one absent.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

public final class RowGalleryDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHolder;

  /**
   * Private constructor; bind passes it the root and two views that have already been checked for
   * null.
   */
  private RowGalleryDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgHolder) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgHolder = imgHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_gallery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGalleryDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // If imgClose is absent, the block is left before imgHolder is tried, so id still holds
    // imgClose's ID for the error.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgHolder;
      ImageView imgHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgHolder == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root element is not a FrameLayout.
      return new RowGalleryDetailBinding((FrameLayout) rootView, imgClose, imgHolder);
    }
    // The full resource name, for example com.brinerio.organizer:id/imgHolder, tells a maintainer
    // which layout entry was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
