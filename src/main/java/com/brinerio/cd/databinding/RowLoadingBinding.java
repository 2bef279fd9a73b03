/*
 * Binds the row_loading layout, whose LinearLayout root contains a single LottieAnimationView from
 * the Lottie library. inflate creates the tree and calls bind. bind finds that one child and wraps
 * it with the root in the binding.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.cd.R;

public final class RowLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView loadingLottie;

  private RowLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView loadingLottie) {
    this.rootView = rootView;
    this.loadingLottie = loadingLottie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoadingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // There is one required child, so the block either returns a binding or breaks with id set to
    // loadingLottie.
    missingId: {
      id = R.id.loadingLottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      return new RowLoadingBinding((LinearLayout) rootView, loadingLottie);
    }
    // getResourceName gives the readable id name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
