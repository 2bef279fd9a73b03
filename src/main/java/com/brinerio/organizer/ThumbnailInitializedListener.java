/*
 * Set on a row's YouTubeThumbnailView before the view initializes. On success it points the loader
 * at the row's videoUrl and hands the loader to a ThumbnailReleaseListener. In either outcome it
 * marks the holder ready for the next thumbnail load.
 */
package com.brinerio.organizer;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

/**
 * Initialization listener for one row's thumbnail view. It keeps that row's data and holder.
 */
class ThumbnailInitializedListener implements YouTubeThumbnailView.OnInitializedListener {
    final LiveVideoAdapter adapter;
    final VideoData data;
    final LiveVideoAdapter.ViewHolder holder;

    /**
     * Package-private, so these listeners are made only inside com.brinerio.organizer.
     */
    ThumbnailInitializedListener(LiveVideoAdapter adapter, VideoData data, LiveVideoAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader) {
        // Loads the row's video into the thumbnail first, then registers the listener that
        // releases the loader when done.
        loader.setVideo(data.getVideoUrl());
        loader.setOnThumbnailLoadedListener(new ThumbnailReleaseListener(this, loader));
        // Set on both success and failure, so the holder is always marked ready again.
        holder.readyForLoadingYoutubeThumbnail = true;
    }

    @Override
    public void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result) {
        // A failed initialization loads nothing, but it still frees the holder for a later
        // attempt.
        holder.readyForLoadingYoutubeThumbnail = true;
    }
}
