/*
 * Binds fragment_profile_team_list: its toolbar include, the team list, a container for the empty
 * state and a progress bar, all under a LinearLayout root. inflate creates the tree and passes it
 * to bind. bind looks up each view and, for the toolbar, builds a nested LayoutToolbarBinding from
 * the view it finds. Callers either get a complete binding or a NullPointerException that names
 * the first ID not found.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;
import com.brinerio.cricdost.databinding.LayoutToolbarBinding;

/**
 * Holds the views of fragment_profile_team_list: the toolbar, the team grid, its empty view and the first-page spinner.
 */
public final class FragmentProfileTeamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the layout element with no_data_layout must be a LinearLayout or its
   * subclass, or the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  private FragmentProfileTeamListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noDataLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here, so bind always gets the inflated
    // root itself.
    View root = inflater.inflate(R.layout.fragment_profile_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileTeamListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Order is alphabetical by ID: no_data_layout, progress_bar, recycler_view, toolbar. When
    // several views are missing, the earliest of these is the one reported.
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the include and can throw its own missing-view
      // error, which would name an ID inside the toolbar rather than one in this layout.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentProfileTeamListBinding((LinearLayout) rootView, noDataLayout, progressBar, recyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
