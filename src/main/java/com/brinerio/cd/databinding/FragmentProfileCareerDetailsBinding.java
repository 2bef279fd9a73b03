/*
 * Holds the single RecyclerView of fragment_profile_career_details under a FrameLayout root.
 * inflate delegates to bind, which returns an instance only when recycler_view is present.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

/**
 * Holds the views of fragment_profile_career_details: the grid of career figures.
 */
public final class FragmentProfileCareerDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null on a live instance, since bind throws rather than construct without it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentProfileCareerDetailsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCareerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCareerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's root. Passing parent still lets the root
    // take layout params from it, and a true attachToParent needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_career_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCareerDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Only one ID is checked, so any failure reported by bind names recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new FragmentProfileCareerDetailsBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
