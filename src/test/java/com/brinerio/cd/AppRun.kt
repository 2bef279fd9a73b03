/*
 * Runs the real app against StubServer under Robolectric. StubServerRule starts the server before
 * each test, points the app's base, remote-config and IFSC URLs at it, gives the device an
 * ANDROID_ID, and stops the server after the test. AppRun offers two ways in: signUp and act call
 * the backend directly through AppRepository as a given user, while startSignedIn, follow and
 * settle drive activities by running the main looper and starting each activity the app asked for.
 * visibleTexts and views let tests read what is on screen.
 */
package com.brinerio.cd

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brinerio.cd.dashboard.DashboardActivity
import com.brinerio.cd.intro.IntroActivity
import com.brinerio.cd.splash.SplashActivity
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.stubserver.StubServer
import com.google.gson.JsonObject
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the stub server on a free port and points the app's base URL at it; the device gets its ANDROID_ID. */
class StubServerRule : ExternalResource() {
    /**
     * Set in before; tests read its users, devices and deviceKeys maps.
     */
    lateinit var server: StubServer

    override fun before() {
        // The server must be running before url() is read, because every URL below is built from
        // it.
        server = StubServer(0).start()
        BuildConfig.BASE_URL = server.url()
        FirebaseRemoteConfig.configUrl = server.url() + "remote-config"
        BuildConfig.IFSC_URL = server.url() + "ifsc/"
        // Repeated for each test, since Robolectric resets system settings between tests.
        AppRun.giveDeviceId()
    }

    override fun after() = server.stop()

    /** The user signed in on this device. */
    fun signedIn() = server.users[server.devices[AppRun.DEVICE_ID]]!!
}

/** Drives the app under Robolectric as a person would: starts activities as the app asks, waits for replies. */
object AppRun {

    /**
     * Both giveDeviceId and startSignedIn use this id, so a user signed up with it is the one
     * found for this device.
     */
    const val DEVICE_ID = "robolectric-device"

    /** A device has an ANDROID_ID, which Robolectric leaves unset. */
    fun giveDeviceId() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
    }

    /** Signs a user up with the backend as the login screen does (on another device unless [deviceId] is this one). */
    fun signUp(name: String, mobile: String, deviceId: String = "device-$mobile"): JsonObject = runBlocking {
        // Every user gets the same fixed PIN.
        val sub = JSONObject().put("FULL_NAME", name).put("MOBILE_NUMBER", mobile).put("PIN", "1234").put("DEVICE_ID", deviceId)
        val reply = AppRepository().makeRequest(mapOf("mod" to "AA", "actionType" to "signup", "subAction" to sub.toString())).body()!!
        // A nonzero XSCStatus throws IllegalStateException carrying the server's message, which
        // fails the test at the setup step that caused it.
        check(reply["XSCStatus"].asInt == 0) { reply["XSCMessage"].asString }
        reply.getAsJsonObject("XSCData")
    }

    /** What a user asks the backend for from their own device, as the app sends it; the reply's XSCData. */
    fun act(user: JsonObject, mod: String, actionType: String, vararg fields: Pair<String, Any>): JsonObject = runBlocking {
        // The device key comes from the user object, such as the XSCData that signUp returns.
        val sub = JSONObject().put("DEVICE_KEY", user["DEVICE_KEY"].asString)
        // Each value goes through JSONObject.put, so Ints stay numbers and Strings stay strings in
        // subAction.
        fields.forEach { sub.put(it.first, it.second) }
        val reply = AppRepository().makeRequest(mapOf("mod" to mod, "actionType" to actionType, "subAction" to sub.toString())).body()!!
        check(reply["XSCStatus"].asInt == 0) { reply["XSCMessage"].asString }
        reply["XSCData"].asJsonObject
    }

    /** A user signed up on this device starts the app: splash verifies the device, intro is skipped, the dashboard opens. */
    fun startSignedIn(name: String = "Asha Rao", mobile: String = "9000000001"): DashboardActivity {
        // Signing up with DEVICE_ID is what lets the splash screen's check find this user.
        signUp(name, mobile, DEVICE_ID)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The intro must open next; follow fails if splash starts nothing within its timeout.
        follow<IntroActivity>().findViewById<View>(R.id.skip).performClick()
        return follow<DashboardActivity>().also { settle(300) }
    }

    /** Runs the main looper until [done] holds, letting background work (network, DataStore) finish. */
    fun settle(timeoutMs: Long = 10000, done: () -> Boolean = { false }): Boolean {
        // Uses a wall-clock deadline, because background threads run in real time while the main
        // looper is only advanced by hand.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Runs every task queued on the main looper, including replies that background work
            // posted back.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        // A last pass after the deadline, so work that finished during the final sleep still
        // counts. With the default done, the loop just runs for the whole timeout and returns
        // false, so settle(300) idles for about 300 ms.
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** The next activity that the app started, if any. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): T {
        // The intent must name a component; an implicit intent throws here.
        val cls = Class.forName(intent.component!!.className) as Class<T>
        // setup takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Waits for the app to start an activity, then starts it. */
    fun <T : Activity> follow(timeoutMs: Long = 10000): T {
        var next: Intent? = null
        // nextStarted removes the intent it returns from Robolectric's queue, so it is kept in
        // next, and each started activity is followed only once.
        check(settle(timeoutMs) { nextStarted()?.also { next = it } != null }) { "no activity was started" }
        return start(next!!)
    }

    /** The view and all views below it. */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun visibleTexts(view: View): List<String> = when {
        // Hidden subtrees are skipped whole, so text under a GONE or INVISIBLE parent never
        // counts.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        // Buttons and EditTexts are TextViews too, so their text counts; blank text is left out.
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        // Bitmap.createBitmap rejects a zero size, so a view not yet laid out gives a 1 by 1
        // image.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
