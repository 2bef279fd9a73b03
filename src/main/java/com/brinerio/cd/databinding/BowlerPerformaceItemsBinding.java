/*
 * Binds the bowler_performace_items layout: a LinearLayout root holding six TextViews (date,
 * economy_rate, seq_no, team_a, team_b, wickets_over) and a nested LinearLayout, performance_info.
 * bind searches for these seven children one by one in a fixed order, storing each id before its
 * lookup. Once every view is found, it returns a holder with all of them. Any absent view ends the
 * search at once and is reported by its resource name in a NullPointerException.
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

public final class BowlerPerformaceItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView economyRate;

  @NonNull
  public final LinearLayout performanceInfo;

  @NonNull
  public final TextView seqNo;

  @NonNull
  public final TextView teamA;

  @NonNull
  public final TextView teamB;

  @NonNull
  public final TextView wicketsOver;

  private BowlerPerformaceItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView economyRate, @NonNull LinearLayout performanceInfo,
      @NonNull TextView seqNo, @NonNull TextView teamA, @NonNull TextView teamB,
      @NonNull TextView wicketsOver) {
    this.rootView = rootView;
    this.date = date;
    this.economyRate = economyRate;
    this.performanceInfo = performanceInfo;
    this.seqNo = seqNo;
    this.teamA = teamA;
    this.teamB = teamB;
    this.wicketsOver = wicketsOver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BowlerPerformaceItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BowlerPerformaceItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root view is inflated unattached. When attachToParent is true it is added to
    // parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.bowler_performace_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BowlerPerformaceItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.economy_rate;
      TextView economyRate = ViewBindings.findChildViewById(rootView, id);
      if (economyRate == null) {
        break missingId;
      }

      id = R.id.performance_info;
      // performance_info is looked up by id among rootView's descendants, so it is a separate view
      // from the root passed in.
      LinearLayout performanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (performanceInfo == null) {
        break missingId;
      }

      id = R.id.seq_no;
      TextView seqNo = ViewBindings.findChildViewById(rootView, id);
      if (seqNo == null) {
        break missingId;
      }

      id = R.id.team_a;
      TextView teamA = ViewBindings.findChildViewById(rootView, id);
      if (teamA == null) {
        break missingId;
      }

      id = R.id.team_b;
      TextView teamB = ViewBindings.findChildViewById(rootView, id);
      if (teamB == null) {
        break missingId;
      }

      id = R.id.wickets_over;
      TextView wicketsOver = ViewBindings.findChildViewById(rootView, id);
      if (wicketsOver == null) {
        // Example: with date through team_b present and wickets_over absent, six lookups succeed.
        // id is R.id.wickets_over at the break, and the message names that id.
        break missingId;
      }

      // The constructor takes its arguments in the same order as the lookups. rootView is cast to
      // LinearLayout only here, after every view has been found.
      return new BowlerPerformaceItemsBinding((LinearLayout) rootView, date, economyRate,
          performanceInfo, seqNo, teamA, teamB, wicketsOver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
