/*
 * Parses one image entry from JSON into an id string and an image location, and the adapter loads
 * the image from galleryName.
 */
package com.brinerio.organizer.gallery

import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GalleryDetail(jsonImages: JSONObject) {
    var galleryId = "0"
    var galleryName = ""
    var isShowDeleteOption: Boolean = false
    init {
        try {
            if (jsonImages.has("MEDIA_ID"))
                galleryId = jsonImages.getString("MEDIA_ID")
            if (jsonImages.has("FILE_NAME"))
                galleryName = jsonImages.getString("FILE_NAME")

            // IMAGE_ID and IMAGE_URL are read after MEDIA_ID and FILE_NAME, so when both pairs are
            // present the IMAGE_ keys win. With neither id key, galleryId stays "0", and the
            // adapter never offers delete for that item.
            if (jsonImages.has("IMAGE_ID"))
                galleryId = jsonImages.getString("IMAGE_ID")
            if (jsonImages.has("IMAGE_URL"))
                galleryName = jsonImages.getString("IMAGE_URL")

        } catch (e: JSONException) {
            Log.e("HomepageSlides", "excep $e")
        }
    }
    private fun getList(images: JSONArray): List<String> {
        val categories: MutableList<String> = ArrayList()
        return categories
    }

}
