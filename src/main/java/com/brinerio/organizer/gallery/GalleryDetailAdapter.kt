/*
 * Shows a list of GalleryDetail images in a RecyclerView and loads each galleryName through
 * Utils.loadImage. The flag picks the behaviour: only with 0 can a long press mark one item, and
 * that item then shows a close icon that asks for confirmation before it reports a delete to the
 * listener. DeleteOption remembers the marked index across holders, and it is cleared whenever
 * another item is tapped or long-pressed. A tap always goes to onSingleClick.
 */
package com.brinerio.organizer.gallery

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.utils.Utils
import com.brinerio.organizer.R

class GalleryDetailAdapter(
    private val myGalleryDetailList: java.util.ArrayList<GalleryDetail>,
    private val mContext: Context,
    private val mListener: OnBtnClickListener?, private val flag: Int
) :
    RecyclerView.Adapter<GalleryDetailAdapter.MyViewHolder>() {
    /**
     * Index of the item last long-pressed, or -1 before any long press. It is never reset to -1,
     * so it can point at an item whose mark has already been cleared.
     */
    var DeleteOption = -1
    var galleryDetail: GalleryDetail? = null

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var imgHolder: ImageView = view.findViewById<ImageView>(R.id.imgHolder)
        var imgClose: ImageView = view.findViewById(R.id.imgClose)

        init {
            // A tap first unmarks the previously marked item, then reports the position with flag
            // 0 whatever the adapter's flag is.
            imgHolder.setOnClickListener { v: View? ->

                if (DeleteOption != -1) {
                    myGalleryDetailList[DeleteOption].isShowDeleteOption = false
                    notifyItemChanged(DeleteOption)
                }
                if (mListener != null) {
                    mListener.onSingleClick(bindingAdapterPosition, 0)
                }
            }
            // Long-press and close-icon handling are wired only for flag 0, which matches
            // onBindViewHolder showing imgClose only in that mode.
            if (flag == 0) {
                imgHolder.setOnLongClickListener { v ->
                    val position = adapterPosition
                    if (DeleteOption != -1) {
                        myGalleryDetailList[DeleteOption].isShowDeleteOption = false
                        notifyItemChanged(DeleteOption)
                    }
                    // DeleteOption is updated even when the item below is not marked, so a later
                    // tap may clear a flag that is already false.
                    DeleteOption = position
                    val detail = myGalleryDetailList[DeleteOption]
                    // An item with the default id "0" never shows the close icon.
                    if (detail.galleryId!="0"){
                        detail.isShowDeleteOption = true
                        notifyItemChanged(DeleteOption)
                    }
                    true
                }


                // The position is captured on tap, before the dialog opens. Yes passes it to
                // onDeleteConfirmed, and that `!!` throws if no listener was given.
                imgClose.setOnClickListener { v ->
                    val position = bindingAdapterPosition
                    val builder =
                       AlertDialog.Builder(v.context)
                    builder.setMessage("Hello welcome")
                    builder.setTitle("Deleting Your Icon")
                    builder.setMessage("Are You Sure Want To Delete Your Image ")
                    builder.setPositiveButton("Yes") { _: DialogInterface?, _: Int ->
                        mListener!!.onDeleteConfirmed(v, position)
                    }
                    builder.setNegativeButton("No") { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        // No unmarks the captured position and rebinds it so the icon hides.
                        // DeleteOption still holds that index.
                        myGalleryDetailList[position].isShowDeleteOption = false
                        notifyItemChanged(position)
                    }
                    val alertDialog = builder.create()
                    alertDialog.show()



                }

            }
        }

        override fun onClick(view: View) {
            val position = adapterPosition
            if (mListener != null) {
                if (view == imgHolder) {
                    if (DeleteOption != -1) {
                        galleryDetail = myGalleryDetailList[DeleteOption]
                        galleryDetail!!.isShowDeleteOption = false
                        notifyItemChanged(DeleteOption)
                        DeleteOption = position
                        galleryDetail = myGalleryDetailList[DeleteOption]
                        galleryDetail!!.isShowDeleteOption = false
                        mListener.onSingleClick(position, flag)
                        notifyItemChanged(DeleteOption)
                    }

                }

            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        return (MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_gallery_detail, parent, false)
        ))

    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        val galleries = myGalleryDetailList[position]
        // The icon is hidden first because holders are recycled. Without this, a reused view could
        // keep the icon from an item bound to it earlier.
        holder.imgClose.visibility = View.GONE
        if (flag == 0) {
            Utils.loadImage(
                holder.imgHolder,
                galleries.galleryName, R.drawable.ic_def_academy
            )
            if (galleries.isShowDeleteOption) {
                holder.imgClose.visibility = View.VISIBLE
            }

        } else if (flag == 1) {
            Utils.loadImage(
                holder.imgHolder,
                galleries.galleryName, R.drawable.ic_def_academy
            )

        } else if (flag == 2) {
            Utils.loadImage(
                holder.imgHolder,
                galleries.galleryName, R.drawable.ic_def_academy
            )

        }

    }

    override fun getItemCount(): Int {

        return myGalleryDetailList.size
    }

    /**
     * onSingleClick gets the tapped position and a flag, which the tap handler sets to 0.
     * onDeleteConfirmed gets the close-icon view and the position captured when that icon was
     * tapped.
     */
    interface OnBtnClickListener {
        fun onSingleClick(position: Int, flag: Int)
        fun onDeleteConfirmed(view: View?, position: Int)
    }
}
