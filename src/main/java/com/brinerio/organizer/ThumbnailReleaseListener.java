/*
 * Registered by ThumbnailInitializedListener once a loader is ready. It keeps that loader and the
 * listener that created it.
 */
package com.brinerio.organizer;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

/**
 * Releases the thumbnail loader once its single thumbnail has loaded or failed.
 */
class ThumbnailReleaseListener implements YouTubeThumbnailLoader.OnThumbnailLoadedListener {
    final ThumbnailInitializedListener initializedListener;
    final YouTubeThumbnailLoader loader;

    ThumbnailReleaseListener(ThumbnailInitializedListener initializedListener, YouTubeThumbnailLoader loader) {
        this.initializedListener = initializedListener;
        // The loader kept here is the one this listener was set on, so each listener releases only
        // its own. A released loader cannot load again, so a later thumbnail needs a new
        // initialization.
        this.loader = loader;
    }

    @Override
    public void onThumbnailLoaded(YouTubeThumbnailView view, String videoId) {
        // Released on both the success and error paths, so the loader is freed either way.
        loader.release();
    }

    @Override
    public void onThumbnailError(YouTubeThumbnailView view, YouTubeThumbnailLoader.ErrorReason errorReason) {
        loader.release();
    }
}
