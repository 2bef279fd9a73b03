/*
 * Loads per-match top batting or bowling performances through AppRepository and exposes them as
 * LiveData lists, along with a stream of one-shot Loading, Success or Error events for each
 * request. makeApiCall starts a coroutine that posts Loading, checks connectivity, calls the
 * repository, and passes the response to handleResponse. handleResponse turns the SCORES_BY_MATCH
 * array into typed rows. currentPage is shared state between requests: when it is above 1, new
 * rows are appended to the list already held, and each successful response replaces it with the
 * server's NEXT_PAGE.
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
import com.brinerio.cd.profile.insights.data.BatsmanScoresByMatch
import com.brinerio.cd.profile.insights.data.BowlerScoresByMatch
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException

class InsightTopPerformanceViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Each request emits Loading first, then either Success carrying the raw body or Error
     * carrying a message.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    private val _battingTopPerformance = MutableLiveData<List<BatsmanScoresByMatch>>()
    val battingTopPerformance: LiveData<List<BatsmanScoresByMatch>> = _battingTopPerformance

    private val _bowlingTopPerformance = MutableLiveData<List<BowlerScoresByMatch>>()
    val bowlingTopPerformance: LiveData<List<BowlerScoresByMatch>> = _bowlingTopPerformance

    var fromDate = ""
    var toDate = ""
    var scoreType = ""
    var deviceKey = ""
    var userId = ""
    /**
     * Starts at 1, so the first response replaces any list; handleResponse overwrites it with
     * NEXT_PAGE after each status-0 reply.
     */
    var currentPage = 1

    /**
     * The fields keep their initial values until this coroutine has assigned them, so a read made
     * right after construction may see them.
     */
    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("0")
        }
    }

    /**
     * type selects the list to fill, compared case-insensitively: "BattingInsight" or
     * "BowlingInsight". Any other value still yields Success but fills neither list.
     */
    fun makeApiCall(map: Map<String, String>, type: String) =
        viewModelScope.launch {
            apiCall(map, type)
        }

    private suspend fun apiCall(params: Map<String, String>, insightType: String) {
        // Loading is posted before the connectivity check, so observers see it even when the
        // offline error follows at once.
        _xscResponse.postValue(Event(Resource.Loading()))

        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {

                val response = appRepository.makeRequest(params)
                _xscResponse.postValue(handleResponse(response, insightType))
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
            // IOException maps to network_failure. Any other throwable, including a missing or
            // mistyped field hit while parsing in handleResponse, maps to conversion_error.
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
     * Returns Error with XSCMessage when XSCStatus is not 0. Returns Error with the HTTP message
     * when the call failed or the body is null. Publishes rows only on status 0.
     */
    private fun handleResponse(
        response: Response<JsonObject>,
        insightType: String
    ): Event<Resource<JsonObject>> {
        val gson = Gson()
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                val xscStatus = resultResponse["XSCStatus"].asInt
                if (xscStatus == 0) {
                    val xscData = resultResponse.getAsJsonObject("XSCData")
                    val scoreByMatch = xscData.getAsJsonArray("SCORES_BY_MATCH")
                    if (insightType.equals("BattingInsight", true)) {
                        val battingTopPerformance = arrayListOf<BatsmanScoresByMatch>()
                        // Later pages are appended to the rows already loaded
                        if (currentPage > 1) {
                            // Starts from the current held value, so rows from earlier pages stay
                            // in front of the new ones.
                            this.battingTopPerformance.value?.let { battingTopPerformance.addAll(it) }
                        }
                        scoreByMatch.forEach {
                            val batsman = gson.fromJson(it.asJsonObject, BatsmanScoresByMatch::class.java)
                            // Numbering continues across pages: with 10 rows already held, the
                            // first new row gets 11.
                            batsman.serialNumber = battingTopPerformance.size + 1
                            battingTopPerformance.add(batsman)
                        }
                        _battingTopPerformance.postValue(battingTopPerformance)
                    } else if (insightType.equals("BowlingInsight", true)) {
                        val bowlingTopPerformance = arrayListOf<BowlerScoresByMatch>()
                        if (currentPage > 1) {
                            this.bowlingTopPerformance.value?.let { bowlingTopPerformance.addAll(it) }
                        }
                        scoreByMatch.forEach {
                            val bowler = gson.fromJson(it.asJsonObject, BowlerScoresByMatch::class.java)
                            bowler.serialNumber = bowlingTopPerformance.size + 1
                            bowlingTopPerformance.add(bowler)
                        }
                        _bowlingTopPerformance.postValue(bowlingTopPerformance)
                    }
                    // Read for every status-0 reply, whatever the insight type, after the lists
                    // have been posted.
                    currentPage = xscData["NEXT_PAGE"].asInt

                    return Event(Resource.Success(resultResponse))
                } else {
                    val xscMessage = resultResponse["XSCMessage"].asString
                    return Event(Resource.Error(xscMessage))
                }
            }
        }
        // Reached only when the HTTP call failed or the body was null.
        return Event(Resource.Error(response.message()))
    }

    /**
     * Assigning the same value back makes LiveData redeliver it to active observers. Because this
     * uses setValue, it must run on the main thread.
     */
    private fun <T> MutableLiveData<T>.notifyObserver() {
        this.value = this.value
    }
}
