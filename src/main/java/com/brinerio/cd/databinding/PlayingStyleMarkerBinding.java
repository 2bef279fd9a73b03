/*
 * Wraps the playing_style_marker layout, a LinearLayout holding two text views exposed as txtOver
 * and txtRun. inflate builds the view tree and hands it to bind, which finds both children or
 * throws a NullPointerException naming the first missing id.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class PlayingStyleMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtOver;

  @NonNull
  public final TextView txtRun;

  /**
   * Reached only from bind, once both text views are known to exist.
   */
  private PlayingStyleMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView txtOver,
      @NonNull TextView txtRun) {
    this.rootView = rootView;
    this.txtOver = txtOver;
    this.txtRun = txtRun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, leaving the caller to add the returned root wherever
   * it is needed.
   */
  @NonNull
  public static PlayingStyleMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayingStyleMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the inflated root. addView then attaches it only
    // on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.playing_style_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayingStyleMarkerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // txt_over is checked before txt_run. On failure, id still holds the first id that was not
    // found, which is the one the message reports.
    missingId: {
      id = R.id.txt_over;
      TextView txtOver = ViewBindings.findChildViewById(rootView, id);
      if (txtOver == null) {
        break missingId;
      }

      id = R.id.txt_run;
      TextView txtRun = ViewBindings.findChildViewById(rootView, id);
      if (txtRun == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has another type, even
      // though both children were found.
      return new PlayingStyleMarkerBinding((LinearLayout) rootView, txtOver, txtRun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
