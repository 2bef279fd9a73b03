package com.brinerio.cricdost.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.brinerio.cricdost.models.User
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * The app's stored settings, in a DataStore. The signed-in user is kept whole, as the XSCData object
 * the server answered with; the user's own values are read from it. The last read or written
 * preferences are kept in memory, so a read after start-up returns without suspending.
 */
object PrefUtils {

    private val ANDROID_ID = stringPreferencesKey("ANDROID_ID")
    private val IS_FIRST_TIME = booleanPreferencesKey("IS_FIRST_TIME")
    private val USER_OBJ = stringPreferencesKey("USER_OBJ")
    private val SAVED_FCM_TOKEN = stringPreferencesKey("SAVED_FCM_TOKEN")
    private val DEVICE_FCM_TOKEN = stringPreferencesKey("DEVICE_FCM_TOKEN")
    private val IN_APP_UPDATE = booleanPreferencesKey("IN_APP_UPDATE")
    private val PROMPT_TO_UPDATE = booleanPreferencesKey("PROMPT_TO_UPDATE")
    private val MAX_SUPPORTED_VERSION = intPreferencesKey("MAX_SUPPORTED_VERSION")
    private val SUPPORT_WHATSAPP = stringPreferencesKey("SUPPORT_WHATSAPP")
    private val YOUTUBE_API_KEY = stringPreferencesKey("YOUTUBE_API_KEY")
    private val ABOUT_CD = stringPreferencesKey("ABOUT_CD")

    private lateinit var dataStore: DataStore<Preferences>
    private var cache: Preferences? = null

    fun init(context: Context) {
        dataStore = PreferenceDataStoreFactory.create {
            context.preferencesDataStoreFile("cricdost")
        }
        cache = runBlocking { dataStore.data.first() }
    }

    private suspend fun prefs(): Preferences = cache ?: dataStore.data.first().also { cache = it }

    private suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        cache = dataStore.edit { it[key] = value }
    }

    private suspend fun userObj(): JsonObject? =
        prefs()[USER_OBJ]?.let { JsonParser.parseString(it).asJsonObject }

    private suspend fun userValue(name: String): String? =
        userObj()?.get(name)?.takeUnless { it.isJsonNull }?.asString

    suspend fun setAndroidId(id: String) = set(ANDROID_ID, id)

    suspend fun getIsFirstTime(default: Boolean): Boolean = prefs()[IS_FIRST_TIME] ?: default

    suspend fun setIsFirstTime(value: Boolean) = set(IS_FIRST_TIME, value)

    suspend fun setUserObj(user: JsonObject) = set(USER_OBJ, user.toString())

    suspend fun getUser(): User? = userObj()?.let { Gson().fromJson(it, User::class.java) }

    suspend fun getName(default: String): String = userValue("FULL_NAME") ?: default

    suspend fun getDeviceKey(default: String): String = userValue("DEVICE_KEY") ?: default

    suspend fun getUserId(default: String): String = userValue("USER_ID") ?: default

    suspend fun getPlayerId(default: String): String = userValue("PLAYER_ID") ?: default

    suspend fun getUserMobile(default: String): String = userValue("MOBILE_NUMBER") ?: default

    suspend fun getUserLatitude(default: Double): Double =
        userValue("LATITUDE")?.toDoubleOrNull() ?: default

    suspend fun getUserLongitude(default: Double): Double =
        userValue("LONGITUDE")?.toDoubleOrNull() ?: default

    suspend fun setIsPremiumUser(isPremium: Boolean) {
        val user = userObj() ?: return
        user.addProperty("IS_PREMIUM_USER", isPremium)
        setUserObj(user)
    }

    suspend fun getSavedFcmToken(default: String): String = prefs()[SAVED_FCM_TOKEN] ?: default

    suspend fun getDeviceFcmToken(default: String): String = prefs()[DEVICE_FCM_TOKEN] ?: default

    suspend fun isInAppUpdateEnabled(): Boolean = prefs()[IN_APP_UPDATE] ?: false

    suspend fun canPromptToUpdate(): Boolean = prefs()[PROMPT_TO_UPDATE] ?: false

    suspend fun getMaxSupportedVersion(): Int = prefs()[MAX_SUPPORTED_VERSION] ?: 0

    suspend fun getSupportWhatsapp(default: String): String = prefs()[SUPPORT_WHATSAPP] ?: default

    suspend fun getYoutubeApiKey(default: String): String = prefs()[YOUTUBE_API_KEY] ?: default

    suspend fun getAboutCd(default: String): String = prefs()[ABOUT_CD] ?: default

    /** Keeps what Remote Config hands the app (in_app_update, support_chat, youtube_stream, about_cd). */
    fun setRemoteConfig(update: JSONObject, supportWhatsapp: String, youtubeKey: String, aboutCd: String) = runBlocking {
        cache = dataStore.edit {
            it[IN_APP_UPDATE] = update.getBoolean("enabled")
            it[PROMPT_TO_UPDATE] = update.getBoolean("prompt")
            it[MAX_SUPPORTED_VERSION] = update.getInt("max_version")
            it[SUPPORT_WHATSAPP] = supportWhatsapp
            it[YOUTUBE_API_KEY] = youtubeKey
            it[ABOUT_CD] = aboutCd
        }
    }

    /** The support number from the in-memory copy, for callers that cannot suspend (Java). */
    fun getSupportWhatsappNow(): String = runBlocking { getSupportWhatsapp("") }
}
