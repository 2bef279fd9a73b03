/*
 * Shows a player's batting insights: it builds a request, sends it through the activity-scoped
 * InsightViewModel, and fills text fields, seven list adapters and five MPAndroidChart charts each
 * time battingInsight emits. onViewCreated sets things up in a fixed order: it restores the saved
 * match-count filter, registers the observer, wires clicks and lists, and configures every chart.
 * Only after that does it request data, and only when the view model holds no value yet. The
 * filterByMatchCount field is the one piece of state shared between the request builder, the
 * filter label, saved-instance state and the filter bottom sheet, whose choice comes back through
 * onFilterSelected.
 */
package com.brinerio.cd.profile.insights.view

import com.brinerio.cd.AppConstant
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.model.GradientColor
import com.github.mikephil.charting.utils.MPPointF
import com.brinerio.cd.R
import com.brinerio.cd.SecondaryActivity
import com.brinerio.cd.databinding.FragmentBattingInsightBinding
import com.brinerio.cd.profile.insights.adapter.BatsmanPerformanceAdapter
import com.brinerio.cd.profile.insights.adapter.InsightBoundaryAdapter
import com.brinerio.cd.profile.insights.adapter.InsightOutTypeAdapter
import com.brinerio.cd.profile.insights.adapter.InsightStatsAdapter
import com.brinerio.cd.profile.insights.adapter.InsightStrikeRateAdapter
import com.brinerio.cd.profile.insights.adapter.OutBetweenBallsAdapter
import com.brinerio.cd.profile.insights.adapter.OutBetweenRunsAdapter
import com.brinerio.cd.profile.insights.data.BattingInsightData
import com.brinerio.cd.profile.insights.viewmodel.InsightViewModel
import com.brinerio.cd.profile.insights.viewmodel.InsightViewModelProviderFactory
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.match.utils.MyMarkerView
import com.brinerio.match.utils.TextDrawable

import org.json.JSONException
import org.json.JSONObject

/**
 * Fragment to represent batting insights.
 */
class BattingInsightFragment : Fragment(), InsightFilterBottomSheetFragment.OnFragmentInteractionListener {

    /**
     * View binding backing field, assigned in onCreateView.
     */
    private var _binding: FragmentBattingInsightBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * Axis bounds of the playing-style line chart, copied from the chart after each call to
     * setPlayingStyle.
     */
    private var axisYMin: Float = 0.toFloat()
    private var axisYMax: Float = 0.toFloat()
    private var axisXMin: Float = 0.toFloat()
    private var axisXMax: Float = 0.toFloat()

    /**
     * Adapters are created once with the fragment and attached in initRecyclerViews; the observer
     * only submits new lists to them.
     */
    private val matchPerformanceAdapter = BatsmanPerformanceAdapter()
    private val strikeRateAdapter = InsightStrikeRateAdapter()
    private val boundaryAdapter = InsightBoundaryAdapter()
    private val outTypeAdapter = InsightOutTypeAdapter()
    private val outBetweenBallAdapter = OutBetweenBallsAdapter()
    private val outBetweenRunAdapter = OutBetweenRunsAdapter()
    private val statsAdapter = InsightStatsAdapter()
    /**
     * Blank means the request carries no FILTER_BY_MATCH_COUNT key; "ALL" in any case gives the
     * "All Matches" label, and any other value gives "Last 10 Matches".
     */
    var filterByMatchCount = ""

    /**
     * Lazy, so the repository is built only when the factory below actually runs.
     */
    private val repository by lazy {
        AppRepository()
    }

    /**
     * Scoped to the activity, so the same InsightViewModel and its battingInsight data outlive
     * this fragment's view. The factory runs only when the activity has no instance yet.
     */
    private val viewModel: InsightViewModel by activityViewModels {
        InsightViewModelProviderFactory(requireActivity().application, repository)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBattingInsightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the chosen filter across recreation; onViewCreated reads it back under the same
        // key.
        outState.putString("filterByMatchCount", filterByMatchCount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The filter is restored before the label is chosen and before any request, so both use
        // the restored value.
        savedInstanceState?.getString("filterByMatchCount")?.let { filterByMatchCount = it }
        // The observer is registered before the charts are configured, but LiveData only delivers
        // once the view lifecycle reaches STARTED, which comes after this method returns, so the
        // charts are set up before data arrives.
        observeResponse()
        handleClickEvents()
        initRecyclerViews()
        // Any value other than "ALL", blank included, shows the last-10 label.
        if (filterByMatchCount.equals("ALL", ignoreCase = true)) {
            binding.filterText.text = "All Matches"
        } else {
            binding.filterText.text = "Last 10 Matches"
        }
        // The chart init calls only set styling; the data comes later from the set* methods called
        // in the observer.
        initLineChart()
        initBattingPositionChart(binding.inningsBarChart)
        initBattingPositionChart(binding.runsBarChart)
        initBattingPositionChart(binding.strikeRateBarChart)
        initRunTypeChart()

        // After a view recreation the activity-scoped view model still holds the earlier result,
        // so no new request is made and the observer gets that value again. The spinner is shown
        // only while a request is pending.
        if (viewModel.battingInsight.value == null) {
            binding.showLoading.visibility = View.VISIBLE
            getBattingInsightApi()
        }
    }

    /**
     * Binds each RecyclerView to its adapter. The performance and stats lists scroll vertically;
     * the strike-rate, boundary and three out-related lists scroll horizontally.
     */
    private fun initRecyclerViews() {
        binding.apply {
            performanceRecycler.layoutManager = LinearLayoutManager(context)
            performanceRecycler.adapter = matchPerformanceAdapter

            recycleStrikeRate.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recycleStrikeRate.adapter = strikeRateAdapter

            boundaryRecycle.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            boundaryRecycle.adapter = boundaryAdapter

            overallStats.recyclerOutType.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            overallStats.recyclerOutType.adapter = outTypeAdapter

            overallStats.recyclerOutBalls.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            overallStats.recyclerOutBalls.adapter = outBetweenBallAdapter

            overallStats.recyclerOutRuns.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            overallStats.recyclerOutRuns.adapter = outBetweenRunAdapter

            statsRecycler.layoutManager = LinearLayoutManager(context)
            statsRecycler.adapter = statsAdapter
        }
    }

    /**
     * Builds the request parameters: the JSON object is turned into a string and sent as the
     * "subAction" value, beside fixed "mod" and "actionType" values.
     */
    private fun getBattingInsightApi() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            // With a blank filter, for example the empty initial value, only DEVICE_KEY is sent.
            if (filterByMatchCount.isNotBlank()) {
                jsonObject.put("FILTER_BY_MATCH_COUNT", filterByMatchCount)
            }
        } catch (e: Exception) {
            // A failing put is only logged, and the request is still sent with whatever keys were
            // added before the failure.
            Log.e("error", e.toString())
        }

        val subAction = jsonObject.toString()
        val params = mapOf(
            "mod" to "Insights",
            "actionType" to "get-player-batting-insights",
            "subAction" to subAction
        )
        // "BattingInsight" is passed as a tag beside the parameters; this fragment reads only
        // viewModel.battingInsight.
        viewModel.makeApiCall(params, "BattingInsight")
    }

    /**
     * Observe for API response.
     */
    private fun observeResponse() {
        // Fills the whole screen from one response; it runs for the first load, for every filter
        // change and again when a recreated view starts observing.
        viewModel.battingInsight.observe(viewLifecycleOwner) { battingInsight ->
            setPerformanceStats(battingInsight.XSCData.TOTAL_FORM.PERFORMANCE)
            setPlayingStyle(battingInsight.XSCData.TOTAL_FORM.PLAYING_STYLE.DATA)
            setBattingPosition(battingInsight.XSCData.TOTAL_FORM.BATTING_POSITION.DATA)
            setRunTypes(battingInsight.XSCData.TOTAL_FORM.RUNS_BY_TYPE.DATA)
            setPaceSpin(battingInsight.XSCData.TOTAL_FORM.PERFORMANCE_AGAINST_PACE_SPIN.DATA)
            matchPerformanceAdapter.submitList(battingInsight.XSCData.TOTAL_FORM.SCORES_BY_MATCH)
            strikeRateAdapter.submitList(battingInsight.XSCData.TOTAL_FORM.STRIKE_RATE.DATA)
            boundaryAdapter.submitList(battingInsight.XSCData.TOTAL_FORM.BOUNDARY_BY_BALL_RANGE.DATA)
            outTypeAdapter.submitList(battingInsight.XSCData.TOTAL_FORM.OUT_TYPE.DATA)
            outBetweenBallAdapter.submitList(battingInsight.XSCData.TOTAL_FORM.OUT_BETWEEN_BALLS.DATA)
            outBetweenRunAdapter.submitList(battingInsight.XSCData.TOTAL_FORM.OUT_BETWEEN_RUNS.DATA)
            // The table gets a copy sorted newest year first; the year-range label below reads the
            // list in the order it was delivered.
            statsAdapter.submitList(battingInsight.XSCData.TOTAL_FORM.STATS.DATA.sortedByDescending { it.YEAR })
            // An empty stats list leaves the year label unchanged.
            if(battingInsight.XSCData.TOTAL_FORM.STATS.DATA.isNotEmpty()) {
                if(battingInsight.XSCData.TOTAL_FORM.STATS.DATA.size == 1) {
                    binding.stateYears.text = battingInsight.XSCData.TOTAL_FORM.STATS.DATA[0].YEAR.toString()
                } else {
                    // The label is the last element's year, a dash, then the first element's, all
                    // from the unsorted list; for example [2021, 2020, 2019] gives "2019 - 2021".
                    binding.stateYears.text =  battingInsight.XSCData.TOTAL_FORM.STATS.DATA[
                            battingInsight.XSCData.TOTAL_FORM.STATS.DATA.size - 1
                    ].YEAR.toString() + " - "+ battingInsight.XSCData.TOTAL_FORM.STATS.DATA[0].YEAR.toString()
                }
            }
            // The spinner is hidden only after every section has been filled.
            binding.showLoading.visibility = View.GONE
        }
    }

    /**
     * Copies the pace and spin figures straight into their text fields; the values are assigned as
     * they come, with no formatting.
     */
    private fun setPaceSpin(paceSpinPerformance: BattingInsightData.XscData.TotalForm.PerformanceAgainstPaceSpin.Data) {
        val pace = paceSpinPerformance.PACE
        binding.apply {
            paceRuns.text = pace.RUNS
            paceAvg.text = pace.AVERAGE
            paceSr.text = pace.STRIKE_RATE
            paceFour.text = pace.fours
            paceSix.text = pace.sixes
            paceOuts.text = pace.OUTS
        }
        val spin = paceSpinPerformance.SPIN
        binding.apply {
            spinRuns.text = spin.RUNS
            spinAvg.text = spin.AVERAGE
            spinSr.text = spin.STRIKE_RATE
            spinFour.text = spin.fours
            spinSix.text = spin.sixes
            spinOuts.text = spin.OUTS
        }
    }

    /**
     * Writes the summary figures into their text fields unchanged, including the hundreds and
     * fifties shown in the collapsible section.
     */
    private fun setPerformanceStats(performance: BattingInsightData.XscData.TotalForm.Performance) {
        binding.apply {
            inningsRun.text = performance.INNINGS
            notOut.text = performance.NOT_OUT
            performanceRun.text = performance.TOTAL_RUNS
            highestRuns.text = performance.HIGH_SCORE
            performanceAvg.text = performance.OVERALL_AVERAGE
            performanceSR.text = performance.OVERALL_STRIKE_RATE
            hundreds.text = performance.hundreds
            fifties.text = performance.fifties
        }
    }

    private fun handleClickEvents() {
        binding.apply {
            // Toggles the hundreds/fifties section and flips the caption and the arrow icon to
            // match its new state.
            showAll.setOnClickListener {
                if (hundredFifty.visibility == View.VISIBLE) {
                    hundredFifty.visibility = View.GONE
                    showAllTxt.text = "Show All"
                    showAllArrow.setImageResource(R.drawable.ic_baseline_arrow_down)
                } else {
                    hundredFifty.visibility = View.VISIBLE
                    showAllTxt.text = "Show less"
                    showAllArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up)
                }
            }

            // Opens the filter sheet with the current filter preselected, as a child of this
            // fragment; this class implements its listener through onFilterSelected.
            filterLayout.setOnClickListener {
                InsightFilterBottomSheetFragment.newInstance(filterByMatchCount)
                    .show(this@BattingInsightFragment.childFragmentManager, "filter")
            }

            // Opens SecondaryActivity, passing the batsman top-performance page type as an extra.
            viewAll.setOnClickListener {
                val intent = Intent(context, SecondaryActivity::class.java)
                intent.putExtra(AppConstant.PAGE_TYPE, AppConstant.PAGE_TYPE_BATSMAN_TOP_PERFORMANCE)
                startActivity(intent)
            }
        }
    }

    /**
     * Initializing the line chart.
     */
    private fun initLineChart() {
        binding.lineChart.clear()
        binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        // One decimal on x labels and ticks every 10 units along x, which suits playing-style
        // points placed at ball-range ends up to 101.
        binding.lineChart.xAxis.mDecimals = 1
        binding.lineChart.xAxis.granularity = 10f

        val yAxis = binding.lineChart.axisLeft
        yAxis.setDrawLabels(true)
        yAxis.setDrawAxisLine(true)
        yAxis.setDrawGridLines(true)
        yAxis.granularity = 1f
        yAxis.gridColor = Color.parseColor("#d4d4d4")
        yAxis.axisLineColor = ContextCompat.getColor(requireContext(), R.color.dark)
        yAxis.textColor = ContextCompat.getColor(requireContext(), R.color.text_color_label)
        yAxis.isEnabled = true
        // The y axis starts at zero so the filled area in setPlayingStyle rests on the baseline.
        yAxis.axisMinimum = 0f
        yAxis.mDecimals = 0
        binding.lineChart.axisRight.isEnabled = false
        binding.lineChart.axisLeft.isEnabled = true

        binding.lineChart.xAxis.setDrawGridLines(true)
        binding.lineChart.xAxis.gridColor = Color.parseColor("#d4d4d4")
        binding.lineChart.xAxis.axisLineColor = ContextCompat.getColor(requireContext(), R.color.dark)
        binding.lineChart.xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.text_color_label)
        binding.lineChart.xAxis.setDrawAxisLine(true)
        binding.lineChart.description.isEnabled = false
        binding.lineChart.animateXY(1500, 1500)
        binding.lineChart.legend.isEnabled = false

        // The marker shows details for the highlighted point; it is given the chart view so it can
        // place itself within the chart.
        val markerView =
            MyMarkerView(activity, R.layout.playing_style_marker)

        markerView.chartView = binding.lineChart
        binding.lineChart.marker = markerView
    }

    /**
     * Setting data for playing style Line chart.
     */
    private fun setPlayingStyle(playingStyleList: List<BattingInsightData.XscData.TotalForm.PlayingStyle.Data>) {
        // Builds the playing-style curve: x is a ball-range end, y is the average run in that
        // range.
        val values = ArrayList<Entry>()
        val dataSets = ArrayList<ILineDataSet>()
        // A fixed origin point makes every curve start at (0, 0).
        values.add(Entry(0f, 0f))
        for ((i, data) in playingStyleList.withIndex()) {
            // Ranges with no balls faced are skipped entirely, including the last one, in which
            // case the curve ends at the previous range's end.
            if (data.BALLS > 0) {
                val end = data.END
                // Ranges other than the last are placed at their END value. For ends 30, 60 and
                // 100 with averages a, b and c, the points are (0,0), (30,a), (60,b) and (101,c).
                if (i < playingStyleList.size - 1) {
                    values.add(Entry(end.toFloat(), data.AVERAGE_RUN))
                } else {
                    // The last range is always drawn at x = 101, whatever its END value is.
                    values.add(Entry(101f, data.AVERAGE_RUN))
                }
            }
        }

        val set1 = LineDataSet(values, "Playing Style")
        set1.lineWidth = 2.5f
        set1.setDrawCircles(false)
        set1.setDrawValues(false)
        set1.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        set1.fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.transparent_bottom_primary_gradient)
        set1.isHighlightEnabled = true
        set1.setDrawHorizontalHighlightIndicator(false)
        set1.setDrawVerticalHighlightIndicator(true)
        set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        set1.setDrawCircleHole(true)

        // The fill goes down to the left axis minimum, which initLineChart set to 0, so the area
        // under the curve is shaded down to the baseline.
        set1.setFillFormatter { _, _ -> binding.lineChart.axisLeft.axisMinimum }
        // The cubic Bezier mode with intensity 0.2 smooths the line between the sparse range
        // points.
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.cubicIntensity = 0.2f
        set1.setDrawFilled(true)

        // set data
        dataSets.add(set1)

        val data = LineData(dataSets)
        binding.lineChart.data = data

        val axisYLeft = binding.lineChart.axisLeft
        // If the axis maximum reads 0 after the data is set, it is raised to 100 so the chart has
        // a visible y range.
        if (axisYLeft.axisMaximum == 0f) {
            axisYLeft.axisMaximum = 100f
        }
        binding.lineChart.invalidate()

        // Copied after invalidate, so the stored values are the bounds the chart holds for this
        // data.
        axisXMin = binding.lineChart.xAxis.axisMinimum
        axisXMax = binding.lineChart.xAxis.axisMaximum
        axisYMin = binding.lineChart.axisLeft.axisMinimum
        axisYMax = binding.lineChart.axisLeft.axisMaximum
    }

    /**
     * Initializing Batting Position Bar charts.
     */
    private fun initBattingPositionChart(barChart: BarChart) {
        // Eleven labels, one for each batting position. Bar index i is shown as i + 1, and indices
        // past 10 get no label from IndexAxisValueFormatter.
        val battingPositions = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11")

        barChart.description.isEnabled = false
        barChart.legend.isEnabled = false
        barChart.animateY(1500)
        barChart.setDrawGridBackground(false)
        barChart.description.isEnabled = false
        barChart.legend.isEnabled = false
        // Shared by the innings, runs and strike-rate charts, so all three have the same axes and
        // labels.
        barChart.setFitBars(true)
        val xAxis = barChart.xAxis
        // A granularity of 1 keeps one label per bar index and stops fractional ticks from
        // repeating a position label.
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.setCenterAxisLabels(false)
        xAxis.setDrawGridLines(true)
        xAxis.gridColor = Color.parseColor("#d4d4d4")
        xAxis.axisLineColor = ContextCompat.getColor(requireContext(), R.color.dark)
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.text_color_label)
        xAxis.valueFormatter = IndexAxisValueFormatter(battingPositions)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        barChart.axisRight.isEnabled = false
        val yAxis = barChart.axisLeft
        yAxis.setDrawLabels(true)
        yAxis.setDrawAxisLine(true)
        yAxis.granularity = 1f
        yAxis.setDrawGridLines(true)
        yAxis.gridColor = Color.parseColor("#d4d4d4")
        yAxis.axisLineColor = ContextCompat.getColor(requireContext(), R.color.dark)
        yAxis.textColor = ContextCompat.getColor(requireContext(), R.color.text_color_label)
        yAxis.isEnabled = true
        yAxis.axisMinimum = 0f
        yAxis.mDecimals = 0
    }

    /**
     * Setting data to batting position bar charts.
     */
    private fun setBattingPosition(battingPosition: BattingInsightData.XscData.TotalForm.BattingPosition.Data) {
        // Builds three single-set bar charts from parallel arrays that share the same index, so
        // the entry at index i belongs to batting position i + 1.
        val innings = ArrayList<BarEntry>()
        val runs = ArrayList<BarEntry>()
        val strikeRate = ArrayList<BarEntry>()
        try {
            val inningsArray = battingPosition.INNINGS
            val runArray = battingPosition.RUNS
            val strikeRateArray = battingPosition.STRIKE_RATE
            // The loop is driven by INNINGS alone, so RUNS and STRIKE_RATE must have at least as
            // many elements as INNINGS.
            for (i in inningsArray.indices) {
                innings.add(BarEntry(i.toFloat(), inningsArray[i].toFloat()))
                runs.add(BarEntry(i.toFloat(), runArray[i].toFloat()))
                strikeRate.add(BarEntry(i.toFloat(), strikeRateArray[i].toFloat()))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        // Each set gets a solid color and a light-to-dark gradient pair for its bars.
        val set1 = BarDataSet(innings, "Innings(Inn)")
        set1.color = Color.parseColor("#2859aa")
        set1.setGradientColor(Color.parseColor("#91b1ea"), Color.parseColor("#2859aa"))

        val set2 = BarDataSet(runs, "Runs")
        set2.color = Color.parseColor("#3b95bd")
        set2.setGradientColor(Color.parseColor("#9bd4ed"), Color.parseColor("#3b95bd"))

        val set3 = BarDataSet(strikeRate, "Strike Rate(SR)")
        set3.color = Color.parseColor("#e85f5f")
        set3.setGradientColor(Color.parseColor("#feb8b8"), Color.parseColor("#e85f5f"))

        // Each chart gets its own BarData holding one set, so the three charts share no data
        // objects.
        val dataSets1 = ArrayList<IBarDataSet>()
        val dataSets2 = ArrayList<IBarDataSet>()
        val dataSets3 = ArrayList<IBarDataSet>()

        dataSets1.add(set1)
        dataSets2.add(set2)
        dataSets3.add(set3)

        val data1 = BarData(dataSets1)
        val data2 = BarData(dataSets2)
        val data3 = BarData(dataSets3)

        binding.inningsBarChart.data = data1
        // Bars are 0.6 x-units wide against a spacing of 1, which leaves a gap between positions.
        // Values are hidden because the axis already shows them.
        binding.inningsBarChart.barData.barWidth = 0.6f
        binding.inningsBarChart.barData.setDrawValues(false)
        binding.runsBarChart.data = data2
        binding.runsBarChart.barData.barWidth = 0.6f
        binding.runsBarChart.barData.setDrawValues(false)
        binding.strikeRateBarChart.data = data3
        binding.strikeRateBarChart.barData.barWidth = 0.6f
        binding.strikeRateBarChart.barData.setDrawValues(false)
        binding.inningsBarChart.invalidate()
        binding.runsBarChart.invalidate()
        binding.strikeRateBarChart.invalidate()

    }

    /**
     * Returns drawable from the text
     *
     * @param txt text to draw.
     * @return Text drawable
     */
    private fun getTextDrawable(txt: String): TextDrawable {
        // Builds the label icon drawn beside each run-type bar: 12sp bold text in the label color.
        val font = ResourcesCompat.getFont(requireContext(), R.font.open_sans)
        val myBuilder = TextDrawable.builder().beginConfig()
        myBuilder.fontSize(spToPx(12f))

        myBuilder.bold()
        // If the font can't be loaded, the builder's default typeface is used.
        font?.let {
            myBuilder.useFont(it)
        }
        myBuilder.textColor(ContextCompat.getColor(requireContext(), R.color.text_color_label))
        return myBuilder.endConfig().buildRect(txt, R.color.transparent)
    }

    /**
     * Convert SP value to pixel value.
     * @param sp size to be applied.
     * @return pixel value.
     */
    private fun spToPx(sp: Float): Int {
        // Converts with the current display metrics and drops the fraction in toInt; for example
        // 12sp at a scale of 2.0 gives 24 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context?.resources?.displayMetrics
        ).toInt()
    }

    /**
     * Styles the run-type horizontal bar chart. In a horizontal bar chart the x axis runs
     * vertically and holds the run-type labels.
     */
    private fun initRunTypeChart() {
        binding.horizontalBarChart.setDrawGridBackground(false)

        val xl = binding.horizontalBarChart.xAxis
        xl.position = XAxis.XAxisPosition.BOTTOM
        xl.setDrawAxisLine(true)
        xl.setDrawGridLines(true)
        xl.gridColor = Color.parseColor("#d4d4d4")
        xl.axisLineColor = Color.parseColor("#000000")
        xl.granularity = 1f


        // The left value axis is kept for its grid lines only; its labels are hidden, since each
        // bar carries its own percentage icon.
        val leftAxis = binding.horizontalBarChart.axisLeft
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawLabels(false)
        leftAxis.setDrawGridLines(true)
        leftAxis.gridColor = Color.parseColor("#d4d4d4")
        leftAxis.axisLineColor = Color.parseColor("#000000")
        leftAxis.axisMinimum = 0f

        val rightAxis = binding.horizontalBarChart.axisRight
        rightAxis.setDrawAxisLine(true)
        rightAxis.axisLineColor = Color.parseColor("#000000")
        rightAxis.setDrawGridLines(false)
        rightAxis.axisMinimum = 0f

        binding.horizontalBarChart.legend.isEnabled = false
        binding.horizontalBarChart.description.isEnabled = false
        binding.horizontalBarChart.setFitBars(true)
        binding.horizontalBarChart.animateY(2500)
    }

    /**
     * Sets run type data.
     */
    private fun setRunTypes(dataList: List<BattingInsightData.XscData.TotalForm.RunsByType.Data>) {
        // Builds one bar per run type, with its percentage as the value and "<PERCENTAGE>% <TYPE>"
        // as the icon text. Labels are added in the same order as entries, so label i names bar i.
        val labels = ArrayList<String>()
        val yValueGroup1 = ArrayList<BarEntry>()
        for ((i, data) in dataList.withIndex()) {
            try {
                // PERCENTAGE is used both as text and, through toFloat, as the bar value, so it
                // must be a numeric string.
                yValueGroup1.add(
                    BarEntry(i.toFloat(), data.PERCENTAGE.toFloat(), getTextDrawable(data.PERCENTAGE + "% " + data.TYPE))
                )
                labels.add(data.TYPE)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val set1 = BarDataSet(yValueGroup1, "Run Types")

        val zeroesStartColor = ContextCompat.getColor(requireContext(), R.color.zeroes_start_color)
        val onesStartColor = ContextCompat.getColor(requireContext(), R.color.ones_start_color)
        val twosStartColor = ContextCompat.getColor(requireContext(), R.color.twos_start_color)
        val threesStartColor = ContextCompat.getColor(requireContext(), R.color.threes_start_color)
        val foursStartColor = ContextCompat.getColor(requireContext(), R.color.fours_start_color)
        val sixesStartColor = ContextCompat.getColor(requireContext(), R.color.sixes_start_color)

        val zeroesEndColor = ContextCompat.getColor(requireContext(), R.color.zeroes_end_color)
        val onesEndColor = ContextCompat.getColor(requireContext(), R.color.ones_end_color)
        val twosEndColor = ContextCompat.getColor(requireContext(), R.color.twos_end_color)
        val threesEndColor = ContextCompat.getColor(requireContext(), R.color.threes_end_color)
        val foursEndColor = ContextCompat.getColor(requireContext(), R.color.fours_end_color)
        val sixesEndColor = ContextCompat.getColor(requireContext(), R.color.sixes_end_color)

        // Six gradient pairs, picked by entry index. MPAndroidChart takes the gradient at index
        // mod list size, so a seventh type would reuse the first pair.
        val gradientFills = ArrayList<GradientColor>()
        gradientFills.add(GradientColor(zeroesStartColor, zeroesEndColor))
        gradientFills.add(GradientColor(onesStartColor, onesEndColor))
        gradientFills.add(GradientColor(twosStartColor, twosEndColor))
        gradientFills.add(GradientColor(threesStartColor, threesEndColor))
        gradientFills.add(GradientColor(foursStartColor, foursEndColor))
        gradientFills.add(GradientColor(sixesStartColor, sixesEndColor))
        set1.gradientColors = gradientFills
        set1.setDrawValues(false)
        // Moves each icon 15sp, converted to pixels, along x so its text sits beside its bar.
        set1.iconsOffset = MPPointF(spToPx(15f).toFloat(), 0f)
        set1.setDrawIcons(true)

        val dataSet = ArrayList<IBarDataSet>()
        dataSet.add(set1)
        val data = BarData(dataSet)
        // Index-based labels line up with the bar x values 0, 1, 2 and so on set in the loop
        // above.
        val xAxisLabel = IndexAxisValueFormatter(labels)
        data.barWidth = 0.6f
        binding.horizontalBarChart.xAxis.valueFormatter = xAxisLabel
        binding.horizontalBarChart.data = data
        binding.horizontalBarChart.setFitBars(true)
        binding.horizontalBarChart.animateX(1500)
        binding.horizontalBarChart.invalidate()
    }

    /**
     * Called with the filter chosen in the bottom sheet; a null value is ignored and nothing
     * changes.
     */
    override fun onFilterSelected(filter: String?) {
        filter?.let {
            filterByMatchCount = it
            // A new request is sent with the updated filter, and the observer refreshes every
            // section when the response arrives.
            getBattingInsightApi()
            // The label follows the same rule as in onViewCreated: "ALL" gives "All Matches", and
            // anything else gives "Last 10 Matches".
            if (filter.equals("ALL", ignoreCase = true)) {
                binding.filterText.text = "All Matches"
            } else {
                binding.filterText.text = "Last 10 Matches"
            }
        }

    }

}
