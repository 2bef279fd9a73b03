/*
 * Opens the adapter's rename-album dialog when the gallery item at the position fixed at
 * construction is double-tapped.
 */
package com.brinerio.organizer.gallery

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapListener(private val adapter: GalleryAdapter, private val position: Int) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        adapter.showRenameAlbumDialog(position)
        // The base listener returns false, so the double tap is reported as not consumed.
        return super.onDoubleTap(e)
    }
}
