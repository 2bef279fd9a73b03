/*
 * Wraps the query-details layout: a LinearLayout root with thirteen views found by id, a mix of
 * FrameLayouts, ImageViews, LinearLayouts and TextViews. inflate inflates the layout, attaches the
 * root to a parent when asked, and then calls bind. bind resolves the views one by one and returns
 * an instance only if all are present; otherwise it throws NullPointerException naming the first
 * missing id. Since the constructor is private and called only from bind, every field of a
 * returned instance is non-null.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

public final class QueriesDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout delete;

  @NonNull
  public final FrameLayout deleteQueries;

  @NonNull
  public final ImageView editQuery;

  /**
   * Uses the same R.id.go_back as MyQueriesLayoutBinding; each lookup searches only the tree under
   * its own root, so the two bindings never pick up each other's view.
   */
  @NonNull
  public final FrameLayout goBack;

  @NonNull
  public final TextView queryText;

  @NonNull
  public final FrameLayout replay;

  @NonNull
  public final ImageView resend;

  @NonNull
  public final FrameLayout resendQueries;

  @NonNull
  public final LinearLayout showReplay;

  @NonNull
  public final LinearLayout showResend;

  @NonNull
  public final LinearLayout showSubmit;

  @NonNull
  public final FrameLayout submit;

  @NonNull
  public final TextView whoFrom;

  /**
   * Only bind calls this, after all thirteen views are found.
   */
  private QueriesDetailsLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout delete,
      @NonNull FrameLayout deleteQueries, @NonNull ImageView editQuery,
      @NonNull FrameLayout goBack, @NonNull TextView queryText, @NonNull FrameLayout replay,
      @NonNull ImageView resend, @NonNull FrameLayout resendQueries,
      @NonNull LinearLayout showReplay, @NonNull LinearLayout showResend,
      @NonNull LinearLayout showSubmit, @NonNull FrameLayout submit, @NonNull TextView whoFrom) {
    this.rootView = rootView;
    this.delete = delete;
    this.deleteQueries = deleteQueries;
    this.editQuery = editQuery;
    this.goBack = goBack;
    this.queryText = queryText;
    this.replay = replay;
    this.resend = resend;
    this.resendQueries = resendQueries;
    this.showReplay = showReplay;
    this.showResend = showResend;
    this.showSubmit = showSubmit;
    this.submit = submit;
    this.whoFrom = whoFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueriesDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueriesDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.queries_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueriesDetailsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a null result leaves id naming that view when the
    // break runs. For example, if delete, delete_queries and edit_query are found but go_back is
    // not, id equals R.id.go_back and the nine later lookups are skipped.
    missingId: {
      id = R.id.delete;
      FrameLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_queries;
      FrameLayout deleteQueries = ViewBindings.findChildViewById(rootView, id);
      if (deleteQueries == null) {
        break missingId;
      }

      id = R.id.edit_query;
      // Declared as ImageView, so the view under edit_query must be an ImageView or a subclass, or
      // this assignment throws ClassCastException; the same holds for every lookup against its
      // declared class.
      ImageView editQuery = ViewBindings.findChildViewById(rootView, id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.go_back;
      FrameLayout goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.query_text;
      TextView queryText = ViewBindings.findChildViewById(rootView, id);
      if (queryText == null) {
        break missingId;
      }

      id = R.id.replay;
      FrameLayout replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.resend;
      ImageView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.resend_queries;
      FrameLayout resendQueries = ViewBindings.findChildViewById(rootView, id);
      if (resendQueries == null) {
        break missingId;
      }

      id = R.id.show_replay;
      LinearLayout showReplay = ViewBindings.findChildViewById(rootView, id);
      if (showReplay == null) {
        break missingId;
      }

      id = R.id.show_resend;
      LinearLayout showResend = ViewBindings.findChildViewById(rootView, id);
      if (showResend == null) {
        break missingId;
      }

      id = R.id.show_submit;
      LinearLayout showSubmit = ViewBindings.findChildViewById(rootView, id);
      if (showSubmit == null) {
        break missingId;
      }

      id = R.id.submit;
      FrameLayout submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.who_from;
      TextView whoFrom = ViewBindings.findChildViewById(rootView, id);
      if (whoFrom == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root is cast here, so a root that is
      // not a LinearLayout fails at this point.
      return new QueriesDetailsLayoutBinding((LinearLayout) rootView, delete, deleteQueries,
          editQuery, goBack, queryText, replay, resend, resendQueries, showReplay, showResend,
          showSubmit, submit, whoFrom);
    }
    // Converts the failing id into its package:type/name form so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
