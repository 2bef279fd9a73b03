/*
 * Wraps one query list row: a LinearLayout root that is itself bound as queriesItems, plus three
 * TextViews found by id. inflate inflates the layout and passes the root to bind. bind returns a
 * filled instance, or throws NullPointerException naming the first id it could not find.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

public final class QueriesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView organizerName;

  @NonNull
  public final LinearLayout queriesItems;

  @NonNull
  public final TextView seqNo;

  private QueriesListBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView organizerName, @NonNull LinearLayout queriesItems,
      @NonNull TextView seqNo) {
    this.rootView = rootView;
    this.date = date;
    this.organizerName = organizerName;
    this.queriesItems = queriesItems;
    this.seqNo = seqNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.queries_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueriesListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a missing organizer_name breaks out with id equal to
    // R.id.organizer_name, and the seq_no lookup never runs.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.organizer_name;
      TextView organizerName = ViewBindings.findChildViewById(rootView, id);
      if (organizerName == null) {
        break missingId;
      }

      // queriesItems is the root itself, so it and rootView hold the same object. No id is set for
      // this step because it has no lookup that can return null, though a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout queriesItems = (LinearLayout) rootView;

      id = R.id.seq_no;
      TextView seqNo = ViewBindings.findChildViewById(rootView, id);
      if (seqNo == null) {
        break missingId;
      }

      // Reached only when date, organizer_name and seq_no were all found.
      return new QueriesListBinding((LinearLayout) rootView, date, organizerName, queriesItems,
          seqNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
