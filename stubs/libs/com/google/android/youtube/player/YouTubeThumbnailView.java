// Stands in for the YouTube Android Player API (com.google.android.youtube.player), which is not
// served here. Only the members this project calls are present.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows a video's thumbnail. initialize fails without a developer key; with one
 * it hands the listener a loader. The loader shows each video it is given as a plain placeholder
 * and reports it loaded (to a listener set before or after setVideo).
 */
public class YouTubeThumbnailView extends ImageView {

    public YouTubeThumbnailView(Context context) {
        super(context);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initialize(String developerKey, OnInitializedListener listener) {
        // Calls the listener before initialize returns; the real view answers later, once it has
        // connected to the YouTube service.
        if (developerKey == null || developerKey.isEmpty()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.INVALID_DEVELOPER_KEY);
        } else {
            listener.onInitializationSuccess(this, new Loader(this));
        }
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    private static final class Loader implements YouTubeThumbnailLoader {
        private final YouTubeThumbnailView view;
        private OnThumbnailLoadedListener listener;
        /** The video set but not yet reported, because no listener was there to hear it. */
        private String pendingVideo;
        private boolean released;

        Loader(YouTubeThumbnailView view) {
            this.view = view;
        }

        @Override
        public void setVideo(String videoId) {
            if (released) {
                throw new IllegalStateException("This YouTubeThumbnailLoader has been released");
            }
            pendingVideo = videoId;
            // The real loader downloads the video's thumbnail and reports after it arrives, not
            // during setVideo.
            view.setImageDrawable(new ColorDrawable(0xFF455A64));
            report();
        }

        @Override
        public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
            this.listener = listener;
            report();
        }

        @Override
        public void release() {
            released = true;
            listener = null;
        }

        private void report() {
            if (listener != null && pendingVideo != null) {
                String videoId = pendingVideo;
                pendingVideo = null;
                listener.onThumbnailLoaded(view, videoId);
            }
        }
    }
}
