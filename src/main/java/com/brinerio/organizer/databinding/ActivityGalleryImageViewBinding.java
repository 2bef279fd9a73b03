/*
 * Holds typed references to the views of the activity_gallery_image_view layout, so callers can
 * reach them without doing their own lookups. A caller either inflates the layout through one of
 * the inflate overloads, which both end in bind, or calls bind on a view tree that is already
 * inflated. bind fetches six child views by id, one after another, and builds the holder only when
 * every lookup succeeds. The first id that is not found ends binding with an exception that names
 * it. getRoot hands back the top view, so it can be set as content or added to a parent.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.HackyProblematicViewGroup;
import com.brinerio.organizer.R;

public final class ActivityGalleryImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final EditText imgEdittextTitle;

  @NonNull
  public final FrameLayout imgGoBack;

  @NonNull
  public final ImageView imgMenuBar;

  @NonNull
  public final ImageView imgTitleEditor;

  /**
   * Same FrameLayout object as rootView_, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HackyProblematicViewGroup viewPager;

  private ActivityGalleryImageViewBinding(@NonNull FrameLayout rootView_,
      @NonNull TextView imageCount, @NonNull EditText imgEdittextTitle,
      @NonNull FrameLayout imgGoBack, @NonNull ImageView imgMenuBar,
      @NonNull ImageView imgTitleEditor, @NonNull FrameLayout rootView,
      @NonNull HackyProblematicViewGroup viewPager) {
    this.rootView_ = rootView_;
    this.imageCount = imageCount;
    this.imgEdittextTitle = imgEdittextTitle;
    this.imgGoBack = imgGoBack;
    this.imgMenuBar = imgMenuBar;
    this.imgTitleEditor = imgTitleEditor;
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityGalleryImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done by hand below, so the view handed to bind is always the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_gallery_image_view, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryImageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so when a break leaves this block, id still holds the view that
    // was missing. For example, a null img_menu_bar skips the remaining lookups and reports the
    // img_menu_bar id.
    missingId: {
      id = R.id.imageCount;
      TextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.img_edittext_title;
      EditText imgEdittextTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgEdittextTitle == null) {
        break missingId;
      }

      id = R.id.img_goBack;
      FrameLayout imgGoBack = ViewBindings.findChildViewById(rootView, id);
      if (imgGoBack == null) {
        break missingId;
      }

      id = R.id.img_menu_bar;
      ImageView imgMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (imgMenuBar == null) {
        break missingId;
      }

      id = R.id.img_title_editor;
      ImageView imgTitleEditor = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleEditor == null) {
        break missingId;
      }

      // The root itself is used for this field, so no lookup or null check is made for it; a root
      // that is not a FrameLayout fails here with ClassCastException.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.viewPager;
      HackyProblematicViewGroup viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityGalleryImageViewBinding((FrameLayout) rootView, imageCount,
          imgEdittextTitle, imgGoBack, imgMenuBar, imgTitleEditor, rootView1, viewPager);
    }
    // Only reached through a break; the resource name turns the numeric id into a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
