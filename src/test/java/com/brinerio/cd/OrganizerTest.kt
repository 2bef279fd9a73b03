package com.brinerio.cd

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.dashboard.DashboardActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import com.brinerio.organizer.R as OR

@RunWith(RobolectricTestRunner::class)
class OrganizerTest {
    @get:Rule val stub = StubServerRule()

    /** Signs in, taps the drawer item and returns the page it opens. */
    private fun openFromDrawer(item: Int, dashboard: DashboardActivity = AppRun.startSignedIn()): SecondaryActivity {
        dashboard.findViewById<NavigationView>(R.id.nav_drawer_view).menu.performIdentifierAction(item, 0)
        return AppRun.follow()
    }

    private fun SecondaryActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun shows(page: SecondaryActivity, vararg texts: String) =
        AppRun.settle { AppRun.visibleTexts(page.window.decorView).containsAll(texts.toList()) }

    @Test
    fun appProfileShowsTheOrganizer() {
        AppRun.signUp("Vik Nair", "9000000002")
        stub.server.follows.getOrPut(stub.server.organizerId) { mutableSetOf() }.add(stub.server.users.keys.last())
        val page = openFromDrawer(R.id.nav_app_profile)
        assertTrue(shows(page, "Brinerio Cricket Club", "Stadium Road, Kochi", "Follow"))
        assertEquals("0", page.text(OR.id.txtFollowers))
        assertEquals("1", page.text(OR.id.txtFollowing))
        assertEquals("2", page.text(OR.id.txtRuns))

        page.findViewById<View>(OR.id.textFollowing).performClick()
        val list = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Vik Nair", list.listView.adapter.getItem(0))
    }

    @Test
    fun liveVideosListThenPlay() {
        val page = openFromDrawer(R.id.nav_videos)
        assertTrue(shows(page, "League final highlights", "Semi-final, full match", "\u20B9199", "\u20B999"))
        val list = page.findViewById<RecyclerView>(OR.id.live_Videos)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("https://videos.brinerio.example/final-highlights", AppRun.nextStarted()!!.dataString)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(OR.id.subscribe_to_watch).performClick()
        assertEquals(AppConstant.PAGE_TYPE_SUBSCRIBE_PRO, AppRun.nextStarted()!!.getIntExtra(AppConstant.PAGE_TYPE, 0))
    }
}
