/*
 * Builds one ImageView per list entry at run time into the image_list LinearLayout, loads each
 * through Utils, and closes on the up arrow.
 */
package com.brinerio.cricdost.viewImage

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cd.R
import com.brinerio.cricdost.utils.Utils

/**
 * Shows the images of the IMAGE_LIST extra (ArrayList<ImageData>) one below the other: a picked
 * image from its Uri, a server image from its URL.
 */
class ImageViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_view)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val container: LinearLayout = findViewById(R.id.image_list)
        // With no extra, the list is empty and the page stays blank.
        val images = intent.getParcelableArrayListExtra<ImageData>("IMAGE_LIST") ?: arrayListOf()
        for (image in images) {
            val imageView = ImageView(this)
            // With full width and wrap_content height, adjustViewBounds lets the height follow the
            // image's aspect ratio.
            imageView.adjustViewBounds = true
            imageView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val uri = image.imageUri
            val url = image.imageUrl
            // A Uri wins when both are set, and with neither the empty view is still added; URLs
            // go through the loadImage overload that adds a scheme but no placeholder.
            if (uri != null) {
                Utils.loadImage(imageView, uri)
            } else if (url != null) {
                Utils.loadImage(imageView, url)
            }
            container.addView(imageView)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
