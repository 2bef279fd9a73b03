/*
 * Wraps an inflated layout in an object with typed references to a TabLayout, a ViewPager2 and a
 * nested toolbar binding. Both inflate overloads end in bind, which finds each child by ID once.
 * If a child is absent, bind throws with the resource name of the first missing one, so a returned
 * binding never holds a null field.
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

import com.google.android.material.tabs.TabLayout;
import com.brinerio.cd.R;
import com.brinerio.cricdost.databinding.LayoutToolbarBinding;

public final class FragmentProfileTournTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentProfileTournTabBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull LayoutToolbarBinding toolbar,
      @NonNull ViewPager2 viewPager) {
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
  public static FragmentProfileTournTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileTournTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attaching by hand
    // below keeps the inflated view itself, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_profile_tourn_tab, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileTournTabBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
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
      // Built only after the null check, so the nested binding always gets a view that exists.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new FragmentProfileTournTabBinding((LinearLayout) rootView, tabLayout,
          binding_toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
