/*
 * On creation this view model loads the stored user from preferences, sends the device push token
 * to the server when it differs from the one last saved as sent, and posts an update-check request
 * when in-app update checks are enabled. Sign-out builds a query map holding the device key and
 * passes it to apiCall, which posts Loading and then one Success or Error to xscResponse. Both the
 * token update and sign-out send whatever deviceKey holds at call time, and it is empty until
 * fetchUserData sets it.
 */
package com.brinerio.cd.dashboard

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.brinerio.cd.R
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource

import java.io.IOException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.Response

class DashboardViewModel(val app: Application, private val repository: AppRepository) :
    AndroidViewModel(app) {

    /**
     * Only apiCall writes here, so it reflects the sign-out request alone.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    /**
     * Carries PROMPT, whether the user may be asked, and VERSION, the highest supported version;
     * nothing is posted when update checks are disabled.
     */
    private val _appUpdateCheck = MutableLiveData<JSONObject>()
    val appUpdateCheck: LiveData<JSONObject> = _appUpdateCheck

    var deviceKey = ""
    private var _user = MutableLiveData<User>()
    val user: LiveData<User> = _user

    init {
        fetchUserData()
    }

    fun fetchUserData() {
        viewModelScope.launch {
            _user.value = PrefUtils.getUser()
            deviceKey = _user.value!!.deviceKey
            val savedFcmToken = PrefUtils.getSavedFcmToken("")
            val deviceFcmToken = PrefUtils.getDeviceFcmToken("")
            // The token is sent only when it changed and the device actually has one, so a blank
            // token never reaches the server.
            if (savedFcmToken != deviceFcmToken) {
                if (deviceFcmToken != "") {
                    updateFcmToken(deviceFcmToken)
                }
            }
            val isUpdateCheckEnabled = PrefUtils.isInAppUpdateEnabled()
            val canAskUser = PrefUtils.canPromptToUpdate()
            val supportedVersion = PrefUtils.getMaxSupportedVersion()
            if (isUpdateCheckEnabled) {
                val json = JSONObject().put("PROMPT", canAskUser).put("VERSION", supportedVersion)
                _appUpdateCheck.postValue(json)
            }
        }
    }

    private suspend fun updateFcmToken(token: String) {
        val json = JSONObject()
        try {
            json.put("DEVICE_KEY", deviceKey)
            json.put("DEVICE_TOKEN", token)
        } catch (e: Exception) {
            Log.e("error=", e.toString())
        }
        val queryMap = mapOf(
            "mod" to "AA", "actionType" to "save-token", "subAction" to json.toString()
        )
        // When offline this is skipped silently, and its result is never posted to xscResponse. Once
        // the server holds the token it is saved, so it is not sent again.
        try {
            // A missing body or XSCStatus field makes the chain null, which is not 0, so the token
            // stays unsaved and the next fetchUserData tries again.
            if (ConnectivityUtils.hasInternetConnection(app) &&
                repository.makeRequest(queryMap).body()?.get("XSCStatus")?.asInt == 0
            ) PrefUtils.setSavedFcmToken(token)
        } catch (e: Exception) {
            Log.e("error=", e.toString())
        }
    }

    fun makeSignOutApiCall() = viewModelScope.launch {
        val json = JSONObject()
        try {
            json.put("DEVICE_KEY", deviceKey)
        } catch (e: Exception) {
            Log.e("error=", e.toString())
        }
        val queryMap = mapOf(
            "mod" to "AA", "actionType" to "logout", "subAction" to json.toString()
        )
        apiCall(queryMap)
    }

    /**
     * Loading is posted before the network check, so observers see it even when the call ends at
     * once with the no-internet error.
     */
    private suspend fun apiCall(queryMap: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(queryMap)
                _xscResponse.postValue(handleResponse(response))
            } else {
                val noInternet = app.getString(R.string.no_internet_connection)
                _xscResponse.postValue(Event(Resource.Error(noInternet)))
            }
        } catch (t: Throwable) {
            // An IOException from the request is shown as a network failure; any other throwable,
            // such as a failure to parse the reply, is shown as a conversion error.
            if (t is IOException) {
                val networkFailed = app.getString(R.string.network_failure)
                _xscResponse.postValue(Event(Resource.Error(networkFailed)))
            } else {
                val conversionError = app.getString(R.string.conversion_error)
                _xscResponse.postValue(Event(Resource.Error(conversionError)))
            }
        }
    }

    /**
     * An HTTP success with a body becomes Success with the whole object when XSCStatus is 0; for
     * example, status 3 becomes Error carrying XSCMessage. A non-2xx reply or an empty body falls
     * through to an Error holding the HTTP status message.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { jsonObject ->
                return Event(
                    if (jsonObject["XSCStatus"].asInt == 0) {
                        jsonObject.getAsJsonArray("XSCData")
                        Resource.Success(jsonObject)
                    } else {
                        Resource.Error(jsonObject["XSCMessage"].asString)
                    }
                )
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
