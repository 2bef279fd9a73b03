/*
 * Binds a page's top bar, which holds back and menu icons and a title. bind takes the root itself
 * as container, then finds img_back, img_menu and title in that order. It stops at the first
 * absent view with a NullPointerException naming its ID. inflate creates the layout and passes its
 * root to bind.
 */
package com.brinerio.cricdost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brinerio.cd.R;

/**
 * Binds layout_toolbar, a page's top bar; container is the root itself.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the root in twice.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final TextView title;

  private LayoutToolbarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container, @NonNull ImageView imgBack, @NonNull ImageView imgMenu, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.imgBack = imgBack;
    this.imgMenu = imgMenu;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the returned view is the toolbar's root, not
    // the parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException even when every child exists.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((RelativeLayout) rootView, container, imgBack, imgMenu, title);
    }
    // id names the last ID tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
