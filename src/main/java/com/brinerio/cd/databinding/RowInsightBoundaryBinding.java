/*
 * Gives typed access to the row_insight_boundary layout: a LinearLayout root with two TextViews.
 * inflate creates the tree and passes it to bind. bind looks up both children and builds the
 * binding, so a layout missing either one never produces an instance.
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

public final class RowInsightBoundaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boundary;

  @NonNull
  public final TextView boundaryBetween;

  private RowInsightBoundaryBinding(@NonNull LinearLayout rootView, @NonNull TextView boundary,
      @NonNull TextView boundaryBetween) {
    this.rootView = rootView;
    this.boundary = boundary;
    this.boundaryBetween = boundaryBetween;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInsightBoundaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInsightBoundaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself. The optional addView then
    // attaches it, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_insight_boundary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInsightBoundaryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // boundary is checked before boundary_between, so if both are absent the exception names
    // boundary.
    missingId: {
      id = R.id.boundary;
      TextView boundary = ViewBindings.findChildViewById(rootView, id);
      if (boundary == null) {
        break missingId;
      }

      id = R.id.boundary_between;
      TextView boundaryBetween = ViewBindings.findChildViewById(rootView, id);
      if (boundaryBetween == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new RowInsightBoundaryBinding((LinearLayout) rootView, boundary, boundaryBetween);
    }
    // id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
