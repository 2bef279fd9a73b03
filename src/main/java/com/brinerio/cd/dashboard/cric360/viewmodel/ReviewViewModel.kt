/*
 * Loads a paged list of reviews through AppRepository and exposes three things as LiveData: the
 * list, the user's own review and each raw reply. makeApi starts a coroutine in viewModelScope
 * that checks connectivity, sends the caller's parameter map and passes the reply to
 * handleResponse. That method unwraps the XSCStatus/XSCData envelope, merges reviews by page and
 * advances currentPage from NEXT_PAGE.
 */
package com.brinerio.cd.dashboard.cric360.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brinerio.cd.dashboard.cric360.data.ReviewList
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource

import kotlinx.coroutines.launch

import retrofit2.Response

class ReviewViewModel(val app: Application,
                      private val repository: AppRepository) : AndroidViewModel(app) {

    /**
     * Each reply is wrapped in an Event so an observer can tell whether it has already handled it.
     */
    private val _xscResponse: MutableLiveData<Event<Resource<JsonObject>>> = MutableLiveData()
    private val _reviewDetails: MutableLiveData<List<ReviewList.Review>> = MutableLiveData()
    /**
     * Keeps its initial value until the coroutine started in init assigns the stored key.
     */
    var deviceKey: String =""
    /**
     * Pages extend the list only while this is above 1. For example, the first reply at page 1
     * replaces the list and sets this to 2 from NEXT_PAGE, so the next reply appends. Setting it
     * back to 1 makes the next reply replace the list again.
     */
    var currentPage =1
    val xscResponse: LiveData<Event<Resource<JsonObject>>>
        get() = _xscResponse

    val reviewDetails: LiveData<List<ReviewList.Review>>
        get() = _reviewDetails

    /**
     * Returns the launched Job, which is cancelled along with viewModelScope when the view model
     * is cleared.
     */
    fun makeApi(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    private val _myReview: MutableLiveData<ReviewList.Review> = MutableLiveData()
    var myReview: LiveData<ReviewList.Review> = _myReview

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    /**
     * With no connection nothing is published. Any thrown error is caught and likewise publishes
     * nothing, so observers only ever see replies that came back.
     */
    private suspend fun apiCall(map: Map<String, String>) {

        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                // viewModelScope runs on the main dispatcher, which lets this assign value
                // directly rather than post it.
                _xscResponse.value = handleResponse(response)
            }
        } catch (t: Throwable) {

        }
    }

    /**
     * Returns Success only for an HTTP success with a body whose XSCStatus is 0. If XSCData is not
     * an object, the payload is an empty JsonObject. A missing body falls through to an Error
     * carrying the HTTP message.
     */
    private fun handleResponse(response: Response<JsonObject>)
            : Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let {
                if (it["XSCStatus"].asInt == 0) {
                    var jsonData = JsonObject()
                    if (it["XSCData"].isJsonObject) {
                        jsonData = it.getAsJsonObject("XSCData")
                        val res: ReviewList = Gson().fromJson(
                            jsonData,
                            ReviewList::class.java
                        )
                        if(!_reviewDetails.value.isNullOrEmpty() && currentPage>1) {
                            (_reviewDetails.value as MutableList<ReviewList.Review>?)?.addAll(res.reviews)
                            // Changing the list's contents does not notify observers, so the same
                            // list is assigned again.
                            notifyObserver(_reviewDetails)
                        } else {
                            _reviewDetails.value = res.reviews.toMutableList()
                        }

                        if(jsonData.has("MY_REVIEW")) {
                            val myReview = jsonData["MY_REVIEW"].asJsonObject
                            val mReview:ReviewList.Review= Gson().fromJson(
                                myReview,
                                ReviewList.Review::class.java
                            )
                            // postValue dispatches later on the main thread, so this can reach
                            // observers after the review list has updated.
                            _myReview.postValue(mReview)
                        }

                        if(jsonData.has("NEXT_PAGE")) {
                            currentPage = jsonData["NEXT_PAGE"].asInt
                        }
                    }

                    return Event(Resource.Success(jsonData))
                } else {
                    return Event(Resource.Error(it["XSCMessage"].asString))
                }
            }
        }

        return Event(Resource.Error(response.message()))
    }

    /**
     * Assigning the current value again makes LiveData redeliver it to every active observer.
     */
    private fun <T> notifyObserver(data: MutableLiveData<T>) {
        data.value = data.value
    }

}
