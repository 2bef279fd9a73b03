/*
 * Binds fragment_profile_tourn_list, whose FrameLayout root holds a tournament RecyclerView, a
 * container for the empty state and a progress bar. inflate creates the tree and passes the new
 * root to bind, which finds all three children before building the binding. Unlike the team list,
 * this layout has no toolbar include, so no nested binding is created.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

/**
 * Holds the views of fragment_profile_tourn_list: the tournament list, its empty view and the first-page spinner.
 */
public final class FragmentProfileTournListBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike the LinearLayout roots of the other profile bindings, so getRoot returns
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentProfileTournListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout noDataLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileTournListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileTournListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout's own FrameLayout, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_profile_tourn_list, parent, false);
    // The caller must pass a non-null parent when asking to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileTournListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The three lookups are independent; the first null one, taken in the order no_data_layout,
    // progress_bar, recycler_view, decides which ID is reported.
    missingId: {
      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is changed to another ViewGroup
      // type.
      return new FragmentProfileTournListBinding((FrameLayout) rootView, noDataLayout, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
