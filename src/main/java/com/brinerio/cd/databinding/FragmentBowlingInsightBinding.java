/*
 * Holds typed references to the views of the fragment_bowling_insight layout so that callers can
 * reach each widget without looking it up by id. The two inflate methods build the view tree from
 * that layout and pass its root to bind. bind is also the entry point when a tree already exists.
 * bind looks up every required child by id in a fixed order and stops at the first one that is
 * absent. Only when all are present does it pass the whole set to the private constructor, which
 * stores them in final fields, and getRoot hands back the top FrameLayout.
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.brinerio.cd.R;

/**
 * The class is final and its constructor is private, so bind is the only way to get an instance. A
 * caller that holds it as a ViewBinding can reach only getRoot; every other view needs the
 * concrete type.
 */
public final class FragmentBowlingInsightBinding implements ViewBinding {
  /**
   * This is the top of the bound tree. It stays private and is exposed only through getRoot. bind
   * casts the incoming view to FrameLayout, so a tree whose root has another type fails at that
   * cast with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * backStats and frontStats further down are two ImageViews with separate ids. Nothing in this
   * class links them, so any pairing between them lives in the code that uses the binding.
   */
  @NonNull
  public final ImageView backStats;

  /**
   * This starts the first of eight field groups that share one naming pattern: an Arrow ImageView,
   * a Label TextView and two FrameLayouts, such as Layout with GraphLayout, ChartLayout or
   * DataLayout. Each member is found by its own id, so renaming one id in the layout breaks only
   * that field's lookup in bind.
   */
  @NonNull
  public final ImageView ballWiseBoundaryArrow;

  @NonNull
  public final FrameLayout ballWiseBoundaryGraphLayout;

  @NonNull
  public final TextView ballWiseBoundaryLabel;

  @NonNull
  public final FrameLayout ballWiseBoundaryLayout;

  /**
   * This is one of four RecyclerViews here. The binding only stores the reference and sets no
   * layout manager or adapter, so the caller must supply both before the list can show any rows.
   */
  @NonNull
  public final RecyclerView ballWiseBoundaryRecycler;

  @NonNull
  public final ImageView ballWiseWicketsArrow;

  @NonNull
  public final FrameLayout ballWiseWicketsGraphLayout;

  @NonNull
  public final TextView ballWiseWicketsLabel;

  @NonNull
  public final FrameLayout ballWiseWicketsLayout;

  @NonNull
  public final RecyclerView ballWiseWicketsRecycler;

  @NonNull
  public final ImageView battingPosWiseWicketsArrow;

  @NonNull
  public final FrameLayout battingPosWiseWicketsGraphLayout;

  @NonNull
  public final TextView battingPosWiseWicketsLabel;

  @NonNull
  public final FrameLayout battingPosWiseWicketsLayout;

  /**
   * Each field name matches its layout id with the underscores removed and the following letter
   * upper-cased. For example, bowler_six becomes bowlerSix and boundary_percent becomes
   * boundaryPercent.
   */
  @NonNull
  public final TextView boundaryPercent;

  @NonNull
  public final TextView bowlerFours;

  @NonNull
  public final TextView bowlerSix;

  @NonNull
  public final ImageView bowlingPositionArrow;

  @NonNull
  public final FrameLayout bowlingPositionChartLayout;

  @NonNull
  public final TextView bowlingPositionLabel;

  @NonNull
  public final FrameLayout bowlingPositionLayout;

  /**
   * This is the only LineChart from the MPAndroidChart library here. Together with one PieChart
   * and four BarCharts it makes six chart views, and all are stored as bare references with no
   * data, axes or styling applied by this class.
   */
  @NonNull
  public final LineChart bowlingPositionWiseWicketLineChart;

  @NonNull
  public final TextView dotBall;

  /**
   * filterLayout is a LinearLayout and filterText is a TextView with their own ids. bind does not
   * check that one contains the other; it only requires both to exist somewhere below the root.
   */
  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ImageView frontStats;

  @NonNull
  public final TextView highestRunsTxt;

  /**
   * innings and inningsTxt come from the separate ids innings and innings_txt, so they are two
   * distinct TextViews, and setting text on one leaves the other unchanged.
   */
  @NonNull
  public final TextView innings;

  @NonNull
  public final TextView inningsTxt;

  /**
   * This chart is separate from wicketsBarChart below. They come from innings_wicket_bar_chart and
   * wickets_bar_chart, so data given to one never appears in the other.
   */
  @NonNull
  public final BarChart inningsWicketBarChart;

  /**
   * lhb, lhbAvg and lhbStrike form a trio that mirrors rhb, rhbAvg and rhbStrike further down.
   * Each of the six has its own id and is looked up on its own.
   */
  @NonNull
  public final TextView lhb;

  @NonNull
  public final TextView lhbAvg;

  @NonNull
  public final TextView lhbStrike;

  /**
   * morePerformanceLayout and performanceMoreArrow put the same words in a different order. Their
   * ids are more_performance_layout and performance_more_arrow, so a text search for one name will
   * not find the other.
   */
  @NonNull
  public final LinearLayout morePerformanceLayout;

  @NonNull
  public final TextView notOutTxt;

  @NonNull
  public final BarChart oversBarChart;

  @NonNull
  public final ImageView performanceAgainstBatsmanArrow;

  @NonNull
  public final FrameLayout performanceAgainstBatsmanGraphLayout;

  @NonNull
  public final TextView performanceAgainstBatsmanLabel;

  @NonNull
  public final FrameLayout performanceAgainstBatsmanLayout;

  /**
   * performanceAvgTxt, performanceLhbAvg, performanceRhbAvg and performanceSRTxt are four
   * TextViews that share a prefix. They are unrelated to lhbAvg and rhbAvg, which come from other
   * ids.
   */
  @NonNull
  public final TextView performanceAvgTxt;

  /**
   * performanceHeading is a LinearLayout, unlike the FrameLayouts used for the section layouts.
   * Its declared type must match the layout, or the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout performanceHeading;

  @NonNull
  public final TextView performanceLhbAvg;

  @NonNull
  public final ImageView performanceMoreArrow;

  @NonNull
  public final RecyclerView performanceRecycler;

  @NonNull
  public final TextView performanceRhbAvg;

  /**
   * The id behind this field is performance_s_r_txt. Each letter after an underscore is
   * upper-cased, so s_r becomes SR, which gives the name performanceSRTxt.
   */
  @NonNull
  public final TextView performanceSRTxt;

  @NonNull
  public final TextView rhb;

  @NonNull
  public final TextView rhbAvg;

  @NonNull
  public final TextView rhbStrike;

  /**
   * run_given here and runs_given further down are two separate ids and therefore two TextViews.
   * Code that updates one leaves the other showing whatever text the layout defines.
   */
  @NonNull
  public final TextView runGiven;

  @NonNull
  public final BarChart runsBarChart;

  @NonNull
  public final TextView runsGiven;

  /**
   * showAll and viewAll below are the only two CardViews in this binding. Each comes with its own
   * id, show_all and view_all, and showAllTxt is a separate TextView rather than a part of the
   * CardView field.
   */
  @NonNull
  public final CardView showAll;

  @NonNull
  public final TextView showAllTxt;

  @NonNull
  public final LinearLayout showDetail;

  /**
   * showLoading is a FrameLayout held like any other field. This class never changes its
   * visibility or any other view's state; that is left to the caller.
   */
  @NonNull
  public final FrameLayout showLoading;

  @NonNull
  public final TextView sixDismissal;

  /**
   * statsRecycler is the fourth RecyclerView, alongside ballWiseBoundaryRecycler,
   * ballWiseWicketsRecycler and performanceRecycler. Like them, it needs an adapter and a layout
   * manager from outside before it shows content.
   */
  @NonNull
  public final RecyclerView statsRecycler;

  @NonNull
  public final TextView statsYears;

  /**
   * totalWickets, wickets and wicketsBarChart come from three different ids: total_wickets,
   * wickets and wickets_bar_chart. The shared word does not make them one view.
   */
  @NonNull
  public final TextView totalWickets;

  @NonNull
  public final CardView viewAll;

  @NonNull
  public final ImageView wicketInningArrow;

  @NonNull
  public final FrameLayout wicketInningChartLayout;

  @NonNull
  public final TextView wicketInningLabel;

  @NonNull
  public final FrameLayout wicketInningTextLayout;

  @NonNull
  public final ImageView wicketTypeArrow;

  @NonNull
  public final FrameLayout wicketTypeChartLayout;

  @NonNull
  public final TextView wicketTypeLabel;

  @NonNull
  public final FrameLayout wicketTypeLayout;

  /**
   * This is the only PieChart here. It belongs to the wicketType group by name only, because bind
   * looks it up independently of wicketTypeChartLayout and never checks that one holds the other.
   */
  @NonNull
  public final PieChart wicketTypePieChart;

  @NonNull
  public final TextView wickets;

  @NonNull
  public final BarChart wicketsBarChart;

  @NonNull
  public final ImageView yearlyStatsArrow;

  /**
   * The yearlyStats group uses DataLayout where other groups use GraphLayout or ChartLayout. Its
   * ids are yearly_stats_data_layout and yearly_stats_layout, so its two FrameLayouts stay
   * distinct fields.
   */
  @NonNull
  public final FrameLayout yearlyStatsDataLayout;

  @NonNull
  public final TextView yearlyStatsLabel;

  @NonNull
  public final FrameLayout yearlyStatsLayout;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field can
   * hold null. It copies each argument into the field of the same name without checks. Many
   * neighbouring parameters share a type, so a swapped argument at the call in bind would still
   * compile and would silently wire the wrong view.
   */
  private FragmentBowlingInsightBinding(@NonNull FrameLayout rootView, @NonNull ImageView backStats,
      @NonNull ImageView ballWiseBoundaryArrow, @NonNull FrameLayout ballWiseBoundaryGraphLayout,
      @NonNull TextView ballWiseBoundaryLabel, @NonNull FrameLayout ballWiseBoundaryLayout,
      @NonNull RecyclerView ballWiseBoundaryRecycler, @NonNull ImageView ballWiseWicketsArrow,
      @NonNull FrameLayout ballWiseWicketsGraphLayout, @NonNull TextView ballWiseWicketsLabel,
      @NonNull FrameLayout ballWiseWicketsLayout, @NonNull RecyclerView ballWiseWicketsRecycler,
      @NonNull ImageView battingPosWiseWicketsArrow,
      @NonNull FrameLayout battingPosWiseWicketsGraphLayout,
      @NonNull TextView battingPosWiseWicketsLabel,
      @NonNull FrameLayout battingPosWiseWicketsLayout, @NonNull TextView boundaryPercent,
      @NonNull TextView bowlerFours, @NonNull TextView bowlerSix,
      @NonNull ImageView bowlingPositionArrow, @NonNull FrameLayout bowlingPositionChartLayout,
      @NonNull TextView bowlingPositionLabel, @NonNull FrameLayout bowlingPositionLayout,
      @NonNull LineChart bowlingPositionWiseWicketLineChart, @NonNull TextView dotBall,
      @NonNull LinearLayout filterLayout, @NonNull TextView filterText,
      @NonNull ImageView frontStats, @NonNull TextView highestRunsTxt, @NonNull TextView innings,
      @NonNull TextView inningsTxt, @NonNull BarChart inningsWicketBarChart, @NonNull TextView lhb,
      @NonNull TextView lhbAvg, @NonNull TextView lhbStrike,
      @NonNull LinearLayout morePerformanceLayout, @NonNull TextView notOutTxt,
      @NonNull BarChart oversBarChart, @NonNull ImageView performanceAgainstBatsmanArrow,
      @NonNull FrameLayout performanceAgainstBatsmanGraphLayout,
      @NonNull TextView performanceAgainstBatsmanLabel,
      @NonNull FrameLayout performanceAgainstBatsmanLayout, @NonNull TextView performanceAvgTxt,
      @NonNull LinearLayout performanceHeading, @NonNull TextView performanceLhbAvg,
      @NonNull ImageView performanceMoreArrow, @NonNull RecyclerView performanceRecycler,
      @NonNull TextView performanceRhbAvg, @NonNull TextView performanceSRTxt, @NonNull TextView rhb,
      @NonNull TextView rhbAvg, @NonNull TextView rhbStrike, @NonNull TextView runGiven,
      @NonNull BarChart runsBarChart, @NonNull TextView runsGiven, @NonNull CardView showAll,
      @NonNull TextView showAllTxt, @NonNull LinearLayout showDetail,
      @NonNull FrameLayout showLoading, @NonNull TextView sixDismissal,
      @NonNull RecyclerView statsRecycler, @NonNull TextView statsYears,
      @NonNull TextView totalWickets, @NonNull CardView viewAll, @NonNull ImageView wicketInningArrow,
      @NonNull FrameLayout wicketInningChartLayout, @NonNull TextView wicketInningLabel,
      @NonNull FrameLayout wicketInningTextLayout, @NonNull ImageView wicketTypeArrow,
      @NonNull FrameLayout wicketTypeChartLayout, @NonNull TextView wicketTypeLabel,
      @NonNull FrameLayout wicketTypeLayout, @NonNull PieChart wicketTypePieChart,
      @NonNull TextView wickets, @NonNull BarChart wicketsBarChart,
      @NonNull ImageView yearlyStatsArrow, @NonNull FrameLayout yearlyStatsDataLayout,
      @NonNull TextView yearlyStatsLabel, @NonNull FrameLayout yearlyStatsLayout) {
    this.rootView = rootView;
    this.backStats = backStats;
    this.ballWiseBoundaryArrow = ballWiseBoundaryArrow;
    this.ballWiseBoundaryGraphLayout = ballWiseBoundaryGraphLayout;
    this.ballWiseBoundaryLabel = ballWiseBoundaryLabel;
    this.ballWiseBoundaryLayout = ballWiseBoundaryLayout;
    this.ballWiseBoundaryRecycler = ballWiseBoundaryRecycler;
    this.ballWiseWicketsArrow = ballWiseWicketsArrow;
    this.ballWiseWicketsGraphLayout = ballWiseWicketsGraphLayout;
    this.ballWiseWicketsLabel = ballWiseWicketsLabel;
    this.ballWiseWicketsLayout = ballWiseWicketsLayout;
    this.ballWiseWicketsRecycler = ballWiseWicketsRecycler;
    this.battingPosWiseWicketsArrow = battingPosWiseWicketsArrow;
    this.battingPosWiseWicketsGraphLayout = battingPosWiseWicketsGraphLayout;
    this.battingPosWiseWicketsLabel = battingPosWiseWicketsLabel;
    this.battingPosWiseWicketsLayout = battingPosWiseWicketsLayout;
    this.boundaryPercent = boundaryPercent;
    this.bowlerFours = bowlerFours;
    this.bowlerSix = bowlerSix;
    this.bowlingPositionArrow = bowlingPositionArrow;
    this.bowlingPositionChartLayout = bowlingPositionChartLayout;
    this.bowlingPositionLabel = bowlingPositionLabel;
    this.bowlingPositionLayout = bowlingPositionLayout;
    this.bowlingPositionWiseWicketLineChart = bowlingPositionWiseWicketLineChart;
    this.dotBall = dotBall;
    this.filterLayout = filterLayout;
    this.filterText = filterText;
    this.frontStats = frontStats;
    this.highestRunsTxt = highestRunsTxt;
    this.innings = innings;
    this.inningsTxt = inningsTxt;
    this.inningsWicketBarChart = inningsWicketBarChart;
    this.lhb = lhb;
    this.lhbAvg = lhbAvg;
    this.lhbStrike = lhbStrike;
    this.morePerformanceLayout = morePerformanceLayout;
    this.notOutTxt = notOutTxt;
    this.oversBarChart = oversBarChart;
    this.performanceAgainstBatsmanArrow = performanceAgainstBatsmanArrow;
    this.performanceAgainstBatsmanGraphLayout = performanceAgainstBatsmanGraphLayout;
    this.performanceAgainstBatsmanLabel = performanceAgainstBatsmanLabel;
    this.performanceAgainstBatsmanLayout = performanceAgainstBatsmanLayout;
    this.performanceAvgTxt = performanceAvgTxt;
    this.performanceHeading = performanceHeading;
    this.performanceLhbAvg = performanceLhbAvg;
    this.performanceMoreArrow = performanceMoreArrow;
    this.performanceRecycler = performanceRecycler;
    this.performanceRhbAvg = performanceRhbAvg;
    this.performanceSRTxt = performanceSRTxt;
    this.rhb = rhb;
    this.rhbAvg = rhbAvg;
    this.rhbStrike = rhbStrike;
    this.runGiven = runGiven;
    this.runsBarChart = runsBarChart;
    this.runsGiven = runsGiven;
    this.showAll = showAll;
    this.showAllTxt = showAllTxt;
    this.showDetail = showDetail;
    this.showLoading = showLoading;
    this.sixDismissal = sixDismissal;
    this.statsRecycler = statsRecycler;
    this.statsYears = statsYears;
    this.totalWickets = totalWickets;
    this.viewAll = viewAll;
    this.wicketInningArrow = wicketInningArrow;
    this.wicketInningChartLayout = wicketInningChartLayout;
    this.wicketInningLabel = wicketInningLabel;
    this.wicketInningTextLayout = wicketInningTextLayout;
    this.wicketTypeArrow = wicketTypeArrow;
    this.wicketTypeChartLayout = wicketTypeChartLayout;
    this.wicketTypeLabel = wicketTypeLabel;
    this.wicketTypeLayout = wicketTypeLayout;
    this.wicketTypePieChart = wicketTypePieChart;
    this.wickets = wickets;
    this.wicketsBarChart = wicketsBarChart;
    this.yearlyStatsArrow = yearlyStatsArrow;
    this.yearlyStatsDataLayout = yearlyStatsDataLayout;
    this.yearlyStatsLabel = yearlyStatsLabel;
    this.yearlyStatsLayout = yearlyStatsLayout;
  }

  /**
   * This returns the same FrameLayout that bind received, with a narrower type than the View
   * declared by ViewBinding. Callers can therefore use it as a FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This passes no parent and no attaching. With a null parent, LayoutInflater cannot build
   * LayoutParams for the root, so the root's layout_ attributes from the XML are ignored. The view
   * gets default parameters when the caller later adds it somewhere.
   */
  @NonNull
  public static FragmentBowlingInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentBowlingInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false and attaches by hand below. With false, inflate returns the
    // layout's own root; with true it would return parent, and bind would then cast and search
    // parent instead. Passing a non-null parent still lets the inflater turn the root's layout_
    // attributes into LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.fragment_bowling_insight, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same tree as inflating with attachment, while
      // root stays the value handed to bind.
      parent.addView(root);
    }
    // bind runs after the root has been added. If a required view is missing, the exception is
    // thrown while parent already holds the new, unbound tree.
    return bind(root);
  }

  /**
   * This works on any tree, not only one from inflate, provided its root is a FrameLayout and it
   * holds all 78 required ids. Views are matched only by id and declared type, so a tree from
   * another layout that reuses these ids with the same types binds as well.
   */
  @NonNull
  public static FragmentBowlingInsightBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Every failed check breaks out of this labelled block and skips the constructor call. The
    // block's only other exit is the return at its end, so reaching the lines after the block
    // always means a view was missing.
    missingId: {
      id = R.id.back_stats;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view that has this id but a different type throws a ClassCastException at this line
      // instead of taking the missing-view path.
      ImageView backStats = ViewBindings.findChildViewById(rootView, id);
      if (backStats == null) {
        break missingId;
      }

      id = R.id.ball_wise_boundary_arrow;
      ImageView ballWiseBoundaryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ballWiseBoundaryArrow == null) {
        break missingId;
      }

      id = R.id.ball_wise_boundary_graph_layout;
      FrameLayout ballWiseBoundaryGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballWiseBoundaryGraphLayout == null) {
        break missingId;
      }

      id = R.id.ball_wise_boundary_label;
      TextView ballWiseBoundaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (ballWiseBoundaryLabel == null) {
        break missingId;
      }

      id = R.id.ball_wise_boundary_layout;
      FrameLayout ballWiseBoundaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballWiseBoundaryLayout == null) {
        break missingId;
      }

      id = R.id.ball_wise_boundary_recycler;
      RecyclerView ballWiseBoundaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ballWiseBoundaryRecycler == null) {
        break missingId;
      }

      id = R.id.ball_wise_wickets_arrow;
      ImageView ballWiseWicketsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ballWiseWicketsArrow == null) {
        break missingId;
      }

      id = R.id.ball_wise_wickets_graph_layout;
      FrameLayout ballWiseWicketsGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballWiseWicketsGraphLayout == null) {
        break missingId;
      }

      id = R.id.ball_wise_wickets_label;
      TextView ballWiseWicketsLabel = ViewBindings.findChildViewById(rootView, id);
      if (ballWiseWicketsLabel == null) {
        break missingId;
      }

      id = R.id.ball_wise_wickets_layout;
      FrameLayout ballWiseWicketsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballWiseWicketsLayout == null) {
        break missingId;
      }

      id = R.id.ball_wise_wickets_recycler;
      RecyclerView ballWiseWicketsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ballWiseWicketsRecycler == null) {
        break missingId;
      }

      id = R.id.batting_pos_wise_wickets_arrow;
      ImageView battingPosWiseWicketsArrow = ViewBindings.findChildViewById(rootView, id);
      if (battingPosWiseWicketsArrow == null) {
        break missingId;
      }

      id = R.id.batting_pos_wise_wickets_graph_layout;
      FrameLayout battingPosWiseWicketsGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (battingPosWiseWicketsGraphLayout == null) {
        break missingId;
      }

      id = R.id.batting_pos_wise_wickets_label;
      TextView battingPosWiseWicketsLabel = ViewBindings.findChildViewById(rootView, id);
      if (battingPosWiseWicketsLabel == null) {
        break missingId;
      }

      id = R.id.batting_pos_wise_wickets_layout;
      FrameLayout battingPosWiseWicketsLayout = ViewBindings.findChildViewById(rootView, id);
      if (battingPosWiseWicketsLayout == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of their ids, from back_stats to
      // yearly_stats_layout. That order decides which id appears in the message when more than one
      // view is missing.
      id = R.id.boundary_percent;
      TextView boundaryPercent = ViewBindings.findChildViewById(rootView, id);
      if (boundaryPercent == null) {
        break missingId;
      }

      id = R.id.bowler_fours;
      TextView bowlerFours = ViewBindings.findChildViewById(rootView, id);
      if (bowlerFours == null) {
        break missingId;
      }

      id = R.id.bowler_six;
      TextView bowlerSix = ViewBindings.findChildViewById(rootView, id);
      if (bowlerSix == null) {
        break missingId;
      }

      id = R.id.bowling_position_arrow;
      ImageView bowlingPositionArrow = ViewBindings.findChildViewById(rootView, id);
      if (bowlingPositionArrow == null) {
        break missingId;
      }

      id = R.id.bowling_position_chart_layout;
      FrameLayout bowlingPositionChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bowlingPositionChartLayout == null) {
        break missingId;
      }

      id = R.id.bowling_position_label;
      TextView bowlingPositionLabel = ViewBindings.findChildViewById(rootView, id);
      if (bowlingPositionLabel == null) {
        break missingId;
      }

      id = R.id.bowling_position_layout;
      FrameLayout bowlingPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bowlingPositionLayout == null) {
        break missingId;
      }

      // This lookup needs a LineChart or a subclass of it under line_chart's id. If the layout has
      // a different chart type there, the assignment fails with a ClassCastException rather than a
      // missing-view error.
      id = R.id.bowling_position_wise_wicket_line_chart;
      LineChart bowlingPositionWiseWicketLineChart = ViewBindings.findChildViewById(rootView, id);
      if (bowlingPositionWiseWicketLineChart == null) {
        break missingId;
      }

      id = R.id.dot_ball;
      TextView dotBall = ViewBindings.findChildViewById(rootView, id);
      if (dotBall == null) {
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

      id = R.id.highest_runs_txt;
      TextView highestRunsTxt = ViewBindings.findChildViewById(rootView, id);
      if (highestRunsTxt == null) {
        break missingId;
      }

      id = R.id.innings;
      TextView innings = ViewBindings.findChildViewById(rootView, id);
      if (innings == null) {
        break missingId;
      }

      id = R.id.innings_txt;
      TextView inningsTxt = ViewBindings.findChildViewById(rootView, id);
      if (inningsTxt == null) {
        break missingId;
      }

      // innings_wicket_bar_chart is looked up here, well before wickets_bar_chart near the end. A
      // layout that drops both ids reports only this one.
      id = R.id.innings_wicket_bar_chart;
      BarChart inningsWicketBarChart = ViewBindings.findChildViewById(rootView, id);
      if (inningsWicketBarChart == null) {
        break missingId;
      }

      id = R.id.lhb;
      TextView lhb = ViewBindings.findChildViewById(rootView, id);
      if (lhb == null) {
        break missingId;
      }

      id = R.id.lhb_avg;
      TextView lhbAvg = ViewBindings.findChildViewById(rootView, id);
      if (lhbAvg == null) {
        break missingId;
      }

      id = R.id.lhb_strike;
      TextView lhbStrike = ViewBindings.findChildViewById(rootView, id);
      if (lhbStrike == null) {
        break missingId;
      }

      id = R.id.more_performance_layout;
      LinearLayout morePerformanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (morePerformanceLayout == null) {
        break missingId;
      }

      id = R.id.not_out_txt;
      TextView notOutTxt = ViewBindings.findChildViewById(rootView, id);
      if (notOutTxt == null) {
        break missingId;
      }

      id = R.id.overs_bar_chart;
      BarChart oversBarChart = ViewBindings.findChildViewById(rootView, id);
      if (oversBarChart == null) {
        break missingId;
      }

      id = R.id.performance_against_batsman_arrow;
      ImageView performanceAgainstBatsmanArrow = ViewBindings.findChildViewById(rootView, id);
      if (performanceAgainstBatsmanArrow == null) {
        break missingId;
      }

      id = R.id.performance_against_batsman_graph_layout;
      FrameLayout performanceAgainstBatsmanGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceAgainstBatsmanGraphLayout == null) {
        break missingId;
      }

      id = R.id.performance_against_batsman_label;
      TextView performanceAgainstBatsmanLabel = ViewBindings.findChildViewById(rootView, id);
      if (performanceAgainstBatsmanLabel == null) {
        break missingId;
      }

      id = R.id.performance_against_batsman_layout;
      FrameLayout performanceAgainstBatsmanLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceAgainstBatsmanLayout == null) {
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

      id = R.id.performance_lhb_avg;
      TextView performanceLhbAvg = ViewBindings.findChildViewById(rootView, id);
      if (performanceLhbAvg == null) {
        break missingId;
      }

      id = R.id.performance_more_arrow;
      ImageView performanceMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (performanceMoreArrow == null) {
        break missingId;
      }

      id = R.id.performance_recycler;
      RecyclerView performanceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (performanceRecycler == null) {
        break missingId;
      }

      id = R.id.performance_rhb_avg;
      TextView performanceRhbAvg = ViewBindings.findChildViewById(rootView, id);
      if (performanceRhbAvg == null) {
        break missingId;
      }

      // Here the id performance_s_r_txt becomes the field performanceSRTxt. A layout that renames
      // this id to performance_sr_txt would fail this check even though a similar view still
      // exists.
      id = R.id.performance_s_r_txt;
      TextView performanceSRTxt = ViewBindings.findChildViewById(rootView, id);
      if (performanceSRTxt == null) {
        break missingId;
      }

      id = R.id.rhb;
      TextView rhb = ViewBindings.findChildViewById(rootView, id);
      if (rhb == null) {
        break missingId;
      }

      id = R.id.rhb_avg;
      TextView rhbAvg = ViewBindings.findChildViewById(rootView, id);
      if (rhbAvg == null) {
        break missingId;
      }

      id = R.id.rhb_strike;
      TextView rhbStrike = ViewBindings.findChildViewById(rootView, id);
      if (rhbStrike == null) {
        break missingId;
      }

      // run_given is checked here and runs_given six lookups later. A layout that keeps only one
      // of the two ids still fails bind.
      id = R.id.run_given;
      TextView runGiven = ViewBindings.findChildViewById(rootView, id);
      if (runGiven == null) {
        break missingId;
      }

      id = R.id.runs_bar_chart;
      BarChart runsBarChart = ViewBindings.findChildViewById(rootView, id);
      if (runsBarChart == null) {
        break missingId;
      }

      id = R.id.runs_given;
      TextView runsGiven = ViewBindings.findChildViewById(rootView, id);
      if (runsGiven == null) {
        break missingId;
      }

      // Consider a tree where show_all and wickets are both absent. The block breaks at this
      // check, so id still holds show_all's value, and wickets is never tried.
      id = R.id.show_all;
      CardView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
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

      id = R.id.six_dismissal;
      TextView sixDismissal = ViewBindings.findChildViewById(rootView, id);
      if (sixDismissal == null) {
        break missingId;
      }

      id = R.id.stats_recycler;
      RecyclerView statsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statsRecycler == null) {
        break missingId;
      }

      id = R.id.stats_years;
      TextView statsYears = ViewBindings.findChildViewById(rootView, id);
      if (statsYears == null) {
        break missingId;
      }

      id = R.id.total_wickets;
      TextView totalWickets = ViewBindings.findChildViewById(rootView, id);
      if (totalWickets == null) {
        break missingId;
      }

      id = R.id.view_all;
      CardView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.wicket_inning_arrow;
      ImageView wicketInningArrow = ViewBindings.findChildViewById(rootView, id);
      if (wicketInningArrow == null) {
        break missingId;
      }

      id = R.id.wicket_inning_chart_layout;
      FrameLayout wicketInningChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (wicketInningChartLayout == null) {
        break missingId;
      }

      id = R.id.wicket_inning_label;
      TextView wicketInningLabel = ViewBindings.findChildViewById(rootView, id);
      if (wicketInningLabel == null) {
        break missingId;
      }

      id = R.id.wicket_inning_text_layout;
      FrameLayout wicketInningTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (wicketInningTextLayout == null) {
        break missingId;
      }

      id = R.id.wicket_type_arrow;
      ImageView wicketTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (wicketTypeArrow == null) {
        break missingId;
      }

      id = R.id.wicket_type_chart_layout;
      FrameLayout wicketTypeChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (wicketTypeChartLayout == null) {
        break missingId;
      }

      id = R.id.wicket_type_label;
      TextView wicketTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (wicketTypeLabel == null) {
        break missingId;
      }

      id = R.id.wicket_type_layout;
      FrameLayout wicketTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wicketTypeLayout == null) {
        break missingId;
      }

      id = R.id.wicket_type_pie_chart;
      PieChart wicketTypePieChart = ViewBindings.findChildViewById(rootView, id);
      if (wicketTypePieChart == null) {
        break missingId;
      }

      id = R.id.wickets;
      TextView wickets = ViewBindings.findChildViewById(rootView, id);
      if (wickets == null) {
        break missingId;
      }

      id = R.id.wickets_bar_chart;
      BarChart wicketsBarChart = ViewBindings.findChildViewById(rootView, id);
      if (wicketsBarChart == null) {
        break missingId;
      }

      id = R.id.yearly_stats_arrow;
      ImageView yearlyStatsArrow = ViewBindings.findChildViewById(rootView, id);
      if (yearlyStatsArrow == null) {
        break missingId;
      }

      id = R.id.yearly_stats_data_layout;
      FrameLayout yearlyStatsDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearlyStatsDataLayout == null) {
        break missingId;
      }

      id = R.id.yearly_stats_label;
      TextView yearlyStatsLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearlyStatsLabel == null) {
        break missingId;
      }

      // This is the last required id. Only when it passes does control reach the constructor call,
      // so the block's return runs only if all 78 lookups found a view.
      id = R.id.yearly_stats_layout;
      FrameLayout yearlyStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearlyStatsLayout == null) {
        break missingId;
      }

      // The cast of the root happens only here, after every child lookup has passed. A tree with
      // all ids but a root that is not a FrameLayout therefore fails with a ClassCastException
      // rather than the missing-view message.
      return new FragmentBowlingInsightBinding((FrameLayout) rootView, backStats,
          ballWiseBoundaryArrow, ballWiseBoundaryGraphLayout, ballWiseBoundaryLabel,
          ballWiseBoundaryLayout, ballWiseBoundaryRecycler, ballWiseWicketsArrow,
          ballWiseWicketsGraphLayout, ballWiseWicketsLabel, ballWiseWicketsLayout,
          ballWiseWicketsRecycler, battingPosWiseWicketsArrow, battingPosWiseWicketsGraphLayout,
          battingPosWiseWicketsLabel, battingPosWiseWicketsLayout, boundaryPercent, bowlerFours,
          bowlerSix, bowlingPositionArrow, bowlingPositionChartLayout, bowlingPositionLabel,
          bowlingPositionLayout, bowlingPositionWiseWicketLineChart, dotBall, filterLayout,
          filterText, frontStats, highestRunsTxt, innings, inningsTxt, inningsWicketBarChart, lhb,
          lhbAvg, lhbStrike, morePerformanceLayout, notOutTxt, oversBarChart,
          performanceAgainstBatsmanArrow, performanceAgainstBatsmanGraphLayout,
          performanceAgainstBatsmanLabel, performanceAgainstBatsmanLayout, performanceAvgTxt,
          performanceHeading, performanceLhbAvg, performanceMoreArrow, performanceRecycler,
          performanceRhbAvg, performanceSRTxt, rhb, rhbAvg, rhbStrike, runGiven, runsBarChart,
          runsGiven, showAll, showAllTxt, showDetail, showLoading, sixDismissal, statsRecycler,
          statsYears, totalWickets, viewAll, wicketInningArrow, wicketInningChartLayout,
          wicketInningLabel, wicketInningTextLayout, wicketTypeArrow, wicketTypeChartLayout,
          wicketTypeLabel, wicketTypeLayout, wicketTypePieChart, wickets, wicketsBarChart,
          yearlyStatsArrow, yearlyStatsDataLayout, yearlyStatsLabel, yearlyStatsLayout);
    }
    // id still holds the value assigned just before the failed check. getResourceName turns it
    // into the full resource name, with package, type and entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return type honest, so no caller ever
    // receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
