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
import com.brinerio.stubserver.StubServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.io.FileOutputStream
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the stub server on a free port and points the app's base URL at it; the device gets its ANDROID_ID. */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer(0).start()
        BuildConfig.BASE_URL = server.url()
        FirebaseRemoteConfig.configUrl = server.url() + "remote-config"
        AppRun.giveDeviceId()
    }

    override fun after() = server.stop()
}

/** Drives the app under Robolectric as a person would: starts activities as the app asks, waits for replies. */
object AppRun {

    /** A device has an ANDROID_ID, which Robolectric leaves unset. */
    fun giveDeviceId() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "robolectric-device")
    }

    /** Runs the main looper until [done] holds, letting background work (network, DataStore) finish. */
    fun settle(timeoutMs: Long = 10000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** The next activity that the app started, if any. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Waits for the app to start an activity, then starts it. */
    fun <T : Activity> follow(timeoutMs: Long = 10000): T {
        var next: Intent? = null
        check(settle(timeoutMs) { nextStarted()?.also { next = it } != null }) { "no activity was started" }
        return start(next!!)
    }

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
