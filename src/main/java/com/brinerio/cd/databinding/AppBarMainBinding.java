/*
 * Binds the app_bar_main layout: a CoordinatorLayout root holding an included content_layout and a
 * Toolbar. bind finds each required child by id in a fixed order and wraps the included layout in
 * its own ContentDashboardBinding. It builds the holder only once every lookup succeeds. Otherwise
 * the labeled block exits, and the last id tried is reported by name.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentDashboardBinding contentLayout;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentDashboardBinding contentLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookup. So a view missing inside the included
      // dashboard layout throws from ContentDashboardBinding with its own id, before a missing
      // toolbar is detected.
      ContentDashboardBinding binding_contentLayout = ContentDashboardBinding.bind(contentLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarMainBinding((CoordinatorLayout) rootView, binding_contentLayout, toolbar);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message. At this
    // point id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
