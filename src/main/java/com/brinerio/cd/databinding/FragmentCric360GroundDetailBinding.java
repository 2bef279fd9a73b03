/*
 * Inflates or wraps the ground detail layout: a CoordinatorLayout holding name, location,
 * description, a rating bar, a ViewPager of images with a TabLayout indicator, and a review list
 * with a no-review text and an add-review button. Only bind creates instances. bind resolves the
 * nine views in a fixed order; a missing view stops the lookups and raises a NullPointerException
 * naming its id. The fields are final and set once, so a binding always refers to the views under
 * the root it was built from.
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
import androidx.viewpager.widget.ViewPager;
import com.brinerio.cd.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds fragment_cric360_ground_detail: a ground with its photos and reviews.
 */
public final class FragmentCric360GroundDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addReview;

  @NonNull
  public final TextView description;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtNoReview;

  @NonNull
  public final TextView userLocation;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ViewPager viewImageList;

  /**
   * Does no checks; it relies on bind having proved every argument non-null.
   */
  private FragmentCric360GroundDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView addReview, @NonNull TextView description, @NonNull TabLayout indicator, @NonNull RatingBar ratingBar, @NonNull RecyclerView recyclerView, @NonNull TextView txtNoReview, @NonNull TextView userLocation, @NonNull TextView userName, @NonNull ViewPager viewImageList) {
    this.rootView = rootView;
    this.addReview = addReview;
    this.description = description;
    this.indicator = indicator;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.txtNoReview = txtNoReview;
    this.userLocation = userLocation;
    this.userName = userName;
    this.viewImageList = viewImageList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCric360GroundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the caller adds getRoot to a parent itself; with true, addView
   * appends the root after the parent's existing children.
   */
  @NonNull
  public static FragmentCric360GroundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cric360_ground_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCric360GroundDetailBinding bind(@NonNull View rootView) {
    // Holds the id last looked up; the error path reads it after a break.
    int id;
    missingId: {
      id = R.id.add_review;
      TextView addReview = ViewBindings.findChildViewById(rootView, id);
      if (addReview == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Lookups run in this order, so if both indicator and rating_bar are missing, the message
      // names indicator.
      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Finds a view with this id under this root only, so same-named lists in other layouts do
      // not interfere.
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

      id = R.id.view_image_list;
      ViewPager viewImageList = ViewBindings.findChildViewById(rootView, id);
      if (viewImageList == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a CoordinatorLayout; it runs only once all nine
      // views are found.
      return new FragmentCric360GroundDetailBinding((CoordinatorLayout) rootView, addReview, description, indicator, ratingBar, recyclerView, txtNoReview, userLocation, userName, viewImageList);
    }
    // Runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
