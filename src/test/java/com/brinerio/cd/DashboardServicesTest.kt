package com.brinerio.cd

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brinerio.cd.dashboard.UpdateChecker
import com.brinerio.cd.fcm.MyFirebaseMessagingServiceJava
import com.brinerio.cd.intro.IntroActivity
import com.brinerio.cd.notification.NotificationActivity
import com.brinerio.cd.splash.SplashActivity
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.SharedPrefUtils
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardServicesTest {
    @get:Rule val stub = StubServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun me() = stub.server.users.values.first()["USER_ID"].asString

    /** The list that the push message's tap opens, once its first page has loaded. */
    private fun openNotifications(rows: Int): RecyclerView {
        val list = AppRun.start<NotificationActivity>(Intent(app, NotificationActivity::class.java))
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(AppRun.settle { recycler.adapter!!.itemCount == rows })
        return recycler
    }

    private fun row(recycler: RecyclerView, position: Int) = recycler.findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun drawer(dashboard: android.app.Activity) =
        dashboard.findViewById<NavigationView>(R.id.nav_drawer_view).menu

    @Test
    fun newPushTokenIsSavedWithTheServerOnce() {
        Robolectric.setupService(MyFirebaseMessagingServiceJava::class.java).onNewToken("token-1")
        AppRun.startSignedIn()
        assertTrue(AppRun.settle { runBlocking { PrefUtils.getSavedFcmToken("") } == "token-1" })
        assertEquals("token-1", stub.server.users.values.first()["DEVICE_TOKEN"].asString)
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("update_user"))
        AppRun.settle(300)
        assertEquals(1, stub.server.calls.count { it == "AA/save-token" })
    }

    @Test
    fun pushMessageShowsANotificationThatOpensTheList() {
        AppRun.startSignedIn()
        val data = mapOf("NOTIFICATION_LIST_ID" to "7", "TITLE" to "New follower", "MESSAGE" to "<b>Ravi</b> follows you")
        Robolectric.setupService(MyFirebaseMessagingServiceJava::class.java)
            .onMessageReceived(RemoteMessage.Builder("app").setData(data).build())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).getNotification(7)
        assertEquals("New follower", shown.extras.getString("android.title"))
        assertEquals("Ravi follows you", shown.extras.getCharSequence("android.text").toString())
        val tap = shadowOf(shown.contentIntent)
        assertTrue(tap.isImmutable)
        assertEquals(NotificationActivity::class.java.name, tap.savedIntent.component!!.className)
    }

    @Test
    fun notificationsArePagedAndATapReadsOneAndOpensItsPlayer() {
        AppRun.startSignedIn()
        val ravi = AppRun.signUp("Ravi Kumar", "9000000002")["USER_ID"].asString
        repeat(11) { stub.server.notify(me(), "MATCH_ALERT", "Match", "Match $it starts soon") }
        stub.server.notify(me(), "FOLLOW", "New follower", "<b>Ravi Kumar</b> follows you")
            .apply { addProperty("NOTIFICATION_TYPE", "PLAYER"); addProperty("USER_ID", ravi) }
        val recycler = openNotifications(10)
        recycler.scrollBy(0, 5000)
        assertTrue(AppRun.settle { recycler.adapter!!.itemCount == 12 })
        recycler.scrollToPosition(0)
        AppRun.settle(100)
        val row = row(recycler, 0)
        assertEquals("Ravi Kumar follows you", text(row, R.id.txt_msg))
        row.performClick()
        val player = AppRun.nextStarted()!!
        assertEquals(6, player.getIntExtra("pageType", 0))
        assertEquals(ravi, player.getStringExtra("user_id"))
        assertTrue(AppRun.settle { stub.server.notifications[me()]!![0]["IS_READ"].asBoolean })
    }

    @Test
    fun callNowOnAStreamRequestDialsSupport() {
        AppRun.startSignedIn()
        stub.server.notify(me(), "MATCH_STREAM_REQUEST", "Stream", "Call CSE_NUMBER to stream your match")
        val row = row(openNotifications(1), 0)
        assertEquals("Call +91 90000 12345 to stream your match", text(row, R.id.txt_msg))
        assertEquals("Call Now", text(row, R.id.acceptRequest))
        row.findViewById<View>(R.id.acceptRequest).performClick()
        val dial = AppRun.nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+91 90000 12345", dial.dataString)
    }

    @Test
    fun updateBannerShowsAndItsButtonStartsTheUpdate() {
        val store = FakeAppUpdateManager(app).apply { setUpdateAvailable(BuildConfig.VERSION_CODE + 1) }
        UpdateChecker.store = { store }
        try {
            val dashboard = AppRun.startSignedIn()
            val banner = dashboard.findViewById<View>(R.id.app_update)
            assertTrue(AppRun.settle { banner.isShown })
            dashboard.findViewById<View>(R.id.btnUpdate).performClick()
            assertTrue(store.isImmediateFlowVisible)
            assertFalse(banner.isShown)
        } finally {
            UpdateChecker.store = { FakeAppUpdateManager(it) }
        }
    }

    @Test
    fun rateAppOpensTheStoreAndChatOpensSupport() {
        val dashboard = AppRun.startSignedIn()
        drawer(dashboard).performIdentifierAction(R.id.nav_rate_app, 0)
        assertEquals("market://details?id=" + app.packageName, AppRun.nextStarted()!!.dataString)
        drawer(dashboard).performIdentifierAction(R.id.nav_chat, 0)
        assertEquals("https://wa.me/919000012345", AppRun.nextStarted()!!.dataString)
    }

    @Test
    fun drawerAndAdminFlagFollowTheUserRecord() {
        assertTrue(drawer(AppRun.startSignedIn()).findItem(R.id.nav_videos).isVisible)
        assertFalse(SharedPrefUtils.getIsAppAdmin())
        stub.server.users.values.first().apply { addProperty("SHOW_APP_VIDEOS", false); addProperty("IS_APP_ADMIN", true) }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        AppRun.follow<IntroActivity>().findViewById<View>(R.id.skip).performClick()
        assertFalse(drawer(AppRun.follow()).findItem(R.id.nav_videos).isVisible)
        assertTrue(SharedPrefUtils.getIsAppAdmin())
    }
}
