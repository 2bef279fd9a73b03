/*
 * Holds one video entry, built either from an id, data and description, or from a JSON object with
 * upper-case keys and a nested PACKAGE object carrying the package id and prices. Every JSON key
 * is optional, so absent ones leave the field defaults: id 0, strings null, canWatch true.
 * LiveVideoAdapter reads the title, canWatch and the two prices from it.
 */
package com.brinerio.organizer;

import org.json.JSONObject;

public class VideoData {
    int id;
    String videoData;
    String videoDescription;
    private String videoUrl;
    private String videoTitle;
    /**
     * Defaults to true, so an item without CAN_WATCH counts as watchable.
     */
    Boolean canWatch = true;
    String packageId;
    String originalPrice;
    String offerPrice;

    /**
     * Sets only id, videoData and videoDescription; title, URL and prices stay null and canWatch
     * stays true.
     */
    public VideoData(int id, String videoData, String videodescription)
    {
        this.id = id;
        this.videoData = videoData;
        this.videoDescription = videodescription;
    }
    VideoData(JSONObject videoUrlData) {
        // One try covers all keys, so an exception stops parsing at that key and the fields read
        // before it stay set; a non-boolean CAN_WATCH, for example, leaves the PACKAGE fields
        // null.
        try {
            if (videoUrlData.has("LIVE_VIDEO_ID")) {
                id = videoUrlData.getInt("LIVE_VIDEO_ID");

            }
            if (videoUrlData.has("VIDEO_URL")) {
                videoUrl = videoUrlData.getString("VIDEO_URL");

            }
            if (videoUrlData.has("TITLE")) {
                videoTitle = videoUrlData.getString("TITLE");
            }

            if (videoUrlData.has("CAN_WATCH")) {
                canWatch = videoUrlData.getBoolean("CAN_WATCH");
            }

            if (videoUrlData.has("PACKAGE")) {
                // getJSONObject throws if PACKAGE holds anything other than an object, which
                // leaves all three package fields null.
                JSONObject packageObject = videoUrlData.getJSONObject("PACKAGE");
                if (packageObject.has("PACKAGE_ID")) {
                    packageId = packageObject.getString("PACKAGE_ID");
                }
                if (packageObject.has("ORIGINAL_PRICE")) {
                    originalPrice = packageObject.getString("ORIGINAL_PRICE");
                }
                if (packageObject.has("OFFER_PRICE")) {
                    offerPrice = packageObject.getString("OFFER_PRICE");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public String getVideoData() {
        return videoData;
    }

    public void setVideoData(String videoData) {
        this.videoData = videoData;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public int getId() {
        return id;
    }

    String getVideoUrl() {
        return videoUrl;
    }

    String getVideoTitle() {
        return videoTitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public Boolean getCanWatch() {
        return canWatch;
    }

    public void setCanWatch(Boolean canWatch) {
        this.canWatch = canWatch;
    }
}
