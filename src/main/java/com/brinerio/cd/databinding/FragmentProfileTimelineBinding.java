/*
 * Binds fragment_profile_timeline, which holds a filter icon, a spinner, a date-filter text, the
 * timeline RecyclerView and a text shown when there is no timeline. Both inflate overloads pass
 * the new root to bind. bind fetches the five children in alphabetical ID order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing ID.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

/**
 * Holds the views of fragment_profile_timeline: the type and date filters, the timeline list and its empty text.
 */
public final class FragmentProfileTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain ImageView; any tap handling is added by the code that uses this binding.
   */
  @NonNull
  public final ImageView filterIcon;

  /**
   * Lives alongside timelineRecycler, so callers must set the visibility of both views, which this
   * class leaves untouched.
   */
  @NonNull
  public final TextView noTimeline;

  /**
   * android.widget.Spinner, so entries must come from an adapter that the caller sets after
   * binding.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final RecyclerView timelineRecycler;

  @NonNull
  public final TextView txtDateFilter;

  private FragmentProfileTimelineBinding(@NonNull LinearLayout rootView, @NonNull ImageView filterIcon, @NonNull TextView noTimeline, @NonNull Spinner spinner, @NonNull RecyclerView timelineRecycler, @NonNull TextView txtDateFilter) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.noTimeline = noTimeline;
    this.spinner = spinner;
    this.timelineRecycler = timelineRecycler;
    this.txtDateFilter = txtDateFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attachment happens below, and only if requested.
    View root = inflater.inflate(R.layout.fragment_profile_timeline, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileTimelineBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Checks run filter_icon, no_timeline, spinner, timeline_recycler, txt_date_filter. For
    // example, with only spinner missing, the first two succeed, id becomes R.id.spinner, the
    // break jumps out, and that name is reported.
    missingId: {
      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.no_timeline;
      TextView noTimeline = ViewBindings.findChildViewById(rootView, id);
      if (noTimeline == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.timeline_recycler;
      RecyclerView timelineRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timelineRecycler == null) {
        break missingId;
      }

      id = R.id.txt_date_filter;
      TextView txtDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtDateFilter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentProfileTimelineBinding((LinearLayout) rootView, filterIcon, noTimeline, spinner, timelineRecycler, txtDateFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
