/*
 * Builds one gallery folder from a JSON object by reading FOLDER_ID, FOLDER_NAME and the IMAGES
 * array, and keeps each image's IMAGE_URL in galleryImages. If a key is missing, its field keeps
 * its default: 0, an empty name or an empty list. If the init throws, the error is logged and any
 * fields already read are kept. The setters append to galleryImages and never replace it, so
 * calling them after the init adds to the images already parsed.
 */
package com.brinerio.organizer.gallery

import android.util.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Gallery(jsonSlides: JSONObject) {

    var galleryId =0
    val galleryImages = ArrayList<String>()
    var galleryName: String? = ""
    var isShowDelete: Boolean = false
    init {
        try {
            if (jsonSlides.has("FOLDER_ID"))
                galleryId = jsonSlides.getInt("FOLDER_ID")
            if (jsonSlides.has("FOLDER_NAME"))
                galleryName = jsonSlides.getString("FOLDER_NAME")
            if (jsonSlides.has("IMAGES")) {
                val jsonArray = jsonSlides.getJSONArray("IMAGES")
               // The init uses the IMAGE_URL reader. An element that is not an object, or that has
               // no IMAGE_URL, is skipped and the loop goes on.
               setGalleryImagesNew(jsonArray)
            }
        } catch (e: Exception) {
            Log.e("HomepageSlides", "excep $e")
        }
    }
    private fun getList(images: JSONArray): List<String> {
        val categories: MutableList<String> = ArrayList()
        return categories
    }

    /**
     * This reads the FILE_NAME key instead of IMAGE_URL. A malformed element is printed and
     * skipped, so one bad entry does not stop the rest from being added.
     */
    fun setGalleryImages(galleryImages: JSONArray) {
        for (i in 0 until galleryImages.length()) {
            try {
                val jsonObject = galleryImages.getJSONObject(i)
                this.galleryImages.add(jsonObject.getString("FILE_NAME"))

            }catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
    fun setGalleryImagesNew(galleryImages: JSONArray) {
        for (i in 0 until galleryImages.length()) {
            try {
                val jsonObject = galleryImages.getJSONObject(i)
                this.galleryImages.add(jsonObject.getString("IMAGE_URL"))

            }catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    fun setGalleryImage(image: String) {
        galleryImages.add(image)
    }

}
