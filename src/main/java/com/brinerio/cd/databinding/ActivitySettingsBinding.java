/*
 * Binds the activity_settings layout, whose root is a FrameLayout, into a typed holder. The
 * inflate overloads build the view tree and pass it to bind, which wraps the root. container and
 * getRoot both return that same root view, because this layout needs no child lookups.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinerio.cd.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivitySettingsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the container, so a root of any other type throws ClassCastException at
    // this cast.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivitySettingsBinding((FrameLayout) rootView, container);
  }
}
