/*
 * Fetches and activates Firebase Remote Config, copies several JSON-encoded values into shared
 * holders, and reports one of three outcomes through CallBackFn. The success listener parses each
 * parameter in turn. It stores a payment key and a maps key on Utils and hands the update, chat,
 * stream and about values to PrefUtils. It then compares the remote minimum version with this
 * build's version code to choose between configLoaded and updateApp. A parse error, fetch failure
 * or setup exception ends in onFailed instead.
 */
package com.brinerio.cd.splash

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.brinerio.cd.BuildConfig
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject

/**
 * Base constants
 */
private const val GOOGLE_APIS_KEY = "google_api_keys"
private const val BALL_TYPES = "ball_type"
private const val PAYMENT_KEY = "payment"
private const val ADMOB_IDS = "admob"
private const val IN_APP_UPDATE_KEY = "in_app_update"
private const val SUPPORT_CHAT_KEY = "support_chat"
private const val YOUTUBE_STREAM_URL_KEY = "youtube_stream"
private const val ABOUT_CD_KEY = "about_cd"
private const val DL_LINK_KEY = "duckworth_lewis_weblink"
private const val CSE_CONTACT_KEY = "CSE_contact"
private const val SOCIAL_MEDIA_URL_KEY = "social_media_url"
/**
 * Holds a plain long rather than JSON and is read with getLong, so an absent parameter reads as
 * zero and lets every build through.
 */
private const val KEY_APP_SUPPORT_VERSION = "app_version_code_android"

/**
 * Log tag
 */
private const val TAG = "RemoteConfigUtils"

class RemoteConfigUtils {

    fun init(callBackFn: CallBackFn) {
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()

            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .build()
            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.setConfigSettingsAsync(configSettings)

            // The listeners run after the fetch completes, so init returns before any CallBackFn
            // method fires.
            remoteConfig.fetchAndActivate().addOnSuccessListener {
                try {
                    val thisVersionCode = BuildConfig.VERSION_CODE
                    val thisVersionName = BuildConfig.VERSION_NAME
                    val minSupportVersion = remoteConfig.getLong(KEY_APP_SUPPORT_VERSION)

                    (JSONObject(remoteConfig.getString(PAYMENT_KEY))).also {
                        Utils.globalPayKey = it.getString("razor_key")
                    }

                    (JSONObject(remoteConfig.getString(GOOGLE_APIS_KEY))).also {
                        Utils.googleApiKey = it.getString("maps_key")
                    }

                    PrefUtils.setRemoteConfig(JSONObject(remoteConfig.getString(IN_APP_UPDATE_KEY)),
                        JSONObject(remoteConfig.getString(SUPPORT_CHAT_KEY)).getString("whatsapp"),
                        JSONObject(remoteConfig.getString(YOUTUBE_STREAM_URL_KEY)).getString("api_key"),
                        remoteConfig.getString(ABOUT_CD_KEY))

                    Log.d(TAG, "minSupportVersion = $minSupportVersion")
                    // For example, a remote minimum of 40 with version code 42 loads normally,
                    // while a minimum of 45 asks for an update.
                    if (minSupportVersion <= thisVersionCode) {
                        callBackFn.configLoaded()
                    } else {
                        callBackFn.updateApp()
                    }
                } catch (e: Exception) {
                    callBackFn.onFailed()
                }
            }.addOnFailureListener {
                callBackFn.onFailed()
            }
        } catch (e: Exception) {
            callBackFn.onFailed()
        }
    }

    interface CallBackFn {
        fun configLoaded()
        fun onFailed()
        fun updateApp()
    }

}
