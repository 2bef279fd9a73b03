/*
 * Binds the notification screen's LinearLayout root and five required children: the flash news
 * TextView, the message LinearLayout, the RecyclerView, its SwipeRefreshLayout and an included
 * toolbar wrapped in LayoutToolbarBinding from the com.brinerio.cricdost package. Lookups run in
 * the order flash_news, layout_msg, recycler_view, swipe_container, toolbar, and the first absent
 * one is named in the thrown NullPointerException.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;
import com.brinerio.cricdost.databinding.LayoutToolbarBinding;

/**
 * Binds activity_notification: toolbar, the pull-to-refresh list, the empty-list message and the flash news button.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flashNews;

  /**
   * Held as a plain LinearLayout; showing or hiding it for an empty list is left to the screen's
   * code.
   */
  @NonNull
  public final LinearLayout layoutMsg;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh container and the list are separate fields, and the binding sets no refresh
   * listener.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * A nested binding rather than a view, so the toolbar's inner views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  private ActivityNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView flashNews, @NonNull LinearLayout layoutMsg, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContainer, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.flashNews = flashNews;
    this.layoutMsg = layoutMsg;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // All lookups search beneath rootView; a view with the right id but another type fails the
    // cast at assignment with ClassCastException rather than with the missing-view error.
    missingId: {
      id = R.id.flash_news;
      TextView flashNews = ViewBindings.findChildViewById(rootView, id);
      if (flashNews == null) {
        break missingId;
      }

      id = R.id.layout_msg;
      LinearLayout layoutMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is checked as a plain View and only then wrapped, so its absence is reported
      // under the id toolbar.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new ActivityNotificationBinding((LinearLayout) rootView, flashNews, layoutMsg, recyclerView, swipeContainer, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
