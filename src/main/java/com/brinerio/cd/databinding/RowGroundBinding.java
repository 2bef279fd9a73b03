/*
 * Binds the row_ground layout, a FrameLayout root with one ImageView and four TextViews, to typed
 * fields. Callers either inflate a fresh row or call bind on an existing one. Both paths end in
 * bind, which fetches every child by id, throws if any is missing, and otherwise constructs the
 * immutable binding around the root.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class RowGroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgGround;

  @NonNull
  public final TextView txtAvgRating;

  @NonNull
  public final TextView txtGround;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtReviewCount;

  private RowGroundBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgGround,
      @NonNull TextView txtAvgRating, @NonNull TextView txtGround, @NonNull TextView txtLocation,
      @NonNull TextView txtReviewCount) {
    this.rootView = rootView;
    this.imgGround = imgGround;
    this.txtAvgRating = txtAvgRating;
    this.txtGround = txtGround;
    this.txtLocation = txtLocation;
    this.txtReviewCount = txtReviewCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets its layout params apply to the row.
    // Attaching is then done by addView only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_ground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroundBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The five lookups run in the order img_ground, txt_avg_rating, txt_ground, txt_location,
    // txt_review_count. The first one returning null jumps past the return with id set to that
    // view's id.
    missingId: {
      id = R.id.img_ground;
      ImageView imgGround = ViewBindings.findChildViewById(rootView, id);
      if (imgGround == null) {
        break missingId;
      }

      id = R.id.txt_avg_rating;
      TextView txtAvgRating = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgRating == null) {
        break missingId;
      }

      id = R.id.txt_ground;
      TextView txtGround = ViewBindings.findChildViewById(rootView, id);
      if (txtGround == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_review_count;
      TextView txtReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewCount == null) {
        break missingId;
      }

      // This point is reached only when all five lookups succeeded. The root must be a
      // FrameLayout, or the cast throws ClassCastException.
      return new RowGroundBinding((FrameLayout) rootView, imgGround, txtAvgRating, txtGround,
          txtLocation, txtReviewCount);
    }
    // Resolving the id to its resource name makes the exception text readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
