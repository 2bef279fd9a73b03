/*
 * Sends profile-update requests through the repository, either as a plain string map or as
 * multipart parts with one image, and publishes each outcome on a single LiveData as an Event
 * wrapping a Resource of User. Each public call launches a coroutine in viewModelScope, posts
 * Loading, checks connectivity, then posts either the parsed server result or an error text taken
 * from string resources. handleResponse is shared by both paths and turns the server's JSON
 * envelope into Success or Error. The device key is loaded once at creation, and the location
 * fields hold whatever updateLocationInfo was last given.
 */
package com.brinerio.cd.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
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
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

class UpdateProfileViewModel(
    private val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Updated only through postValue, so it can be written from any thread; several posts before
     * the main thread runs may be merged, so an observer can see just the last one, such as an
     * error without the preceding Loading.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<User>>>()
    var xscResponse: LiveData<Event<Resource<User>>> = _xscResponse
    /**
     * Stays empty until the init coroutine has read the stored key, so a read right after
     * construction can still see the empty value.
     */
    var deviceKey: String = ""
    var latitude:Double = 0.0
    var longitude:Double = 0.0

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    private suspend fun apiCall(map: Map<String, String>) {

        try {
            _xscResponse.postValue(Event(Resource.Loading()))
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.no_internet_connection)
                        )
                    )
                )
            }
        } catch (throwable: Throwable) {
            // handleResponse runs inside the try, so its parse failures also land here; for
            // example, a body without XSCStatus throws on asInt and is reported as
            // conversion_error.
            when (throwable) {
                is IOException -> {
                    _xscResponse.postValue(
                        Event(
                            Resource.Error(
                                app.getString(R.string.network_failure)
                            )
                        )
                    )
                }

                else -> {
                    _xscResponse.postValue(
                        Event(
                            Resource.Error(
                                app.getString(R.string.conversion_error)
                            )
                        )
                    )
                }
            }
        }
    }


    /**
     * Example: HTTP 200 with XSCStatus 0 and an XSCData object gives Success(User); HTTP 200 with
     * XSCStatus 1 and XSCMessage "x" gives Error("x"); a non-2xx reply or an empty body gives
     * Error with the HTTP status message.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<User>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val responseData: Event<Resource<User>>

                if (resultResponse["XSCStatus"].asInt == 0) {

                    val jsonObject = resultResponse.get("XSCData").asJsonObject
                    val gson = Gson()
                    // XSCData is turned back into a JSON string and parsed again by a new Gson
                    // into User.
                    val xscData = gson.fromJson(jsonObject.toString(), User::class.java)

                    responseData = Event(Resource.Success(xscData))

                } else {
                    val errorMessage = resultResponse["XSCMessage"].asString
                    responseData = Event(Resource.Error(errorMessage))
                }
                return responseData

            }
        }
        return Event(Resource.Error(response.message()))
    }


    /**
     * Returns the launched Job, so the caller can cancel or join the request; the result itself
     * arrives through xscResponse.
     */
    fun makeApiCall(map: Map<String, String>): Job = viewModelScope.launch {
        apiCall(map)
    }

    fun makeApiCallWithImg(
        imageList: MultipartBody.Part,
        map: Map<String, RequestBody>
    ): Job = viewModelScope.launch {
        apiCallWithImage(imageList, map)
    }

    private suspend fun apiCallWithImage(
        imageList: MultipartBody.Part,
        map: Map<String, RequestBody>
    ) {
        // Here Loading is posted before the try block, whereas apiCall posts it inside its try;
        // both then follow the same connectivity check and error mapping.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(getApplication<Application>())) {
                val response = repository.makeRequestWithImage(imageList, map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.no_internet_connection)
                        )
                    )
                )
            }
        } catch (throwable: Throwable) {
            when (throwable) {
                is IOException -> {
                    _xscResponse.postValue(
                        Event(
                            Resource.Error(
                                app.getString(R.string.network_failure)
                            )
                        )
                    )
                }

                else -> {
                    _xscResponse.postValue(
                        Event(
                            Resource.Error(
                                app.getString(R.string.conversion_error)
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Only stores the coordinates; it sends no request and posts nothing to xscResponse.
     */
    fun updateLocationInfo(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude

    }

}
