/*
 * Fetches a paged list of academies through a generic repository request and exposes two LiveData
 * streams: the request state and the academy list built up across pages. Preference values for the
 * device key and coordinates are loaded in a coroutine at construction. makeApiCall packs those
 * values with the page and search terms into a JSON sub-action, and apiCall posts Loading and then
 * either handleResponse's result or an error. handleResponse replaces or extends the list and
 * moves currentPage forward from NEXT_PAGE. A new search starts from an empty page set only if
 * currentPage is set back to 1 first, since it is public.
 */
package com.brinerio.cd.dashboard.cric360.viewmodel.academy

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.data.Academy
import com.brinerio.cd.dashboard.cric360.data.AcademyList
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

class AcademyListViewModel(
    val app: Application,
    private val repository: AppRepository,
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse

    /**
     * The mutable list is exposed as a read-only List type through an unchecked cast, which works
     * because generic types are erased at runtime.
     */
    private var _academyList = MutableLiveData<MutableList<Academy>>()
    @Suppress("UNCHECKED_CAST")
    val academyList: LiveData<List<Academy>>
        get() = _academyList as LiveData<List<Academy>>

    var deviceKey = ""
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    var currentPage = 1


    /**
     * The empty key and 0.0 coordinates stay in place until this coroutine has run.
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            latitude = PrefUtils.getUserLatitude(0.0)
            longitude = PrefUtils.getUserLongitude(0.0)
        }
    }

    /**
     * Returns the Job so a caller can cancel or wait for the request.
     */
    fun makeApiCall(searchKey: String, location: String): Job {
        return viewModelScope.launch {
            val jsonObject = JSONObject()
            try {
                jsonObject.put(
                    "DEVICE_KEY",
                    deviceKey
                )
                jsonObject.put("CURRENT_PAGE", currentPage)
                jsonObject.put("LATITUDE", latitude)
                jsonObject.put("LONGITUDE", longitude)
                jsonObject.put("SEARCH_KEY", searchKey)
                // An empty location sends no CITY_NAME key at all, rather than an empty value.
                if (location.isNotEmpty()) {
                    jsonObject.put("CITY_NAME", location)

                }
            } catch (e: Exception) {
                // JSONObject.put throws for a NaN or infinite double. The request still goes out,
                // carrying only the keys added before the failure.
                Log.e("error=", e.toString())
            }

            val sub = jsonObject.toString()
            val body =
                mapOf(
                    "mod" to "Academy",
                    "actionType" to "get-all-academy",
                    "subAction" to sub
                )

            apiCall(body)
        }

    }

    private suspend fun apiCall(body: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))

        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(body)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(
                                R.string.no_internet_connection
                            )
                        )
                    )
                )
            }
        } catch (t: Throwable) {
            // handleResponse runs inside this try, so a missing XSCStatus or a malformed list also
            // ends up here as a conversion error.
            when (t) {
                is IOException -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(
                                R.string.network_failure
                            )
                        )
                    )
                )

                else -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            app.getString(R.string.conversion_error)
                        )
                    )
                )
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val xscResponse: Event<Resource<JsonObject>>
        if (response.isSuccessful) {
            response.body()?.let {
                val XSCStatus = it.get("XSCStatus").asInt

                if (XSCStatus == 0) {
                    var jsonObjectXSCData = JsonObject()
                    if (it["XSCData"].isJsonObject) {
                        jsonObjectXSCData = it.getAsJsonObject("XSCData")

                        val academyResponse: AcademyList =
                            Gson().fromJson(jsonObjectXSCData, AcademyList::class.java)
                        // With 10 academies shown and currentPage 2, the next 10 are appended,
                        // giving 20. On page 1, or with an empty list, the list is replaced
                        // instead.
                        if (!_academyList.value.isNullOrEmpty() && currentPage > 1) {
                            _academyList.value?.addAll(academyResponse.ACADEMY_LIST)
                            // addAll changes the list in place without changing the LiveData
                            // value, so observers are only told through a reassignment.
                            notifyObserver(_academyList)
                        } else {
                            //Just set the original value
                            _academyList.value = academyResponse.ACADEMY_LIST.toMutableList()
                        }


                        if (jsonObjectXSCData.has("NEXT_PAGE")) {
                            // Without NEXT_PAGE, currentPage stays unchanged.
                            currentPage = jsonObjectXSCData.get("NEXT_PAGE").asInt
                        }
                    }

                    // If XSCData is not an object, this reports success with an empty JsonObject
                    // and leaves the list untouched.
                    xscResponse = Event(Resource.Success(jsonObjectXSCData))
                } else {
                    val exceptionMessage: String =
                        it.get("XSCMessage").asString
                    xscResponse = Event(Resource.Error(exceptionMessage))
                }
                return xscResponse
            }
        }

        // Reached for a non-2xx status or a null body. In both cases the HTTP status message is
        // used.
        val errorMessage =
            response.message()
        xscResponse = Event(Resource.Error(errorMessage))
        return xscResponse
    }


    private fun <T> notifyObserver(mutableData: MutableLiveData<T>) {
        // Assigning the same instance through setValue still raises the LiveData version, so
        // active observers receive it again.
        mutableData.value = mutableData.value
    }
}
