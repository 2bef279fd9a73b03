/*
 * Binds the intro screen: a ConstraintLayout root holding a ViewPager2, its TabLayout and the two
 * TextViews used as Skip and Next. All four are required. bind looks them up in the order next,
 * skip, tab_layout, view_pager and fails on the first one missing, naming it by its resource name.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.brinerio.cd.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds activity_intro: the pages, their dots, and Skip / Next.
 */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only the pager itself is held; the binding does not link it to tabLayout.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView next, @NonNull TextView skip, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.next = next;
    this.skip = skip;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, which is what the error below names when a lookup
    // breaks out.
    int id;
    missingId: {
      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // A layout with next, skip and tab_layout but no view_pager passes three checks and then
      // throws naming view_pager.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; anything else throws
      // ClassCastException even when all four views exist.
      return new ActivityIntroBinding((ConstraintLayout) rootView, next, skip, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
