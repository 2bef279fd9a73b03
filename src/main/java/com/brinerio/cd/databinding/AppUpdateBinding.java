/*
 * Binds the app_update layout, a FrameLayout root with an update Button and a close ImageView.
 * bind looks up the two children in order and leaves the labeled block at the first one missing,
 * so only that id is named in the NullPointerException. layoutUpdate needs no lookup because it is
 * the root itself. ContentDashboardBinding calls this bind on its included app_update view.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class AppUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView imgCloseUpdate;

  @NonNull
  public final FrameLayout layoutUpdate;

  private AppUpdateBinding(@NonNull FrameLayout rootView, @NonNull Button btnUpdate,
      @NonNull ImageView imgCloseUpdate, @NonNull FrameLayout layoutUpdate) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imgCloseUpdate = imgCloseUpdate;
    this.layoutUpdate = layoutUpdate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      // findChildViewById is generic, so this assignment casts the found view to Button. A view
      // with this id but another type throws ClassCastException.
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.imgCloseUpdate;
      ImageView imgCloseUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseUpdate == null) {
        break missingId;
      }

      // layoutUpdate and rootView are the same object, so getRoot and layoutUpdate return one
      // view.
      FrameLayout layoutUpdate = (FrameLayout) rootView;

      return new AppUpdateBinding((FrameLayout) rootView, btnUpdate, imgCloseUpdate, layoutUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btnUpdate is present but imgCloseUpdate is not, id holds R.id.imgCloseUpdate and
    // the message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
