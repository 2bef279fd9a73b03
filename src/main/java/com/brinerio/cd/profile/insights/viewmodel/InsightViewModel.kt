/*
 * Runs insight requests on the view model's coroutine scope and reports each request's progress
 * through one event stream. Successful batting or bowling replies are also parsed into their own
 * live data. makeApiCall launches apiCall, which posts Loading and then either a no-connection
 * error or the repository reply as mapped by handleResponse. Anything thrown on the way becomes a
 * network-failure or conversion error. In handleResponse, an XSCStatus of zero counts as success,
 * and the type string decides which insight is filled before Success is returned.
 */
package com.brinerio.cd.profile.insights.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cd.R
import com.brinerio.cd.profile.insights.data.BattingInsightData
import com.brinerio.cd.profile.insights.data.BowlingInsightData
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource

import java.io.IOException

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import retrofit2.Response

class InsightViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Every state of a request (Loading, then Success or Error) is posted here, each wrapped in a
     * new Event.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    private val _battingInsight = MutableLiveData<BattingInsightData>()
    val battingInsight: LiveData<BattingInsightData> = _battingInsight

    private val _bowlingInsight = MutableLiveData<BowlingInsightData>()
    val bowlingInsight: LiveData<BowlingInsightData> = _bowlingInsight

    /**
     * Starts empty and is filled by a coroutine launched in init, so it may still be empty if read
     * right after construction.
     */
    var deviceKey = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    /**
     * Returns the launched Job so a caller can cancel or wait on one request; concurrent calls all
     * post to the same xscResponse.
     */
    fun makeApiCall(map: Map<String, String>, type: String): Job = viewModelScope.launch {
        apiCall(map, type)
    }

    private suspend fun apiCall(map: Map<String, String>, type: String) {
        // Loading is posted before the connectivity check, so observers see it even when no
        // request is sent.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response, type))
            } else {
                _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(
                                R.string.no_internet_connection
                            )
                        )
                    )
                )
            }
        } catch (t: Throwable) {
            // An IOException is reported as a network failure; any other throwable, including a
            // missing XSCStatus or XSCMessage field read in handleResponse, is reported as a
            // conversion error.
            when (t) {
                is IOException -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(
                                R.string.network_failure
                            )
                        )
                    )
                )
                else -> _xscResponse.postValue(
                    Event(
                        Resource.Error(
                            getApplication<MyApplication>().getString(
                                R.string.conversion_error
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * A non-success HTTP status yields an Error carrying the HTTP message; otherwise XSCStatus
     * chooses between Success and an Error carrying XSCMessage.
     */
    private fun handleResponse(
        response: Response<JsonObject>,
        type: String
    ): Event<Resource<JsonObject>> {
        val gson = Gson()
        return if (response.isSuccessful) {
            // A successful HTTP status with a null body also falls back to an Error carrying the
            // HTTP message.
            response.body()?.let { resultResponse ->
                if (resultResponse["XSCStatus"].asInt == 0) {
                    // The type match ignores case, so "battinginsight" also fills battingInsight;
                    // any other type still returns Success without touching either insight.
                    if (type.equals("BattingInsight", true)) {
                        _battingInsight.value = gson.fromJson(
                            resultResponse,
                            BattingInsightData::class.java
                        )
                    } else if (type.equals("BowlingInsight", true)) {
                        _bowlingInsight.value = gson.fromJson(
                            resultResponse,
                            BowlingInsightData::class.java
                        )
                    }
                    // The raw JSON object is still handed to xscResponse observers, whatever the
                    // type was.
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(
                        Resource.Error(
                            resultResponse["XSCMessage"].asString
                        )
                    )
                }
            } ?: Event(Resource.Error(response.message()))
        } else {
            Event(Resource.Error(response.message()))
        }
    }
}
