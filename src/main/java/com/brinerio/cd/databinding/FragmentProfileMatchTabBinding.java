/*
 * Wraps an inflated fragment_profile_match_tab tree in typed references to its tab strip, pager
 * and included toolbar. Both inflate overloads end in bind, which looks each view up once and
 * throws if any is absent, so a returned binding has every field set. The toolbar include is
 * wrapped in its own LayoutToolbarBinding, which exposes the views inside it.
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
import com.brinerio.cricdost.databinding.LayoutToolbarBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds fragment_profile_match_tab: the included toolbar, the tab strip and the pages it names.
 */
public final class FragmentProfileMatchTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * found.
   */
  private FragmentProfileMatchTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull LayoutToolbarBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileMatchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileMatchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params
    // while still returning the new root to bind; if attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_profile_match_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileMatchTabBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so it always holds the last ID tried; if tab_layout is
    // found but toolbar is not, the break leaves id at R.id.toolbar and the message names the
    // toolbar.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentProfileMatchTabBinding((LinearLayout) rootView, tabLayout, binding_toolbar, viewPager);
    }
    // getResourceName gives the full name, such as package:id/view_pager, which makes the missing
    // view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
