/*
 * Gives typed access to a layout that holds a circular progress bar and two text views under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order and passes them to the private constructor only when all are found. The first
 * missing id stops the lookups and raises a NullPointerException that names it. An instance holds
 * only the view references captured at bind time.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.brinerio.cd.R;

public final class ItemOutStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final TextView txtPerc;

  @NonNull
  public final TextView txtType;

  /**
   * Only bind calls this, and only after every view has been found, so each field is non-null for
   * the object's whole life.
   */
  private ItemOutStatsBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar circularProgressBar, @NonNull TextView txtPerc,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.txtPerc = txtPerc;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, leaving the caller to place the returned root wherever
   * it is needed.
   */
  @NonNull
  public static ItemOutStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout params, but attaching is left
    // to the next step; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_out_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutStatsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found. For example,
    // with txt_perc and txt_type both absent, the message names txt_perc.
    missingId: {
      id = R.id.circular_progress_bar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.txt_perc;
      TextView txtPerc = ViewBindings.findChildViewById(rootView, id);
      if (txtPerc == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any type other than LinearLayout throws
      // ClassCastException here.
      return new ItemOutStatsBinding((LinearLayout) rootView, circularProgressBar, txtPerc, txtType);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message; it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
