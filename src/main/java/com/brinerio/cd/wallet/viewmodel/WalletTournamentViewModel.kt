/*
 * Every request passes through apiCall, which posts Loading and then one Success or Error Event to
 * xscResponse; a success carries the whole reply body. While apiType is TeamList, its starting
 * value, a successful reply is also decoded and posted to walletTournamentTeamData before the
 * Success event. The caller builds the whole request map, subAction included.
 */
package com.brinerio.cd.wallet.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cd.R
import com.brinerio.cd.wallet.data.WalletTournamentData
import com.brinerio.cricdost.app.MyApplication
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException

/**
 * Lists the tournaments whose balance can move to the wallet and moves the selected one. A
 * successful "TeamList" reply is also decoded into walletTournamentTeamData; tournamentId and
 * amount hold the row the user selected.
 */
class WalletTournamentViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    private val _walletTournamentTeamData = MutableLiveData<WalletTournamentData>()
    val walletTournamentTeamData: LiveData<WalletTournamentData> = _walletTournamentTeamData

    /**
     * Empty until the coroutine in init has read the stored key.
     */
    var deviceKey = ""
    /**
     * Compared ignoring case in handleResponse; only TeamList turns on the decoding into
     * walletTournamentTeamData.
     */
    var apiType = "TeamList"
    var tournamentId = ""
    var amount = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    /**
     * The map's values are sent as their text, so subAction must already be a JSON string.
     */
    fun makeApiCall(map: HashMap<String, Any>): Job = viewModelScope.launch {
        // Each value becomes its toString text: a JSONObject gives its JSON text and the number 5
        // gives "5".
        apiCall(map.mapValues { it.value.toString() })
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // postValue may be called from any thread; LiveData hands observers only the latest value
        // posted before the main thread runs, so an observer can get the result without seeing
        // Loading.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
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
            // An IOException means the request did not complete; other throwables, such as a Gson
            // parse error or a missing reply field, become the conversion error.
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

    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse["XSCStatus"].asInt == 0) {
                    if (apiType.equals("TeamList", true))
                        // The whole reply, not only XSCData, is mapped onto WalletTournamentData
                        // by a new Gson.
                        _walletTournamentTeamData.postValue(
                            Gson().fromJson(resultResponse, WalletTournamentData::class.java)
                        )
                    Event(Resource.Success(resultResponse))
                } else Event(Resource.Error(resultResponse["XSCMessage"].asString))
            }
        }
        // Reached for a non-2xx status or an empty body, with the HTTP reason phrase as the
        // message.
        return Event(Resource.Error(response.message()))
    }
}
