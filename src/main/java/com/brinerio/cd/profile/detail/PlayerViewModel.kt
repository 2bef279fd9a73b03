/*
 * Loads one player's profile through the repository and lets the caller follow, block or rate that
 * player. Each public method builds a JSONObject holding the device key and its own fields. It
 * puts that object's text under "subAction" in a map beside "mod" and "actionType", then sends the
 * map with repository.makeRequest inside viewModelScope. The profile load reports Loading, Success
 * or Error through xscResponse and stores the first XSCData entry as a User in thisPlayer. Follow,
 * block and rating return early until that User exists, and on status 0 they change the same User
 * object and repost it.
 */
package com.brinerio.cd.profile.detail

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
import com.brinerio.cricdost.utils.Utils
import java.io.IOException
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class PlayerViewModel(
    private val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {

    /**
     * Written only by apiCall: Loading first, then one Success or Error per profile request.
     */
    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    var xscResponse: LiveData<Event<Resource<JsonObject>>> = _xscResponse

    /**
     * The loaded User; the follow, block and rating handlers change this object in place rather
     * than replacing it.
     */
    private val _thisPlayer = MutableLiveData<User>()
    var thisPlayer: LiveData<User> = _thisPlayer

    var deviceKey: String = ""

    init {

        viewModelScope.launch {
            // Filled asynchronously; each request reads deviceKey while building its JSON, so a
            // request built before this coroutine runs sends the initial value.
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    fun apiToggleFollow() {
        val player = _thisPlayer.value ?: return
        // canFollow true sends IS_FOLLOW 1; after a status 0 reply handleFollowResponse flips
        // canFollow to false, so the next call sends 0.
        val isFollow = if (player.canFollow) 1 else 0
        val jsonObject = JSONObject().apply {
            try {
                put("DEVICE_KEY", deviceKey)
                put("TYPE", "PLAYER")
                put("REFERENCE_ID", player.userId)
                put("IS_FOLLOW", isFollow)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // The JSON is passed as its string form, so the server gets it as nested text rather than
        // as nested fields.
        val map = mapOf(
            "mod" to "Connections",
            "actionType" to "update-following",
            "subAction" to "$jsonObject"
        )

        viewModelScope.launch {
            // Offline, the request is skipped with no LiveData update or message, and any thrown
            // error is only printed, so the player state stays as it was.
            if (ConnectivityUtils.hasInternetConnection(app)) {
                try {
                    val response = repository.makeRequest(map)
                    handleFollowResponse(response)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
    }

    fun apiToggleBlock() {
        val player = _thisPlayer.value ?: return
        // Same rule as follow: canBlock true sends IS_BLOCK 1, and a status 0 reply inverts
        // canBlock.
        val isBlock = if (player.canBlock) 1 else 0
        val jsonObject = JSONObject().apply {
            try {
                put("DEVICE_KEY", deviceKey)
                put("REFERENCE_ID", player.userId)
                put("IS_BLOCK", isBlock)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val map = mapOf(
            "mod" to "Connections",
            "actionType" to "update-blocking",
            "subAction" to "$jsonObject"
        )

        viewModelScope.launch {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                try {
                    val response = repository.makeRequest(map)
                    handleBlockResponse(response)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
    }

    /**
     * Needs no loaded player, unlike the other requests, because its reply is what fills
     * thisPlayer.
     */
    fun makeApiCall(mUserId: String) {
        val jsonObject = JSONObject().apply {
            try {
                put("DEVICE_KEY", deviceKey)
                put("TYPE", "PLAYER")
                put("USER_ID", mUserId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val map = mapOf(
            "mod" to "Player",
            "actionType" to "dashborad-player-profile",
            "subAction" to "$jsonObject"
        )

        viewModelScope.launch {
            apiCall(map)
        }
    }
    
    fun apiUpdateRating(myRating: Float) {
        val player = _thisPlayer.value ?: return
        val jsonObject = JSONObject().apply {
            try {
                put("DEVICE_KEY", deviceKey)
                put("TYPE", "PLAYER")
                put("REFERENCE_ID", player.userId)
                // The float is sent as given; the rating handler keeps only its truncated integer,
                // so 3.7 becomes MY_RATING 3.
                put("RATING", myRating)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val map = mapOf(
            "mod" to "Connections",
            "actionType" to "update-rating",
            "subAction" to "$jsonObject"
        )

        viewModelScope.launch {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                try {
                    val response = repository.makeRequest(map)
                    handleRatingResponse(response, myRating)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
    }

    private suspend fun apiCall(map: Map<String, String>) {
        try {
            // Loading is posted before the connectivity check, so offline observers see Loading
            // followed by the no-connection Error.
            _xscResponse.postValue(Event(Resource.Loading()))
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // IOException maps to the network failure text; any other throwable, such as a missing
            // XSCStatus field raised while parsing in handleResponse, maps to the conversion error
            // text.
            when (t) {
                is IOException ->
                    _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else ->
                    _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * A successful HTTP reply with XSCStatus 0 yields Success carrying the whole body, and a
     * non-zero status yields Error with XSCMessage. A failed reply or null body falls through to
     * Error with the HTTP message.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == 0) {
                    if (resultResponse.get("XSCData").isJsonArray) {
                        val data = resultResponse.get("XSCData").asJsonArray
                        // An empty XSCData array still gives Success but leaves thisPlayer
                        // unchanged.
                        if (data.size() > 0) {
                            val playerObj = data[0].asJsonObject
                            val player: User = Gson().fromJson(playerObj, User::class.java)
                            // Direct assignment rather than postValue needs the main thread; this
                            // works because apiCall runs in viewModelScope, whose dispatcher is
                            // the main one.
                            _thisPlayer.value = player
                        }
                    }
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

    /**
     * On status 0, XSCData is read as a single number holding the new average rating, and
     * XSCMessage is shown as a toast.
     */
    private fun handleRatingResponse(response: Response<JsonObject>, myRating: Float): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == 0) {
                    // If no player is loaded, only the toast is shown; otherwise the changed
                    // object is reposted so observers are notified.
                    thisPlayer.value?.let { player ->
                        player.avgRating = resultResponse.get("XSCData").asFloat
                        player.MY_RATING = myRating.toInt()
                        _thisPlayer.postValue(player)
                    }
                    val message = resultResponse.get("XSCMessage").asString
                    Utils.showToast(app, message)
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }

    /**
     * A failed reply, a null body or a non-zero status does nothing at all: no toast and no state
     * change.
     */
    private fun handleFollowResponse(response: Response<JsonObject>) {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                if (resultResponse.get("XSCStatus").asInt == 0) {
                    thisPlayer.value?.let { player ->
                        player.canFollow = !player.canFollow
                        _thisPlayer.postValue(player)
                    }
                    val message = resultResponse.get("XSCMessage").asString
                    Utils.showToast(app, message)
                }
            }
        }
    }

    /**
     * Same flow as handleFollowResponse but for canBlock: on status 0 the flag flips, the player
     * is reposted and XSCMessage is shown.
     */
    private fun handleBlockResponse(response: Response<JsonObject>) {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                if (resultResponse.get("XSCStatus").asInt == 0) {
                    thisPlayer.value?.let { player ->
                        player.canBlock = !player.canBlock
                        _thisPlayer.postValue(player)
                    }
                    val message = resultResponse.get("XSCMessage").asString
                    Utils.showToast(app, message)
                }
            }
        }
    }
    
}
