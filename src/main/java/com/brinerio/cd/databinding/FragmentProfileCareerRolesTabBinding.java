/*
 * Holds the TabLayout and ViewPager2 of fragment_profile_career_roles_tab beneath a LinearLayout
 * root. inflate builds the tree and hands it to bind, which returns a binding only when both views
 * are found and otherwise throws naming the absent ID.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brinerio.cd.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of fragment_profile_career_roles_tab: the Batting / Bowling tabs and their pager.
 */
public final class FragmentProfileCareerRolesTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentProfileCareerRolesTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCareerRolesTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCareerRolesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view this layout's root instead of
    // parent. The manual addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_profile_career_roles_tab, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCareerRolesTabBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // tab_layout is looked up first, so when both IDs are absent the message names tab_layout.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentProfileCareerRolesTabBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
