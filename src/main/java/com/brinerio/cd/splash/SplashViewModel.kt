/*
 * Drives a single login-style request and publishes its progress and outcome to the UI.
 * makeApiCall starts a coroutine that posts Loading, checks connectivity, calls the repository
 * and, when XSCStatus is 0, stores XSCData through PrefUtils before posting the result of
 * handleResponse. Observers read xscResponse, where each update is wrapped in Event, and any
 * exception on the way becomes an error message.
 */
package com.brinerio.cd.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cd.R
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response

class SplashViewModel(
    app: Application,
     private val repository: AppRepository
) : AndroidViewModel(app) {
    /**
     * Updated only through postValue, so the coroutine can publish from any thread.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<Boolean>>>()
    val xscResponse: LiveData<Event<Resource<Boolean>>> = _xscResponse

    /**
     * Returns the launched Job, which viewModelScope cancels when the ViewModel is cleared.
     */
    fun makeApiCall(
        map: Map<String, String>
    ) = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(
        map: Map<String, String>
    ) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            // Without a connection no request is made, and the no_internet_connection text is
            // posted instead.
            if (ConnectivityUtils.hasInternetConnection(getApplication<MyApplication>())) {
                val response = repository.makeRequest(map)

                if (response.isSuccessful && response.body()?.get("XSCStatus")?.asInt == 0) {
                    // The user object is stored only when XSCStatus is 0. If XSCData is
                    // missing, `!!` throws, and the catch below reports that as a
                    // conversion error.
                    val xscData = response.body()?.getAsJsonObject("XSCData")!!

                    PrefUtils.setUserObj(xscData)
                }

                _xscResponse.postValue(
                    handleResponse(response)
                )

            } else {
                _xscResponse.postValue(
                    Event(Resource.Error(getApplication<MyApplication>().getString(R.string.no_internet_connection)))
                )
            }
        } catch (t: Throwable) {

            // IOException from the network call maps to network_failure; every other Throwable,
            // such as a missing JSON field or the `!!` above, maps to conversion_error.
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

    /**
     * Success needs HTTP success, XSCStatus 0 and a USER_ID other than "0"; for example, USER_ID
     * "1234" yields Success(true), while an absent USER_ID yields Error(XSCMessage). Exceptions
     * from missing fields propagate to apiCall's catch.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<Boolean>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                if (resultResponse["XSCStatus"].asInt == 0) {
                    val xscData = resultResponse["XSCData"].asJsonObject
                    val userId =
                        if (xscData.has("USER_ID")) xscData["USER_ID"].asString
                            ?: "0" else "0"
                    // Success therefore always carries true.
                    if (userId != "0") {
                        return Event(
                            Resource.Success(userId != "0")
                        )
                    }
                }
                return Event(Resource.Error(resultResponse["XSCMessage"].asString))

            }
        }

        // Reached on an HTTP failure or a null body, using the HTTP status message.
        return Event(Resource.Error(response.message()))
    }

    private fun saveUserData(xscData: JsonObject) = viewModelScope.launch {
        PrefUtils.setUserObj(xscData)
    }

}
