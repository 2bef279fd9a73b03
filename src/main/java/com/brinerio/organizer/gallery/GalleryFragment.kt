/*
 * Shows a two-column grid of galleries fetched through GalleryViewModel, and lets the user add
 * images from the camera or a picker, which are uploaded and then trigger a refetch. onCreateView
 * derives a flag from admin status, registers the responseData observer, builds the adapter and
 * issues the first request through getMyGallery. The observer refills galleryArrayList in place
 * and notifies the adapter, which was given that same list, while adapter callbacks edit it by
 * position. Adding images goes through a permission check, a source dialog, onActivityResult,
 * resizing, and callMultiPartImage, whose completion lambda calls getMyGallery again.
 */
package com.brinerio.organizer.gallery

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.brinerio.cricdost.HelperConstants
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.SharedPrefUtils
import com.brinerio.organizer.OrganizerVMProviderFactory
import com.brinerio.organizer.databinding.FragmentGalleryBinding
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/**
 * Matched in onRequestPermissionsResult so only the answer to this fragment's own request opens
 * the image dialog.
 */
private const val PERMISSION_REQUEST_CODE = 1235

class GalleryFragment : Fragment() {
    private var mParam1: String? = null
    private var mListener: OnGalleryInteraction? = null
    lateinit var binding: FragmentGalleryBinding
    var adapter: GalleryAdapter? = null
    var pref: SharedPreferences? = null
    /**
     * "0" for an app admin, "1" otherwise; it is passed to the adapter as an Int and to the
     * listener as a String.
     */
    var mFlag: String = "0"
    /**
     * Shared by the observer, which clears and refills it, and by the adapter callbacks, which
     * index, edit and remove entries by adapter position.
     */
    var galleryArrayList: ArrayList<Gallery> = arrayListOf()
    private val repository: AppRepository by lazy { AppRepository() }

    /**
     * The factory lambda runs on first access, when the fragment is attached, so requireActivity()
     * is valid there.
     */
    private val viewModel: GalleryViewModel by viewModels {
        OrganizerVMProviderFactory(requireActivity().application, repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mParam1 = it.getString(ARG_PARAM1)
        }
    }

    /**
     * The order matters: the observer is registered before the adapter exists, but LiveData waits
     * to dispatch until the view lifecycle is started, by which time the next line has assigned
     * adapter.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentGalleryBinding.inflate(inflater, container, false)
        pref = requireContext().getSharedPreferences(
            HelperConstants.MyPreference,
            Context.MODE_PRIVATE
        )

        // Admins get "0", which keeps the add button visible.
        mFlag = if (SharedPrefUtils.getIsAppAdmin()) "0" else "1"
        observeResponse()
        showGalleryImageAdapter(mFlag.toInt())

        if (mFlag != "0") {
            binding.addGallery.visibility = View.GONE
        }

        handleClickEvents()
        return binding.root
    }

    private fun showGalleryImageAdapter(flag: Int) {
        adapter = GalleryAdapter(viewModel.deviceKey, flag, galleryArrayList, requireContext(),
            object : GalleryAdapter.OnBtnClickListener {
                override fun addNewImage(position: Int) {
                    val gallery = galleryArrayList[position]
                    // An item whose galleryId prints as "0" acts as an add tile and starts the
                    // image flow; any other item opens its details with the fragment's own flag.
                    if (gallery.galleryId.toString() == "0") {
                        onImageClick()
                    } else {
                        mListener?.galleryDetailsFragment(
                            gallery.galleryId, gallery.galleryName,
                            mFlag, mParam1
                        )
                    }
                }

                // Unlike addNewImage, this forwards the flag supplied by the adapter instead of
                // mFlag.
                override fun openGalleryDetail(position: Int, flag: Int) {
                    val gallery = galleryArrayList[position]
                    val cFlag: String = flag.toString()
                    mListener?.galleryDetailsFragment(
                        gallery.galleryId, gallery.galleryName,
                        cFlag, mParam1
                    )
                }

                override fun updateGalleryName(position: Int, gname: String?) {
                    galleryArrayList[position].galleryName = gname
                    adapter!!.notifyItemChanged(position)
                }

                // Keeps the empty placeholder in step with the list after a removal, the same way
                // the observer does after a load.
                override fun remove(position: Int) {
                    galleryArrayList.removeAt(position)
                    adapter!!.notifyItemRemoved(position)
                    if (galleryArrayList.size == 0) {
                        binding.galleryNotFound.visibility = View.VISIBLE
                    } else {
                        binding.galleryNotFound.visibility = View.GONE
                    }
                }
            })
        // Two columns per row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = adapter
        // The first fetch happens only after the adapter is attached, so the response always finds
        // an adapter to notify.
        getMyGallery()
    }

    /**
    * Register or Observe the livedata
     */
    fun observeResponse(){
        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed and restarts
        // with a new view.
        viewModel.responseData.observe(viewLifecycleOwner) { response ->
            try {
                // The list is cleared before parsing; on an error the catch hides the progress bar
                // but skips notifyDataSetChanged and the placeholder update.
                galleryArrayList.clear()
                // A missing "XSCData" array throws JSONException, which lands in the catch below;
                // an empty array leaves the list empty and shows the placeholder.
                val jsonarr = response.getJSONArray("XSCData")
                val len = jsonarr.length()
                if (len > 0) {
                    for (x in 0 until len) {
                        val jsonobj = jsonarr.getJSONObject(x)
                        galleryArrayList.add(Gallery(jsonobj))
                    }
                }
                // Non-admins have the add button hidden again after every response.
                if (mFlag != "0") {
                    binding.addGallery.visibility = View.INVISIBLE
                }
                showProgress(false)
                if (galleryArrayList.size == 0) {
                    binding.galleryNotFound.visibility = View.VISIBLE
                } else {
                    binding.galleryNotFound.visibility = View.GONE
                }
                adapter!!.notifyDataSetChanged()
            } catch (e: Exception) {
                showProgress(false)
                Log.e("cricspace", "error excep " + e)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements OnGalleryInteraction; otherwise the
        // mListener?. calls simply do nothing.
        if (context is OnGalleryInteraction) {
            mListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so the fragment holds no reference to the old activity.
        mListener = null
    }

    /**
     * Sends the device key as a JSON string under subAction, together with the mod and actionType
     * entries; the reply comes back through responseData and the observer.
     */
    private fun getMyGallery() {
        showProgress(true)
        val json = JSONObject()
        try {
            // If put fails, the error is only logged and the request still goes out with an empty
            // JSON object.
            json.put("DEVICE_KEY", viewModel.deviceKey)
        } catch (e: Exception) {
            Log.e("error=", e.toString())
        }
        val subAction = json.toString()
        viewModel.makeDetailsApiCall(mapOf("mod" to "Settings","actionType" to "get-gallery-images",
            "subAction" to subAction
        ))
    }

    fun handleClickEvents() {
        binding.addGallery.setOnClickListener {
            onImageClick()
        }


    }

    /**
     * Shared entry point for the add button and the add tile: it asks for permissions first, or
     * opens the source dialog directly when both are already granted.
     */
    fun onImageClick() {
        if (!checkPermission()) {
            //Custom method to check required permission
            requestPermission()
        } else {
            onSelectImage()
        }
    }

    fun onSelectImage() {
        val items =
            arrayOf<CharSequence>("Camera", "Gallery")
        val builder =
            AlertDialog.Builder(requireActivity())
        builder.setTitle("Add Your Image")
        builder.setItems(items, DialogInterface.OnClickListener { dialog, item ->
            if (items[item] == "Camera") {
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Without EXTRA_OUTPUT the camera app returns only a thumbnail, in the "data"
                // extra that onActivityResult reads.
                startActivityForResult(cameraIntent, REQUEST_CAMERA)
            } else {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                // With multiple selection the result arrives in clipData; a single pick may arrive
                // in data.data instead, and both cases are handled below.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                startActivityForResult(intent, PICK_IMAGE_REQUEST)
            }
        })
        builder.show()
    }

    private fun requestPermission() {
        // The order of this array matters: onRequestPermissionsResult reads index 0 as storage and
        // index 1 as camera.
        requestPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ), PERMISSION_REQUEST_CODE
        )
    }

    fun checkPermission(): Boolean {
        // From Android 10 onward storage counts as granted, so only the camera permission decides
        // the result.
        val write = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) PackageManager.PERMISSION_GRANTED else ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val camera = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        )
        return write == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> if (grantResults.isNotEmpty()) {
                // Storage is skipped on Android 10 and up; the camera result must exist at index 1
                // and be granted.
                val storageAccepted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || grantResults[0] == PackageManager.PERMISSION_GRANTED
                val cameraAccepted = grantResults.size > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (storageAccepted && cameraAccepted) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        onSelectImage()
                    }
                }
            }
        }
    }

    /**
     * Replaced with a new list on each activity result, so images from an earlier pick are not
     * uploaded again.
     */
    var multiImageBitmap: ArrayList<Bitmap>? = null

    private val REQUEST_CAMERA = 1002
    private val PICK_IMAGE_REQUEST = 1001

    private val mTag = "ListFriends"
    /**
     * Keeps the aspect ratio and caps the longer side at maxSize. For example, 4000x3000 at 1080
     * gives a ratio of 1.33, so the size is 1080x810; 3000x4000 gives 810x1080. A square image
     * over the limit takes the else branch and becomes 1080x1080, and images already within the
     * limit are copied at their own size.
     */
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var width = image.width
        var height = image.height
        val bitmapRatio = width.toFloat() / height.toFloat()
        if (width <= maxSize && height <= maxSize) {
            return Bitmap.createScaledBitmap(image, width, height, true)
        }
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            try {
                multiImageBitmap = ArrayList()
                if (requestCode == PICK_IMAGE_REQUEST) {
                    // An OK result from the picker is assumed to carry an Intent.
                    val clipData = data!!.clipData
                    if (null != clipData) {
                        for (i in 0 until clipData.itemCount) {
                            val imageUri = clipData.getItemAt(i).uri
                            val bitmapImage =
                                MediaStore.Images.Media.getBitmap(
                                    requireActivity().contentResolver,
                                    imageUri
                                )

                            val resizedBitmap = getResizedBitmap(bitmapImage, 1080)
                            multiImageBitmap!!.add(resizedBitmap)
                        }
                    } else {
                        val imageUri = data.data
                        val bitmapImage =
                            MediaStore.Images.Media.getBitmap(
                                requireActivity().contentResolver,
                                imageUri
                            )
                        val resizedBitmap = getResizedBitmap(bitmapImage, 1080)
                        multiImageBitmap!!.add(resizedBitmap)
                    }

                    // One upload call covers all the images decoded from this pick.
                    callMultiPartImage()
                } else if (requestCode == REQUEST_CAMERA) {
                    // If the thumbnail is missing, nothing is uploaded and no message is shown.
                    val photo = data!!.extras?.get("data") as Bitmap?
                    if (photo != null) {
                        val resizedBitmap = getResizedBitmap(photo, 1080)
                        multiImageBitmap!!.add(resizedBitmap)
                        callMultiPartImage()
                    }
                }
            } catch (e: IOException) {
                showToast("Seems like something went wrong. Can you please try again?")
            }
        }
    }
    fun showProgress(canShow: Boolean) {
        if (canShow) {
            binding.showProgress.visibility = View.VISIBLE
        } else {
            binding.showProgress.visibility = View.GONE
        }
    }

    fun callMultiPartImage() {
        val uploadOp = JSONObject()
        try {
            uploadOp.put("DEVICE_KEY", viewModel.deviceKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The lambda handed to uploadImages reloads the grid through getMyGallery.
        viewModel.uploadImages(multiImageBitmap!!, uploadOp.toString()) { getMyGallery() }
    }

    /**
     * Implemented by the host activity to open a gallery's details; the last argument carries the
     * value read from ARG_PARAM1.
     */
    interface OnGalleryInteraction {
        fun galleryDetailsFragment(
            galleryid: Int,
            galleryname: String?,
            flag: String,
            id: String?
        )
    }

    private fun showToast(message: String?) {
        // The context is null once detached, and then no toast is shown.
        if (context != null)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }


    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_FLAG = "param2"

        /**
         * The values are stored in the arguments Bundle so they survive recreation of the
         * fragment; onCreate reads ARG_PARAM1 back into mParam1.
         */
        fun newInstance(param1: String?, flag: String?): GalleryFragment {
            val fragment = GalleryFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_FLAG, flag)
            fragment.arguments = args
            return fragment
        }
    }
}
