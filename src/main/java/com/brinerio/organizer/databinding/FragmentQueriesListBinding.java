/*
 * Binds the fragment_queries_list layout, a FrameLayout root holding a heading LinearLayout, a
 * no-queries TextView, a RecyclerView and a progress bar. inflate creates the tree and passes its
 * root to bind. bind finds the four children in order and throws a NullPointerException naming the
 * first missing ID.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

public final class FragmentQueriesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout heading;

  @NonNull
  public final TextView noQueries;

  @NonNull
  public final RecyclerView recycleQueries;

  @NonNull
  public final ProgressBar showProgress;

  private FragmentQueriesListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout heading,
      @NonNull TextView noQueries, @NonNull RecyclerView recycleQueries,
      @NonNull ProgressBar showProgress) {
    this.rootView = rootView;
    this.heading = heading;
    this.noQueries = noQueries;
    this.recycleQueries = recycleQueries;
    this.showProgress = showProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueriesListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned value is this layout's root. The parent, if any,
    // contributes only layout parameters.
    View root = inflater.inflate(R.layout.fragment_queries_list, parent, false);
    if (attachToParent) {
      // This is the only place attachment happens. A true flag requires a non-null parent, or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueriesListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks to the error code after this block. The constructor
    // call is reached only when all four views exist.
    missingId: {
      id = R.id.heading;
      LinearLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.no_queries;
      TextView noQueries = ViewBindings.findChildViewById(rootView, id);
      if (noQueries == null) {
        break missingId;
      }

      id = R.id.recycle_queries;
      RecyclerView recycleQueries = ViewBindings.findChildViewById(rootView, id);
      if (recycleQueries == null) {
        break missingId;
      }

      // show_progress is looked up only under this layout's root, so a view with the same ID
      // elsewhere in the window is never matched.
      id = R.id.show_progress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new FragmentQueriesListBinding((FrameLayout) rootView, heading, noQueries,
          recycleQueries, showProgress);
    }
    // The missing view is reported by its readable resource name, taken from the ID still held in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
