/*
 * Binds the view tree of R.layout.row_profile_timeline to twenty-four typed child fields plus its
 * FrameLayout root. The inflate overloads create the tree and then defer to bind. bind looks up
 * every child in a fixed order, checks each is present, and only then calls the private
 * constructor. As a result, a finished instance never holds a null view. Callers read the fields
 * directly; the class does not touch view contents itself.
 */
package com.brinerio.cd.databinding;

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

import com.brinerio.cd.R;

public final class RowProfileTimelineBinding implements ViewBinding {
  /**
   * Root of this row, kept as FrameLayout; getRoot returns it with that type, and bind's cast
   * ensures it is one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView battingBalls;

  @NonNull
  public final TextView battingRuns;

  @NonNull
  public final TextView bowlingRuns;

  /**
   * Declared as plain View, so any kind of view carrying this id satisfies bind; callers get only
   * the View API through this field.
   */
  @NonNull
  public final View hideTopLine;

  @NonNull
  public final TextView maidenCount;

  @NonNull
  public final ImageView matchBanner;

  @NonNull
  public final TextView matchId;

  /**
   * Typed as LinearLayout. Because the generic lookup result is assigned to a LinearLayout local
   * in bind, a view of a different class under this id fails there with ClassCastException, not
   * with the missing-view error.
   */
  @NonNull
  public final LinearLayout matchIdLayout;

  @NonNull
  public final TextView matchType;

  @NonNull
  public final TextView noBalls;

  @NonNull
  public final TextView overs;

  @NonNull
  public final TextView playedAgainst;

  @NonNull
  public final TextView playedAgainstLabel;

  @NonNull
  public final LinearLayout playedAgainstLayout;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView series;

  @NonNull
  public final LinearLayout seriesLayout;

  @NonNull
  public final TextView timelineDate;

  @NonNull
  public final LinearLayout timelineDateLayout;

  @NonNull
  public final TextView totalFour;

  @NonNull
  public final TextView totalSix;

  @NonNull
  public final TextView wicketsCount;

  @NonNull
  public final TextView wide;

  /**
   * Reachable only from bind, which passes views already checked non-null; the argument order must
   * match the field order expected by bind's call.
   */
  private RowProfileTimelineBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull TextView battingBalls, @NonNull TextView battingRuns, @NonNull TextView bowlingRuns,
      @NonNull View hideTopLine, @NonNull TextView maidenCount, @NonNull ImageView matchBanner,
      @NonNull TextView matchId, @NonNull LinearLayout matchIdLayout, @NonNull TextView matchType,
      @NonNull TextView noBalls, @NonNull TextView overs, @NonNull TextView playedAgainst,
      @NonNull TextView playedAgainstLabel, @NonNull LinearLayout playedAgainstLayout,
      @NonNull TextView result, @NonNull TextView series, @NonNull LinearLayout seriesLayout,
      @NonNull TextView timelineDate, @NonNull LinearLayout timelineDateLayout,
      @NonNull TextView totalFour, @NonNull TextView totalSix, @NonNull TextView wicketsCount,
      @NonNull TextView wide) {
    this.rootView = rootView;
    this.address = address;
    this.battingBalls = battingBalls;
    this.battingRuns = battingRuns;
    this.bowlingRuns = bowlingRuns;
    this.hideTopLine = hideTopLine;
    this.maidenCount = maidenCount;
    this.matchBanner = matchBanner;
    this.matchId = matchId;
    this.matchIdLayout = matchIdLayout;
    this.matchType = matchType;
    this.noBalls = noBalls;
    this.overs = overs;
    this.playedAgainst = playedAgainst;
    this.playedAgainstLabel = playedAgainstLabel;
    this.playedAgainstLayout = playedAgainstLayout;
    this.result = result;
    this.series = series;
    this.seriesLayout = seriesLayout;
    this.timelineDate = timelineDate;
    this.timelineDateLayout = timelineDateLayout;
    this.totalFour = totalFour;
    this.totalSix = totalSix;
    this.wicketsCount = wicketsCount;
    this.wide = wide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProfileTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container and without attaching; the result must be added
    // to a parent by the caller if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProfileTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attachToParent is set, so root is always this
    // layout's root; parent, if given, only shapes the LayoutParams. A true attachToParent
    // therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.row_profile_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whatever the attach choice, the same bind path validates every child before returning.
    return bind(root);
  }

  @NonNull
  public static RowProfileTimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block to the throw at its end; the return inside runs
    // only when all twenty-four lookups succeeded.
    missingId: {
      // id is updated before every lookup so that after a break it still names the failing view.
      // Example: if only total_six is absent, twenty lookups pass, the twenty-first breaks with id
      // equal to R.id.total_six, and that name ends up in the exception.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Resource ids here use the layout's snake_case spelling while fields are camelCase, so
      // R.id.batting_balls backs battingBalls; renaming an id in the layout changes which constant
      // this line needs.
      id = R.id.batting_balls;
      TextView battingBalls = ViewBindings.findChildViewById(rootView, id);
      if (battingBalls == null) {
        break missingId;
      }

      id = R.id.batting_runs;
      TextView battingRuns = ViewBindings.findChildViewById(rootView, id);
      if (battingRuns == null) {
        break missingId;
      }

      id = R.id.bowling_runs;
      TextView bowlingRuns = ViewBindings.findChildViewById(rootView, id);
      if (bowlingRuns == null) {
        break missingId;
      }

      id = R.id.hide_top_line;
      // Looked up as View, so this check fails only if the id is absent, never because of the
      // view's class.
      View hideTopLine = ViewBindings.findChildViewById(rootView, id);
      if (hideTopLine == null) {
        break missingId;
      }

      id = R.id.maiden_count;
      TextView maidenCount = ViewBindings.findChildViewById(rootView, id);
      if (maidenCount == null) {
        break missingId;
      }

      id = R.id.match_banner;
      ImageView matchBanner = ViewBindings.findChildViewById(rootView, id);
      if (matchBanner == null) {
        break missingId;
      }

      id = R.id.match_id;
      TextView matchId = ViewBindings.findChildViewById(rootView, id);
      if (matchId == null) {
        break missingId;
      }

      id = R.id.match_id_layout;
      // The generic lookup is narrowed to LinearLayout by this assignment; a wrongly typed view
      // with this id throws ClassCastException here.
      LinearLayout matchIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchIdLayout == null) {
        break missingId;
      }

      id = R.id.match_type;
      TextView matchType = ViewBindings.findChildViewById(rootView, id);
      if (matchType == null) {
        break missingId;
      }

      id = R.id.no_balls;
      TextView noBalls = ViewBindings.findChildViewById(rootView, id);
      if (noBalls == null) {
        break missingId;
      }

      id = R.id.overs;
      TextView overs = ViewBindings.findChildViewById(rootView, id);
      if (overs == null) {
        break missingId;
      }

      id = R.id.played_against;
      TextView playedAgainst = ViewBindings.findChildViewById(rootView, id);
      if (playedAgainst == null) {
        break missingId;
      }

      id = R.id.played_against_label;
      TextView playedAgainstLabel = ViewBindings.findChildViewById(rootView, id);
      if (playedAgainstLabel == null) {
        break missingId;
      }

      id = R.id.played_against_layout;
      LinearLayout playedAgainstLayout = ViewBindings.findChildViewById(rootView, id);
      if (playedAgainstLayout == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.series;
      TextView series = ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      id = R.id.series_layout;
      LinearLayout seriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (seriesLayout == null) {
        break missingId;
      }

      id = R.id.timeline_date;
      TextView timelineDate = ViewBindings.findChildViewById(rootView, id);
      if (timelineDate == null) {
        break missingId;
      }

      id = R.id.timeline_date_layout;
      LinearLayout timelineDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineDateLayout == null) {
        break missingId;
      }

      id = R.id.total_four;
      TextView totalFour = ViewBindings.findChildViewById(rootView, id);
      if (totalFour == null) {
        break missingId;
      }

      id = R.id.total_six;
      TextView totalSix = ViewBindings.findChildViewById(rootView, id);
      if (totalSix == null) {
        break missingId;
      }

      id = R.id.wickets_count;
      TextView wicketsCount = ViewBindings.findChildViewById(rootView, id);
      if (wicketsCount == null) {
        break missingId;
      }

      id = R.id.wide;
      TextView wide = ViewBindings.findChildViewById(rootView, id);
      if (wide == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind receives a root of another class.
      return new RowProfileTimelineBinding((FrameLayout) rootView, address, battingBalls,
          battingRuns, bowlingRuns, hideTopLine, maidenCount, matchBanner, matchId, matchIdLayout,
          matchType, noBalls, overs, playedAgainst, playedAgainstLabel, playedAgainstLayout, result,
          series, seriesLayout, timelineDate, timelineDateLayout, totalFour, totalSix, wicketsCount,
          wide);
    }
    // Resolves the failing numeric id to a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that name, so a layout missing a required id fails
    // immediately when bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
