/*
 * Sends gallery requests through AppRepository and publishes their results as LiveData. Detail
 * calls post a Loading event and then a Success or Error event to a private stream. When the
 * server returns status 0, the body is also posted as a JSONObject on responseData. updateInfo and
 * uploadImages only log IOException failures, and uploadImages then calls its callback.
 */
package com.brinerio.organizer.gallery

import android.app.Application
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.Event
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.brinerio.organizer.R
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

class GalleryViewModel(
    val app: Application,
    private val repository: AppRepository
) : AndroidViewModel(app) {

    private val _xscResponse = MutableLiveData<Event<Resource<JsonObject>>>()
    private var _responseData = MutableLiveData<JSONObject>()
    val responseData: LiveData<JSONObject> get() = _responseData

    /**
     * Keeps its initial value until the init coroutine assigns the stored device key.
     */
    var deviceKey: String = ""

    init {
        viewModelScope.launch {
            deviceKey = PrefUtils.getDeviceKey("")
        }
    }

    fun makeDetailsApiCall(map: Map<String, String>) = viewModelScope.launch {
        apiCall(map)
    }

    fun updateInfo(map: Map<String, String>) = viewModelScope.launch {
        // With no connection the request is skipped silently, and no event is posted.
        if (ConnectivityUtils.hasInternetConnection(app)) {
            try {
                repository.makeRequest(map)
            } catch (e: IOException) {
                Log.e("gallery", "update failed $e")
            }
        }
    }

    /**
     * Uploads the images as JPEG parts of one multipart Settings/upload-gallery-images request
     * (into the subAction's FOLDER_ID, or a new album without one), then runs [done] to reload.
     */
    fun uploadImages(images: List<Bitmap?>, subAction: String, done: () -> Unit) = viewModelScope.launch {
        // Nulls are removed before indexing, so names follow position among the non-null bitmaps:
        // [a, null, b] gives image0.jpg and image1.jpg.
        val parts = images.filterNotNull().mapIndexed { i, image ->
            val bytes = ByteArrayOutputStream().also { image.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            MultipartBody.Part.createFormData("IMAGES[]", "image$i.jpg", bytes.toByteArray().toRequestBody("image/jpeg".toMediaType()))
        }
        val map = mapOf("mod" to "Settings", "actionType" to "upload-gallery-images", "subAction" to subAction)
        try {
            // Each text field becomes its own multipart part through Utils.createPartFromString.
            repository.makeRequestWithImage(parts, map.mapValues { Utils.createPartFromString(it.value) })
        } catch (e: IOException) {
            Log.e("gallery", "upload failed $e")
        }
        // This runs after a success or a caught IOException; any other exception ends the
        // coroutine before it is reached.
        done()
    }

    private suspend fun apiCall(map: Map<String, String>) {
        // Loading is posted first, so observers see progress before the result arrives.
        _xscResponse.postValue(Event(Resource.Loading()))
        try {
            if (ConnectivityUtils.hasInternetConnection(app)) {
                val response = repository.makeRequest(map)
                _xscResponse.postValue(handleResponse(response))
            } else {
                _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.no_internet_connection))))
            }
        } catch (t: Throwable) {
            // An IOException maps to the network-failure message and any other Throwable to the
            // conversion message. This includes a missing or non-numeric XSCStatus read inside
            // handleResponse.
            when (t) {
                is IOException -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.network_failure))))
                else -> _xscResponse.postValue(Event(Resource.Error(app.getString(R.string.conversion_error))))
            }
        }
    }

    /**
     * Success requires an HTTP success, a non-null body and XSCStatus 0. A nonzero status yields
     * XSCMessage, and a failed or empty response yields the HTTP message.
     */
    private fun handleResponse(response: Response<JsonObject>): Event<Resource<JsonObject>> {
        if (response.isSuccessful) {
            response.body()?.let { resultResponse ->
                return if (resultResponse.get("XSCStatus").asInt == 0) {
                    _responseData.postValue(JSONObject(resultResponse.toString()))
                    Event(Resource.Success(resultResponse))
                } else {
                    Event(Resource.Error(resultResponse.get("XSCMessage").asString))
                }
            }
        }
        return Event(Resource.Error(response.message()))
    }
}
