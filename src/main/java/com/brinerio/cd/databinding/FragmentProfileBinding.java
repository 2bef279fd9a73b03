/*
 * Holds the 23 views of fragment_profile under its FrameLayout root: text fields for the user's
 * details and counts, the user image, a back icon, a swipe-refresh container and eight
 * CricDostCardMenu cards. inflate builds the tree and passes it to bind, which looks up every view
 * in a fixed order. It either returns a fully populated instance or throws naming the first absent
 * ID. All fields are final and set once in the constructor, so a binding always refers to the
 * views of the single tree it was built from.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;
import com.brinerio.cricdost.customViews.CricDostCardMenu;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of fragment_profile: the user summary, the stats row and the menu cards.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The root is a FrameLayout distinct from swipeRefreshLayout, which bind finds as a descendant.
   * getRoot therefore returns the outer frame, not the refresh container.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of eight fields typed CricDostCardMenu. bind checks only that a view with the ID exists,
   * so the layout must declare that class at change_pin or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final CricDostCardMenu changePin;

  @NonNull
  public final TextView editProfile;

  @NonNull
  public final TextView followersCount;

  @NonNull
  public final TextView followingCount;

  @NonNull
  public final TextView highScore;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView matchesCount;

  @NonNull
  public final CricDostCardMenu myMatchesCard;

  @NonNull
  public final CricDostCardMenu myRequest;

  @NonNull
  public final CricDostCardMenu myTeamCard;

  @NonNull
  public final CricDostCardMenu myTimelineCard;

  @NonNull
  public final CricDostCardMenu myTournamentCard;

  @NonNull
  public final CricDostCardMenu myWalletCard;

  @NonNull
  public final TextView runsCount;

  @NonNull
  public final TextView skills;

  /**
   * Looked up under the root like any other view, so it sits inside the FrameLayout rather than
   * being the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final CircleImageView userImg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView viewFullCareer;

  @NonNull
  public final CricDostCardMenu viewPlayerInsight;

  @NonNull
  public final TextView wicketsCount;

  /**
   * Private: bind is the only caller and passes the 23 views in the same order the fields are
   * declared.
   */
  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull CricDostCardMenu changePin, @NonNull TextView editProfile, @NonNull TextView followersCount, @NonNull TextView followingCount, @NonNull TextView highScore, @NonNull ImageView imgBack, @NonNull TextView matchesCount, @NonNull CricDostCardMenu myMatchesCard, @NonNull CricDostCardMenu myRequest, @NonNull CricDostCardMenu myTeamCard, @NonNull CricDostCardMenu myTimelineCard, @NonNull CricDostCardMenu myTournamentCard, @NonNull CricDostCardMenu myWalletCard, @NonNull TextView runsCount, @NonNull TextView skills, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView userAddress, @NonNull TextView userAge, @NonNull CircleImageView userImg, @NonNull TextView userName, @NonNull TextView viewFullCareer, @NonNull CricDostCardMenu viewPlayerInsight, @NonNull TextView wicketsCount) {
    this.rootView = rootView;
    this.changePin = changePin;
    this.editProfile = editProfile;
    this.followersCount = followersCount;
    this.followingCount = followingCount;
    this.highScore = highScore;
    this.imgBack = imgBack;
    this.matchesCount = matchesCount;
    this.myMatchesCard = myMatchesCard;
    this.myRequest = myRequest;
    this.myTeamCard = myTeamCard;
    this.myTimelineCard = myTimelineCard;
    this.myTournamentCard = myTournamentCard;
    this.myWalletCard = myWalletCard;
    this.runsCount = runsCount;
    this.skills = skills;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.userAddress = userAddress;
    this.userAge = userAge;
    this.userImg = userImg;
    this.userName = userName;
    this.viewFullCareer = viewFullCareer;
    this.viewPlayerInsight = viewPlayerInsight;
    this.wicketsCount = wicketsCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labelled block skips the constructor call and lands on the error code
    // below, with id still holding the ID that failed.
    missingId: {
      // The order of checks decides the report: if img_back and user_name were both absent,
      // img_back is hit first and is the one named.
      id = R.id.change_pin;
      // The lookup is generic, so the result is cast to the local's type on assignment. A view
      // with this ID but another class throws ClassCastException here instead of breaking to the
      // missing-ID error.
      CricDostCardMenu changePin = ViewBindings.findChildViewById(rootView, id);
      if (changePin == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      TextView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.followers_count;
      TextView followersCount = ViewBindings.findChildViewById(rootView, id);
      if (followersCount == null) {
        break missingId;
      }

      id = R.id.following_count;
      TextView followingCount = ViewBindings.findChildViewById(rootView, id);
      if (followingCount == null) {
        break missingId;
      }

      id = R.id.high_score;
      TextView highScore = ViewBindings.findChildViewById(rootView, id);
      if (highScore == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.matches_count;
      TextView matchesCount = ViewBindings.findChildViewById(rootView, id);
      if (matchesCount == null) {
        break missingId;
      }

      id = R.id.my_matches_card;
      CricDostCardMenu myMatchesCard = ViewBindings.findChildViewById(rootView, id);
      if (myMatchesCard == null) {
        break missingId;
      }

      id = R.id.my_request;
      CricDostCardMenu myRequest = ViewBindings.findChildViewById(rootView, id);
      if (myRequest == null) {
        break missingId;
      }

      id = R.id.my_team_card;
      CricDostCardMenu myTeamCard = ViewBindings.findChildViewById(rootView, id);
      if (myTeamCard == null) {
        break missingId;
      }

      id = R.id.my_timeline_card;
      CricDostCardMenu myTimelineCard = ViewBindings.findChildViewById(rootView, id);
      if (myTimelineCard == null) {
        break missingId;
      }

      id = R.id.my_tournament_card;
      CricDostCardMenu myTournamentCard = ViewBindings.findChildViewById(rootView, id);
      if (myTournamentCard == null) {
        break missingId;
      }

      id = R.id.my_wallet_card;
      CricDostCardMenu myWalletCard = ViewBindings.findChildViewById(rootView, id);
      if (myWalletCard == null) {
        break missingId;
      }

      id = R.id.runs_count;
      TextView runsCount = ViewBindings.findChildViewById(rootView, id);
      if (runsCount == null) {
        break missingId;
      }

      id = R.id.skills;
      TextView skills = ViewBindings.findChildViewById(rootView, id);
      if (skills == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Must be a SwipeRefreshLayout or subclass at this ID, for the same casting reason as the
      // card menus.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.user_address;
      TextView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.user_age;
      TextView userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.user_img;
      // The layout must declare a CircleImageView at user_img; a plain ImageView there would fail
      // the cast on assignment.
      CircleImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_full_career;
      TextView viewFullCareer = ViewBindings.findChildViewById(rootView, id);
      if (viewFullCareer == null) {
        break missingId;
      }

      id = R.id.view_player_insight;
      CricDostCardMenu viewPlayerInsight = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayerInsight == null) {
        break missingId;
      }

      id = R.id.wickets_count;
      TextView wicketsCount = ViewBindings.findChildViewById(rootView, id);
      if (wicketsCount == null) {
        break missingId;
      }

      // Reached only after all 23 lookups pass; the cast then needs the root to be a FrameLayout
      // or it throws ClassCastException.
      return new FragmentProfileBinding((FrameLayout) rootView, changePin, editProfile, followersCount, followingCount, highScore, imgBack, matchesCount, myMatchesCard, myRequest, myTeamCard, myTimelineCard, myTournamentCard, myWalletCard, runsCount, skills, swipeRefreshLayout, userAddress, userAge, userImg, userName, viewFullCareer, viewPlayerInsight, wicketsCount);
    }
    // Converts the failing numeric ID into its package-qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
