// Stands in for the YouTube Android Player API (com.google.android.youtube.player), which is not
// served here. Only the members this project calls are present.
package com.google.android.youtube.player;

/**
 * Outcome of connecting to the YouTube service; here it fails only for a missing developer key.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    INVALID_DEVELOPER_KEY
}
