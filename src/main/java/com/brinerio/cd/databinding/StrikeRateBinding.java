/*
 * Binds one strike_rate item: a FrameLayout background holding the rate text, and a text for the
 * ball range, all under a LinearLayout root. The item can be inflated with an optional parent or
 * bound to an existing root, and bind returns a binding only once all three children are found.
 * Callers that change the background colour work through strikeRateBg, because the rate text sits
 * inside it.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

/**
 * Binds strike_rate: one strike-rate band, its rate on a tinted background (strike_rate_bg) and
 * its ball range below, under a LinearLayout root.
 */
public final class StrikeRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shows the range of balls the rate applies to; the caller fills its text.
   */
  @NonNull
  public final TextView strikeBetween;

  @NonNull
  public final TextView strikeRate;

  /**
   * A FrameLayout, so its tint or background is set on the container, not on the strikeRate text.
   */
  @NonNull
  public final FrameLayout strikeRateBg;

  private StrikeRateBinding(@NonNull LinearLayout rootView, @NonNull TextView strikeBetween,
      @NonNull TextView strikeRate, @NonNull FrameLayout strikeRateBg) {
    this.rootView = rootView;
    this.strikeBetween = strikeBetween;
    this.strikeRate = strikeRate;
    this.strikeRateBg = strikeRateBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrikeRateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrikeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the new root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.strike_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrikeRateBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the first missing view is the one named.
    int id;
    // Lookups run strike_between, strike_rate, strike_rate_bg. The nested rate text is found by
    // searching the whole tree, so it does not matter that it sits inside strike_rate_bg.
    missingId: {
      id = R.id.strike_between;
      TextView strikeBetween = ViewBindings.findChildViewById(rootView, id);
      if (strikeBetween == null) {
        break missingId;
      }

      id = R.id.strike_rate;
      TextView strikeRate = ViewBindings.findChildViewById(rootView, id);
      if (strikeRate == null) {
        break missingId;
      }

      id = R.id.strike_rate_bg;
      FrameLayout strikeRateBg = ViewBindings.findChildViewById(rootView, id);
      if (strikeRateBg == null) {
        break missingId;
      }

      // The cast needs the layout's root to stay a LinearLayout.
      return new StrikeRateBinding((LinearLayout) rootView, strikeBetween, strikeRate,
          strikeRateBg);
    }
    // The error names the ID held in id when the break occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
