/*
 * Inflates or wraps the officials detail layout: a CoordinatorLayout with a circular image, name,
 * location, amount, description, call text, rating bar, and a review list with a no-review text
 * and an add-review button. bind checks the ten ids in a fixed order and stops at the first absent
 * view, throwing a NullPointerException named after it. Instances therefore exist only when every
 * view is resolved. The image is a CircleImageView from the hdodenhof library and is looked up
 * like any other view.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brinerio.cd.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds fragment_cric360_officials_detail: an official with price, call button and reviews.
 */
public final class FragmentCric360OfficialsDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addReview;

  @NonNull
  public final TextView callTxt;

  @NonNull
  public final TextView description;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtNoReview;

  @NonNull
  public final TextView userAmount;

  /**
   * Typed as CircleImageView, so the view with the user_image id must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView userLocation;

  @NonNull
  public final TextView userName;

  /**
   * Parameter order matches the field list; most parameters are TextView, so a swapped argument in
   * bind would compile silently.
   */
  private FragmentCric360OfficialsDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView addReview, @NonNull TextView callTxt, @NonNull TextView description, @NonNull RatingBar ratingBar, @NonNull RecyclerView recyclerView, @NonNull TextView txtNoReview, @NonNull TextView userAmount, @NonNull CircleImageView userImage, @NonNull TextView userLocation, @NonNull TextView userName) {
    this.rootView = rootView;
    this.addReview = addReview;
    this.callTxt = callTxt;
    this.description = description;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.txtNoReview = txtNoReview;
    this.userAmount = userAmount;
    this.userImage = userImage;
    this.userLocation = userLocation;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCric360OfficialsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCric360OfficialsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent affects only the root's layout params during inflation; attaching is done separately,
    // so both cases go through the same bind path.
    View root = inflater.inflate(R.layout.fragment_cric360_officials_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCric360OfficialsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still naming that view, which skips the
    // constructor call.
    missingId: {
      id = R.id.add_review;
      TextView addReview = ViewBindings.findChildViewById(rootView, id);
      if (addReview == null) {
        break missingId;
      }

      // call_txt is checked second, so with both call_txt and user_image missing, the message
      // names call_txt.
      id = R.id.call_txt;
      TextView callTxt = ViewBindings.findChildViewById(rootView, id);
      if (callTxt == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_no_review;
      TextView txtNoReview = ViewBindings.findChildViewById(rootView, id);
      if (txtNoReview == null) {
        break missingId;
      }

      id = R.id.user_amount;
      TextView userAmount = ViewBindings.findChildViewById(rootView, id);
      if (userAmount == null) {
        break missingId;
      }

      // The lookup's generic result is cast to CircleImageView at this assignment.
      id = R.id.user_image;
      CircleImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_location;
      TextView userLocation = ViewBindings.findChildViewById(rootView, id);
      if (userLocation == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // All ten views were found; the root cast throws ClassCastException if the layout's top
      // element is not a CoordinatorLayout.
      return new FragmentCric360OfficialsDetailBinding((CoordinatorLayout) rootView, addReview, callTxt, description, ratingBar, recyclerView, txtNoReview, userAmount, userImage, userLocation, userName);
    }
    // getResourceName turns the int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
