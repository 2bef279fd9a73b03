/*
 * Shows the images of one gallery folder in a two-column staggered grid, and lets the user delete
 * images or add new ones from the camera or the system picker. onCreate reads the folder id, flag
 * and id from the arguments, and onCreateView builds the adapter over a list the fragment owns. It
 * then registers the response observer and asks the view model for the folder's images; each
 * response rebuilds that shared list. New images go through a permission check, a source dialog,
 * onActivityResult, resizing to at most 1080 px and an upload, and the grid then reloads. When the
 * fragment is being removed, onPause reports its id and flag to the host.
 */
package com.brinerio.organizer.gallery

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brinerio.cricdost.Helper
import com.brinerio.cricdost.VolleyCallback
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.SharedPrefUtils
import com.brinerio.organizer.OrganizerVMProviderFactory
import com.brinerio.organizer.databinding.FragmentGalleryDetailBinding
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class GalleryDetailFragment : Fragment() {


    /**
     * Assigned in onCreateView; observeResponse, viewMyGalleryImages and handleClickEvents all
     * read it, so they may only run after inflation.
     */
    lateinit var binding: FragmentGalleryDetailBinding

    /**
     * Parameter 1.
     */
    private var mGalleryId: String? = null
    /**
     * Parameter 2.
     */
    private var mParam2: String? = null
    /**
     * Parameter 3.
     */
    private var mFlag: String? = null
    /**
     * Parameter 4.
     */
    private var mId: String? = null

    /**
     * Listener.
     */
    private var mListener: OnFragmentInteractionListener? = null
    var addMoreImage:FloatingActionButton?=null
    /**
     * Rebuilt on each activity result; it holds the resized bitmaps from one pick or capture and
     * is passed whole to uploadImages.
     */
    private var multiImageBitmap: ArrayList<Bitmap?>? = null
    private var galleryDetailAdapter: GalleryDetailAdapter? = null
    /**
     * The adapter receives this exact list, so it is only mutated in place (clear, add, removeAt)
     * and never reassigned; a new list would leave the adapter showing stale items.
     */
    private val galleryDetailArrayList: ArrayList<GalleryDetail> = ArrayList()
    private val mTag = "ListFriends"
    /**
     * Request codes that onActivityResult compares to tell a camera capture from a picker result.
     */
    private val REQUEST_CAMERA = 1002
    private val PICK_IMAGE_REQUEST = 1001
    private val PERMISSION_REQUEST_CAMERA = 1011
    private val PERMISSION_WRITE_STORAGE = 1012

    /**
     * Built lazily, on the view model factory's first run.
     */
    private val repository by lazy {
        AppRepository()
    }
    /**
     * Scoped to this fragment; the factory calls requireActivity(), so the first access must come
     * after attach.
     */
    private val viewModel: GalleryViewModel by viewModels {
        OrganizerVMProviderFactory(requireActivity().application, repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys are the ones newInstance writes; mFlag must be a non-null integer string,
        // because onCreateView parses it with parseInt(mFlag!!) and would throw otherwise.
        arguments?.let {
            mGalleryId = it.getString(ARG_GALLERY_ID)
            mParam2 = it.getString(ARG_PARAM2)
            mFlag = it.getString(ARG_FLAG)
            mId = it.getString(ARG_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        binding = FragmentGalleryDetailBinding.inflate(inflater, container, false)

        val mStaggeredLayoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerGalleryView.layoutManager = mStaggeredLayoutManager

        // The adapter is told about the parsed flag, and its two callbacks route a confirmed
        // delete to removeImage and a tap to either the add flow or the full-screen viewer.
        galleryDetailAdapter = GalleryDetailAdapter(
            galleryDetailArrayList,
            requireContext(), object : GalleryDetailAdapter.OnBtnClickListener{
                override fun onDeleteConfirmed(view: View?, position: Int) {
                    removeImage(position)
                }

                override fun onSingleClick(position: Int, flag: Int) {
                    val image = galleryDetailArrayList[position]
                    // An item whose galleryId is "0", tapped with flag 0, starts the add-image
                    // flow; any other tap opens GalleryImageViewActivity with the folder id, flag
                    // and tapped position.
                    if (image.galleryId == "0" && flag == 0) {
                        onImageClick()
                    } else {
                        val detailImageView = Intent(
                            activity,
                            GalleryImageViewActivity::class.java
                        )
                        detailImageView.putExtra("GALLERY_ID", mGalleryId)
                        detailImageView.putExtra("FLAG", mFlag)
                        detailImageView.putExtra("POSITION", position)
                        startActivity(detailImageView)
                    }
                }

            },Integer.parseInt(mFlag!!))
        binding.recyclerGalleryView.adapter = galleryDetailAdapter
        galleryDetailAdapter!!.notifyDataSetChanged()

        // Both calls use binding, so they must come after inflate; the observer is registered
        // before viewMyGalleryImages sends the request.
        observeResponse()
        viewMyGalleryImages()
        handleClickEvents()
        // This hides the add button for non-admins up front; each later response sets its
        // visibility again.
        if (SharedPrefUtils.getIsAppAdmin()!=true){
            binding.addMoreImage.visibility = View.GONE
        }
        return binding.root
    }

    fun observeResponse(){
        viewModel.responseData.observe(viewLifecycleOwner, Observer { response ->
            try {
                // Clearing first makes every response replace the list. If parsing fails partway,
                // whatever was added before the error is still shown after the notify in the
                // catch.
                galleryDetailArrayList.clear()
                binding.progressBar.visibility =View.GONE
                binding.recyclerGalleryView.visibility = View.VISIBLE
                // Expected shape: XSCData is an array whose first object has an IMAGES array. If
                // XSCData is empty, the list stays empty and the add button keeps its earlier
                // visibility.
                val mCricDataArray = response.getJSONArray("XSCData")
                if (mCricDataArray.length() > 0) {
                    val mCricDataObject = mCricDataArray.getJSONObject(0)
                    val galleryImageArray = mCricDataObject.getJSONArray("IMAGES")
                    for (i in 0 until galleryImageArray.length()) {
                        galleryDetailArrayList.add(GalleryDetail(galleryImageArray.getJSONObject(i)))
                    }

                    // The add button is shown only when the flag is "0" and the user is an app
                    // admin.
                    if ( mFlag == "0" && SharedPrefUtils.getIsAppAdmin() == true) {
                        binding.addMoreImage.visibility =View.VISIBLE
                    } else {
                        binding.addMoreImage.visibility =View.GONE
                    }
                }
                galleryDetailAdapter!!.notifyDataSetChanged()
            } catch (e: Exception) {
                Log.e(mTag, e.toString())
                galleryDetailAdapter!!.notifyDataSetChanged()
                Toast.makeText(activity, "Could not load the gallery images. Please try again.", Toast.LENGTH_SHORT).show()
            }
        })

    }
    /**
     * Sends delete-gallery-image with the device key, the image id and the folder id. The item at
     * the captured position is removed locally only in onSuccess; the error and fail callbacks do
     * nothing, so the grid is unchanged on failure.
     */
    private fun removeImage(position: Int) {
        val image: GalleryDetail = galleryDetailArrayList[position]
        val imageID = image.galleryId
        val json = JSONObject()
        try {
            json.put(
                "DEVICE_KEY",
                viewModel.deviceKey
            )
            json.put("IMAGE_ID", imageID)
            json.put("FOLDER_ID", mGalleryId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val subAction = json.toString()
        Helper.makeRequestNew(
            "Settings",
            "delete-gallery-image",
            subAction,
            "Cancel",
            context,
            object : VolleyCallback {
                override fun onSuccess(result: JSONObject) {
                    try {
                        galleryDetailArrayList.removeAt(position)
                        // DeleteOption is set to -1 before the removal is announced to the
                        // adapter.
                        galleryDetailAdapter!!.DeleteOption = -1
                        galleryDetailAdapter!!.notifyItemRemoved(position)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(result: String) {}
                override fun onFail(result: String) {}
            })
    }

    /**
     * Builds the mod/actionType/subAction map for get-gallery-images, then hides the grid and
     * shows the progress bar. The observer reverses both when a response arrives. This also runs
     * after each upload.
     */
    private fun viewMyGalleryImages() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(
                "DEVICE_KEY",
                viewModel.deviceKey
            )
            jsonObject.put("FOLDER_ID", mGalleryId)
        } catch (e: Exception) {
            Log.e("error=", e.toString())
        }
        val subActionVal = jsonObject.toString()
        val params: MutableMap<String, String> = HashMap()
        params["mod"] = "Settings"
        params["actionType"] = "get-gallery-images"
        params["subAction"] = subActionVal

        viewModel.makeDetailsApiCall(params)

        binding.recyclerGalleryView.visibility = View.GONE
        binding.progressBar.visibility =View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only if the host implements the interface; otherwise onPause sends
        // no report.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(type: Int, reqData: JSONObject)
    }
    fun handleClickEvents() {
        binding.addMoreImage.setOnClickListener{
            onImageClick()
        }
    }
    fun onImageClick() {
        // The source dialog opens directly only when both checks pass; otherwise the permission
        // result callback opens it once access is granted.
        if (!checkPermission()) {
            requestPermission()
        } else {
            onShowImage()
        }
    }
    fun onShowImage(){
        val options = arrayOf<CharSequence>("Camera", "Gallery")
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("Add Your Image")
        builder.setItems(options) { dialog, which ->
            if (options[which] == "Camera") {
                val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                startActivityForResult(takePicture, REQUEST_CAMERA)
            } else {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                startActivityForResult(intent, PICK_IMAGE_REQUEST)
            }
        }
        builder.show()
    }
    private fun requestPermission() {
        // Both permissions go in one request under PERMISSION_REQUEST_CODE (1235), so the results
        // arrive in this order: index 0 is storage and index 1 is camera.
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
    }
    fun checkPermission(): Boolean {
        // From Android Q (API 29) the storage permission counts as granted without a check, so
        // only the camera grant decides the result there.
        val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) PackageManager.PERMISSION_GRANTED
            else ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val cameraPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)

        return storagePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.size > 0) {
            // On Q and later the storage result is ignored. The camera grant needs a second entry
            // in the results, or it counts as denied.
            val WritePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || grantResults[0] == PackageManager.PERMISSION_GRANTED
            val CameraPermission = grantResults.size > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED

            if (WritePermission && CameraPermission) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    onShowImage()
                }

            }
        }
    }
    /**
     * Scales the longer side down to maxSize and keeps the aspect ratio. For example, 4000x3000
     * with 1080 gives a ratio of 1.333, so the result is 1080x810. 3000x4000 gives a ratio of
     * 0.75, so 810x1080. A square takes the else branch and becomes 1080x1080. An image already
     * within bounds goes to createScaledBitmap at its own size.
     */
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        var width = image.width
        var height = image.height
        val bitmapRatio = width.toFloat() / height.toFloat()
        if (width <= maxSize && height <= maxSize) {
            // Already within bounds, keep the original size
        } else if (bitmapRatio > 1) {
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
        // Cancelled results are ignored. Only an IOException from reading images is caught below.
        if (resultCode == Activity.RESULT_OK) {
            try {
                multiImageBitmap = ArrayList()
                if (requestCode == PICK_IMAGE_REQUEST) {
                    // A multiple selection arrives in clipData; a single pick may come only in
                    // data, which is the fallback.
                    if (data!!.clipData != null) {
                        val count: Int = data.clipData!!.itemCount


                        if (count > 0) {
                            for (i in 0 until count) {
                                val imageUri: Uri = data.clipData!!.getItemAt(i).uri
                                var bitmap: Bitmap =
                                    MediaStore.Images.Media.getBitmap(
                                        requireActivity().contentResolver,
                                        imageUri
                                    )

                                bitmap = getResizedBitmap(bitmap, 1080)
                                multiImageBitmap!!.add(bitmap)
                            }
                        }
                    } else if (data!!.data != null) {
                        val mImageUri: Uri = data.data!!
                        var bitmap: Bitmap =
                            MediaStore.Images.Media.getBitmap(
                                requireActivity().contentResolver,
                                mImageUri
                            )
                        bitmap = getResizedBitmap(bitmap, 1080)
                        multiImageBitmap!!.add(bitmap)
                    }
                } else if (requestCode == REQUEST_CAMERA) {
                    val bundle = data!!.extras
                    // The camera's bitmap comes from the "data" extra; if it is missing, nothing
                    // is added for this capture.
                    val bitmap = bundle?.get("data") as Bitmap?
                    if (bitmap != null) {
                        run {
                            val rebitmap = getResizedBitmap(bitmap, 1080)
                            multiImageBitmap!!.add(rebitmap)
                        }
                    }


                }
                // The upload is sent whatever the list holds, even an empty one. The lambda given
                // to uploadImages calls viewMyGalleryImages to reload the grid.
                val upload = JSONObject().put("DEVICE_KEY", viewModel.deviceKey).put("FOLDER_ID", mGalleryId)
                viewModel.uploadImages(multiImageBitmap!!, upload.toString()) { viewMyGalleryImages() }

            } catch (e: IOException) {
                Toast.makeText(
                    activity, "Seems like something has gone wrong in team image. Can you please try "
                            + "again?", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }



    override fun onPause() {
        super.onPause()
        // isRemoving limits the report to removal of the fragment, not an ordinary pause; the host
        // receives type 13 with the id and flag.
        if (isRemoving) {
            if (mListener != null) {
                try {
                    val jsonObject = JSONObject().put("id", mId)
                    jsonObject.put("flag", mFlag)

                    mListener!!.onFragmentInteraction(13, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        private const val ARG_GALLERY_ID = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_FLAG = "param3"
        private const val ARG_ID = "param4"
        private const val PERMISSION_REQUEST_CODE = 1235

        /**
         * The arguments are stored under param1 to param4, which onCreate reads back. The flag
         * should be an integer string, because onCreateView parses it.
         */
        fun newInstance(galleryId: String?, param2: String?, flag: String?, id: String?): GalleryDetailFragment {
            val fragment = GalleryDetailFragment()
            val args = Bundle()
            args.putString(ARG_GALLERY_ID, galleryId)
            args.putString(ARG_PARAM2, param2)
            args.putString(ARG_FLAG, flag)
            args.putString(ARG_ID, id)
            fragment.arguments = args
            return fragment
        }
    }
}
