/*
 * Binds one row of seven TextViews from stats_layout, one for each column of per-year figures. The
 * row can be inflated fresh with an optional parent, or bound to a root that already exists, such
 * as a row in a list. bind resolves every column before constructing the binding, so callers can
 * fill the fields without null checks. If the layout loses one of the IDs, the first missing one
 * in alphabetical order is named in a NullPointerException.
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

import com.brinerio.cd.R;

/**
 * Binds stats_layout: one year of batting figures, seven TextViews under a LinearLayout root.
 */
public final class StatsLayoutBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven columns are plain TextViews; any formatting of the numbers is up to the caller,
   * which must turn each value into text.
   */
  @NonNull
  public final TextView avgTxt;

  @NonNull
  public final TextView hsTxt;

  @NonNull
  public final TextView innTxt;

  @NonNull
  public final TextView noTxt;

  @NonNull
  public final TextView runsTxt;

  @NonNull
  public final TextView srTxt;

  @NonNull
  public final TextView yearTxt;

  /**
   * Private; bind is the only caller, and it never passes null.
   */
  private StatsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView avgTxt,
      @NonNull TextView hsTxt, @NonNull TextView innTxt, @NonNull TextView noTxt,
      @NonNull TextView runsTxt, @NonNull TextView srTxt, @NonNull TextView yearTxt) {
    this.rootView = rootView;
    this.avgTxt = avgTxt;
    this.hsTxt = hsTxt;
    this.innTxt = innTxt;
    this.noTxt = noTxt;
    this.runsTxt = runsTxt;
    this.srTxt = srTxt;
    this.yearTxt = yearTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is inflated without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the new root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.stats_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the first missing view is the one named.
    int id;
    // The order of checks is avg, hs, inn, no, runs, sr, year. If avg_txt is present but hs_txt is
    // absent, the block ends on the second check and the error names hs_txt.
    missingId: {
      id = R.id.avg_txt;
      TextView avgTxt = ViewBindings.findChildViewById(rootView, id);
      if (avgTxt == null) {
        break missingId;
      }

      id = R.id.hs_txt;
      TextView hsTxt = ViewBindings.findChildViewById(rootView, id);
      if (hsTxt == null) {
        break missingId;
      }

      id = R.id.inn_txt;
      TextView innTxt = ViewBindings.findChildViewById(rootView, id);
      if (innTxt == null) {
        break missingId;
      }

      id = R.id.no_txt;
      TextView noTxt = ViewBindings.findChildViewById(rootView, id);
      if (noTxt == null) {
        break missingId;
      }

      id = R.id.runs_txt;
      TextView runsTxt = ViewBindings.findChildViewById(rootView, id);
      if (runsTxt == null) {
        break missingId;
      }

      id = R.id.sr_txt;
      TextView srTxt = ViewBindings.findChildViewById(rootView, id);
      if (srTxt == null) {
        break missingId;
      }

      id = R.id.year_txt;
      TextView yearTxt = ViewBindings.findChildViewById(rootView, id);
      if (yearTxt == null) {
        break missingId;
      }

      // Building the binding last means a failed lookup leaves no half-filled object behind.
      return new StatsLayoutBinding((LinearLayout) rootView, avgTxt, hsTxt, innTxt, noTxt, runsTxt,
          srTxt, yearTxt);
    }
    // Reached only through a break; the name comes from the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
