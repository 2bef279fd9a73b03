/*
 * Walks the app's start path under Robolectric against the stub server the rule provides: splash
 * to login and sign-up, then intro and dashboard; logout back to login; the update gate; a failed
 * remote-config fetch; and login form validation. Each test drives real activities by clicking
 * their views. AppRun waits on and follows the activities they start. stub.server.calls is checked
 * for exactly which backend requests were sent, and in what order.
 */
package com.brinerio.cd

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.brinerio.cd.dashboard.DashboardActivity
import com.brinerio.cd.intro.IntroActivity
import com.brinerio.cd.splash.SplashActivity
import com.brinerio.cricdost.login.ui.LoginActivity
import com.brinerio.cricdost.utils.PrefUtils
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    /**
     * JUnit needs a rule to be reachable as a public member, so the annotation goes on the Kotlin
     * property's getter. stub.server is where every test reads back the requests the app made.
     */
    @get:Rule val stub = StubServerRule()


    @Test
    fun newDeviceSignsUpThenSeesIntroThenDashboard() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var loginIntent: Intent? = null
        // The splash screen's next start is only captured here, not run, so its target and
        // PAGE_TYPE can be checked and the same intent later answered as a result.
        AppRun.settle { AppRun.nextStarted()?.also { loginIntent = it } != null }
        assertEquals(LoginActivity::class.java.name, loginIntent!!.component!!.className)
        assertEquals("login", loginIntent!!.getStringExtra("PAGE_TYPE"))

        val login = AppRun.start<LoginActivity>(loginIntent!!)
        // The switch is clicked before the fields are filled; with it, a name is taken and the
        // submit produces AA/signup after AA/user-verification.
        login.findViewById<View>(R.id.txt_switch).performClick()
        login.findViewById<TextView>(R.id.edt_name).text = "Asha Rao"
        login.findViewById<TextView>(R.id.edt_mobile).text = "9000000001"
        login.findViewById<TextView>(R.id.edt_pin).text = "1234"
        login.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(AppRun.settle { login.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // Exactly these two requests, in this order; any extra call, such as a plain login, fails
        // the test.
        assertEquals(listOf("AA/user-verification", "AA/signup"), stub.server.calls)

        // Login was never started from splash for real, so its RESULT_OK is delivered by hand with
        // the request intent, letting splash go on to the intro.
        shadowOf(splash).receiveResult(loginIntent, Activity.RESULT_OK, null)
        val intro = AppRun.follow<IntroActivity>()
        // Four taps on next are what this intro takes before it starts the dashboard.
        repeat(4) { intro.findViewById<View>(R.id.next).performClick() }
        val dashboard = AppRun.follow<DashboardActivity>()
        assertTrue(AppRun.settle { AppRun.visibleTexts(dashboard.window.decorView).contains("CricSpace") })
        // After the intro, the stored first-time flag reads false.
        assertFalse(runBlocking { PrefUtils.getIsFirstTime(true) })
        val name = dashboard.findViewById<TextView>(R.id.user_name)
        assertEquals("Asha Rao", name.text.toString())
    }

    @Test
    fun logoutFromTheDrawerSignsOutAndRestartsAtLogin() {
        val dashboard = AppRun.startSignedIn()
        // Fires the drawer's logout item through its menu without opening the drawer; the app
        // answers with a confirmation dialog.
        dashboard.findViewById<NavigationView>(R.id.nav_drawer_view).menu.performIdentifierAction(R.id.nav_logout, 0)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<View>(R.id.positive_button).performClick()
        // Confirming logs out on the server, finishes the dashboard and starts splash. Splash then
        // starts login by itself and stays open under it.
        val splash = AppRun.follow<SplashActivity>()
        assertTrue(stub.server.calls.contains("AA/logout"))
        assertTrue(dashboard.isFinishing)
        var next: Intent? = null
        AppRun.settle { AppRun.nextStarted()?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertFalse(splash.isFinishing)
    }

    @Test
    fun tooOldBuildIsStoppedAtTheUpdateDialog() {
        // A remote version code one above this build's makes splash demand an update. It does so
        // before any backend request is sent.
        stub.server.remoteConfig.addProperty("app_version_code_android", BuildConfig.VERSION_CODE + 1)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(AppRun.settle { ShadowAlertDialog.getLatestAlertDialog() != null })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Update Required!", shadowOf(dialog).title)
        assertTrue(stub.server.calls.isEmpty())
    }

    @Test
    fun failedConfigFetchStillVerifiesTheDevice() {
        // Pointing remote config at a document that is not served makes the fetch fail. Splash
        // still verifies the device and opens login in its login mode.
        FirebaseRemoteConfig.configUrl = stub.server.url() + "no-such-document"
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val login = AppRun.follow<LoginActivity>()
        assertEquals(listOf("AA/user-verification"), stub.server.calls)
        assertEquals("login", login.intent.getStringExtra("PAGE_TYPE"))
    }

    @Test
    fun loginWithAnEmptyFieldSendsNothing() {
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent().putExtra("PAGE_TYPE", "login")).setup().get()
        val mobile = login.findViewById<TextView>(R.id.edt_mobile)
        val pin = login.findViewById<TextView>(R.id.edt_pin)
        mobile.text = "9000000001"
        login.findViewById<View>(R.id.btn_submit).performClick()
        // A fixed wait, because the expected outcome is that nothing happens, which no condition
        // could signal.
        AppRun.settle(300)
        // Only the mobile number was filled, so the PIN field carries the error and the form is
        // neither sent nor closed.
        assertEquals("Enter your PIN", pin.error.toString())
        assertFalse(login.isFinishing)
        assertTrue(stub.server.calls.isEmpty())
    }
}
