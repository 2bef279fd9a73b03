/*
 * A ViewPager adapter that builds one image page for each ImagePath in imagelist and loads its
 * FILE_NAME through Utils.loadImage, falling back to defaultDrawable. instantiateItem inflates a
 * page, adds it to the container and returns that same view as the page key. isViewFromObject and
 * destroyItem both rely on that key being the page's root FrameLayout. Image taps and page
 * creation are reported to the host through ImageViewpagerInterface.
 */
package com.brinerio.cd.dashboard.cric360.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.data.ImagePath
import com.brinerio.cricdost.utils.Utils

class ImagePagerAdapter(
    var context: Context,
    var imagelist: ArrayList<ImagePath>,
    private var defaultDrawable: Int,
    private var imageViewpagerInterface: ImageViewpagerInterface
) :
    PagerAdapter() {
    /**
     * Looked up once at construction and reused for every page inflation.
     */
    var layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Read only while a page is being built, so changing it affects pages created afterwards and
     * leaves existing ones as they are.
     */
    var isDark: Boolean = true

    override fun getCount(): Int {
        // The pager asks for this count, so changes to imagelist need a notifyDataSetChanged call
        // on the adapter to take effect.
        return imagelist!!.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The cast requires the root of item_image to be a FrameLayout.
        return view === `object` as FrameLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val itemView: View = layoutInflater.inflate(R.layout.item_image, container, false)
        val imageView: ImageView = itemView.findViewById(R.id.imagePagerView)
        val frameLayout: FrameLayout = itemView.findViewById(R.id.image_main_layout)
        val txtImgType: TextView = itemView.findViewById(R.id.img__textview_title)
        txtImgType.tag = position
        if (!isDark) {
            frameLayout.setBackgroundColor(Color.WHITE)
        }

        Utils.loadImage(
            imageView,
            imagelist[position].FILE_NAME,
            defaultDrawable
        )

        // The page is inflated without attaching, so it must be added here, because PagerAdapter
        // expects instantiateItem to attach its own view.
        container.addView(itemView)
        imageView.setOnClickListener {
            imageViewpagerInterface.showImage(position, it)
        }
        // This fires for every page the pager builds, including neighbours built ahead of the
        // visible page, so it does not always mean that position is on screen.
        imageViewpagerInterface.imagePosition(position)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as FrameLayout)
    }

    interface ImageViewpagerInterface {
        fun imagePosition(position: Int)
        fun showImage(position: Int, view: View)
    }
}
