/*
 * Gives typed access to the row_performance_item layout: a FrameLayout root with a LinearLayout
 * and six TextViews. inflate builds the tree and passes it to bind. bind looks up the seven
 * children by id and either constructs the binding or throws NullPointerException for the first
 * one it cannot find. All fields are final and assigned once in the private constructor.
 */
package com.brinerio.cd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinerio.cd.R;

public final class RowPerformanceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout performanceInfo;

  @NonNull
  public final TextView scoreBall;

  @NonNull
  public final TextView seqNo;

  @NonNull
  public final TextView teamA;

  @NonNull
  public final TextView teamB;

  @NonNull
  public final TextView wicketType;

  private RowPerformanceItemBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout performanceInfo, @NonNull TextView scoreBall, @NonNull TextView seqNo,
      @NonNull TextView teamA, @NonNull TextView teamB, @NonNull TextView wicketType) {
    this.rootView = rootView;
    this.date = date;
    this.performanceInfo = performanceInfo;
    this.scoreBall = scoreBall;
    this.seqNo = seqNo;
    this.teamA = teamA;
    this.teamB = teamB;
    this.wicketType = wicketType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPerformanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params, and the
    // row is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPerformanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Attaching happens only in
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_performance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPerformanceItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The seven lookups run in the order date, performance_info, score_ball, seq_no, team_a,
    // team_b, wicket_type. A null result breaks out immediately, so later views are not searched
    // once one is missing.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.performance_info;
      LinearLayout performanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (performanceInfo == null) {
        break missingId;
      }

      id = R.id.score_ball;
      TextView scoreBall = ViewBindings.findChildViewById(rootView, id);
      if (scoreBall == null) {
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

      id = R.id.wicket_type;
      TextView wicketType = ViewBindings.findChildViewById(rootView, id);
      if (wicketType == null) {
        break missingId;
      }

      // This line is reached only with every child found. The root must be a FrameLayout or the
      // cast throws ClassCastException.
      return new RowPerformanceItemBinding((FrameLayout) rootView, date, performanceInfo, scoreBall,
          seqNo, teamA, teamB, wicketType);
    }
    // The exception carries the resource name of the first id in the sequence that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
