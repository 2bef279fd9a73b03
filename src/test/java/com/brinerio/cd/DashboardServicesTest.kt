/*
 * Drives dashboard features end to end under Robolectric, against the stub server that
 * StubServerRule provides: push-token saving, push notifications and their list, settings, number
 * and PIN changes, the pro subscription, streaming, the about page, the update banner, the store
 * and chat links, and the drawer's per-user items. Each test starts the app signed in through
 * AppRun and taps views as a user would. It then waits with AppRun.settle for the async outcome
 * and checks both the screen and what the stub recorded (calls, users, notifications, teams,
 * matches). Most helpers open a page, wait until it has data, and return the view to probe.
 */
package com.brinerio.cd

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brinerio.cd.dashboard.UpdateChecker
import com.brinerio.cd.fcm.MyFirebaseMessagingServiceJava
import com.brinerio.cd.intro.IntroActivity
import com.brinerio.cd.notification.NotificationActivity
import com.brinerio.cd.settings.ui.SettingsActivity
import com.brinerio.cd.settings.viewmodel.SettingsVM
import com.brinerio.cricdost.AboutUsActivity
import com.brinerio.cricdost.paymentgateway.PaymentGatewayActivity
import com.brinerio.cricdost.team.view.TeamDetailActivity
import com.brinerio.streaming.live.ui.LiveStreamActivity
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DashboardServicesTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own instance of
     * this rule. Tests read recorded calls and records through stub.server, and the signed-in
     * user's record through stub.signedIn().
     */
    @get:Rule val stub = StubServerRule()

    /**
     * This is a getter rather than a stored value, so it reads the application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The signed-in user's USER_ID, read from the stub's record; tests use it as the key into the
     * stub's per-user maps such as users and notifications.
     */
    private fun me() = stub.signedIn()["USER_ID"].asString

    /** The list that the push message's tap opens, once its first page has loaded. */
    private fun openNotifications(rows: Int): RecyclerView {
        val list = AppRun.start<NotificationActivity>(Intent(app, NotificationActivity::class.java))
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_view)
        // Fails the test unless the adapter reaches exactly rows items, so a first page that is
        // too short or too long fails here and not in a later assertion.
        assertTrue(AppRun.settle { recycler.adapter!!.itemCount == rows })
        return recycler
    }

    /**
     * The !! makes a row with no view holder, such as one scrolled out of layout, fail at once;
     * callers scroll back before reading a far row.
     */
    private fun row(recycler: RecyclerView, position: Int) = recycler.findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun openSettings(dashboard: Activity): SettingsActivity {
        drawer(dashboard).performIdentifierAction(R.id.nav_settings, 0)
        val settings = AppRun.follow<SettingsActivity>()
        // Waits, without asserting, until the activity's SettingsVM has non-null settings, so
        // reads made after this see loaded settings.
        AppRun.settle { ViewModelProvider(settings)[SettingsVM::class.java].settings != null }
        return settings
    }

    /** The view of a dialog that the settings page opened by tapping [button]. */
    private fun settingsDialog(settings: SettingsActivity, button: Int, tag: String): View {
        settings.findViewById<View>(button).performClick()
        AppRun.settle(100)
        // The dialog is a child of the fragment tagged "Settings", so it is found in that
        // fragment's childFragmentManager, not the activity's; if no dialog opened under tag, the
        // cast fails.
        val page = settings.supportFragmentManager.findFragmentByTag("Settings")!!
        return (page.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /**
     * Takes String? so an OTP read from the stub's map can be passed as it is; TextView treats a
     * null as empty text.
     */
    private fun type(view: View, id: Int, text: String?) = view.findViewById<EditText>(id).setText(text)

    /**
     * Taps the view with id positive_button inside the latest AlertDialog's content, not the
     * dialog's built-in BUTTON_POSITIVE.
     */
    private fun confirm() = ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.positive_button).performClick()

    private fun drawer(dashboard: Activity) =
        dashboard.findViewById<NavigationView>(R.id.nav_drawer_view).menu

    @Test
    fun newPushTokenIsSavedWithTheServerOnce() {
        // The token arrives before anyone signs in, so the test checks that it is stored and sent
        // with the user once the app starts signed in.
        Robolectric.setupService(MyFirebaseMessagingServiceJava::class.java).onNewToken("token-1")
        AppRun.startSignedIn()
        // runBlocking is needed because getSavedFcmToken is a suspend function and the lambda
        // given to settle is not.
        assertTrue(AppRun.settle { runBlocking { PrefUtils.getSavedFcmToken("") } == "token-1" })
        assertEquals("token-1", stub.signedIn()["DEVICE_TOKEN"].asString)
        // A later update_user broadcast must not send the saved token again: the stub's call log
        // must hold exactly one AA/save-token.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("update_user"))
        AppRun.settle(300)
        assertEquals(1, stub.server.calls.count { it == "AA/save-token" })
    }

    @Test
    fun pushMessageShowsANotificationThatOpensTheList() {
        AppRun.startSignedIn()
        // NOTIFICATION_LIST_ID 7 becomes the notification id, which is why getNotification(7)
        // finds it. MESSAGE carries HTML tags that the shown text must not contain.
        val data = mapOf("NOTIFICATION_LIST_ID" to "7", "TITLE" to "New follower", "MESSAGE" to "<b>Ravi</b> follows you")
        Robolectric.setupService(MyFirebaseMessagingServiceJava::class.java)
            .onMessageReceived(RemoteMessage.Builder("app").setData(data).build())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).getNotification(7)
        assertEquals("New follower", shown.extras.getString("android.title"))
        assertEquals("Ravi follows you", shown.extras.getCharSequence("android.text").toString())
        // The tap must be an immutable PendingIntent whose saved intent targets
        // NotificationActivity.
        val tap = shadowOf(shown.contentIntent)
        assertTrue(tap.isImmutable)
        assertEquals(NotificationActivity::class.java.name, tap.savedIntent.component!!.className)
    }

    @Test
    fun notificationsArePagedAndATapReadsOneAndOpensItsTeam() {
        AppRun.startSignedIn()
        // Creates a team owned by the signed-in user on the stub; its TEAM_ID is what the
        // join-request rows and the team page carry.
        val team = AppRun.act(stub.server.users[me()]!!, "Team", "create-team", "TEAM_NAME" to "Asha XI")["TEAM_ID"].asInt
        (10..20).forEach { AppRun.act(AppRun.signUp("Player $it", "90000000$it"), "Team", "join-team-request", "TEAM_ID" to team) }
        val recycler = openNotifications(10)
        recycler.scrollBy(0, 5000)
        assertTrue(AppRun.settle { recycler.adapter!!.itemCount == 11 })
        recycler.scrollToPosition(0)
        AppRun.settle(100)
        val row = row(recycler, 0)
        // The newest request leads: the last sign-up, Player 20, is at row 0.
        assertEquals("Player 20 wants to join Asha XI", text(row, R.id.txt_msg))
        row.performClick()
        assertEquals(team, AppRun.follow<TeamDetailActivity>().intent.getIntExtra("TEAM_ID", 0))
        // Tapping must also mark the notification read on the server; the check reads the first
        // stored notification for this user.
        assertTrue(AppRun.settle { stub.server.notifications[me()]!![0]["IS_READ"].asBoolean })
    }

    @Test
    fun callNowOnAStreamRequestDialsSupport() {
        AppRun.startSignedIn()
        // The message holds the CSE_NUMBER placeholder, which the row must replace with the
        // support number; that same number must then be the one dialled.
        stub.server.notify(me(), "MATCH_STREAM_REQUEST", "Stream", "Call CSE_NUMBER to stream your match")
        val row = row(openNotifications(1), 0)
        assertEquals("Call +91 90000 12345 to stream your match", text(row, R.id.txt_msg))
        assertEquals("Call Now", text(row, R.id.acceptRequest))
        row.findViewById<View>(R.id.acceptRequest).performClick()
        val dial = AppRun.nextStarted()!!
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+91 90000 12345", dial.dataString)
    }

    @Test
    fun settingsKeepTheSwitchesAndSignOutRestartsTheApp() {
        val dashboard = AppRun.startSignedIn()
        val settings = openSettings(dashboard)
        assertEquals("9000000001", text(settings.window.decorView, R.id.user_mobile))
        // Turning notifications off asks for confirmation first; the "Updated" toast follows the
        // server's answer.
        settings.findViewById<View>(R.id.switch_notifications).performClick()
        confirm()
        assertTrue(AppRun.settle { ShadowToast.getTextOfLatestToast() == "Updated" })
        // The allow-call switch lives on the privacy sub-page, which has to be opened before the
        // switch can be clicked.
        settings.findViewById<View>(R.id.privacy).performClick()
        AppRun.settle(100)
        settings.findViewById<View>(R.id.switch_allow_call).performClick()
        // Waits only until the call is recorded; the saved value is checked by reopening settings.
        AppRun.settle { stub.server.calls.contains("Settings/set-allow-call") }
        // Opening settings again reloads them, so the switches show what was saved: notifications
        // and allow-call off, picture visibility still on.
        val again = openSettings(dashboard)
        assertFalse(again.findViewById<SwitchCompat>(R.id.switch_notifications).isChecked)
        again.findViewById<View>(R.id.privacy).performClick()
        AppRun.settle(100)
        assertFalse(again.findViewById<SwitchCompat>(R.id.switch_allow_call).isChecked)
        assertTrue(again.findViewById<SwitchCompat>(R.id.switch_dp_visibility).isChecked)
        // Pops the privacy sub-page so the main page's sign-out view is the one tapped.
        again.supportFragmentManager.popBackStackImmediate()
        again.findViewById<View>(R.id.sign_out).performClick()
        confirm()
        // Signing out must restart at the splash screen, leave RESULT_OK on the settings activity
        // and call AA/logout.
        AppRun.follow<SplashActivity>()
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        assertTrue(stub.server.calls.contains("AA/logout"))
    }

    @Test
    fun changeNumberByOtpShowsTheNewNumber() {
        val settings = openSettings(AppRun.startSignedIn())
        val dialog = settingsDialog(settings, R.id.change_mobile, "Change Number")
        dialog.findViewById<View>(R.id.positive_button).performClick()
        // An empty number is refused with a toast, and the dialog stays open for the retry.
        assertTrue(AppRun.settle { ShadowToast.getTextOfLatestToast() == "Mobile number is required." })
        type(dialog, R.id.edt_mobile, "9000000005")
        dialog.findViewById<View>(R.id.positive_button).performClick()
        // A valid number makes the dialog reveal its OTP section; the OTP typed next is the one
        // the stub issued for the new number.
        assertTrue(AppRun.settle { dialog.findViewById<View>(R.id.layout_otp).isShown })
        type(dialog, R.id.otp_input, stub.server.otps["9000000005"])
        dialog.findViewById<View>(R.id.positive_button).performClick()
        // Success must show both on the settings page and in the stub's user record.
        assertTrue(AppRun.settle { text(settings.window.decorView, R.id.user_mobile) == "9000000005" })
        assertEquals("9000000005", stub.signedIn()["MOBILE_NUMBER"].asString)
    }

    @Test
    fun changePinByTheOldPinThenByOtp() {
        val settings = openSettings(AppRun.startSignedIn())
        val user = stub.signedIn()
        var dialog = settingsDialog(settings, R.id.change_pin, "Change Pin")
        // First path: the old PIN plus a new PIN.
        type(dialog, R.id.old_pin_entry, "1234")
        type(dialog, R.id.new_pin_entry, "5678")
        dialog.findViewById<View>(R.id.positive_button).performClick()
        assertTrue(AppRun.settle { user["PIN"].asString == "5678" })
        // Second path, in a newly opened dialog: forgot PIN switches to an OTP sent to the
        // signed-in number, then sets the new PIN.
        dialog = settingsDialog(settings, R.id.change_pin, "Change Pin")
        dialog.findViewById<View>(R.id.forgot_pin).performClick()
        assertTrue(AppRun.settle { dialog.findViewById<View>(R.id.layout_otp).isShown })
        type(dialog, R.id.otp_input_entry, stub.server.otps["9000000001"])
        type(dialog, R.id.new_pin_entry, "4321")
        dialog.findViewById<View>(R.id.positive_button).performClick()
        assertTrue(AppRun.settle { user["PIN"].asString == "4321" })
    }

    @Test
    fun subscribeProAnswersUnpaidUntilATestPaysThenTheHeaderTurnsPremium() {
        val dashboard = AppRun.startSignedIn()
        val status = dashboard.findViewById<TextView>(R.id.show_pro_status)
        assertEquals("Free User", status.text.toString())
        dashboard.findViewById<View>(R.id.pro_feature).performClick()
        val pro = AppRun.follow<SecondaryActivity>()
        assertTrue(AppRun.settle { text(pro.window.decorView, R.id.pro_amount) == "\u20B9 299" })
        assertTrue(text(pro.window.decorView, R.id.txt_amt_desc).startsWith("Premium user for one year"))
        // forEachIndexed gives paid 0 for the first button and 1 for the second, so paysNext is
        // false and then true: the first payment fails and the second succeeds.
        listOf(R.id.txt_subscribe_now, R.id.txt_subscribe_now_user).forEachIndexed { paid, button ->
            PaymentGatewayActivity.paysNext = paid == 1
            pro.findViewById<View>(button).performClick()
            val request = AppRun.nextStarted()!!
            // The gateway activity is built straight from the started intent, and its result is
            // handed back to the pro page as if it had returned.
            val gateway = shadowOf(Robolectric.buildActivity(PaymentGatewayActivity::class.java, request).setup().get())
            shadowOf(pro).receiveResult(request, gateway.resultCode, gateway.resultIntent)
            // Waits until the stub has recorded paid + 1 payment calls: 1 after the failed try and
            // 2 after the paid one, so a failure is reported too.
            AppRun.settle { stub.server.calls.count { it == "Subscription/premium-user-payment" } == paid + 1 }
            AppRun.settle(200)
            // After the failed payment the header must still read Free User.
            if (paid == 0) assertEquals("Free User", status.text.toString())
        }
        // The failed try leaves a PaymentFailed fragment; the paid one turns the header to Premium
        // User, finishes the pro page and marks the user premium on the stub.
        assertTrue(pro.supportFragmentManager.findFragmentByTag("PaymentFailed") != null)
        assertTrue(AppRun.settle { status.text.toString() == "Premium User" })
        assertTrue(pro.isFinishing)
        assertTrue(stub.signedIn()["IS_PREMIUM_USER"].asBoolean)
    }

    @Test
    fun declineAndAcceptOnRequestRowsAnswerTheMatchAndTheTeam() {
        AppRun.startSignedIn()
        // Another user asks to join my team and then creates a match against it, which gives two
        // request rows.
        val ravi = AppRun.signUp("Ravi Kumar", "9000000002")
        val mine = AppRun.act(stub.server.users[me()]!!, "Team", "create-team", "TEAM_NAME" to "Asha XI")["TEAM_ID"].asInt
        val his = AppRun.act(ravi, "Team", "create-team", "TEAM_NAME" to "Chennai Lions")["TEAM_ID"].asInt
        AppRun.act(ravi, "Team", "join-team-request", "TEAM_ID" to mine)
        AppRun.act(ravi, "Match", "create-match", "TEAM_A_ID" to his, "TEAM_B_ID" to mine, "MATCH_DATE" to "2099-01-01", "OVERS" to "5")
        val recycler = openNotifications(2)
        // Row 0 is the newer match request; declining and confirming it removes my team from the
        // match, leaving one team.
        row(recycler, 0).findViewById<View>(R.id.declineRequest).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppRun.settle { stub.server.matches.values.last()["TEAMS"].asJsonArray.size() == 1 })
        AppRun.settle(100)
        // Once the match row is gone, the join request moves to row 0 with its Accept button.
        assertEquals("Accept", text(row(recycler, 0), R.id.acceptRequest))
        row(recycler, 0).findViewById<View>(R.id.acceptRequest).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Accepting adds the requester to my team's PLAYERS, and both answered notifications are
        // gone from the stub.
        assertTrue(AppRun.settle { stub.server.teams["$mine"]!!["PLAYERS"].asJsonArray.any { it.asString == ravi["USER_ID"].asString } })
        assertTrue(stub.server.notifications[me()]!!.isEmpty())
    }

    @Test
    fun startStreamPicksOneOfMyMatchesAndItsPageShowsTheTeams() {
        val dashboard = AppRun.startSignedIn()
        // Two of my teams and one match between them give the stream picker a match to list.
        val teams = listOf("Asha XI", "Asha Colts").map {
            AppRun.act(stub.server.users[me()]!!, "Team", "create-team", "TEAM_NAME" to it)["TEAM_ID"].asInt
        }
        AppRun.act(stub.server.users[me()]!!, "Match", "create-match", "TEAM_A_ID" to teams[0], "TEAM_B_ID" to teams[1],
            "MATCH_DATE" to "2099-01-01", "OVERS" to "5")
        drawer(dashboard).performIdentifierAction(R.id.nav_start_stream, 0)
        AppRun.settle(300)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // Each picker row joins the two team names with the match state.
        assertTrue(AppRun.settle { "Asha XI vs Asha Colts · UPCOMING" in AppRun.visibleTexts(dialog) })
        assertEquals("Pick the match to stream", text(dialog, R.id.message))
        (dialog.findViewById<View>(R.id.message).parent as ViewGroup).getChildAt(2).performClick()
        val page = AppRun.follow<LiveStreamActivity>()
        // A match with no balls bowled shows each team as 0/0 (0), one team per line.
        assertTrue(AppRun.settle { text(page.window.decorView, R.id.txt_match) == "Asha XI 0/0 (0)\nAsha Colts 0/0 (0)" })
    }

    @Test
    fun aboutUsShowsTheAboutTextFromRemoteConfig() {
        drawer(AppRun.startSignedIn()).performIdentifierAction(R.id.nav_about_us, 0)
        val about = AppRun.follow<AboutUsActivity>()
        // The about text arrives asynchronously, so it is awaited rather than read at once.
        assertTrue(AppRun.settle { text(about.window.decorView, R.id.txt_about).startsWith("CricDost keeps your cricket") })
    }

    @Test
    fun updateBannerShowsClosesAndItsButtonStartsTheUpdate() {
        // The fake store reports an update one version code above the running build, which is what
        // makes the dashboard show its banner.
        val store = FakeAppUpdateManager(app).apply { setUpdateAvailable(BuildConfig.VERSION_CODE + 1) }
        // UpdateChecker.store is shared across tests, so it is swapped for this test only; finally
        // puts back a factory that builds a new FakeAppUpdateManager on each call.
        UpdateChecker.store = { store }
        try {
            val dashboard = AppRun.startSignedIn()
            val banner = dashboard.findViewById<View>(R.id.app_update)
            assertTrue(AppRun.settle { banner.isShown })
            dashboard.findViewById<View>(R.id.imgCloseUpdate).performClick()
            // Closing hides the banner at once; the update button below still starts the immediate
            // update flow.
            assertFalse(banner.isShown)
            dashboard.findViewById<View>(R.id.btnUpdate).performClick()
            assertTrue(store.isImmediateFlowVisible)
        } finally {
            UpdateChecker.store = { FakeAppUpdateManager(it) }
        }
    }

    @Test
    fun rateAppOpensTheStoreAndChatOpensSupport() {
        val dashboard = AppRun.startSignedIn()
        drawer(dashboard).performIdentifierAction(R.id.nav_rate_app, 0)
        // Rate app opens the market details URI for this package.
        assertEquals("market://details?id=" + app.packageName, AppRun.nextStarted()!!.dataString)
        drawer(dashboard).performIdentifierAction(R.id.nav_chat, 0)
        assertEquals("https://wa.me/919000012345", AppRun.nextStarted()!!.dataString)
    }

    @Test
    fun drawerAndAdminFlagFollowTheUserRecord() {
        // A plain signed-in user sees the videos item and is not an app admin.
        assertTrue(drawer(AppRun.startSignedIn()).findItem(R.id.nav_videos).isVisible)
        assertFalse(SharedPrefUtils.getIsAppAdmin())
        // Signs up, on this device's DEVICE_ID, a number that belongs to one of the organizer's
        // admins, and turns SHOW_APP_VIDEOS off in the signed-in record.
        AppRun.signUp("Ravi Menon", "9800000011", AppRun.DEVICE_ID)
        stub.signedIn().addProperty("SHOW_APP_VIDEOS", false)
        // A fresh start goes from the splash through the skipped intro to the dashboard, which
        // must hide videos and set the admin flag from the new record.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        AppRun.follow<IntroActivity>().findViewById<View>(R.id.skip).performClick()
        assertFalse(drawer(AppRun.follow()).findItem(R.id.nav_videos).isVisible)
        assertTrue(SharedPrefUtils.getIsAppAdmin())
    }
}
