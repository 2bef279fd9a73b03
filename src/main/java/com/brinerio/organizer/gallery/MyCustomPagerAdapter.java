/*
 * Builds one page per GalleryImage for a ViewPager. instantiateItem inflates gallery_image_item,
 * fills the image, title and date, adds the page to the container and reports the position to the
 * listener. The page view itself is returned as the page key, which isViewFromObject compares by
 * identity and destroyItem removes.
 */
package com.brinerio.organizer.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brinerio.cricdost.utils.Utils;
import com.brinerio.organizer.R;

import java.util.ArrayList;

/**
 * Pager adapter whose page views double as the page keys; each page shows one GalleryImage: the
 * image, its title and date.
 */
public class MyCustomPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private ImageViewpagerInterface imageViewpagerInterface;
    /**
     * The initializer is replaced in the constructor, which keeps the caller's list reference, so
     * getCount follows that list's current size.
     */
    private ArrayList<GalleryImage> arrayList = new ArrayList<>();

    MyCustomPagerAdapter(Context context, ArrayList<GalleryImage> arrayList, ImageViewpagerInterface imageViewpagerInterface ) {
        this.context = context;
        this.arrayList = arrayList;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageViewpagerInterface = imageViewpagerInterface;
    }

    /**
     * The pager calls instantiateItem for neighbouring pages ahead of time, so a reported position
     * is not necessarily the page on screen.
     */
    public interface ImageViewpagerInterface{
        void imagePosition(int p);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity holds because instantiateItem returns the inflated view as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View itemView = layoutInflater.inflate(R.layout.gallery_image_item, container, false);
        GalleryImage galleryImage = arrayList.get(position);

        TextView tv_Count = itemView.findViewById(R.id.img_count);
        TextView tvTitle = itemView.findViewById(R.id.img__textview_title);
        TextView tvDate = itemView.findViewById(R.id.img_updated_Date);

        Utils.loadImage((ImageView) itemView.findViewById(R.id.gallery_image), galleryImage.getGalleryImages(), R.drawable.ic_def_academy);
        tvTitle.setText(galleryImage.getImage_title());
        tvDate.setText(galleryImage.getImageTime());
        // Tags the title with its page index so a later handler can recover which entry it belongs
        // to.
        tvTitle.setTag(position);


        String image_title = galleryImage.getImage_title();


        // Both null and "" hide the title with GONE, so no blank row takes up space. Any other
        // text, even a single space, shows it.
        if (image_title == null || image_title.isEmpty()) {
            tvTitle.setVisibility(View.GONE);

        } else {
            tvTitle.setVisibility(View.VISIBLE);

        }


        // add the page view to the pager
        container.addView(itemView);

        // notify the listener of the instantiated position
        imageViewpagerInterface.imagePosition(position);

        return itemView;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of gallery_image_item to be a FrameLayout; any other root
        // type throws ClassCastException here.
        container.removeView((FrameLayout) object);
    }

}
