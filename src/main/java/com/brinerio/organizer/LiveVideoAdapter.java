/*
 * Feeds a list of VideoData into RecyclerView rows showing a YouTube thumbnail, the title, and
 * either a watch section or a price section depending on canWatch. Each ViewHolder caches its
 * views once and onBindViewHolder fills them; because holders are recycled, every view the price
 * branch touches is reset before new values go in. Taps on a row or its subscribe button go from
 * the holder to the InterfaceVideoClick passed in, together with the adapter position. youtubeKey
 * is read at a holder's first bind, so it needs to be set before rows are bound.
 */
package com.brinerio.organizer;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinerio.cricdost.utils.Utils;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.List;

class LiveVideoAdapter extends RecyclerView.Adapter<LiveVideoAdapter.ViewHolder> {
    private final InterfaceVideoClick videoClickListener;
    private final Context context;
    private final List<VideoData> items;
    /** The YouTube API key that the thumbnails are initialised with. */
    String youtubeKey = "";

    LiveVideoAdapter(Context context, List<VideoData> liveVideoList, InterfaceVideoClick videoClickListener) {
        this.context = context;
        this.items = liveVideoList;
        this.videoClickListener = videoClickListener;
    }

    @NonNull
    @Override
    public LiveVideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_videos_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LiveVideoAdapter.ViewHolder holder, final int position) {
        VideoData data = items.get(position);
        holder.videoDescrition.setText(data.getVideoTitle());

        Log.d("TAG", "readyForLoadingYoutubeThumbnail" + holder.readyForLoadingYoutubeThumbnail);
        YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(context);
        if (holder.readyForLoadingYoutubeThumbnail) {
            holder.readyForLoadingYoutubeThumbnail = false;
            // readyForLoadingYoutubeThumbnail starts true for each holder and is cleared here, so
            // initialize runs only on a holder's first bind; the listener is built with the item
            // bound at that moment, not with items a recycled holder shows later.
            holder.videoThumbnail.initialize(youtubeKey, new ThumbnailInitializedListener(this, data, holder));
        }

        // getCanWatch returns a boxed Boolean, so a null value set through setCanWatch would throw
        // here on unboxing.
        if (data.getCanWatch()) {
            holder.watchVideoLayout.setVisibility(View.VISIBLE);
            holder.packageLayout.setVisibility(View.GONE);
        } else {
            holder.watchVideoLayout.setVisibility(View.GONE);
            holder.packageLayout.setVisibility(View.VISIBLE);
            // Resets the price views to their defaults (no text, secondary colour, no
            // strike-through, offer hidden) because the holder may still carry another row's
            // state.
            holder.originalPrice.setText("");
            holder.originalPrice.setTextColor(context.getResources().getColor(R.color.colorSecondary));
            holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.offerPrice.setVisibility(View.GONE);

            if (data.getOriginalPrice()!=null&&!data.getOriginalPrice().isEmpty()) {
                holder.originalPrice.setText(Utils.getCurrencySymbol() + data.getOriginalPrice());
                holder.originalPrice.setTextColor(context.getResources().getColor(R.color.colorSecondary));
                holder.offerPrice.setVisibility(View.GONE);
            }
            // An offer turns the original into a struck-through red old price: for original 500
            // and offer 399, 500 shows red and struck through and 399 shows beside it in the
            // secondary colour, each after the currency symbol.
            if (data.getOfferPrice()!=null&&!data.getOfferPrice().isEmpty()) {
                holder.offerPrice.setVisibility(View.VISIBLE);
                holder.offerPrice.setText(Utils.getCurrencySymbol() + data.getOfferPrice());
                holder.offerPrice.setTextColor(context.getResources().getColor(R.color.colorSecondary));
                holder.originalPrice.setTextColor(context.getResources().getColor(R.color.colorRed));
                holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives row taps: loadVideo only for watchable rows, and subscribePaymentRequest for any
     * tap on the subscribe button, whatever canWatch is.
     */
    interface InterfaceVideoClick {
        void loadVideo(int position);
        void subscribePaymentRequest(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        YouTubeThumbnailView videoThumbnail;
        TextView videoDescrition;
        TextView originalPrice;
        TextView offerPrice;
        LinearLayout watchVideoLayout;
        LinearLayout packageLayout;
        TextView subscribeVideo;
        boolean readyForLoadingYoutubeThumbnail = true;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            videoThumbnail = (YouTubeThumbnailView) itemView.findViewById(R.id.video_Thumbnail);
            videoDescrition = (TextView) itemView.findViewById(R.id.video_Description);
            originalPrice = (TextView) itemView.findViewById(R.id.original_price);
            offerPrice = (TextView) itemView.findViewById(R.id.offer_price);
            subscribeVideo = (TextView) itemView.findViewById(R.id.subscribe_to_watch);
            watchVideoLayout = (LinearLayout) itemView.findViewById(R.id.watch_video);
            packageLayout = (LinearLayout) itemView.findViewById(R.id.package_layout);
            // The row and the subscribe button share this one listener; onClick tells them apart
            // by comparing the clicked view with subscribeVideo.
            itemView.setOnClickListener(this);
            subscribeVideo.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The item is read before the listener check, and the same adapter position is passed
            // to whichever callback fires.
            VideoData data = items.get(getAdapterPosition());
            if (videoClickListener != null) {
                if (v == subscribeVideo) {
                    videoClickListener.subscribePaymentRequest(getAdapterPosition());
                } else {
                    if (data.getCanWatch()) {
                        videoClickListener.loadVideo(getAdapterPosition());
                    }
                }
            }
        }
    }
}
