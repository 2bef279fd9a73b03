// Stands in for the YouTube Android Player API (com.google.android.youtube.player), which is not
// served here. Only the members this project calls are present.
package com.google.android.youtube.player;

/**
 * Loads a video's thumbnail into the YouTubeThumbnailView it was handed out for.
 */
public interface YouTubeThumbnailLoader {

    void setVideo(String videoId);

    void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener);

    void release();

    interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }

    /**
     * Why a thumbnail failed; the stand-in never fails, so it names no reason.
     */
    enum ErrorReason {
    }
}
