/*
 * Shows a player's bowling insights on a screen of collapsible chart and list sections. Data comes
 * from a view model shared with the host activity. onViewCreated restores the match-count filter,
 * registers the response observer, wires the click handlers and sets up the lists and charts, and
 * requests data only when the view model has no response yet. Each response fills every adapter,
 * chart and text field through the set* methods, and the first one also expands every section.
 * Picking a filter in the bottom sheet stores it, requests the data again and relabels the filter
 * chip.
 */
package com.brinerio.cd.profile.insights.view

import com.brinerio.cd.AppConstant
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.brinerio.cd.R
import com.brinerio.cd.SecondaryActivity
import com.brinerio.cd.databinding.FragmentBowlingInsightBinding
import com.brinerio.cd.profile.insights.adapter.BallWiseAdapter
import com.brinerio.cd.profile.insights.adapter.BowlerPerformanceAdapter
import com.brinerio.cd.profile.insights.adapter.BowlingStatsAdapter
import com.brinerio.cd.profile.insights.data.BowlingInsightData
import com.brinerio.cd.profile.insights.viewmodel.InsightViewModel
import com.brinerio.cd.profile.insights.viewmodel.InsightViewModelProviderFactory
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.match.utils.MyMarkerView

import org.json.JSONException
import org.json.JSONObject

/**
 * Also acts as the listener for InsightFilterBottomSheetFragment, so a filter picked in the sheet
 * arrives in onFilterSelected below.
 */
class BowlingInsightFragment : Fragment(), InsightFilterBottomSheetFragment.OnFragmentInteractionListener {

    private var _binding: FragmentBowlingInsightBinding? = null
    /**
     * Non-null view of _binding. It throws if read while _binding is null, so it may only be used
     * between onCreateView and the end of the view's life.
     */
    private val binding get() = _binding!!
    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * Scoped to the activity, so the fetched response outlives this fragment's view and instance.
     * onViewCreated relies on that to skip a second request.
     */
    private val viewModel: InsightViewModel by activityViewModels {
        InsightViewModelProviderFactory(requireActivity().application, repository)
    }

    /**
     * The adapters belong to the fragment instance and are attached to new RecyclerViews in
     * initRecyclerViews each time a view is created.
     */
    private val performanceAdapter = BowlerPerformanceAdapter()
    /**
     * The wicket and boundary lists use two separate BallWiseAdapter instances, so each can hold
     * its own list.
     */
    private val ballWiseWicketAdapter = BallWiseAdapter()
    private val ballWiseBoundaryAdapter = BallWiseAdapter()
    private val yearStatsAdapter = BowlingStatsAdapter()
    /**
     * Guards expandAllData. Sections are toggled rather than set, so expanding again on a later
     * response would collapse them.
     */
    private var isFirstTime = true
    /**
     * Sent to the server only when not blank. "ALL", in any case, labels the chip "All Matches".
     * Every other value, the empty default included, labels it "Last 10 Matches".
     */
    var filterByMatchCount: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBowlingInsightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated so a recreated fragment keeps the chosen filter.
        outState.putString("filterByMatchCount", filterByMatchCount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before the label is chosen and before any request, so both use the saved
        // filter.
        savedInstanceState?.getString("filterByMatchCount")?.let { filterByMatchCount = it }

        // The observer is registered before a possible fetch. A response already held by the
        // shared view model is delivered to it, which redraws a recreated view without a request.
        observeResponse()
        handleClickEvents()
        initRecyclerViews()

        if (filterByMatchCount.equals("ALL", true)){
            binding.filterText.text = "All Matches"
        } else {
            binding.filterText.text = "Last 10 Matches"
        }

        /* region [Init charts] */
        initBarChart(binding.inningsWicketBarChart)
        initLineChart(binding.bowlingPositionWiseWicketLineChart)
        initBarChart(binding.runsBarChart)
        initBarChart(binding.oversBarChart)
        initBarChart(binding.wicketsBarChart)
        /* endregion */

        if (viewModel.bowlingInsight.value == null) {
            binding.showLoading.visibility = View.VISIBLE
            getBowlingInsightApi()
        }
    }

    private fun initRecyclerViews() {
        binding.performanceRecycler.layoutManager = LinearLayoutManager(context)
        binding.performanceRecycler.adapter = performanceAdapter
        // The ball-wise wicket and boundary lists scroll horizontally. The performance and yearly
        // stats lists are vertical.
        binding.ballWiseWicketsRecycler.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false)
        binding.ballWiseWicketsRecycler.adapter = ballWiseWicketAdapter
        binding.ballWiseBoundaryRecycler.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false)
        binding.ballWiseBoundaryRecycler.adapter = ballWiseBoundaryAdapter
        binding.statsRecycler.layoutManager = LinearLayoutManager(context)
        binding.statsRecycler.adapter = yearStatsAdapter
    }

    private fun handleClickEvents() {
        binding.filterLayout.setOnClickListener {
            // Hands the sheet the current filter. The chosen value comes back through
            // onFilterSelected.
            val bottomSheetFragment = InsightFilterBottomSheetFragment.newInstance(filterByMatchCount)
            bottomSheetFragment.show(childFragmentManager, "filter")
        }
        binding.viewAll.setOnClickListener {
            val intent = Intent(context, SecondaryActivity::class.java)
            // The page type extra tells SecondaryActivity which screen to open. This fragment does
            // not handle that screen.
            intent.putExtra(AppConstant.PAGE_TYPE, AppConstant.PAGE_TYPE_BOWLING_TOP_PERFORMANCE)
            startActivity(intent)
        }
        binding.showAll.setOnClickListener {
            // Toggles the extra performance block. Each handler below toggles one section through
            // hideShowSection.
            showOrHideMorePerformance()
        }
        binding.wicketInningTextLayout.setOnClickListener {
            hideShowSection(binding.wicketInningChartLayout, binding.wicketInningArrow, binding.wicketInningLabel)
        }
        binding.battingPosWiseWicketsLayout.setOnClickListener {
            hideShowSection(binding.battingPosWiseWicketsGraphLayout, binding.battingPosWiseWicketsArrow, binding.battingPosWiseWicketsLabel)
        }
        binding.bowlingPositionLayout.setOnClickListener {
            hideShowSection(binding.bowlingPositionChartLayout, binding.bowlingPositionArrow, binding.bowlingPositionLabel)
        }
        binding.wicketTypeLayout.setOnClickListener {
            hideShowSection(binding.wicketTypeChartLayout, binding.wicketTypeArrow, binding.wicketTypeLabel)
        }
        binding.ballWiseWicketsLayout.setOnClickListener {
            hideShowSection(binding.ballWiseWicketsGraphLayout, binding.ballWiseWicketsArrow, binding.ballWiseWicketsLabel)
        }
        binding.ballWiseBoundaryLayout.setOnClickListener {
            hideShowSection(binding.ballWiseBoundaryGraphLayout, binding.ballWiseBoundaryArrow, binding.ballWiseBoundaryLabel)
        }
        binding.performanceAgainstBatsmanLayout.setOnClickListener {
            hideShowSection(binding.performanceAgainstBatsmanGraphLayout, binding.performanceAgainstBatsmanArrow, binding.performanceAgainstBatsmanLabel)
        }
        binding.yearlyStatsLayout.setOnClickListener {
            hideShowSection(binding.yearlyStatsDataLayout, binding.yearlyStatsArrow, binding.yearlyStatsLabel)
        }
    }

    /**
     * Builds the request for the bowling insights. The subAction parameter carries a JSON string
     * holding DEVICE_KEY and, when set, FILTER_BY_MATCH_COUNT. An exception while building is only
     * logged, and the request is still sent with whatever was added. The result is published to
     * bowlingInsight, which observeResponse handles.
     */
    private fun getBowlingInsightApi() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            if (filterByMatchCount.isNotBlank()) {
                jsonObject.put("FILTER_BY_MATCH_COUNT", filterByMatchCount)
            }
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
        val jsonString = jsonObject.toString()
        val urlParams = mapOf(
            "mod" to "Insights",
            "actionType" to "get-player-bowling-insights",
            "subAction" to jsonString
        )
        // The "BowlingInsight" argument is passed to makeApiCall along with the parameters.
        viewModel.makeApiCall(urlParams, "BowlingInsight")
    }

    private fun observeResponse() {
        // Every emission redraws every section from TOTAL_FORM, so a filtered reload replaces all
        // earlier content.
        viewModel.bowlingInsight.observe(viewLifecycleOwner) { response ->
            performanceAdapter.submitList(response.XSCData.TOTAL_FORM.SCORES_BY_MATCH)
            setWicketInInnings(response.XSCData.TOTAL_FORM.WICKETS_IN_INNINGS.DATA)
            setWicketByBattingPosition(response.XSCData.TOTAL_FORM.WICKTES_BY_BATTING_POSITION)
            setBowlingPosition(response.XSCData.TOTAL_FORM.BOWLING_POSITION)
            setWicketsType(response.XSCData.TOTAL_FORM.TYPES_OF_WICKETS)
            setPerformanceStats(response.XSCData.TOTAL_FORM.PERFORMANCE)
            setPerformanceAgainstBatsman(response.XSCData.TOTAL_FORM.PERFORMANCE_AGAINST_BATSMAN.DATA)
            ballWiseWicketAdapter.submitList(response.XSCData.TOTAL_FORM.BALL_WISE_WICKETS.DATA)
            ballWiseBoundaryAdapter.submitList(response.XSCData.TOTAL_FORM.BALL_WISE_BOUNDARY.DATA)
            // The yearly list is shown newest year first. The year range below reads the unsorted
            // STATS list.
            yearStatsAdapter.submitList(response.XSCData.TOTAL_FORM.STATS.sortedByDescending {it.YEAR})

            val stats = response.XSCData.TOTAL_FORM.STATS
            // An empty STATS list leaves the year range text unchanged.
            if (stats.isNotEmpty()) {
                if (stats.size == 1) {
                    binding.statsYears.text = stats[0].YEAR.toString()
                } else {
                    // Puts the last element before the first. With STATS in the order 2023, 2022,
                    // 2021 the text reads "2021 - 2023".
                    binding.statsYears.text = "${stats[stats.size - 1].YEAR} - ${stats[0].YEAR}"
                }
            }

            if (isFirstTime) {
                expandAllData()
            }

            // Hidden on every response, whether or not this fragment showed it.
            binding.showLoading.visibility = View.GONE
        }
    }

    private fun setPerformanceAgainstBatsman(perfData: BowlingInsightData.XscData.TotalForm.PerformanceAgainstBatsman.Data) {
        binding.performanceLhbAvg.text = perfData.LHB_AVERAGE
        binding.performanceRhbAvg.text = perfData.RHB_AVERAGE
        binding.sixDismissal.text = perfData.TOP_SIX_DISMISSAL
        binding.boundaryPercent.text = perfData.BOUNDARY_PERCENTAGE
    }

    /**
     * Common styling for the three bowling-position bar charts and the innings chart. The left
     * axis starts at 0 with whole-number steps, and the right axis is off.
     */
    private fun initBarChart(chart: BarChart) {
        // IndexAxisValueFormatter maps the bar index to a label, so x index 0 shows "1" and index
        // 10 shows "11". Indices past 10 get no label.
        val xAxisLabel = arrayOf("1","2","3","4","5","6","7","8","9","10","11")
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.animateY(1500)
        chart.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setFitBars(true)

        chart.xAxis.run {
            granularity = 1f
            isGranularityEnabled = true
            setCenterAxisLabels(false)
            setDrawGridLines(true)
            gridColor = Color.parseColor("#d4d4d4")
            axisLineColor = ContextCompat.getColor(requireContext(), R.color.dark)
            textColor = ContextCompat.getColor(requireContext(), R.color.text_color_label)
            valueFormatter = IndexAxisValueFormatter(xAxisLabel)
            position = XAxis.XAxisPosition.BOTTOM
        }

        chart.axisRight.isEnabled = false
        with(chart.axisLeft) {
            setDrawLabels(true)
            setDrawAxisLine(true)
            granularity = 1f
            setDrawGridLines(true)
            gridColor = Color.parseColor("#d4d4d4")
            axisLineColor = ContextCompat.getColor(requireContext(), R.color.dark)
            textColor = ContextCompat.getColor(requireContext(), R.color.text_color_label)
            isEnabled = true
            axisMinimum = 0f
            mDecimals = 0
        }
    }

    /**
     * Styles the batting-position wickets line chart. It clears any old data first and attaches a
     * marker view that is tied to this chart.
     */
    private fun initLineChart(chart: LineChart) {
        chart.clear()
        chart.apply {
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                // One decimal on the x labels, with a granularity of 1 so positions step by whole
                // numbers.
                mDecimals = 1
                granularity =  1f
            }
            axisLeft.apply {
                setDrawLabels(true)
                setDrawAxisLine(true)
                setDrawGridLines(true)
                granularity = 1f
                gridColor = Color.parseColor("#d4d4d4")
                axisLineColor = ContextCompat.getColor(requireContext(), R.color.dark)
                textColor = ContextCompat.getColor(requireContext(), R.color.text_color_label)
                isEnabled = true
                axisMinimum = 0f
                mDecimals = 0
            }
            axisRight.isEnabled = false
            axisLeft.isEnabled = true
            xAxis.setDrawGridLines(true)
            xAxis.gridColor = Color.parseColor("#d4d4d4")
            xAxis.axisLineColor = ContextCompat.getColor(requireContext(), R.color.dark)
            xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.text_color_label)
            xAxis.setDrawAxisLine(true)
            description.isEnabled = false
            animateXY(1500, 1500)
            legend.isEnabled = false
            // The marker uses the batting_position_wicket_marker layout and must know its chart,
            // so setChartView is called on the new marker.
            marker = MyMarkerView(activity, R.layout.batting_position_wicket_marker).apply {
                setChartView(chart)
            }
        }
    }

    /**
     * Draws one bar per list item, in list order. The bar's x is its index, its height is INNINGS
     * and its x label is WICKETS. For items (WICKETS "0", INNINGS 5) and (WICKETS "1", INNINGS 3),
     * the bar at x 0 is 5 high and labelled "0", and the bar at x 1 is 3 high and labelled "1".
     */
    private fun setWicketInInnings(wicketsInnings: List<BowlingInsightData.XscData.TotalForm.WicketsInInnings.Data>) {
        val inningsEntries: MutableList<BarEntry> = ArrayList()
        val inningsWickets: MutableList<String> = ArrayList()
        try {
            var inningsCount = 0
            for (wicketsInning in wicketsInnings) {
                inningsEntries.add(BarEntry(inningsCount.toFloat(), wicketsInning.INNINGS.toFloat()))
                // Inserting at inningsCount equals appending, because the list size always equals
                // inningsCount at that point. Each label index matches its bar's x.
                inningsWickets.add(inningsCount, wicketsInning.WICKETS)
                inningsCount++
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val dataSet = BarDataSet(inningsEntries, "Innings(Inn)").apply {
            color = Color.parseColor("#2859aa")
            setGradientColor(
                Color.parseColor("#91b1ea"),
                Color.parseColor("#2859aa")
            )
        }
        val barChartDataSet: MutableList<IBarDataSet> = ArrayList()
        barChartDataSet.add(dataSet)
        val barData = BarData(barChartDataSet)
        binding.inningsWicketBarChart.data = barData
        binding.inningsWicketBarChart.barData.run {
            barWidth = 0.6f
            setDrawValues(false)
        }
        // Replaces the 1 to 11 labels set in initBarChart with the WICKETS values from this
        // response.
        binding.inningsWicketBarChart.xAxis.valueFormatter = IndexAxisValueFormatter(inningsWickets)
        binding.inningsWicketBarChart.marker = MyMarkerView(activity, R.layout.wickets_in_innings_marker).apply {
            setChartView(binding.inningsWicketBarChart)
        }
        binding.inningsWicketBarChart.invalidate()
    }

    /**
     * Plots wickets per batting position as a filled cubic line. A point at (0, 0) is added first,
     * and DATA item k goes at x k + 1. DATA [3, 1, 0] gives (0,0), (1,3), (2,1), (3,0).
     */
    private fun setWicketByBattingPosition(wicketsByBattingPosition: BowlingInsightData.XscData.TotalForm.WicketsByBattingPosition) {
        val wicket = wicketsByBattingPosition.DATA

        val valueSet1: MutableList<Entry> = ArrayList()
        val dataSets: MutableList<ILineDataSet> = ArrayList()
        var i = 1

        valueSet1.add(Entry(0f, 0f))
        for (iw in wicket) {
            valueSet1.add(Entry(i.toFloat(), iw.toFloat()))
            i++
        }
        val dataSet: LineDataSet = LineDataSet(valueSet1,"Batting Position wise wickets").apply {
            lineWidth = 2.5f
            this.setDrawCircles(true)
            circleColor = ColorUtils.setAlphaComponent(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary), 5)
            circleRadius = 5f
            this.setDrawCircles(true)
            // This second assignment sets the circle colour that is used, replacing the
            // translucent one above.
            circleColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            setDrawCircleHole(true)
            this.setDrawValues(false)
            color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            fillDrawable = ContextCompat.getDrawable(
                requireContext(), R.drawable.transparent_bottom_primary_gradient)
            isHighlightEnabled = true
            highLightColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            setDrawVerticalHighlightIndicator(true)
            setDrawHorizontalHighlightIndicator(false)
            // The fill reaches down to the left axis minimum, which initLineChart sets to 0.
            fillFormatter = IFillFormatter { dataSet, dataProvider ->
                binding.bowlingPositionWiseWicketLineChart.axisLeft.axisMinimum
            }
            mode = LineDataSet.Mode.CUBIC_BEZIER
            cubicIntensity = 0.1f
            setDrawFilled(true)
        }
        dataSets.add(dataSet)
        binding.bowlingPositionWiseWicketLineChart.data = LineData(dataSets)
        val leftAxis = binding.bowlingPositionWiseWicketLineChart.axisLeft
        // When the left axis maximum reads 0 after the data is set, it is forced to 100.
        if(leftAxis.axisMaximum == 0f) leftAxis.axisMaximum = 100f
        binding.bowlingPositionWiseWicketLineChart.invalidate()
    }

    /**
     * Fills three single-set bar charts from three parallel arrays. The loop runs over OVERS
     * indices, so RUNS and WICKETS must hold at least as many items as OVERS. Index i is shown
     * under the label i + 1 from initBarChart, so the first bowling position reads "1".
     */
    private fun setBowlingPosition(bowlingPosition: BowlingInsightData.XscData.TotalForm.BowlingPosition) {
        val data = bowlingPosition.DATA
        val oversEntry: MutableList<BarEntry> = ArrayList()
        val runsEntry: MutableList<BarEntry> = ArrayList()
        val wicketsEntry: MutableList<BarEntry> = ArrayList()
        try {
            val oversArr = data.OVERS
            val runsArr = data.RUNS
            val wicketsArr = data.WICKETS
            for (i in 0..oversArr.size - 1) {
                oversEntry.add(BarEntry(i.toFloat(), oversArr[i].toFloat()))
                runsEntry.add(BarEntry(i.toFloat(), runsArr[i].toFloat()))
                wicketsEntry.add(BarEntry(i.toFloat(), wicketsArr[i].toFloat()))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val oversSet = BarDataSet(oversEntry, "Overs").apply {
            color = Color.parseColor("#2859aa")
            setGradientColor(
                Color.parseColor("#91b1ea"),
                Color.parseColor("#2859aa"))
        }
        val runsSet = BarDataSet(runsEntry, "Runs").apply {
            color = Color.parseColor("#3b95bd")
            setGradientColor(
                Color.parseColor("#9bd4ed"),
                Color.parseColor("#3b95bd"))
        }
        val wicketsSet = BarDataSet(wicketsEntry, "Wickets").apply {
            color = Color.parseColor("#e85f5f")
            setGradientColor(
                Color.parseColor("#feb8b8"),
                Color.parseColor("#e85f5f"))
        }

        // Each chart gets its own BarData with one data set, so the three metrics are scaled on
        // separate axes.
        val oversList = ArrayList<IBarDataSet>()
        val runsList = ArrayList<IBarDataSet>()
        val wicketsList = ArrayList<IBarDataSet>()
        oversList.add(oversSet)
        runsList.add(runsSet)
        wicketsList.add(wicketsSet)

        val oversBarData = BarData(oversList)
        val runsBarData = BarData(runsList)
        val wicketsBarData = BarData(wicketsList)
        binding.oversBarChart.data = oversBarData
        binding.oversBarChart.barData.run {
            barWidth = 0.6f
            setDrawValues(false)
        }
        binding.runsBarChart.data = runsBarData
        binding.runsBarChart.barData.run {
            barWidth = 0.6f
            setDrawValues(false)
        }
        binding.wicketsBarChart.data = wicketsBarData
        binding.wicketsBarChart.barData.run {
            barWidth = 0.6f
            setDrawValues(false)
        }
        binding.oversBarChart.invalidate()
        binding.runsBarChart.invalidate()
        binding.wicketsBarChart.invalidate()
    }

    /**
     * Builds the dismissal-type pie from each item's PERCENTAGE, with TYPE as the legend text.
     * Entry labels on the slices are turned off, so types appear only in the legend.
     */
    private fun setWicketsType(wicketType: BowlingInsightData.XscData.TotalForm.TypesOfWickets) {
        val chart = binding.wicketTypePieChart
        chart.setDrawEntryLabels(false)
        binding.wicketTypePieChart.legend.isWordWrapEnabled = true
        binding.wicketTypePieChart.legend.textColor = ContextCompat.getColor(requireContext(), R.color.text_color_label)
        val wicketTypes = wicketType.DATA
        val pieEntry = ArrayList<PieEntry>()
        for (type in wicketTypes) {
            pieEntry.add(PieEntry(type.PERCENTAGE.toFloat(), type.TYPE))
        }
        val dataSet = PieDataSet(pieEntry, "").apply {
            val colors = ArrayList<Int>()
            setDrawIcons(false)
            sliceSpace = 3f
            iconsOffset = MPPointF(0f, 40f)
            selectionShift = 5f
            // Seven colours are given. MPAndroidChart reuses them in order when there are more
            // slices than colours.
            colors.add(Color.parseColor("#a1bff1"))
            colors.add(Color.parseColor("#caf2d9"))
            colors.add(Color.parseColor("#ffef88"))
            colors.add(Color.parseColor("#94e9d0"))
            colors.add(Color.parseColor("#ff8e8e"))
            colors.add(Color.parseColor("#fff2f2"))
            colors.add(Color.parseColor("#aee3ff"))
            setColors(colors)
        }

        val piedata = PieData(dataSet).apply {
            setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Zero slices get no text. A value of 25.0 is shown as "25.0 %".
                    return if (value== 0f) "" else "$value %"
                }
            })
            setValueTextSize(16f)
            setValueTextColor(Color.BLACK)
        }
        binding.wicketTypePieChart.run {
            this.data = piedata
            setDrawHoleEnabled(false)
            description.isEnabled = false
            invalidate()
        }
        val totalWickets = wicketType.TOTAL_WICKETS
        // A null or blank TOTAL_WICKETS keeps the text already on screen.
        if (!totalWickets.isNullOrBlank()) {
            binding.totalWickets.text = totalWickets
        }
    }

    /**
     * Copies the summary strings into their fields one to one, with no formatting.
     */
    private fun setPerformanceStats(performance: BowlingInsightData.XscData.TotalForm.Performance) {
        binding.innings.text = performance.INNINGS
        binding.wickets.text = performance.WICKETS
        binding.runsGiven.text = performance.RUNS_GIVEN
        binding.rhb.text = performance.RHB_WICKETS
        binding.lhb.text = performance.LHB_WICKETS
        binding.rhbStrike.text = performance.RHB_SR
        binding.lhbStrike.text = performance.LHB_SR
        binding.rhbAvg.text = performance.RHB_AVERAGE
        binding.lhbAvg.text = performance.LHB_AVERAGE
        binding.bowlerFours.text = performance.FOURS
        binding.bowlerSix.text = performance.SIXES
        binding.dotBall.text = performance.DOTS
    }

    /**
     * Opens every section once, on the first response. Each call flips the section's current
     * state, so a section already visible at this point would be collapsed instead.
     */
    private fun expandAllData() {
        showOrHideMorePerformance()
        hideShowSection(binding.wicketInningChartLayout, binding.wicketInningArrow, binding.wicketInningLabel)
        hideShowSection(binding.battingPosWiseWicketsGraphLayout, binding.battingPosWiseWicketsArrow, binding.battingPosWiseWicketsLabel)
        hideShowSection(binding.bowlingPositionChartLayout, binding.bowlingPositionArrow, binding.bowlingPositionLabel)
        hideShowSection(binding.wicketTypeChartLayout, binding.wicketTypeArrow, binding.wicketTypeLabel)
        hideShowSection(binding.ballWiseWicketsGraphLayout, binding.ballWiseWicketsArrow, binding.ballWiseWicketsLabel)
        hideShowSection(binding.ballWiseBoundaryGraphLayout, binding.ballWiseBoundaryArrow, binding.ballWiseBoundaryLabel)
        hideShowSection(binding.performanceAgainstBatsmanGraphLayout, binding.performanceAgainstBatsmanArrow, binding.performanceAgainstBatsmanLabel)
        hideShowSection(binding.yearlyStatsDataLayout, binding.yearlyStatsArrow, binding.yearlyStatsLabel)
        isFirstTime = false
    }

    /**
     * Toggles the extra performance block, keeping its button text and arrow in step with its
     * visibility.
     */
    private fun showOrHideMorePerformance() {
        if (binding.morePerformanceLayout.isVisible) {
            binding.morePerformanceLayout.visibility = View.GONE
            binding.showAllTxt.text = "Show More"
            binding.performanceMoreArrow.setImageResource(R.drawable.ic_baseline_arrow_down)
        } else {
            binding.morePerformanceLayout.visibility = View.VISIBLE
            binding.showAllTxt.text = "Show Less"
            binding.performanceMoreArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up)
        }
    }

    /**
     * Toggles one section. Hidden shows a forward arrow and a label-colour tint. Visible shows an
     * up arrow and a primary-colour tint, with the label text coloured to match.
     */
    private fun hideShowSection(chartLayout: FrameLayout, arrow: ImageView, label: TextView) {
        if (chartLayout.isVisible) {
            chartLayout.visibility = View.GONE
            arrow.setImageResource(R.drawable.ic_baseline_arrow_forward)
            ImageViewCompat.setImageTintList(
                arrow,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.text_color_label))
            )
            label.setTextColor(
                requireContext().resources.getColor(R.color.text_color_label)
            )
        } else {
            chartLayout.visibility = View.VISIBLE
            arrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up)
            ImageViewCompat.setImageTintList(
                arrow,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.text_color_primary))
            )
            label.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_primary))
        }
    }

    /**
     * A null filter is ignored. Otherwise the filter is stored, so onSaveInstanceState keeps it,
     * and the data is requested again before the chip label is updated.
     */
    override fun onFilterSelected(filter: String?) {
        filter?.let {
            filterByMatchCount = filter
            getBowlingInsightApi()
            if (filter.equals("ALL", true)){
                binding.filterText.text = "All Matches"
            } else {
                binding.filterText.text = "Last 10 Matches"
            }
        }
    }
}
