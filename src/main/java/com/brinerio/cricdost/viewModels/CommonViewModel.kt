/*
 * Every request goes through apiCall, which posts Loading and then either a Success holding the
 * raw reply or an Error holding a message, all on the single xscResponse stream. Screens set
 * apiType before each call and read it, with position, when the reply arrives. The device key and
 * user id are loaded once from PrefUtils when the view model is created.
 */
package com.brinerio.cricdost.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brinerio.cd.R
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import retrofit2.Response
import java.io.IOException

/**
 * A view model for screens whose requests need no decoding of their own: each reply is posted as it
 * came, and the screen tells the requests apart by apiType. Callers read the user's keys both as
 * properties (deviceKey) and as functions (getDeviceKey()), so the property getters carry other JVM
 * names.
 */
class CommonViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    var apiType = ""

    /**
     * Without the rename, this getter and getDeviceKey() below would both compile to
     * getDeviceKey().
     */
    @get:JvmName("deviceKeyValue")
    var deviceKey = ""
        private set

    @get:JvmName("userIdValue")
    var userId = ""
        private set

    /**
     * The list position the last request was made for, as passed to makeApiCall (-1 or 0 when the
     * request is not about a list item).
     */
    var position = -1
        private set

    /**
     * Until this coroutine has run, both keep their initial values; with no stored user, userId
     * becomes "0".
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("0")
        }
    }

    fun getDeviceKey(): String = deviceKey

    fun getUserId(): String = userId

    fun makeApiCall(map: Map<String, String>, pos: Int): Job {
        // Set before the launch, so a screen can read it as soon as the reply comes; a newer call
        // overwrites it, as all replies share one stream.
        position = pos
        return viewModelScope.launch {
            apiCall(map)
        }
    }

    /** The same request as multipart, with the files as parts. */
    fun makeApiCallWithImages(parts: List<MultipartBody.Part>, map: Map<String, String>): Job = viewModelScope.launch {
        // Every map value becomes a text part under its key, such as mod, actionType and
        // subAction.
        apiCall(map) { appRepository.makeRequestWithImage(parts, map.mapValues { Utils.createPartFromString(it.value) }) }
    }

    private suspend fun apiCall(
        map: Map<String, String>,
        request: suspend () -> Response<JsonObject> = { appRepository.makeRequest(map) }
    ) {
        // postValue hands observers only the latest value, so a quick reply can replace Loading
        // before it is seen.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = request()
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(
                    Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection)))
                )
            }
        } catch (t: Throwable) {
            // IOException means the network failed. Anything else, such as a reply without
            // XSCStatus making handleResponse throw, is reported as a conversion error.
            when (t) {
                is IOException -> _xscResponse.postValue(
                    Event(Resource.Error(getApplication<MyApplication>().getString(R.string.network_failure)))
                )
                else -> _xscResponse.postValue(
                    Event(Resource.Error(getApplication<MyApplication>().getString(R.string.conversion_error)))
                )
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        // An HTTP success with a body is judged by XSCStatus: 0 means success, and any other value
        // gives an Error with the server's XSCMessage. A failed status or an empty body gives the
        // HTTP status message.
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse["XSCStatus"].asInt == 0) {
                    Event(Resource.Success(resultResponse))
                } else Event(Resource.Error(resultResponse["XSCMessage"].asString))
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
