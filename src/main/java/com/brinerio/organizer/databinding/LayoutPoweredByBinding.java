/*
 * Wraps the powered-by layout, whose root LinearLayout is the only bound view; inflate inflates
 * the layout and passes the root to bind, which builds the instance without any child lookup.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinerio.organizer.R;

public final class LayoutPoweredByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout poweredByCricdost;

  private LayoutPoweredByBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout poweredByCricdost) {
    this.rootView = rootView;
    this.poweredByCricdost = poweredByCricdost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPoweredByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPoweredByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_powered_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPoweredByBinding bind(@NonNull View rootView) {
    // A null root fails here, with the message rootView, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The bound view is the root itself, so poweredByCricdost and rootView hold the same object; a
    // root that is not a LinearLayout throws ClassCastException here.
    LinearLayout poweredByCricdost = (LinearLayout) rootView;

    return new LayoutPoweredByBinding((LinearLayout) rootView, poweredByCricdost);
  }
}
