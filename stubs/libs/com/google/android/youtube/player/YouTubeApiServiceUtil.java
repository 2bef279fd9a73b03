// Stands in for the YouTube Android Player API (com.google.android.youtube.player), which is not
// served here. Only the members this project calls are present.
package com.google.android.youtube.player;

import android.content.Context;

public final class YouTubeApiServiceUtil {

    private YouTubeApiServiceUtil() {}

    /**
     * The stand-in needs no installed YouTube app, so the service is always available.
     */
    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        return YouTubeInitializationResult.SUCCESS;
    }
}
