/*
 * Checks the batting and bowling insight pages and their top-performance lists against the innings
 * the stub seeds for one player. openInsights opens SecondaryActivity on its insight page type,
 * switches to bowling if asked, and waits until the wanted page hides its loading view.
 * openTopList follows that page's view-all link into a second SecondaryActivity and waits for
 * rows. Filters are sheets found by tag in a fragment's child manager; the row and chart helpers
 * read what the views and charts were given.
 */
package com.brinerio.cd

import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.profile.insights.view.BattingInsightFragment
import com.brinerio.cd.profile.insights.view.BowlingInsightFragment
import com.github.mikephil.charting.charts.Chart
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Insights, from my profile's insight card (SecondaryActivity pageType 1), against the seeded innings of 9000000001. */
@RunWith(RobolectricTestRunner::class)
class InsightsTest {
    @get:Rule val stub = StubServerRule()

    /** Signs in as the seeded player and opens the insight pages as my profile's card does; returns page T, loaded. */
    private inline fun <reified T : Fragment> openInsights(): T {
        AppRun.startSignedIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), SecondaryActivity::class.java).putExtra(AppConstant.PAGE_TYPE, AppConstant.PAGE_TYPE_INSIGHT)
        val activity = AppRun.start<SecondaryActivity>(intent)
        // A lambda rather than a value, so each call re-reads the child fragments as they are
        // added.
        val pages = { activity.supportFragmentManager.findFragmentByTag("Insight")!!.childFragmentManager.fragments }
        // Only the bowling page needs a tab click; the batting page is reached without one.
        if (T::class == BowlingInsightFragment::class) activity.findViewById<View>(R.id.bowling).performClick()
        // A page counts as loaded when its show_loading view is GONE; a page with no view yet does
        // not match.
        AppRun.settle { pages().any { it is T && it.view?.findViewById<View>(R.id.show_loading)?.visibility == View.GONE } }
        return pages().first { it is T } as T
    }

    /** Opens the top list behind a page's "view all" and waits for its first rows. */
    private fun openTopList(page: Fragment): RecyclerView {
        page.requireView().findViewById<View>(R.id.view_all).performClick()
        val list = AppRun.follow<SecondaryActivity>().findViewById<RecyclerView>(R.id.performance_recycler)
        // The ?: 0 lets the wait run while the adapter is still unset.
        AppRun.settle { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /** The sheet that [tag] names on [parent], its dialog shown. */
    private fun sheet(parent: Fragment, tag: String): DialogFragment {
        // Waits before the lookup so the sheet has been added; if it is still missing, the cast
        // fails.
        AppRun.settle(200)
        return parent.childFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    private fun DialogFragment.click(id: Int) = dialog!!.findViewById<View>(id).performClick()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The (x, y) of each entry that a chart was given. */
    private fun View.chart(id: Int) = findViewById<Chart<*>>(id).data.getDataSetByIndex(0).values.map { it.x to it.y }

    private fun RecyclerView.row(position: Int, id: Int): String? {
        // Scrolls first so the row gets bound; returns null if it still has no view holder.
        scrollToPosition(position)
        AppRun.settle(100)
        return findViewHolderForAdapterPosition(position)?.itemView?.text(id)
    }

    @Test
    fun battingInsightsCountTheLastTenInnings() {
        val page = openInsights<BattingInsightFragment>().requireView()
        // The default filter covers the last ten innings: 10 innings, 389 runs, a best of 67, then
        // average and strike rate.
        assertEquals(listOf("10", "389", "67", "48.63", "138.43"),
            listOf(R.id.innings_run, R.id.performance_run, R.id.highest_runs, R.id.performance_avg, R.id.performance_s_r).map { page.text(it) })
        // Eleven bars whose y-values add up to the 10 innings (1+1+6+1+1).
        assertEquals(listOf(1f, 1f, 6f, 1f, 1f, 0f, 0f, 0f, 0f, 0f, 0f), page.chart(R.id.innings_bar_chart).map { it.second })
        assertEquals("Last 10 Matches", page.text(R.id.filter_text))
    }

    @Test
    fun bowlingInsightsPlotWicketsAtTheBatsmansPosition() {
        val page = openInsights<BowlingInsightFragment>().requireView()
        assertEquals(listOf("10", "9", "196"), listOf(R.id.innings, R.id.wickets, R.id.runs_given).map { page.text(it) })
        val byPosition = listOf(0f, 1f, 2f, 1f, 2f, 0f, 1f, 2f, 0f, 0f, 0f, 0f)
        // Wickets are plotted at x equal to the batsman's position, 0 to 11; the y-values add up
        // to the 9 wickets (1+2+1+2+1+2).
        assertEquals(byPosition.mapIndexed { x, y -> x.toFloat() to y }, page.chart(R.id.bowling_position_wise_wicket_line_chart))
    }

    @Test
    fun allMatchesFilterCountsEveryInnings() {
        val page = openInsights<BattingInsightFragment>()
        page.requireView().findViewById<View>(R.id.filter_layout).performClick()
        val filter = sheet(page, "filter")
        // Applying with no option chosen leaves the sheet open.
        filter.click(R.id.apply)
        assertTrue(filter.dialog!!.isShowing)
        filter.click(R.id.all_matches)
        filter.click(R.id.apply)
        val view = page.requireView()
        assertTrue(AppRun.settle { view.text(R.id.innings_run) == "14" })
        assertEquals(listOf("510", "All Matches"), listOf(view.text(R.id.performance_run), view.text(R.id.filter_text)))
        // With all matches, the bars add up to 14 innings (1+2+8+2+1).
        assertEquals(listOf(1f, 2f, 8f, 2f, 1f, 0f, 0f, 0f, 0f, 0f, 0f), view.chart(R.id.innings_bar_chart).map { it.second })
    }

    @Test
    fun topBattingScoresLoadPageByPage() {
        val list = openTopList(openInsights<BattingInsightFragment>())
        assertEquals("40(29)", list.row(0, R.id.score_ball))
        // Scrolling to index 9 brings the next load, after which all 14 innings are listed.
        list.scrollToPosition(9)
        assertTrue(AppRun.settle { list.adapter!!.itemCount == 14 })
        assertEquals("47*(47)", list.row(2, R.id.score_ball))
    }

    @Test
    fun topBowlingFiguresSortByWickets() {
        val list = openTopList(openInsights<BowlingInsightFragment>())
        // Unfiltered, the list leads with 0/18 (2.0); choosing the second score type sorts by
        // wickets, so 3/12 (3.0) leads.
        assertEquals("0/18 (2.0)", list.row(0, R.id.wickets_over))
        val top = (list.context as SecondaryActivity).supportFragmentManager.findFragmentByTag("BowlingTopPerformance")!!
        top.requireView().findViewById<View>(R.id.performance_filter).performClick()
        val filter = sheet(top, "performance-filter")
        filter.dialog!!.findViewById<Spinner>(R.id.score_type_spinner).setSelection(1)
        AppRun.settle(100)
        filter.click(R.id.apply)
        assertTrue(AppRun.settle { list.row(0, R.id.wickets_over) == "3/12 (3.0)" })
    }

    @Test
    fun topBattingScoresFilterByDateAndByHighScore() {
        val today = LocalDate.now(ZoneOffset.UTC).toString()
        val innings = """{"MATCH_ID":"today","DATE":"$today","TEAM":"Jayanagar Jets","OPPONENT":"Hebbal Hawks","BATTING":{"POSITION":1,"FACED":"4 1 0","OUT":"bowled"}}"""
        // Adds an innings dated today in UTC for the seeded player, so a date range of today
        // matches only it.
        stub.server.innings["9000000001"]!!.add(JsonParser.parseString(innings).asJsonObject)
        val list = openTopList(openInsights<BattingInsightFragment>())
        val top = (list.context as SecondaryActivity).supportFragmentManager.findFragmentByTag("BattingTopPerformance")!!
        val filter = { top.requireView().findViewById<View>(R.id.performance_filter).performClick(); sheet(top, "performance-filter") }
        // The second score type sorts by score, so the best innings, 67(38), leads.
        filter().apply { dialog!!.findViewById<Spinner>(R.id.score_type_spinner).setSelection(1); AppRun.settle(100); click(R.id.apply) }
        assertTrue(AppRun.settle { list.row(0, R.id.score_ball) == "67(38)" })
        filter().apply {
            // Confirming both date pickers without changing them leaves a range that only the
            // added innings falls in, so one row remains.
            click(R.id.radio_sort_by_date)
            for (date in listOf(R.id.from_date, R.id.to_date)) {
                click(date)
                sheet(this, "date picker").click(com.google.android.material.R.id.confirm_button)
            }
            click(R.id.apply)
        }
        assertTrue(AppRun.settle { list.adapter!!.itemCount == 1 })
        assertEquals("5(3)", list.row(0, R.id.score_ball))
    }

    @Test
    fun topScoreFilterWithNothingChosenAsksForOne() {
        val list = openTopList(openInsights<BattingInsightFragment>())
        val top = (list.context as SecondaryActivity).supportFragmentManager.findFragmentByTag("BattingTopPerformance")!!
        top.requireView().findViewById<View>(R.id.performance_filter).performClick()
        // Applying with nothing chosen shows a toast and sends no new request: the batting-score
        // call count stays at the one from the first load.
        sheet(top, "performance-filter").click(R.id.apply)
        assertEquals("Please select filter to apply", ShadowToast.getTextOfLatestToast())
        assertEquals(1, stub.server.calls.count { it == "Insights/get-player-batting-score" })
    }
}
