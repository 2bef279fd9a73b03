/*
 * Holds typed references into the row_cric360_user_review layout: a LinearLayout root with three
 * TextViews, a RatingBar and a CircleImageView from the de.hdodenhof library. inflate builds the
 * view tree and delegates to bind. bind resolves the five children in a fixed order and passes
 * them to the private constructor. Once built, the binding's fields never change.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowCric360UserReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userName;

  private RowCric360UserReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView description, @NonNull RatingBar ratingBar,
      @NonNull CircleImageView userImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.ratingBar = ratingBar;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCric360UserReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so layout_
    // attributes on the root are dropped and the row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCric360UserReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_cric360_user_review, parent, false);
    if (attachToParent) {
      // Because inflation used attachToRoot false, the view added here and returned by getRoot is
      // the row itself, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCric360UserReviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in the order date, description, ratingBar, user_image, user_name, and the first
    // miss ends the block. For example, a layout lacking both description and user_name reports
    // description.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the declared type of
      // getRoot.
      return new RowCric360UserReviewBinding((LinearLayout) rootView, date, description, ratingBar,
          userImage, userName);
    }
    // Reached only through a break, so id names exactly the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
