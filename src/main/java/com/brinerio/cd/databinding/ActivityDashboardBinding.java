/*
 * Binds the dashboard screen, whose root must be a DrawerLayout, and exposes that root a second
 * time as drawerLayout, the included app bar as its own nested binding, and the NavigationView.
 * bind checks app_bar_main before nav_drawer_view, so when both are absent the error names
 * app_bar_main.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brinerio.cd.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Binds activity_dashboard: the drawer, its navigation view and the app bar; drawerLayout is the root itself.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navDrawerView;

  private ActivityDashboardBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain, @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navDrawerView) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.navDrawerView = navDrawerView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // The include's root is checked for presence first, so a missing include gives this
      // binding's own error; AppBarMainBinding then gives typed access to the views inside it.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      // The drawer is the root itself, so it needs no lookup and cannot be missing; a root of
      // another type fails here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_drawer_view;
      NavigationView navDrawerView = ViewBindings.findChildViewById(rootView, id);
      if (navDrawerView == null) {
        break missingId;
      }

      // rootView and drawerLayout are the same object, so either one may be used to open or close
      // the drawer.
      return new ActivityDashboardBinding((DrawerLayout) rootView, binding_appBarMain, drawerLayout, navDrawerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
