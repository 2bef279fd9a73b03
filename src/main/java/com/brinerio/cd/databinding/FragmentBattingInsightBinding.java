/*
 * Holds typed references to every view that the batting insight layout needs, so callers read
 * fields instead of searching the view tree. A caller either inflates the layout through one of
 * the inflate overloads or passes an already-inflated root to bind. Both paths end in bind, which
 * looks up each required child by id in a fixed order and only then calls the private constructor.
 * If any child is missing, bind stops at the first absent id and throws a NullPointerException
 * naming that resource, so a returned binding never holds a null looked-up view. The nested
 * overall stats section is bound through its own binding class rather than stored as a plain view.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.brinerio.cd.R;

/**
 * Implements ViewBinding so the inflated root can be obtained through getRoot. All other access
 * goes through the public final fields, which the constructor assigns once and which never change
 * afterwards.
 */
public final class FragmentBattingInsightBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to FrameLayout, so a layout whose top
   * element is another type fails with a ClassCastException only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below refers to the child view carrying the matching R.id, declared with the
   * type that view is expected to have. The field type must agree with the layout:
   * findChildViewById returns an inferred type, so a mismatch surfaces as a ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final ImageView backStats;

  @NonNull
  public final RecyclerView boundaryRecycle;

  @NonNull
  public final TextView fifties;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ImageView frontStats;

  @NonNull
  public final TextView highestRuns;

  @NonNull
  public final TextView highestRunsTxt;

  @NonNull
  public final HorizontalBarChart horizontalBarChart;

  @NonNull
  public final LinearLayout hundredFifty;

  @NonNull
  public final TextView hundreds;

  @NonNull
  public final BarChart inningsBarChart;

  @NonNull
  public final TextView inningsRun;

  @NonNull
  public final TextView inningsTxt;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView notOut;

  @NonNull
  public final TextView notOutTxt;

  /**
   * Unlike the other fields, this is a nested binding, not a View. Its own fields give access to
   * the views inside the overall stats section.
   */
  @NonNull
  public final FragmentOverallStatsBinding overallStats;

  @NonNull
  public final TextView paceAvg;

  @NonNull
  public final TextView paceFour;

  @NonNull
  public final TextView paceOuts;

  @NonNull
  public final TextView paceRuns;

  @NonNull
  public final TextView paceSix;

  @NonNull
  public final TextView paceSr;

  @NonNull
  public final TextView performanceAvg;

  @NonNull
  public final TextView performanceAvgTxt;

  @NonNull
  public final LinearLayout performanceHeading;

  @NonNull
  public final RecyclerView performanceRecycler;

  @NonNull
  public final TextView performanceRun;

  @NonNull
  public final TextView performanceRunTxt;

  @NonNull
  public final TextView performanceSR;

  @NonNull
  public final TextView performanceSRTxt;

  @NonNull
  public final RecyclerView recycleStrikeRate;

  @NonNull
  public final BarChart runsBarChart;

  @NonNull
  public final CardView showAll;

  @NonNull
  public final ImageView showAllArrow;

  @NonNull
  public final TextView showAllTxt;

  @NonNull
  public final LinearLayout showDetail;

  @NonNull
  public final FrameLayout showLoading;

  @NonNull
  public final TextView spinAvg;

  @NonNull
  public final TextView spinFour;

  @NonNull
  public final TextView spinOuts;

  @NonNull
  public final TextView spinRuns;

  @NonNull
  public final TextView spinSix;

  @NonNull
  public final TextView spinSr;

  @NonNull
  public final TextView stateYears;

  @NonNull
  public final RecyclerView statsRecycler;

  @NonNull
  public final BarChart strikeRateBarChart;

  @NonNull
  public final CardView viewAll;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a view. The constructor performs no checks of its own and only stores the references.
   */
  private FragmentBattingInsightBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backStats, @NonNull RecyclerView boundaryRecycle, @NonNull TextView fifties,
      @NonNull LinearLayout filterLayout, @NonNull TextView filterText,
      @NonNull ImageView frontStats, @NonNull TextView highestRuns, @NonNull TextView highestRunsTxt,
      @NonNull HorizontalBarChart horizontalBarChart, @NonNull LinearLayout hundredFifty,
      @NonNull TextView hundreds, @NonNull BarChart inningsBarChart, @NonNull TextView inningsRun,
      @NonNull TextView inningsTxt, @NonNull LineChart lineChart, @NonNull TextView notOut,
      @NonNull TextView notOutTxt, @NonNull FragmentOverallStatsBinding overallStats,
      @NonNull TextView paceAvg, @NonNull TextView paceFour, @NonNull TextView paceOuts,
      @NonNull TextView paceRuns, @NonNull TextView paceSix, @NonNull TextView paceSr,
      @NonNull TextView performanceAvg, @NonNull TextView performanceAvgTxt,
      @NonNull LinearLayout performanceHeading, @NonNull RecyclerView performanceRecycler,
      @NonNull TextView performanceRun, @NonNull TextView performanceRunTxt,
      @NonNull TextView performanceSR, @NonNull TextView performanceSRTxt,
      @NonNull RecyclerView recycleStrikeRate, @NonNull BarChart runsBarChart,
      @NonNull CardView showAll, @NonNull ImageView showAllArrow, @NonNull TextView showAllTxt,
      @NonNull LinearLayout showDetail, @NonNull FrameLayout showLoading, @NonNull TextView spinAvg,
      @NonNull TextView spinFour, @NonNull TextView spinOuts, @NonNull TextView spinRuns,
      @NonNull TextView spinSix, @NonNull TextView spinSr, @NonNull TextView stateYears,
      @NonNull RecyclerView statsRecycler, @NonNull BarChart strikeRateBarChart,
      @NonNull CardView viewAll) {
    this.rootView = rootView;
    this.backStats = backStats;
    this.boundaryRecycle = boundaryRecycle;
    this.fifties = fifties;
    this.filterLayout = filterLayout;
    this.filterText = filterText;
    this.frontStats = frontStats;
    this.highestRuns = highestRuns;
    this.highestRunsTxt = highestRunsTxt;
    this.horizontalBarChart = horizontalBarChart;
    this.hundredFifty = hundredFifty;
    this.hundreds = hundreds;
    this.inningsBarChart = inningsBarChart;
    this.inningsRun = inningsRun;
    this.inningsTxt = inningsTxt;
    this.lineChart = lineChart;
    this.notOut = notOut;
    this.notOutTxt = notOutTxt;
    this.overallStats = overallStats;
    this.paceAvg = paceAvg;
    this.paceFour = paceFour;
    this.paceOuts = paceOuts;
    this.paceRuns = paceRuns;
    this.paceSix = paceSix;
    this.paceSr = paceSr;
    this.performanceAvg = performanceAvg;
    this.performanceAvgTxt = performanceAvgTxt;
    this.performanceHeading = performanceHeading;
    this.performanceRecycler = performanceRecycler;
    this.performanceRun = performanceRun;
    this.performanceRunTxt = performanceRunTxt;
    this.performanceSR = performanceSR;
    this.performanceSRTxt = performanceSRTxt;
    this.recycleStrikeRate = recycleStrikeRate;
    this.runsBarChart = runsBarChart;
    this.showAll = showAll;
    this.showAllArrow = showAllArrow;
    this.showAllTxt = showAllTxt;
    this.showDetail = showDetail;
    this.showLoading = showLoading;
    this.spinAvg = spinAvg;
    this.spinFour = spinFour;
    this.spinOuts = spinOuts;
    this.spinRuns = spinRuns;
    this.spinSix = spinSix;
    this.spinSr = spinSr;
    this.stateYears = stateYears;
    this.statsRecycler = statsRecycler;
    this.strikeRateBarChart = strikeRateBarChart;
    this.viewAll = viewAll;
  }

  /**
   * Returns the FrameLayout that bind received, the top of the view tree under which all fields
   * live.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without parent layout params and is not attached
   * anywhere, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentBattingInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added with
   * parent.addView. Passing null together with true throws a NullPointerException.
   */
  @NonNull
  public static FragmentBattingInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params from parent without
    // attaching. Attaching is done by the explicit addView below, so the returned root is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_batting_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so a layout lacking a required id fails here with the
    // same NullPointerException as a direct bind call. When attachToParent is true, the root has
    // already been added to parent by that point.
    return bind(root);
  }

  /**
   * Validates and collects every required child of rootView. rootView may come from either inflate
   * overload or from a view inflated by other means.
   */
  @NonNull
  public static FragmentBattingInsightBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is assigned before each lookup so that, when a
    // lookup fails, the code after the labeled block still knows which id was missing.
    int id;
    // Labeled block used as a single failure exit: any null lookup breaks out to the error path
    // below, while the success path returns from inside the block. Falling out of the block
    // therefore always means a view was missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If several ids are absent, only
      // the first one in this sequence (back_stats, then boundary_recycle, and so on) is named in
      // the exception.
      id = R.id.back_stats;
      ImageView backStats = ViewBindings.findChildViewById(rootView, id);
      if (backStats == null) {
        break missingId;
      }

      id = R.id.boundary_recycle;
      RecyclerView boundaryRecycle = ViewBindings.findChildViewById(rootView, id);
      if (boundaryRecycle == null) {
        break missingId;
      }

      id = R.id.fifties;
      TextView fifties = ViewBindings.findChildViewById(rootView, id);
      if (fifties == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.front_stats;
      ImageView frontStats = ViewBindings.findChildViewById(rootView, id);
      if (frontStats == null) {
        break missingId;
      }

      id = R.id.highest_runs;
      TextView highestRuns = ViewBindings.findChildViewById(rootView, id);
      if (highestRuns == null) {
        break missingId;
      }

      id = R.id.highest_runs_txt;
      TextView highestRunsTxt = ViewBindings.findChildViewById(rootView, id);
      if (highestRunsTxt == null) {
        break missingId;
      }

      id = R.id.horizontal_bar_chart;
      HorizontalBarChart horizontalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBarChart == null) {
        break missingId;
      }

      id = R.id.hundred_fifty;
      LinearLayout hundredFifty = ViewBindings.findChildViewById(rootView, id);
      if (hundredFifty == null) {
        break missingId;
      }

      id = R.id.hundreds;
      TextView hundreds = ViewBindings.findChildViewById(rootView, id);
      if (hundreds == null) {
        break missingId;
      }

      id = R.id.innings_bar_chart;
      BarChart inningsBarChart = ViewBindings.findChildViewById(rootView, id);
      if (inningsBarChart == null) {
        break missingId;
      }

      id = R.id.innings_run;
      TextView inningsRun = ViewBindings.findChildViewById(rootView, id);
      if (inningsRun == null) {
        break missingId;
      }

      id = R.id.innings_txt;
      TextView inningsTxt = ViewBindings.findChildViewById(rootView, id);
      if (inningsTxt == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.not_out;
      TextView notOut = ViewBindings.findChildViewById(rootView, id);
      if (notOut == null) {
        break missingId;
      }

      id = R.id.not_out_txt;
      TextView notOutTxt = ViewBindings.findChildViewById(rootView, id);
      if (notOutTxt == null) {
        break missingId;
      }

      // overall_stats is fetched as a plain View because it is handed to
      // FragmentOverallStatsBinding.bind rather than stored directly.
      id = R.id.overall_stats;
      View overallStats = ViewBindings.findChildViewById(rootView, id);
      if (overallStats == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws propagates from
      // here, and the pace_avg and later checks never run.
      FragmentOverallStatsBinding binding_overallStats = FragmentOverallStatsBinding.bind(overallStats);

      id = R.id.pace_avg;
      TextView paceAvg = ViewBindings.findChildViewById(rootView, id);
      if (paceAvg == null) {
        break missingId;
      }

      id = R.id.pace_four;
      TextView paceFour = ViewBindings.findChildViewById(rootView, id);
      if (paceFour == null) {
        break missingId;
      }

      id = R.id.pace_outs;
      TextView paceOuts = ViewBindings.findChildViewById(rootView, id);
      if (paceOuts == null) {
        break missingId;
      }

      id = R.id.pace_runs;
      TextView paceRuns = ViewBindings.findChildViewById(rootView, id);
      if (paceRuns == null) {
        break missingId;
      }

      id = R.id.pace_six;
      TextView paceSix = ViewBindings.findChildViewById(rootView, id);
      if (paceSix == null) {
        break missingId;
      }

      id = R.id.pace_sr;
      TextView paceSr = ViewBindings.findChildViewById(rootView, id);
      if (paceSr == null) {
        break missingId;
      }

      id = R.id.performance_avg;
      TextView performanceAvg = ViewBindings.findChildViewById(rootView, id);
      if (performanceAvg == null) {
        break missingId;
      }

      id = R.id.performance_avg_txt;
      TextView performanceAvgTxt = ViewBindings.findChildViewById(rootView, id);
      if (performanceAvgTxt == null) {
        break missingId;
      }

      id = R.id.performance_heading;
      LinearLayout performanceHeading = ViewBindings.findChildViewById(rootView, id);
      if (performanceHeading == null) {
        break missingId;
      }

      id = R.id.performance_recycler;
      RecyclerView performanceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (performanceRecycler == null) {
        break missingId;
      }

      id = R.id.performance_run;
      TextView performanceRun = ViewBindings.findChildViewById(rootView, id);
      if (performanceRun == null) {
        break missingId;
      }

      id = R.id.performance_run_txt;
      TextView performanceRunTxt = ViewBindings.findChildViewById(rootView, id);
      if (performanceRunTxt == null) {
        break missingId;
      }

      id = R.id.performance_s_r;
      TextView performanceSR = ViewBindings.findChildViewById(rootView, id);
      if (performanceSR == null) {
        break missingId;
      }

      id = R.id.performance_s_r_txt;
      TextView performanceSRTxt = ViewBindings.findChildViewById(rootView, id);
      if (performanceSRTxt == null) {
        break missingId;
      }

      id = R.id.recycle_strike_rate;
      RecyclerView recycleStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (recycleStrikeRate == null) {
        break missingId;
      }

      id = R.id.runs_bar_chart;
      BarChart runsBarChart = ViewBindings.findChildViewById(rootView, id);
      if (runsBarChart == null) {
        break missingId;
      }

      id = R.id.show_all;
      CardView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.show_all_arrow;
      ImageView showAllArrow = ViewBindings.findChildViewById(rootView, id);
      if (showAllArrow == null) {
        break missingId;
      }

      id = R.id.show_all_txt;
      TextView showAllTxt = ViewBindings.findChildViewById(rootView, id);
      if (showAllTxt == null) {
        break missingId;
      }

      id = R.id.show_detail;
      LinearLayout showDetail = ViewBindings.findChildViewById(rootView, id);
      if (showDetail == null) {
        break missingId;
      }

      id = R.id.show_loading;
      FrameLayout showLoading = ViewBindings.findChildViewById(rootView, id);
      if (showLoading == null) {
        break missingId;
      }

      id = R.id.spin_avg;
      TextView spinAvg = ViewBindings.findChildViewById(rootView, id);
      if (spinAvg == null) {
        break missingId;
      }

      id = R.id.spin_four;
      TextView spinFour = ViewBindings.findChildViewById(rootView, id);
      if (spinFour == null) {
        break missingId;
      }

      id = R.id.spin_outs;
      TextView spinOuts = ViewBindings.findChildViewById(rootView, id);
      if (spinOuts == null) {
        break missingId;
      }

      id = R.id.spin_runs;
      TextView spinRuns = ViewBindings.findChildViewById(rootView, id);
      if (spinRuns == null) {
        break missingId;
      }

      id = R.id.spin_six;
      TextView spinSix = ViewBindings.findChildViewById(rootView, id);
      if (spinSix == null) {
        break missingId;
      }

      id = R.id.spin_sr;
      TextView spinSr = ViewBindings.findChildViewById(rootView, id);
      if (spinSr == null) {
        break missingId;
      }

      id = R.id.state_years;
      TextView stateYears = ViewBindings.findChildViewById(rootView, id);
      if (stateYears == null) {
        break missingId;
      }

      id = R.id.stats_recycler;
      RecyclerView statsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statsRecycler == null) {
        break missingId;
      }

      id = R.id.strike_rate_bar_chart;
      BarChart strikeRateBarChart = ViewBindings.findChildViewById(rootView, id);
      if (strikeRateBarChart == null) {
        break missingId;
      }

      id = R.id.view_all;
      CardView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. Argument order must match the
      // constructor's parameter list exactly: many parameters share the type TextView, so a swap
      // would compile but wire the wrong views to fields.
      return new FragmentBattingInsightBinding((FrameLayout) rootView, backStats, boundaryRecycle,
          fifties, filterLayout, filterText, frontStats, highestRuns, highestRunsTxt,
          horizontalBarChart, hundredFifty, hundreds, inningsBarChart, inningsRun, inningsTxt,
          lineChart, notOut, notOutTxt, binding_overallStats, paceAvg, paceFour, paceOuts, paceRuns,
          paceSix, paceSr, performanceAvg, performanceAvgTxt, performanceHeading, performanceRecycler,
          performanceRun, performanceRunTxt, performanceSR, performanceSRTxt, recycleStrikeRate,
          runsBarChart, showAll, showAllArrow, showAllTxt, showDetail, showLoading, spinAvg,
          spinFour, spinOuts, spinRuns, spinSix, spinSr, stateYears, statsRecycler,
          strikeRateBarChart, viewAll);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the message
    // reads as a package:id/name string rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout without a view this binding requires. Callers never
    // receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
