/*
 * Binds the fragment_reach_us layout, whose NestedScrollView root holds two LinearLayouts, an
 * EditText for the query, a progress bar and a submit TextView. inflate produces the view tree and
 * passes its root to bind. bind locates the five children in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.brinerio.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.organizer.R;

public final class FragmentReachUsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout box;

  @NonNull
  public final LinearLayout myQueries;

  @NonNull
  public final EditText queryEdt;

  @NonNull
  public final ProgressBar showProgress;

  @NonNull
  public final TextView submit;

  private FragmentReachUsBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout box,
      @NonNull LinearLayout myQueries, @NonNull EditText queryEdt,
      @NonNull ProgressBar showProgress, @NonNull TextView submit) {
    this.rootView = rootView;
    this.box = box;
    this.myQueries = myQueries;
    this.queryEdt = queryEdt;
    this.showProgress = showProgress;
    this.submit = submit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReachUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving the scroll view root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReachUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the NestedScrollView root itself, which the cast
    // in bind depends on.
    View root = inflater.inflate(R.layout.fragment_reach_us, parent, false);
    if (attachToParent) {
      // Adding the root happens here only on request, and it requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReachUsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still identifies the view that was not found.
    int id;
    // The order is box, my_queries, query_edt, show_progress, submit. The first null lookup ends
    // the search, and later views are not checked.
    missingId: {
      id = R.id.box;
      LinearLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.my_queries;
      LinearLayout myQueries = ViewBindings.findChildViewById(rootView, id);
      if (myQueries == null) {
        break missingId;
      }

      id = R.id.query_edt;
      EditText queryEdt = ViewBindings.findChildViewById(rootView, id);
      if (queryEdt == null) {
        break missingId;
      }

      id = R.id.show_progress;
      ProgressBar showProgress = ViewBindings.findChildViewById(rootView, id);
      if (showProgress == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast holds only when the layout's top element is a NestedScrollView; otherwise it
      // throws ClassCastException.
      return new FragmentReachUsBinding((NestedScrollView) rootView, box, myQueries, queryEdt,
          showProgress, submit);
    }
    // The resource name of the missing ID is appended to the message, so a missing submit view,
    // for example, is reported by its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
