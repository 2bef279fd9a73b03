/*
 * Keeps the two views of row_over for OversAdapter's rows. inflate creates the layout and passes
 * its root to bind. bind looks up txt_innings_break and then txt_over, and returns a binding only
 * when both exist; otherwise it throws, naming the id it did not find.
 */
package com.brinerio.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.match.R;

/**
 * Binds row_over: one over, with the innings break marker shown above it when the over ends an innings.
 */
public final class RowOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtInningsBreak;

  @NonNull
  public final TextView txtOver;

  private RowOverBinding(@NonNull LinearLayout rootView, @NonNull TextView txtInningsBreak,
      @NonNull TextView txtOver) {
    this.rootView = rootView;
    this.txtInningsBreak = txtInningsBreak;
    this.txtOver = txtOver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but the inflater never attaches the row. OversAdapter
    // passes false, since RecyclerView adds rows itself.
    View root = inflater.inflate(R.layout.row_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOverBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id set to that view's id, so the
    // return below is skipped.
    missingId: {
      id = R.id.txt_innings_break;
      TextView txtInningsBreak = ViewBindings.findChildViewById(rootView, id);
      if (txtInningsBreak == null) {
        break missingId;
      }

      id = R.id.txt_over;
      TextView txtOver = ViewBindings.findChildViewById(rootView, id);
      if (txtOver == null) {
        break missingId;
      }

      // Both children were found by now; only the root's cast to LinearLayout can still fail.
      return new RowOverBinding((LinearLayout) rootView, txtInningsBreak, txtOver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
