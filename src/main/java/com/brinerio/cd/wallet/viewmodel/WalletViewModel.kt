/*
 * Runs server requests for wallet screens and publishes each outcome as a one-shot event on
 * xscResponse. makeApiCall starts a coroutine that posts Loading, checks connectivity, sends the
 * parameter map through the repository, and turns the reply or any thrown error into a Success or
 * Error event. When apiType is WalletHistory, a successful reply is also parsed into
 * WalletHistoryData items and posted on walletTransactionHistory. currentPage is then advanced
 * from the server's NEXT_PAGE, so the next reply appends to the list.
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
import com.brinerio.cd.wallet.data.WalletHistoryData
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

class WalletViewModel(
    private val app: Application,
    private val appRepository: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    /**
     * The coroutine in init fills these from PrefUtils, so they hold their starting values until
     * it has run.
     */
    var deviceKey = ""
    var userId = ""
    /**
     * Page 1 replaces the history list, and any higher value appends the next reply to it; each
     * WalletHistory reply overwrites this with NEXT_PAGE.
     */
    var currentPage = 1
    /**
     * Compared with WalletHistory ignoring case; any other value skips list parsing and only emits
     * the raw JSON.
     */
    var apiType = "WalletData"
    var filter = "ALL"


    private val _walletTransactionHistory = MutableLiveData<List<WalletHistoryData>>()
    val walletTransactionHistory: LiveData<List<WalletHistoryData>> = _walletTransactionHistory

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
            userId = PrefUtils.getUserId("0")
        }
    }

    /**
     * Returns the Job so callers can cancel or await the request; it belongs to viewModelScope and
     * stops when the ViewModel is cleared.
     */
    fun makeApiCall(map: Map<String, String>): Job {
        return viewModelScope.launch {
            makeApiCallInternal(map)
        }
    }

    private suspend fun makeApiCallInternal(params: Map<String, String>) {
        // Loading is posted before the connectivity check, so observers see it even when the call
        // ends in the no-connection error.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = appRepository.makeRequest(params)
                _xscResponse.postValue(handleBasicResponse(response))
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
            // IOException maps to the network failure text; every other throwable maps to the
            // conversion error text, including a missing or mistyped JSON field read in
            // handleBasicResponse.
            when (t) {
                is IOException ->
                    _xscResponse.postValue(
                        Event(
                            Resource.Error(
                                getApplication<MyApplication>().getString(
                                    R.string.network_failure
                                )
                            )
                        )
                    )
                else ->
                    _xscResponse.postValue(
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
     * Produces Success only for an HTTP success with a body whose XSCStatus is 0; a nonzero status
     * yields Error carrying XSCMessage, and an unsuccessful reply or null body yields Error
     * carrying the HTTP message.
     */
    private fun handleBasicResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        val gson = Gson()

        if (response.isSuccessful) {
            response.body()?.let { jsonObject ->
                if (jsonObject.get("XSCStatus").asInt == 0) {
                    if (apiType.equals("WalletHistory", true)) {
                        val dataObj =
                            jsonObject.getAsJsonObject("XSCData")
                        val resultArray =
                            dataObj.getAsJsonArray("WALLET_HISTORY")

                        val mData =
                            mutableListOf<WalletHistoryData>()

                        // Later pages are appended to the history already loaded
                        if (currentPage > 1) {
                            walletTransactionHistory.value?.let { mData.addAll(it) }
                        }

                        for (item in resultArray) {
                            val itemObj =
                                item.asJsonObject

                            val walletHistory =
                                gson.fromJson(
                                    itemObj,
                                    WalletHistoryData::class.java
                                )
                            mData.add(walletHistory)
                        }

                        _walletTransactionHistory.postValue(mData)
                        // For example, a reply for page 1 carrying NEXT_PAGE 2 makes the next
                        // history reply append rather than replace.
                        currentPage =
                            dataObj
                                .get("NEXT_PAGE").asInt
                    }

                    return Event(
                        Resource.Success(
                            jsonObject
                        )
                    )
                } else {
                    return Event(
                        Resource.Error(
                            jsonObject
                                .get("XSCMessage")
                                .asString
                        )
                    )
                }
            }
        }
        return Event(
            Resource.Error(
                response.message()
            )
        )
    }

    private fun <T> notifyObserver(liveData: MutableLiveData<T>) {
        // Assigning the current value back makes every active observer receive it again; this uses
        // setValue, so it must run on the main thread.
        liveData.value = liveData.value
    }

}
