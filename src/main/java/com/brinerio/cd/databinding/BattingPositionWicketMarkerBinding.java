/*
 * Binds the batting_position_wicket_marker layout: a FrameLayout root with two TextViews, txt_over
 * and txt_run. inflate creates the tree unattached, adds it to parent if asked, and calls bind.
 * bind finds both text views by id and returns the holder, or throws NullPointerException naming
 * the first id not found.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class BattingPositionWicketMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtOver;

  @NonNull
  public final TextView txtRun;

  private BattingPositionWicketMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtOver, @NonNull TextView txtRun) {
    this.rootView = rootView;
    this.txtOver = txtOver;
    this.txtRun = txtRun;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BattingPositionWicketMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BattingPositionWicketMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.batting_position_wicket_marker, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException. The
    // one-argument inflate passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BattingPositionWicketMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.txt_over;
      TextView txtOver = ViewBindings.findChildViewById(rootView, id);
      if (txtOver == null) {
        break missingId;
      }

      // id is overwritten before each lookup so that on a break it names the view that failed.
      // txt_run is only checked once txt_over has been found.
      id = R.id.txt_run;
      TextView txtRun = ViewBindings.findChildViewById(rootView, id);
      if (txtRun == null) {
        break missingId;
      }

      return new BattingPositionWicketMarkerBinding((FrameLayout) rootView, txtOver, txtRun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
