/*
 * Starts the launcher intent of the app under test, then keeps waiting for the activity just
 * started to start another one, so screen ends as the last activity reached. giveDeviceId runs
 * before any launch, and the report is printed as lines prefixed SCREEN, TEXT and SCREENSHOT.
 */
package com.brinerio.cd

import android.app.Activity
import android.content.Intent
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (tools/start.sh), not a test: launches the manifest's launcher activity against the
 * backend at -Dcricdost.baseUrl, follows each activity the app starts until none follows for a while,
 * then reports the screen it reached with its visible texts and saves target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AppRun.giveDeviceId()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: Activity? = null
        while (intent != null) {
            screen = AppRun.start(intent)
            // Cleared before settling, so the loop ends unless the settle condition stores a newly
            // started intent back into it.
            intent = null
            AppRun.settle(8000) { AppRun.nextStarted()?.also { intent = it } != null }
        }
        val shot = File("target/start-screen.png")
        AppRun.screenshot(screen!!, shot)
        println("SCREEN " + screen.javaClass.name)
        AppRun.visibleTexts(screen.window.decorView).forEach { println("TEXT " + it) }
        println("SCREENSHOT " + shot.absolutePath)
    }
}
