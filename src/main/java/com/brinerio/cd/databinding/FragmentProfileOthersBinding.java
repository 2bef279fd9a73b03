/*
 * Gives typed access to every view of fragment_profile_others: the player's photo, name, address,
 * skills, rating, follower counts, headline figures, follow control, and the tab strip and pager
 * below them. Callers get an instance from one of the inflate overloads or from bind on an
 * existing root. bind resolves all sixteen children before building anything, so a binding never
 * exists with a field unset. Any missing child stops the process with a NullPointerException that
 * names the view's resource ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.brinerio.cd.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of fragment_profile_others: another player's summary, follow and rating, and the tabs of their career, teams and matches.
 */
public final class FragmentProfileOthersBinding implements ViewBinding {
  /**
   * Returned by getRoot and used as the fragment's content view; bind casts the given root to this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The follow control is typed as a TextView, so code that uses it gets only TextView methods
   * unless it casts.
   */
  @NonNull
  public final TextView btnFollow;

  /**
   * CircleImageView comes from the hdodenhof image library and draws its picture clipped to a
   * circle. A layout that swaps it for a plain ImageView would fail here with ClassCastException,
   * not with a missing-ID error.
   */
  @NonNull
  public final CircleImageView imgPlayer;

  /**
   * The star bar and txtRating are separate views, so the code that fills them must set both to
   * keep them in step.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtFollowerCount;

  @NonNull
  public final TextView txtFollowingCount;

  @NonNull
  public final TextView txtHs;

  @NonNull
  public final TextView txtMatches;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtRuns;

  @NonNull
  public final TextView txtSeparator;

  @NonNull
  public final TextView txtSkills;

  @NonNull
  public final TextView txtWkts;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, and reached only from bind, after every argument has been checked for null.
   */
  private FragmentProfileOthersBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFollow, @NonNull CircleImageView imgPlayer, @NonNull RatingBar ratingBar, @NonNull TabLayout tabLayout, @NonNull TextView txtAddress, @NonNull TextView txtFollowerCount, @NonNull TextView txtFollowingCount, @NonNull TextView txtHs, @NonNull TextView txtMatches, @NonNull TextView txtName, @NonNull TextView txtRating, @NonNull TextView txtRuns, @NonNull TextView txtSeparator, @NonNull TextView txtSkills, @NonNull TextView txtWkts, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.imgPlayer = imgPlayer;
    this.ratingBar = ratingBar;
    this.tabLayout = tabLayout;
    this.txtAddress = txtAddress;
    this.txtFollowerCount = txtFollowerCount;
    this.txtFollowingCount = txtFollowingCount;
    this.txtHs = txtHs;
    this.txtMatches = txtMatches;
    this.txtName = txtName;
    this.txtRating = txtRating;
    this.txtRuns = txtRuns;
    this.txtSeparator = txtSeparator;
    this.txtSkills = txtSkills;
    this.txtWkts = txtWkts;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout params; attaching is left to
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_profile_others, parent, false);
    // When attachToParent is true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileOthersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in alphabetical order of the ID names, not layout order. If both txt_name and
    // view_pager are missing, the error names txt_name because it is checked first, and after
    // fixing it the next run reports view_pager.
    missingId: {
      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.img_player;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_follower_count;
      TextView txtFollowerCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowerCount == null) {
        break missingId;
      }

      id = R.id.txt_following_count;
      TextView txtFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowingCount == null) {
        break missingId;
      }

      id = R.id.txt_hs;
      TextView txtHs = ViewBindings.findChildViewById(rootView, id);
      if (txtHs == null) {
        break missingId;
      }

      id = R.id.txt_matches;
      TextView txtMatches = ViewBindings.findChildViewById(rootView, id);
      if (txtMatches == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_rating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txt_runs;
      TextView txtRuns = ViewBindings.findChildViewById(rootView, id);
      if (txtRuns == null) {
        break missingId;
      }

      id = R.id.txt_separator;
      TextView txtSeparator = ViewBindings.findChildViewById(rootView, id);
      if (txtSeparator == null) {
        break missingId;
      }

      id = R.id.txt_skills;
      TextView txtSkills = ViewBindings.findChildViewById(rootView, id);
      if (txtSkills == null) {
        break missingId;
      }

      id = R.id.txt_wkts;
      TextView txtWkts = ViewBindings.findChildViewById(rootView, id);
      if (txtWkts == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentProfileOthersBinding((LinearLayout) rootView, btnFollow, imgPlayer, ratingBar, tabLayout, txtAddress, txtFollowerCount, txtFollowingCount, txtHs, txtMatches, txtName, txtRating, txtRuns, txtSeparator, txtSkills, txtWkts, viewPager);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
