/*
 * Binds the content_dashboard layout: a CoordinatorLayout root holding an included app update
 * view, a BottomAppBar, a FloatingActionButton and a BottomNavigationView. bind resolves those
 * children by id in order, hands the included view to AppUpdateBinding.bind, and treats the root
 * itself as container. AppBarMainBinding calls this bind for its content_layout view, so a failure
 * here passes up through that binding.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brinerio.cd.R;

public final class ContentDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppUpdateBinding appUpdate;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final BottomNavigationView navView;

  private ContentDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppUpdateBinding appUpdate, @NonNull BottomAppBar bottomAppBar,
      @NonNull CoordinatorLayout container, @NonNull FloatingActionButton fab,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.appUpdate = appUpdate;
    this.bottomAppBar = bottomAppBar;
    this.container = container;
    this.fab = fab;
    this.navView = navView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.app_update;
      View appUpdate = ViewBindings.findChildViewById(rootView, id);
      if (appUpdate == null) {
        break missingId;
      }
      // AppUpdateBinding.bind needs this view to be a FrameLayout with btnUpdate and
      // imgCloseUpdate inside it. Otherwise it throws ClassCastException or its own missing-view
      // NullPointerException before bottomAppBar is searched.
      AppUpdateBinding binding_appUpdate = AppUpdateBinding.bind(appUpdate);

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      // container is rootView cast to CoordinatorLayout, with no lookup. id still holds
      // R.id.bottomAppBar here, but no break can happen before the next lookup sets a new id.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // All five fields are set only after every lookup succeeds, and container and rootView are
      // the same object.
      return new ContentDashboardBinding((CoordinatorLayout) rootView, binding_appUpdate,
          bottomAppBar, container, fab, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
