/*
 * Shows galleryList, which the adapter reads but never adds to or removes from itself. The holder
 * decides each row's look from the Gallery it binds. Click listeners are set once per holder and
 * read the position at click time. A rename or removal sends a Settings request through Helper.
 * Only after success is the album found again with indexOf and the listener asked to apply the
 * change.
 */
package com.brinerio.organizer.gallery

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.Helper
import com.brinerio.cricdost.VolleyCallback
import com.brinerio.cricdost.utils.Utils
import com.brinerio.organizer.R
import com.brinerio.organizer.databinding.DialogAddGalleryBinding
import com.brinerio.organizer.databinding.RowGalleryBinding
import org.json.JSONObject

/**
 * The gallery's albums, two to a row: each shows its first four images and its name. An entry with
 * galleryId 0 is the "add images" tile. With flag 0 (an app admin) an album can be renamed (the
 * pencil, or a double tap on its name) and removed (a long press shows the close icon); the
 * change is sent to the server first, and the list changes through the listener once it is done.
 */
class GalleryAdapter(
    private val deviceKey: String,
    private val flag: Int,
    private val galleryList: ArrayList<Gallery>,
    private val mContext: Context,
    private val mListener: OnBtnClickListener
) : RecyclerView.Adapter<GalleryAdapter.MyViewHolder>() {

    /**
     * Passed as the request tag on every call this adapter makes.
     */
    private val mTag = "gallery"

    inner class MyViewHolder(val binding: RowGalleryBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The four preview slots, in the order the album's first four images fill them.
         */
        val images: List<ImageView> = listOf(
            binding.imgGallery1, binding.imgGallery2, binding.imgGallery3, binding.imgGallery4
        )

        init {
            binding.layoutAdd.setOnClickListener {
                // bindingAdapterPosition is read at tap time, so the listener follows the row
                // after moves and rebinds. NO_POSITION, e.g. while the row is being removed, is
                // ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) mListener.addNewImage(position)
            }
            binding.layoutCard.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) mListener.openGalleryDetail(position, flag)
            }
            // flag is fixed for the adapter, so the admin listeners are set on every holder or on
            // none.
            if (flag == 0) {
                binding.layoutCard.setOnLongClickListener {
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        val gallery = galleryList[position]
                        // The close icon's state lives on the Gallery item, not the holder, so it
                        // survives recycling and is restored by the rebind.
                        gallery.isShowDelete = !gallery.isShowDelete
                        notifyItemChanged(position)
                    }
                    // Returning true consumes the long press, so no click also reaches
                    // openGalleryDetail.
                    true
                }
                binding.changeAlbumName.setOnClickListener {
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) showRenameAlbumDialog(position)
                }
                binding.close.setOnClickListener {
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) confirmRemove(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(RowGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val gallery = galleryList[position]
        val binding = holder.binding
        // The add tile hides the card and returns early. The card's views keep old content but
        // stay hidden.
        if (gallery.galleryId == 0) {
            binding.layoutAdd.visibility = View.VISIBLE
            binding.layoutCard.visibility = View.GONE
            binding.close.visibility = View.GONE
            return
        }
        binding.layoutAdd.visibility = View.GONE
        binding.layoutCard.visibility = View.VISIBLE
        binding.txtGalleryName.text = gallery.galleryName

        val imageCount = gallery.galleryImages.size
        // Slots are filled in order, e.g. three images fill slots 0 to 2 and leave slot 3 blank.
        holder.images.forEachIndexed { index, imageView ->
            if (index < imageCount) {
                imageView.visibility = View.VISIBLE
                Utils.loadImage(imageView, gallery.galleryImages[index], R.drawable.ic_def_academy)
            } else {
                // Clearing the drawable keeps a recycled holder from showing another album's
                // picture, and INVISIBLE keeps the slot's space.
                imageView.setImageDrawable(null)
                imageView.visibility = View.INVISIBLE
            }
        }
        // For example, one or two images show only layout1, three or four show both, and none
        // shows txtMsg instead.
        binding.layout1.visibility = if (imageCount > 0) View.VISIBLE else View.GONE
        binding.layout2.visibility = if (imageCount > 2) View.VISIBLE else View.GONE
        binding.txtMsg.visibility = if (imageCount == 0) View.VISIBLE else View.GONE

        if (flag == 0) {
            binding.changeAlbumName.visibility = View.VISIBLE
            binding.close.visibility = if (gallery.isShowDelete) View.VISIBLE else View.GONE
            // The detector is made for this position; a double tap on the name renames the album.
            val detector = GestureDetector(mContext, DoubleTapListener(this, position))
            // Returning true consumes every touch on the name, so the detector is the only handler
            // of taps there.
            binding.txtGalleryName.setOnTouchListener { _, event ->
                detector.onTouchEvent(event)
                true
            }
        } else {
            binding.changeAlbumName.visibility = View.GONE
            binding.close.visibility = View.GONE
            binding.txtGalleryName.setOnTouchListener(null)
        }
    }

    override fun getItemCount(): Int {
        return galleryList.size
    }

    /**
     * Asks for the album's new name (the current one filled in). A blank name changes nothing.
     */
    fun showRenameAlbumDialog(position: Int) {
        // A position outside the list returns without opening a dialog.
        if (position < 0 || position >= galleryList.size) return
        // The Gallery is captured now, so the rename applies to this album even if the list
        // changes while the dialog is open.
        val gallery = galleryList[position]
        val dialogBinding = DialogAddGalleryBinding.inflate(LayoutInflater.from(mContext))
        dialogBinding.edtName.setText(gallery.galleryName)
        AlertDialog.Builder(mContext)
            .setTitle(R.string.organizer_rename_album)
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.organizer_save) { _, _ ->
                val name = dialogBinding.edtName.text.toString().trim()
                // The text is trimmed first, e.g. "  Finals " is sent as "Finals" and "   " is
                // dropped.
                if (name.isNotEmpty()) renameAlbum(gallery, name)
            }
            .setNegativeButton(R.string.organizer_cancel, null)
            .show()
    }

    private fun renameAlbum(gallery: Gallery, name: String) {
        val subAction = JSONObject()
        subAction.put("DEVICE_KEY", deviceKey)
        subAction.put("FOLDER_ID", gallery.galleryId)
        subAction.put("FOLDER_NAME", name)
        Helper.makeRequestNew("Settings", "update-gallery-folder", subAction.toString(), mTag, mContext,
            object : VolleyCallback {
                override fun onSuccess(json: JSONObject) {
                    // The album is looked up again, as the list may have changed meanwhile.
                    val position = galleryList.indexOf(gallery)
                    if (position != -1) mListener.updateGalleryName(position, name)
                }

                override fun onError(result: String) {
                    // A transport error shows a fixed text, while onFail shows the server's own
                    // message through messageOf.
                    showToast(mContext.getString(R.string.network_failure))
                }

                override fun onFail(json: String) {
                    showToast(messageOf(json))
                }
            })
    }

    private fun confirmRemove(position: Int) {
        // Called only from the close click, with a position already checked against NO_POSITION.
        val gallery = galleryList[position]
        AlertDialog.Builder(mContext)
            .setTitle(R.string.organizer_delete_album)
            .setMessage(mContext.getString(R.string.organizer_delete_album_message, gallery.galleryName))
            .setPositiveButton(R.string.organizer_yes) { _, _ -> removeAlbum(gallery) }
            .setNegativeButton(R.string.organizer_no) { _, _ ->
                gallery.isShowDelete = false
                // Cancelling hides the close icon again. The row is found afresh, since the list
                // may have changed while the dialog was open.
                val current = galleryList.indexOf(gallery)
                if (current != -1) notifyItemChanged(current)
            }
            .show()
    }

    /**
     * The list stays unchanged until the server confirms, and the close icon stays shown
     * meanwhile.
     */
    private fun removeAlbum(gallery: Gallery) {
        val subAction = JSONObject()
        subAction.put("DEVICE_KEY", deviceKey)
        subAction.put("FOLDER_ID", gallery.galleryId)
        Helper.makeRequestNew("Settings", "delete-gallery-folder", subAction.toString(), mTag, mContext,
            object : VolleyCallback {
                override fun onSuccess(json: JSONObject) {
                    val position = galleryList.indexOf(gallery)
                    // The position is looked up after the reply, as in renameAlbum; an album no
                    // longer in the list is skipped.
                    if (position != -1) mListener.remove(position)
                }

                override fun onError(result: String) {
                    showToast(mContext.getString(R.string.network_failure))
                }

                override fun onFail(json: String) {
                    showToast(messageOf(json))
                }
            })
    }

    /**
     * The server's XSCMessage from a reply text, or the reply itself when it has none.
     */
    private fun messageOf(json: String): String {
        return try {
            // For example, {"XSCMessage":"Not allowed"} gives "Not allowed", and {"XSCStatus":1}
            // gives the whole text. A reply that is not JSON throws and is returned as it is.
            JSONObject(json).optString("XSCMessage", json)
        } catch (e: Exception) {
            json
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The adapter neither changes galleryList nor notifies itself for these calls. The implementer
     * updates the list and tells the adapter, and positions are those read at click or reply time.
     */
    interface OnBtnClickListener {
        fun addNewImage(position: Int)

        fun openGalleryDetail(position: Int, flag: Int)

        /**
         * From renameAlbum, gname is always the trimmed, non-blank new name.
         */
        fun updateGalleryName(position: Int, gname: String?)

        fun remove(position: Int)
    }
}
