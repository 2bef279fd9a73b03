/*
 * Binds the fragment_app_profile layout: a LinearLayout root with a NestedScrollView, four
 * FrameLayout containers and an included section bound through LayoutAppProfileInfoBinding.
 * inflate builds the tree and calls bind, which looks up each view by id in a fixed order. For the
 * included section, bind first finds its root view and then hands that view to
 * LayoutAppProfileInfoBinding.bind. The result is built only when every view was found; otherwise
 * the first missing id is reported in a NullPointerException. The root LinearLayout is stored
 * twice, as the private root and as fragmentContainer.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

public final class FragmentAppProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerTeams;

  @NonNull
  public final FrameLayout containerTournaments;

  @NonNull
  public final FrameLayout containerVideos;

  /**
   * Same object as the private root, assigned from the root in bind.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  /**
   * Holds the nested binding built from the view found under layout_profile_info, not that view
   * itself; reach the included section's children through this object.
   */
  @NonNull
  public final LayoutAppProfileInfoBinding layoutProfileInfo;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final FrameLayout profilematches;

  private FragmentAppProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerTeams, @NonNull FrameLayout containerTournaments,
      @NonNull FrameLayout containerVideos, @NonNull LinearLayout fragmentContainer,
      @NonNull LayoutAppProfileInfoBinding layoutProfileInfo,
      @NonNull NestedScrollView mNestedScrollView, @NonNull FrameLayout profilematches) {
    this.rootView = rootView;
    this.containerTeams = containerTeams;
    this.containerTournaments = containerTournaments;
    this.containerVideos = containerVideos;
    this.fragmentContainer = fragmentContainer;
    this.layoutProfileInfo = layoutProfileInfo;
    this.mNestedScrollView = mNestedScrollView;
    this.profilematches = profilematches;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below when asked.
    View root = inflater.inflate(R.layout.fragment_app_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.container_teams;
      FrameLayout containerTeams = ViewBindings.findChildViewById(rootView, id);
      if (containerTeams == null) {
        break missingId;
      }

      id = R.id.container_tournaments;
      FrameLayout containerTournaments = ViewBindings.findChildViewById(rootView, id);
      if (containerTournaments == null) {
        break missingId;
      }

      id = R.id.container_videos;
      FrameLayout containerVideos = ViewBindings.findChildViewById(rootView, id);
      if (containerVideos == null) {
        break missingId;
      }

      // Cast from the root, so no lookup or missing-id check applies to it. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.layout_profile_info;
      // Looked up as a plain View because it only serves as the root passed to the nested binding
      // below.
      View layoutProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileInfo == null) {
        break missingId;
      }
      // Runs only after the null check. Any exception from this nested bind is not caught, so it
      // leaves this method directly, before mNestedScrollView and profilematches are looked up.
      LayoutAppProfileInfoBinding binding_layoutProfileInfo = LayoutAppProfileInfoBinding.bind(layoutProfileInfo);

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.profilematches;
      FrameLayout profilematches = ViewBindings.findChildViewById(rootView, id);
      if (profilematches == null) {
        break missingId;
      }

      return new FragmentAppProfileBinding((LinearLayout) rootView, containerTeams,
          containerTournaments, containerVideos, fragmentContainer, binding_layoutProfileInfo,
          mNestedScrollView, profilematches);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
