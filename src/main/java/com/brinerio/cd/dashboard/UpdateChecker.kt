/*
 * Fetches update info from the manager built by store. When an immediate update is available, its
 * version code is within the supported limit, and no update flow was started today, it either
 * notifies the listener (ask mode) or starts the immediate flow itself. startUpdate writes today's
 * date to shared preferences, and alreadyAsked compares against that date. isUpdateAvailable must
 * run first, because startUpdate does nothing until the manager and the info are set.
 */
package com.brinerio.cd.dashboard

import android.content.Context
import android.content.IntentSender

import androidx.appcompat.app.AppCompatActivity

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UpdateChecker(private val mContext: Context,
                    private val mAskUser: Boolean,
                    supportUpto: Int,
                    private val appUpdateListener: AppUpdateListener)
{
    /**
     * Stays null until isUpdateAvailable assigns it, together with mAppUpdateInfo once the info
     * arrives.
     */
    private var appUpdateManager: AppUpdateManager? = null
    private var mAppUpdateInfo: AppUpdateInfo? = null
    private val SP_NAME: String = "CricDostSP"
    /**
     * Upper bound on the offered version code: a limit of 40 allows version 38 or 40 but skips 41.
     */
    private var mSupportUpto: Int = supportUpto

    fun isUpdateAvailable() {
        appUpdateManager = store(mContext)
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            mAppUpdateInfo = appUpdateInfo
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                if (mSupportUpto >= appUpdateInfo.availableVersionCode()) {
                    // In ask mode the date is written only when startUpdate runs, so later checks
                    // on the same day call the listener again until the flow is started.
                    if (!alreadyAsked()) {
                        if (mAskUser) {
                            appUpdateListener.updateAvailable()
                        } else {
                            startUpdate()
                        }
                    }
                }
            }
        }
    }

    fun startUpdate() {
        try {
            if (appUpdateManager != null && mAppUpdateInfo != null) {
                updateCheckStatus()
                appUpdateManager!!.startUpdateFlowForResult(
                    mAppUpdateInfo!!,
                    AppUpdateType.IMMEDIATE,mContext as AppCompatActivity, MY_REQUEST_CODE
                )
            }
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    private fun updateCheckStatus() {
        // The yyyyMMdd string is the same all day, so the equality test in alreadyAsked means
        // "started on this calendar day".
        val currentDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        val editor = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
        editor.putString("UPDATE_CHECKED_AT", currentDate)
        editor.apply()
    }

    private fun alreadyAsked(): Boolean {
        val currentDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        val sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val checkedAt = sp.getString("UPDATE_CHECKED_AT", "")
        return currentDate == checkedAt
    }

    interface AppUpdateListener {
        fun updateAvailable()
    }

    companion object {
        private const val MY_REQUEST_CODE = 1378

        /** The Play Store is not here: the app-update library's FakeAppUpdateManager stands in for it. */
        var store: (Context) -> AppUpdateManager = { FakeAppUpdateManager(it) }
    }
}
