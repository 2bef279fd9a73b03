/*
 * Gives typed access to the views of the item_image layout. inflate builds the tree detached,
 * optionally adds it to parent, and passes the root to bind. bind treats the root FrameLayout
 * itself as imageMainLayout, then looks up four child views by ID in order. It fails on the first
 * one missing, or builds a binding holding all of them plus the root.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout imageMainLayout;

  @NonNull
  public final ImageView imagePagerView;

  @NonNull
  public final TextView imgCount;

  @NonNull
  public final TextView imgTextviewTitle;

  @NonNull
  public final TextView imgUpdatedDate;

  private ItemImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout imageMainLayout,
      @NonNull ImageView imagePagerView, @NonNull TextView imgCount,
      @NonNull TextView imgTextviewTitle, @NonNull TextView imgUpdatedDate) {
    this.rootView = rootView;
    this.imageMainLayout = imageMainLayout;
    this.imagePagerView = imagePagerView;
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
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own root, which bind expects. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // The root view is itself the main layout, so it is taken by cast rather than searched for.
    // This cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any missing ID is reported.
    FrameLayout imageMainLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      // Each ID is stored before its search, so the break leaves id at the first view not found.
      id = R.id.imagePagerView;
      ImageView imagePagerView = ViewBindings.findChildViewById(rootView, id);
      if (imagePagerView == null) {
        break missingId;
      }

      id = R.id.img_count;
      TextView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      // The layout ID contains a double underscore, which the field name imgTextviewTitle drops.
      id = R.id.img__textview_title;
      TextView imgTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTextviewTitle == null) {
        break missingId;
      }

      // The ID keeps a capital D as spelled in the layout.
      id = R.id.img_updated_Date;
      TextView imgUpdatedDate = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdatedDate == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as imageMainLayout.
      return new ItemImageBinding((FrameLayout) rootView, imageMainLayout, imagePagerView, imgCount,
          imgTextviewTitle, imgUpdatedDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
