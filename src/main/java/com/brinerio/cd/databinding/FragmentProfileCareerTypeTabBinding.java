/*
 * Holds the views of fragment_profile_career_type_tab under a FrameLayout root, with the included
 * toolbar wrapped in its own LayoutToolbarBinding rather than held as a plain View. inflate builds
 * the tree and passes it to bind, which checks the four IDs in order and throws naming the first
 * absent one.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brinerio.cd.R;
import com.brinerio.cricdost.databinding.LayoutToolbarBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of fragment_profile_career_type_tab: the toolbar, the match-type tabs, their pager and the add button.
 */
public final class FragmentProfileCareerTypeTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddMatch;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding rather than a view, built by bind from the view found at R.id.toolbar; the
   * toolbar's inner views are reached through its fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentProfileCareerTypeTabBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fabAddMatch, @NonNull TabLayout tabLayout, @NonNull LayoutToolbarBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fabAddMatch = fabAddMatch;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCareerTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCareerTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root, not parent. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_profile_career_type_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCareerTypeTabBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fab_add_match;
      FloatingActionButton fabAddMatch = ViewBindings.findChildViewById(rootView, id);
      if (fabAddMatch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is handed whole to LayoutToolbarBinding.bind instead of
      // being stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only once the toolbar view is confirmed present, and before
      // view_pager is checked.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; any other root type throws ClassCastException.
      return new FragmentProfileCareerTypeTabBinding((FrameLayout) rootView, fabAddMatch, tabLayout, binding_toolbar, viewPager);
    }
    // id still holds the ID whose lookup failed, and it is shown by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
