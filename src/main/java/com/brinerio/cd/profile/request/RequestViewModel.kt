/*
 * Sends request calls through the repository and turns each reply into a one-shot status plus an
 * updated list of received requests. Each makeApiCall posts Loading on xscResponse, then exactly
 * one Success or Error event. On success, a non-negative pos removes that row from requestList. A
 * negative pos instead reads a page of RECEIVED entries, either appending or replacing them.
 * currentPage follows NEXT_PAGE from each page, and in-place list edits reach observers through
 * notifyObserver.
 */
package com.brinerio.cd.profile.request

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cd.R
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response

class RequestViewModel(val app : Application,
                       private val repository: AppRepository
) :AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    val xscResponse : LiveData<Event<Resource<JsonObject>>> get() = _xscResponse

    private var _requestList = MutableLiveData<MutableList<ProfileRequests.MyRequests>>()
    val requestList : LiveData<MutableList<ProfileRequests.MyRequests>> get() = _requestList

    var deviceKey : String = ""
    var currentPage : Int = 1
    var isLoading : Boolean = false


    /**
     * deviceKey stays empty until this coroutine assigns it, so reads made right after
     * construction may still see the empty string.
     */
    init {
        viewModelScope.launch{
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    fun makeApiCall(map: Map<String, String>, pos : Int) = viewModelScope.launch {
        apiCall(map, pos)
    }


    private suspend fun apiCall(params: Map<String, String>, pos: Int){
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(params)
                _xscResponse.postValue(handleResponse(response, pos))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // IOException maps to a network failure; any other throwable, such as a JSON parsing
            // failure, is reported as a conversion error.
            when(t){
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    private fun handleResponse(response: Response<JsonObject>, pos: Int) : Event<Resource<JsonObject>> {
        if(response.isSuccessful) {
            response.body()?.let {
                // XSCStatus 0 is the only success code; any other value returns XSCMessage as the
                // error text.
                if (it.get("XSCStatus").asInt == 0) {

                    if (pos >= 0){
                        _requestList.value?.removeAt(pos)
                        notifyObserver(_requestList)
                    }else {
                        val jsonData = it.getAsJsonObject("XSCData")
                        val payload = Gson().fromJson(jsonData, ProfileRequests::class.java)

                        // Appends only when rows exist and currentPage > 1. For example, the first
                        // load at page 1 replaces the list; if NEXT_PAGE is 2, the next load
                        // appends to it.
                        if (_requestList.value?.isNotEmpty() == true && currentPage > 1) {
                            _requestList.value?.addAll(payload.RECEIVED)
                            notifyObserver(_requestList)
                        } else {
                            _requestList.value = payload.RECEIVED.toMutableList()
                        }

                        if (jsonData.has("NEXT_PAGE")) {
                            currentPage = jsonData.get("NEXT_PAGE").asInt
                        }
                    }
                    return Event(Resource.Success(it))

                } else {
                    return Event(Resource.Error(it.get("XSCMessage").asString))
                }
            }
        }
        // Reached for a non-2xx HTTP status or a null body, so the error carries the HTTP status
        // message.
        return Event(Resource.Error(response.message()))
    }

    // Re-sets the current value so observers see changes made to the list in place
    private fun <T>notifyObserver(observer: MutableLiveData<T>){
        observer.value = observer.value
    }
}
