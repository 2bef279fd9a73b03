/*
 * Wraps the row_cric360_academy_image layout, a FrameLayout root holding three ImageViews and a
 * CardView, in typed final fields. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by id and hands the complete set to the private constructor.
 * bind can also be called on its own for a view inflated elsewhere. A binding is fixed to the one
 * tree it was built from.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class RowCric360AcademyImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addMoreImage;

  @NonNull
  public final ImageView imgAcademy;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final CardView layoutImage;

  private RowCric360AcademyImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addMoreImage, @NonNull ImageView imgAcademy,
      @NonNull ImageView imgDelete, @NonNull CardView layoutImage) {
    this.rootView = rootView;
    this.addMoreImage = addMoreImage;
    this.imgAcademy = imgAcademy;
    this.imgDelete = imgDelete;
    this.layoutImage = layoutImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCric360AcademyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCric360AcademyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // from it, while attaching is left to the explicit addView below. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.row_cric360_academy_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCric360AcademyImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that was not
    // found, so only a full set of views reaches the constructor.
    missingId: {
      id = R.id.add_more_image;
      ImageView addMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (addMoreImage == null) {
        break missingId;
      }

      id = R.id.img_academy;
      ImageView imgAcademy = ViewBindings.findChildViewById(rootView, id);
      if (imgAcademy == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.layout_image;
      CardView layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new RowCric360AcademyImageBinding((FrameLayout) rootView, addMoreImage, imgAcademy,
          imgDelete, layoutImage);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
