// Stands in for com.github.dhaval2404:imagepicker (its ImagePicker builder), which is not served
// here. Written from the project's callers: ImagePicker.with(fragment).compress(kb).cropSquare()
// .maxResultSize(w, h).createIntent { intent -> launch(intent) }, then a result of RESULT_OK with
// the picked image's file: Uri as the Intent's data, RESULT_ERROR with getError(data), or
// RESULT_CANCELED.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import androidx.fragment.app.Fragment

class ImagePicker {

    companion object {
        /** Result code of a pick that failed; getError(data) gives the reason. */
        const val RESULT_ERROR = 64

        internal const val EXTRA_ERROR = "extra.error"
        internal const val EXTRA_IMAGE_MAX_SIZE = "extra.image_max_size"
        internal const val EXTRA_CROP = "extra.crop"
        internal const val EXTRA_MAX_WIDTH = "extra.max_width"
        internal const val EXTRA_MAX_HEIGHT = "extra.max_height"

        fun with(fragment: Fragment): Builder = Builder(fragment)

        fun getError(data: Intent?): String =
            data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }

    class Builder(private val fragment: Fragment) {
        private var maxSize = 0L
        private var cropSquare = false
        private var maxWidth = 0
        private var maxHeight = 0

        /** The picked image is re-encoded until it is at most maxSize KB. */
        fun compress(maxSize: Int): Builder {
            this.maxSize = maxSize * 1024L
            return this
        }

        /** The picked image is cut to its centre square. */
        fun cropSquare(): Builder {
            // Only sets a flag, and ImagePickerActivity then cuts the centre square without
            // asking. The library's own cropSquare opens a crop screen where the user places the
            // square.
            cropSquare = true
            return this
        }

        /** The picked image is scaled down to fit width x height. */
        fun maxResultSize(width: Int, height: Int): Builder {
            maxWidth = width
            maxHeight = height
            return this
        }

        /** Hands the intent that opens the picker to onResult, which launches it for a result. */
        fun createIntent(onResult: (Intent) -> Unit) {
            val intent = Intent(fragment.requireContext(), ImagePickerActivity::class.java)
            intent.putExtra(EXTRA_IMAGE_MAX_SIZE, maxSize)
            intent.putExtra(EXTRA_CROP, cropSquare)
            intent.putExtra(EXTRA_MAX_WIDTH, maxWidth)
            intent.putExtra(EXTRA_MAX_HEIGHT, maxHeight)
            onResult(intent)
        }
    }
}
