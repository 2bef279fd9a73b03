package com.brinerio.cd

import android.view.View
import android.widget.TextView
import com.brinerio.cd.profile.ProfileActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule val stub = StubServerRule()

    /** The signed-in user taps the drawer header: the profile opens and loads. */
    private fun openProfile(): ProfileActivity {
        val dashboard = AppRun.startSignedIn()
        dashboard.findViewById<View>(R.id.layout_header).performClick()
        return AppRun.follow<ProfileActivity>().also { p -> AppRun.settle { text(p, R.id.user_name) == "Asha Rao" } }
    }

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun myProfileShowsCareerFiguresAndPullToRefreshReloads() {
        val profile = openProfile()
        assertEquals(listOf("2", "107", "62*", "3", "0"), listOf(R.id.matches_count, R.id.runs_count, R.id.high_score,
            R.id.wickets_count, R.id.followers_count).map { text(profile, it) })
        assertTrue(AppRun.visibleTexts(profile.window.decorView).contains("\u20B9 0"))
        AppRun.signUp("Ravi Kumar", "9000000002")
        stub.server.follows.getOrPut("2") { mutableSetOf() }.add("1")
        val swipe = profile.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(AppRun.settle { text(profile, R.id.followers_count) == "1" && !swipe.isRefreshing })
    }
}
