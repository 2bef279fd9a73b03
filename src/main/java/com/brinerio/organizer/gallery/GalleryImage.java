/*
 * Holds one gallery entry as four strings: title, id, time and an image address. An entry can be
 * built from explicit values, from a server JSON object, or empty and then filled through the
 * setters. The JSON constructor reads each optional key in a fixed order, and a later key can
 * overwrite the title. The image address string is assigned only by the four-argument constructor
 * and by the String overload of setGalleryImages.
 */
package com.brinerio.organizer.gallery;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryImage {
    private String imageTitle;
    private String imageId;
    private String imageTime;
    private String galleryImages;

    public GalleryImage(String title, String id, String time, String imageURL) {

        this.imageTitle = title;
        this.imageId = id;
        this.imageTime = time;
        this.galleryImages = imageURL;

    }



    /**
     * Each key is read only when present, so a missing key leaves its field null. Any exception
     * ends the parse at the failing step, so the fields after it stay unset. For example, if
     * XSCData is not an array, getJSONArray throws, the ADDL_INFO step never runs, and the title
     * keeps the COMMENTS value.
     */
    public GalleryImage(JSONObject jsonObject){
        try {
            if (jsonObject.has("MEDIA_ID")){
                this.imageId = jsonObject.getString("MEDIA_ID");
            }

            if (jsonObject.has("COMMENTS")){
                imageTitle = jsonObject.getString("COMMENTS");
            }

            if (jsonObject.has("DATE")){
                this.imageTime = jsonObject.getString("DATE");
            }

            if (jsonObject.has("XSCData")) {
                setGalleryImages(jsonObject.getJSONArray("XSCData"));
            }

            // ADDL_INFO takes precedence over COMMENTS as the title
            if (jsonObject.has("ADDL_INFO")){
                imageTitle = jsonObject.getString("ADDL_INFO");
            }

        }catch (Exception e){
            // Logs the exception and swallows it, so the caller always gets an object, possibly
            // with null fields.
            Log.e("HomepageSlides", "excep " + e);
        }
    }

    /**
     * Leaves every field null; callers must use the setters before reading.
     */
    public GalleryImage() {
    }

    public String getImage_title() {
        return imageTitle;
    }

    public void setImage_title(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public String getImageTime() {
        return imageTime;
    }

    public void setImageTime(String imageTime) {
        this.imageTime = imageTime;
    }

    public String getGalleryImages() {
        return galleryImages;
    }

    public void setGalleryImages(JSONArray galleryImagesjsonArray) {
        for (int i = 0 ; i < galleryImagesjsonArray.length() ; i++ ){
            try {
                galleryImagesjsonArray.getJSONObject(i);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public void setGalleryImages(String galleryImages) {
        this.galleryImages = galleryImages;
    }

    public String getImage_ID() {
        return imageId;
    }

    public void setImage_ID(String image_id) {
        this.imageId = image_id;
    }
}
