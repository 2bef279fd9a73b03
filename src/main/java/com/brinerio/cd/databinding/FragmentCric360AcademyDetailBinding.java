/*
 * Inflates or wraps the academy detail layout and resolves its seventeen required child views into
 * public final fields, with a CoordinatorLayout as the root. The one-argument inflate delegates to
 * the three-argument one, which always inflates detached and attaches by hand when asked. Both
 * paths end in bind, the only code that constructs an instance. bind looks up each id in a fixed
 * order and stops at the first view it cannot find, so every instance has all of its fields
 * non-null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.brinerio.cd.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds fragment_cric360_academy_detail: an academy with its photos, timings, contact and reviews.
 */
public final class FragmentCric360AcademyDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as CoordinatorLayout so
   * callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addReview;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout timing;

  @NonNull
  public final TextView txtNoReview;

  @NonNull
  public final TextView userLocation;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ViewPager viewImageList;

  @NonNull
  public final TextView website;

  /**
   * Private so that bind is the only way in; it stores each view without checks because bind has
   * already rejected any null.
   */
  private FragmentCric360AcademyDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView addReview, @NonNull TextView amount, @NonNull TextView contact, @NonNull TextView description, @NonNull TextView email, @NonNull TextView endTime, @NonNull TabLayout indicator, @NonNull TextView phone, @NonNull RatingBar ratingBar, @NonNull RecyclerView recyclerView, @NonNull TextView startTime, @NonNull LinearLayout timing, @NonNull TextView txtNoReview, @NonNull TextView userLocation, @NonNull TextView userName, @NonNull ViewPager viewImageList, @NonNull TextView website) {
    this.rootView = rootView;
    this.addReview = addReview;
    this.amount = amount;
    this.contact = contact;
    this.description = description;
    this.email = email;
    this.endTime = endTime;
    this.indicator = indicator;
    this.phone = phone;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.startTime = startTime;
    this.timing = timing;
    this.txtNoReview = txtNoReview;
    this.userLocation = userLocation;
    this.userName = userName;
    this.viewImageList = viewImageList;
    this.website = website;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params, and the root is
   * returned unattached.
   */
  @NonNull
  public static FragmentCric360AcademyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCric360AcademyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true lets the inflater use parent to build the
    // root's layout params while the view is added below; parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_cric360_academy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCric360AcademyDetailBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Labeled block used as a single exit: any null lookup jumps past the return to the shared
    // error code.
    missingId: {
      id = R.id.add_review;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches, which triggers the break.
      TextView addReview = ViewBindings.findChildViewById(rootView, id);
      if (addReview == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The generic lookup result is cast to TabLayout at this assignment, so a view with this id
      // but another type throws ClassCastException here instead of reaching the null check.
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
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

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.timing;
      LinearLayout timing = ViewBindings.findChildViewById(rootView, id);
      if (timing == null) {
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

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new FragmentCric360AcademyDetailBinding((CoordinatorLayout) rootView, addReview, amount, contact, description, email, endTime, indicator, phone, ratingBar, recyclerView, startTime, timing, txtNoReview, userLocation, userName, viewImageList, website);
    }
    // Worked case: if add_review is found but amount is not, id still equals R.id.amount, so
    // getResourceName returns the package:id/amount name and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    // No view after the first missing one is searched, so a layout missing two views reports only
    // the earlier one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
