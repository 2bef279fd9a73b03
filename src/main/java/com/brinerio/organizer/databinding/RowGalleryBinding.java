/*
 * Binds the row_gallery layout, whose root is a FrameLayout, to twelve typed child fields. These
 * are four gallery image views, two linear layouts, two CardViews, a close image, an album-name
 * container and two text views. Inflating always ends in bind, so a row built through either
 * inflate overload has either every field set or no instance at all. bind tries the IDs in a fixed
 * order and builds the binding only after the last one is found, reporting the first absent ID by
 * its resource name.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

public final class RowGalleryBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and is set once, from a lookup that bind has already checked
   * against null.
   */
  @NonNull
  public final LinearLayout changeAlbumName;

  @NonNull
  public final ImageView close;

  /**
   * imgGallery1 through imgGallery4 are four separate lookups with no shared container reference.
   * Each one must be present on its own for bind to succeed.
   */
  @NonNull
  public final ImageView imgGallery1;

  @NonNull
  public final ImageView imgGallery2;

  @NonNull
  public final ImageView imgGallery3;

  @NonNull
  public final ImageView imgGallery4;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  /**
   * layoutAdd and layoutCard are typed as CardView, so the layout must declare those IDs on
   * CardView elements.
   */
  @NonNull
  public final CardView layoutAdd;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final TextView txtGalleryName;

  @NonNull
  public final TextView txtMsg;

  /**
   * The constructor is reachable only through bind, which supplies arguments already checked for
   * null.
   */
  private RowGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout changeAlbumName, @NonNull ImageView close,
      @NonNull ImageView imgGallery1, @NonNull ImageView imgGallery2, @NonNull ImageView imgGallery3,
      @NonNull ImageView imgGallery4, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull CardView layoutAdd, @NonNull CardView layoutCard, @NonNull TextView txtGalleryName,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.changeAlbumName = changeAlbumName;
    this.close = close;
    this.imgGallery1 = imgGallery1;
    this.imgGallery2 = imgGallery2;
    this.imgGallery3 = imgGallery3;
    this.imgGallery4 = imgGallery4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutAdd = layoutAdd;
    this.layoutCard = layoutCard;
    this.txtGalleryName = txtGalleryName;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and attachToParent set
    // to false. The returned root is therefore unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attachment happens on the next lines, so bind
    // always receives the row's own root rather than the parent. A non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Code after this labeled block runs only through a break, because the success path returns
    // inside it. At that point id names the lookup that came back null.
    missingId: {
      id = R.id.change_album_name;
      // The result type is inferred from the variable, so a view under change_album_name that is
      // not a LinearLayout throws a ClassCastException here instead of producing null.
      LinearLayout changeAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (changeAlbumName == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgGallery1;
      ImageView imgGallery1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery1 == null) {
        break missingId;
      }

      id = R.id.imgGallery2;
      ImageView imgGallery2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery2 == null) {
        break missingId;
      }

      id = R.id.imgGallery3;
      ImageView imgGallery3 = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery3 == null) {
        break missingId;
      }

      id = R.id.imgGallery4;
      ImageView imgGallery4 = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery4 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layoutAdd;
      CardView layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      CardView layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.txtGalleryName;
      TextView txtGalleryName = ViewBindings.findChildViewById(rootView, id);
      if (txtGalleryName == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // Casting the root requires row_gallery's top element to be a FrameLayout.
      return new RowGalleryBinding((FrameLayout) rootView, changeAlbumName, close, imgGallery1,
          imgGallery2, imgGallery3, imgGallery4, layout1, layout2, layoutAdd, layoutCard,
          txtGalleryName, txtMsg);
    }
    // Resolves the numeric ID to its package:id/name form for the message. With close and txtMsg
    // both absent, the message names close, which is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
