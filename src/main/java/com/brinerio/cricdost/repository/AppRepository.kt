/*
 * Sends every backend request to the same api path through Retrofit with Gson. Plain requests go
 * as a form-encoded field map, and uploads as a multipart body with one or several file parts.
 * Each method is a suspend call that returns the Retrofit Response. An HTTP error therefore comes
 * back as a Response carrying its status rather than as an exception, while a network failure or
 * timeout throws.
 */
package com.brinerio.cricdost.repository

import com.brinerio.cd.BuildConfig
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * The one way to the backend: every request carries mod, actionType and subAction (a JSON text), as
 * form fields or, with files, as multipart parts. The reply is {XSCStatus, XSCMessage, XSCData}.
 */
class AppRepository {

    private interface Api {
        @FormUrlEncoded
        @POST("api")
        suspend fun request(@FieldMap map: Map<String, String>): Response<JsonObject>

        @Multipart
        @POST("api")
        suspend fun requestWithImage(
            @Part image: MultipartBody.Part,
            @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>
        ): Response<JsonObject>

        @Multipart
        @POST("api")
        suspend fun requestWithImages(
            @Part images: List<MultipartBody.Part>,
            @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>
        ): Response<JsonObject>
    }

    /**
     * Built once per repository. callTimeout caps the whole call, from connecting to reading the
     * body, at 30 seconds.
     */
    private val api: Api = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL)
        .client(OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(Api::class.java)

    suspend fun makeRequest(map: Map<String, String>): Response<JsonObject> = api.request(map)

    suspend fun makeRequestWithImage(
        image: MultipartBody.Part,
        map: Map<String, RequestBody>
    ): Response<JsonObject> = api.requestWithImage(image, map)

    /**
     * Shares its name with the single-image overload; the parameter type, one part or a list,
     * picks which endpoint method runs.
     */
    suspend fun makeRequestWithImage(
        images: List<MultipartBody.Part>,
        map: Map<String, RequestBody>
    ): Response<JsonObject> = api.requestWithImages(images, map)
}
