/*
 * Fetches pages of teams through the repository and exposes two LiveData streams: the wrapped JSON
 * response state and the accumulated team list. makeApiCall starts a coroutine that posts Loading
 * and then a success or error event. handleResponse unwraps the XSCStatus/XSCData envelope and
 * passes the team array to handleArray, which merges it into the list. currentPage is shared
 * between them: handleArray reads it to decide whether to replace the list, and handleResponse
 * then advances it from NEXT_PAGE.
 */
package com.brinerio.cd.profile.team

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.brinerio.cd.R
import com.brinerio.cricdost.models.Team
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response

class TeamListViewModel(val app :Application,
                        val repository: AppRepository
) : AndroidViewModel(app) {
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse
    private var _teamList = MutableLiveData<List<Team>>()
    val teamList: LiveData<List<Team>> get() = _teamList
    /**
     * deviceKey and userId hold their initial values until the init coroutine has read them from
     * PrefUtils.
     */
    var deviceKey: String = ""
    var userId: String = ""
    /**
     * While this is 1, the next parsed array replaces the list instead of appending to it.
     */
    var currentPage = 1

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("")
        }
    }

    fun makeApiCall(params: Map<String, String>) = viewModelScope.launch {
        apiCall(params)
    }



    private suspend fun apiCall(map: Map<String, String>) {
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // IOException maps to the network-failure message; any other Throwable, including JSON
            // access failures inside handleResponse, maps to the conversion-error message.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }

        }
    }

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        // A failed HTTP status or a null body falls through to an error carrying the HTTP message.
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                if (resultResponse.get("XSCStatus").asInt == 0) {
                    // XSCData is either an object holding TEAMS and an optional NEXT_PAGE, or a
                    // bare array; in the array case currentPage is left unchanged.
                    if (resultResponse.get("XSCData").isJsonObject) {
                        var xscData = resultResponse.getAsJsonObject("XSCData")
                        val jsonArray = xscData.get("TEAMS").asJsonArray
                        handleArray(jsonArray)
                        // This runs after handleArray, so the clear check uses the old page.
                        // Example: with currentPage 1 and NEXT_PAGE 2, the list is replaced and
                        // the page becomes 2, so the next response appends.
                        if (xscData.has("NEXT_PAGE")) {
                            currentPage = xscData.get("NEXT_PAGE").asInt
                        }
                    } else {
                        val jsonArray = resultResponse.get("XSCData").asJsonArray
                        handleArray(jsonArray)
                    }
                    return Event(Resource.Success(resultResponse))
                } else {
                    return Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

    private fun handleArray(jsonArray: JsonArray) {
        // Uses the list currently held, or a new empty one, so later pages add to the same
        // instance.
        var teamList: MutableList<Team> = _teamList.value as MutableList<Team>? ?: mutableListOf()

        // The first page replaces any previously loaded teams
        if (currentPage == 1) {
            teamList.clear()
        }
        for (i in 0 until jsonArray.size()) {
            val jsonTeam = jsonArray[i]
            val team = Gson().fromJson(jsonTeam, Team::class.java)
            teamList.add(team)
        }
        // The whole accumulated list is posted, not just this page's teams.
        _teamList.postValue(teamList)
    }
}
