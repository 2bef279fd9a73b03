/*
 * Settings live in one preferences file, with a single Preferences snapshot held in cache: init
 * fills it, every set replaces it with the result of the edit, and every get reads from it. The
 * user's fields are not separate keys but members of one stored JSON string, parsed again on each
 * read. Storing that string also copies its true/false members into SharedPrefUtils. The Remote
 * Config values are plain fields and are never written to disk.
 */
package com.brinerio.cricdost.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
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

    private lateinit var dataStore: DataStore<Preferences>
    private var cache: Preferences? = null

    /**
     * Must run before any other call, as dataStore is lateinit; runBlocking stalls the calling
     * thread until the file's first snapshot has been read.
     */
    fun init(context: Context) {
        dataStore = PreferenceDataStoreFactory.create {
            context.preferencesDataStoreFile("cricdost")
        }
        cache = runBlocking { dataStore.data.first() }
    }

    /**
     * Reads the file only while cache is null, which does not happen after init.
     */
    private suspend fun prefs(): Preferences = cache ?: dataStore.data.first().also { cache = it }

    private suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        // edit returns the preferences as written, so a get right after a set sees the new value.
        cache = dataStore.edit { it[key] = value }
    }

    private suspend fun userObj(): JsonObject? =
        prefs()[USER_OBJ]?.let { JsonParser.parseString(it).asJsonObject }

    /**
     * A JSON null or an absent member gives null, and so the caller's default; a number comes back
     * as its text, e.g. USER_ID 42 as "42".
     */
    private suspend fun userValue(name: String): String? =
        userObj()?.get(name)?.takeUnless { it.isJsonNull }?.asString

    suspend fun setAndroidId(id: String) = set(ANDROID_ID, id)

    suspend fun getIsFirstTime(default: Boolean): Boolean = prefs()[IS_FIRST_TIME] ?: default

    suspend fun setIsFirstTime(value: Boolean) = set(IS_FIRST_TIME, value)

    /**
     * The string is written first; then the same object's true/false members are handed to
     * SharedPrefUtils.
     */
    suspend fun setUserObj(user: JsonObject) {
        set(USER_OBJ, user.toString())
        SharedPrefUtils.setFlags(user)
    }

    suspend fun getUser(): User? = userObj()?.let { Gson().fromJson(it, User::class.java) }

    suspend fun getName(default: String): String = userValue("FULL_NAME") ?: default

    suspend fun getDeviceKey(default: String): String = userValue("DEVICE_KEY") ?: default

    suspend fun getUserId(default: String): String = userValue("USER_ID") ?: default

    suspend fun getPlayerId(default: String): String = userValue("PLAYER_ID") ?: default

    suspend fun getUserMobile(default: String): String = userValue("MOBILE_NUMBER") ?: default

    /**
     * "12.5" gives 12.5; text that is not a number, such as "abc", gives the default.
     */
    suspend fun getUserLatitude(default: Double): Double =
        userValue("LATITUDE")?.toDoubleOrNull() ?: default

    suspend fun getUserLongitude(default: Double): Double =
        userValue("LONGITUDE")?.toDoubleOrNull() ?: default

    suspend fun setIsPremiumUser(isPremium: Boolean) {
        // With no user stored, nothing changes. Otherwise the flag is added to a freshly parsed
        // copy and the whole object is written back, which also stores the flag in
        // SharedPrefUtils.
        val user = userObj() ?: return
        user.addProperty("IS_PREMIUM_USER", isPremium)
        setUserObj(user)
    }

    suspend fun getSavedFcmToken(default: String): String = prefs()[SAVED_FCM_TOKEN] ?: default

    suspend fun getDeviceFcmToken(default: String): String = prefs()[DEVICE_FCM_TOKEN] ?: default

    suspend fun setSavedFcmToken(token: String) = set(SAVED_FCM_TOKEN, token)

    /** The token Firebase gave this device; the messaging service, which cannot suspend, stores it. */
    fun setDeviceFcmToken(token: String) = runBlocking { set(DEVICE_FCM_TOKEN, token) }

    /** What Remote Config handed the app at start (RemoteConfigUtils); it is fetched again at each start. */
    private var remoteUpdate = JSONObject()
    private var supportWhatsapp = ""
    private var youtubeApiKey = ""
    private var aboutCd = ""

    fun setRemoteConfig(update: JSONObject, supportWhatsapp: String, youtubeKey: String, aboutCd: String) {
        remoteUpdate = update
        this.supportWhatsapp = supportWhatsapp
        youtubeApiKey = youtubeKey
        this.aboutCd = aboutCd
    }

    /**
     * optBoolean and optInt give false and 0 when the key is absent, as they do before
     * setRemoteConfig runs.
     */
    suspend fun isInAppUpdateEnabled(): Boolean = remoteUpdate.optBoolean("enabled")

    suspend fun canPromptToUpdate(): Boolean = remoteUpdate.optBoolean("prompt")

    suspend fun getMaxSupportedVersion(): Int = remoteUpdate.optInt("max_version")

    suspend fun getSupportWhatsapp(default: String): String = supportWhatsapp.ifEmpty { default }

    suspend fun getYoutubeApiKey(default: String): String = youtubeApiKey.ifEmpty { default }

    suspend fun getAboutCd(default: String): String = aboutCd.ifEmpty { default }

    /** The support number from the in-memory copy, for callers that cannot suspend (Java). */
    fun getSupportWhatsappNow(): String = runBlocking { getSupportWhatsapp("") }
}
