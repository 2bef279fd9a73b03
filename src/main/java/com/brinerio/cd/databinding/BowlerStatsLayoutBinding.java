/*
 * Binds the bowler_stats_layout layout: a LinearLayout root with seven TextViews (economy_txt,
 * inn_txt, maiden_txt, over_txt, run_txt, wicket_txt, year_txt). bind finds the text views by id
 * in order, assigns the root itself to statsItem without a lookup, and returns the filled holder.
 * The first missing text view stops the search, and its id is named in a NullPointerException.
 * inflate builds the tree unattached and adds it to a parent if asked, before binding.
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

public final class BowlerStatsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView economyTxt;

  @NonNull
  public final TextView innTxt;

  @NonNull
  public final TextView maidenTxt;

  @NonNull
  public final TextView overTxt;

  @NonNull
  public final TextView runTxt;

  @NonNull
  public final LinearLayout statsItem;

  @NonNull
  public final TextView wicketTxt;

  @NonNull
  public final TextView yearTxt;

  private BowlerStatsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView economyTxt,
      @NonNull TextView innTxt, @NonNull TextView maidenTxt, @NonNull TextView overTxt,
      @NonNull TextView runTxt, @NonNull LinearLayout statsItem, @NonNull TextView wicketTxt,
      @NonNull TextView yearTxt) {
    this.rootView = rootView;
    this.economyTxt = economyTxt;
    this.innTxt = innTxt;
    this.maidenTxt = maidenTxt;
    this.overTxt = overTxt;
    this.runTxt = runTxt;
    this.statsItem = statsItem;
    this.wicketTxt = wicketTxt;
    this.yearTxt = yearTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BowlerStatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields an unattached tree, and the inflater applies no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BowlerStatsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bowler_stats_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BowlerStatsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.economy_txt;
      TextView economyTxt = ViewBindings.findChildViewById(rootView, id);
      if (economyTxt == null) {
        break missingId;
      }

      id = R.id.inn_txt;
      TextView innTxt = ViewBindings.findChildViewById(rootView, id);
      if (innTxt == null) {
        break missingId;
      }

      id = R.id.maiden_txt;
      TextView maidenTxt = ViewBindings.findChildViewById(rootView, id);
      if (maidenTxt == null) {
        break missingId;
      }

      id = R.id.over_txt;
      TextView overTxt = ViewBindings.findChildViewById(rootView, id);
      if (overTxt == null) {
        break missingId;
      }

      id = R.id.run_txt;
      TextView runTxt = ViewBindings.findChildViewById(rootView, id);
      if (runTxt == null) {
        break missingId;
      }

      // statsItem is the root itself cast to LinearLayout, so it needs no lookup and cannot fail
      // by id. A root of another type throws ClassCastException here, before wicket_txt and
      // year_txt are searched.
      LinearLayout statsItem = (LinearLayout) rootView;

      // id moves on from R.id.run_txt only here, because the statsItem step above sets no id.
      id = R.id.wicket_txt;
      TextView wicketTxt = ViewBindings.findChildViewById(rootView, id);
      if (wicketTxt == null) {
        break missingId;
      }

      id = R.id.year_txt;
      TextView yearTxt = ViewBindings.findChildViewById(rootView, id);
      if (yearTxt == null) {
        break missingId;
      }

      // statsItem and rootView refer to the same view, so getRoot and statsItem are
      // interchangeable.
      return new BowlerStatsLayoutBinding((LinearLayout) rootView, economyTxt, innTxt, maidenTxt,
          overTxt, runTxt, statsItem, wicketTxt, yearTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id in package:id/name form, and concat appends it to the fixed
    // prefix for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
