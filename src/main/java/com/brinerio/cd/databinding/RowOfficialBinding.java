/*
 * Binds the row_official layout, a CardView root containing an ImageView, a RatingBar and four
 * TextViews, to typed final fields. inflate produces the view tree and hands it to bind. bind
 * resolves the six children in turn and constructs the binding only when all are present.
 * Otherwise it throws NullPointerException naming the absent view.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class RowOfficialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgPlayerDp;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCall;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtName;

  private RowOfficialBinding(@NonNull CardView rootView, @NonNull ImageView imgPlayerDp,
      @NonNull RatingBar ratingBar, @NonNull TextView txtAmount, @NonNull TextView txtCall,
      @NonNull TextView txtLocation, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgPlayerDp = imgPlayerDp;
    this.ratingBar = ratingBar;
    this.txtAmount = txtAmount;
    this.txtCall = txtCall;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout params without attaching. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.row_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOfficialBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The sequence is img_player_dp, rating_bar, txt_amount, txt_call, txt_location, txt_name. For
    // example, if only txt_call and txt_name are missing, the block breaks at txt_call and that is
    // the name reported.
    missingId: {
      id = R.id.img_player_dp;
      ImageView imgPlayerDp = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerDp == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_call;
      TextView txtCall = ViewBindings.findChildViewById(rootView, id);
      if (txtCall == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root is cast to CardView, matching getRoot's return type. A different root element
      // throws ClassCastException.
      return new RowOfficialBinding((CardView) rootView, imgPlayerDp, ratingBar, txtAmount, txtCall,
          txtLocation, txtName);
    }
    // id still holds the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
