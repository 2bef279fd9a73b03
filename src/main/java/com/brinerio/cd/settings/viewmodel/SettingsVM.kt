/*
 * Every call runs in viewModelScope on the main thread and goes through apiCall. apiCall sets its
 * target LiveData to Loading, then to one Success or Error, and returns that result so the caller
 * can also update local state. deviceKey is read from PrefUtils in init and again before each
 * settings fetch. Account and sign-out calls send whatever deviceKey holds at that moment.
 * settings is replaced by each fetch and merged with each accepted update, and mobileNumber
 * follows the stored user.
 */
package com.brinerio.cd.settings.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brinerio.cd.R
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

/**
 * Shared by the settings pages of one activity. Loads the user's settings, sends changes and signs
 * out; each call's result arrives once, as an Event, on its own LiveData. A success carries the
 * reply's XSCData when that is an object, else the whole reply.
 */
class SettingsVM(
    val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Each call has its own LiveData, written only by apiCall; the Event wrapper lets an observer
     * take a result once, so re-observing after a configuration change does not handle it again.
     */
    private val _settingsResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val settingsResponse: LiveData<Event<Resource<JsonObject>>> = _settingsResponse

    private val _updateResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val updateResponse: LiveData<Event<Resource<JsonObject>>> = _updateResponse

    private val _logoutResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val logoutResponse: LiveData<Event<Resource<JsonObject>>> = _logoutResponse

    private val _otpResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val otpResponse: LiveData<Event<Resource<JsonObject>>> = _otpResponse

    private val _mobileNumber = MutableLiveData<String>()
    val mobileNumber: LiveData<String> = _mobileNumber

    /** The last settings the server sent, kept for the privacy page. */
    var settings: JsonObject? = null
        private set

    /**
     * Empty until the coroutine in init has read the stored key.
     */
    var deviceKey: String = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            _mobileNumber.value = PrefUtils.getUserMobile("")
        }
    }

    /**
     * Reads the key again before sending, so the request carries the stored key even if init has
     * not finished.
     */
    fun getMySettingsApiCall() = viewModelScope.launch {
        deviceKey = PrefUtils.getDeviceKey("")
        val json = JSONObject().put("DEVICE_KEY", deviceKey).toString()
        val map = mapOf("mod" to "Settings", "actionType" to "get-my-settings", "subAction" to json)
        val result = apiCall(_settingsResponse, map)
        // A fetch replaces the kept settings wholesale; an Error leaves the previous ones in
        // place.
        if (result is Resource.Success) settings = result.data
    }

    /**
     * Sends one change (map holds mod, actionType and subAction). On success the change is also
     * kept in [settings], so a page opened later shows it; on failure [onError] runs.
     */
    fun updateSettings(map: Map<String, String>, onError: () -> Unit = {}) = viewModelScope.launch {
        val result = apiCall(_updateResponse, map)
        if (result is Resource.Success) {
            result.data?.let { data ->
                val current = settings ?: JsonObject()
                // Keys in the reply overwrite the same keys and the others are kept: settings
                // {A:1, B:2} and reply {B:3} give {A:1, B:3}. Without an object XSCData the whole
                // body, status fields included, is merged.
                data.entrySet().forEach { (key, value) -> current.add(key, value) }
                settings = current
            }
        } else onError()
    }

    /**
     * One step of a change made by OTP (AA send-otp, change-mobile, change-pin; sub holds its fields).
     * A reply holding the user record is kept as the signed-in user, whose number the page then shows.
     */
    fun accountRequest(actionType: String, sub: JSONObject) = viewModelScope.launch {
        // JSONObject.put changes the caller's sub, which still holds DEVICE_KEY afterwards.
        val map = mapOf("mod" to "AA", "actionType" to actionType,
            "subAction" to sub.put("DEVICE_KEY", deviceKey).toString())
        val result = apiCall(_otpResponse, map)
        // Only a reply whose data holds USER_ID replaces the stored user; other steps leave it and
        // the shown number alone.
        result.data?.takeIf { it.has("USER_ID") }?.let {
            PrefUtils.setUserObj(it)
            _mobileNumber.value = PrefUtils.getUserMobile("")
        }
    }

    fun makeSignOutApiCall() = viewModelScope.launch {
        val json = JSONObject().put("DEVICE_KEY", deviceKey).toString()
        val map = mapOf("mod" to "AA", "actionType" to "logout", "subAction" to json)
        apiCall(_logoutResponse, map)
    }

    private suspend fun apiCall(
        target: MutableLiveData<Event<Resource<JsonObject>>>,
        map: Map<String, String>
    ): Resource<JsonObject> {
        // viewModelScope runs on the main thread, so value can be set directly and observers see
        // Loading before the result.
        target.value = Event(Resource.Loading())
        val result: Resource<JsonObject> = try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                handleResponse(repository.makeRequest(map))
            } else {
                Resource.Error(app.getString(R.string.no_internet_connection))
            }
        } catch (t: Throwable) {
            // IOException means the request did not complete; anything else, such as a reply field
            // missing in handleResponse, is reported as a conversion error.
            if (t is IOException) Resource.Error(app.getString(R.string.network_failure))
            else Resource.Error(app.getString(R.string.conversion_error))
        }
        target.value = Event(result)
        return result
    }

    private fun handleResponse(response: Response<JsonObject>): Resource<JsonObject> {
        if (response.isSuccessful) {
            // A body without XSCStatus, or an error reply without XSCMessage, throws here and
            // reaches apiCall's catch.
            response.body()?.let { body ->
                return if (body["XSCStatus"].asInt == 0) {
                    val data = body["XSCData"]
                    Resource.Success(if (data != null && data.isJsonObject) data.asJsonObject else body)
                } else {
                    Resource.Error(body["XSCMessage"].asString)
                }
            }
        }
        // Reached for a non-2xx status or an empty body; the error text is the HTTP reason phrase.
        return Resource.Error(response.message())
    }
}
