/*
 * Wraps the base layout's FrameLayout root, which has no child views to resolve. bind only checks
 * that rootView is non-null and casts it, so a root of any other type fails with
 * ClassCastException.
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

/**
 * Binds fragment_cric360_base, the empty start screen of the cric360 graph.
 */
public final class FragmentCric360BaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCric360BaseBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCric360BaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCric360BaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cric360_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCric360BaseBinding bind(@NonNull View rootView) {
    // There is no id lookup here that could fail, so this explicit check is the only guard, and
    // its message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentCric360BaseBinding((FrameLayout) rootView);
  }
}
