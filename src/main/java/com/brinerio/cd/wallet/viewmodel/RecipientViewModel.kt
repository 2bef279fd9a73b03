/*
 * Runs backend requests for the recipient screens and publishes their results as LiveData.
 * makeApiCall starts a coroutine in viewModelScope. apiCall posts Loading, checks connectivity,
 * calls the repository, and posts either the handled response or an error built from a string
 * resource. handleResponse counts a reply as success only when HTTP succeeds and the body's
 * XSCStatus is 0. When apiType is "RecipientList" it also parses the body into RecipientPlayerData
 * for recipientPlayersData. deviceKey and userId are filled from PrefUtils in a coroutine started
 * at construction.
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
import com.brinerio.cd.wallet.data.RecipientPlayerData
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

class RecipientViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Each call posts Loading and then one result, each wrapped in Event.
     */
    private var _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    private var _recipientPlayersData = MutableLiveData<RecipientPlayerData>()
    val recipientPlayersData: LiveData<RecipientPlayerData> = _recipientPlayersData

    var deviceKey = ""
    var userId = ""
    /**
     * Read when a response is handled, not when the call starts. It defaults to the recipient
     * list, so parsing happens unless a caller changes it first.
     */
    var apiType = "RecipientList"
    var walletTransactionId = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("0")
        }
    }

    /**
     * The returned Job lets a caller cancel the request. Concurrent calls all post to the same
     * LiveData.
     */
    fun makeApiCall(map: Map<String, String>): Job = viewModelScope.launch {
        apiCall(map)
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // postValue hands the value to the main thread later. If the result is posted before that
        // happens, observers see only the result and never this Loading.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            // Without a connection no request is made and no_internet_connection is posted as an
            // error.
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
            // IOException maps to network_failure. Any other throwable, such as a missing
            // XSCStatus field in handleResponse, maps to conversion_error.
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
     * HTTP 200 with {"XSCStatus":0,…} gives Success. XSCStatus 1 gives an Error carrying
     * XSCMessage. A failed HTTP status or a null body falls through to Error(response.message()).
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()

        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse["XSCStatus"].asInt == 0) {
                    if (apiType.equals("RecipientList", true))
                        // The parsed players are posted before Success is returned, so both
                        // LiveData fields get a new value for the same reply.
                        _recipientPlayersData.postValue(
                            gson.fromJson(
                                resultResponse,
                                RecipientPlayerData::class.java
                            )
                        )
                    Event(Resource.Success(resultResponse))

                } else Event(Resource.Error(resultResponse["XSCMessage"].asString))
            }
        }
        return Event(Resource.Error(response.message()))
    }

    /**
     * Assigning the value to itself makes LiveData deliver the current value again to active
     * observers. It uses setValue, so it must run on the main thread.
     */
    private fun <T> MutableLiveData<T>.notifyObserver() {
        this.value = this.value
    }
}
