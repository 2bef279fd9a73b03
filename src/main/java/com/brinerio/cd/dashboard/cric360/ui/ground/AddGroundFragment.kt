package com.brinerio.cd.dashboard.cric360.ui.ground

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.CricDetailsActivity
import com.brinerio.cd.dashboard.cric360.adapter.ImageAddAdapter
import com.brinerio.cd.dashboard.cric360.viewmodel.CricVMProviderFactory
import com.brinerio.cd.dashboard.cric360.viewmodel.ground.GroundAddViewModel
import com.brinerio.cd.databinding.FragmentCric360GroundAddBinding
import com.brinerio.cricdost.imagepicker.ImagePickActivity
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewImage.ImageData
import com.brinerio.cricdost.viewImage.ImageViewActivity
import com.brinerio.match.create.adapter.CityListAdapter
import com.brinerio.match.create.viewmodel.GroundCityViewModel
import com.brinerio.match.create.viewmodel.VMProviderFactoryCreateMatch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

class AddGroundFragment : Fragment() {
    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView,
     * so the binding exists only while the view does.
     */
    private var _binding: FragmentCric360GroundAddBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, so only
     * view-lifetime code such as listeners and viewLifecycleOwner observers should read it.
     */
    private val binding get() = _binding!!
    private lateinit var imageAddAdapter: ImageAddAdapter
    /**
     * Zero means the page adds a new ground, and any other value means it edits that ground; it
     * drives the toolbar title, the button label, the detail fetch and the extra update fields.
     */
    private var groundId : Int = 0
    /**
     * One repository instance, created on first use, is passed to both view model factories below.
     */
    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * The same list object is handed to the adapter, so adds and removals here change what the
     * adapter shows; entry 0 is always the add-image tile.
     */
    private val listImages: MutableList<ImageData> = ArrayList()
    /**
     * Starts at 0 and is pre-incremented, so the first picked image gets id "1".
     */
    private var lastLocalImageId = 0
    private val cityViewModel: GroundCityViewModel by viewModels {
        VMProviderFactoryCreateMatch(requireActivity().application, repository)
    }
    private val viewModel: GroundAddViewModel by viewModels {
        CricVMProviderFactory(requireActivity().application, repository)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reads ground_id before onCreateView runs, because setupToolbar and onCreateView branch on
     * groundId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            groundId = it.getInt("ground_id", 0)
        }
        // The array is file-level, so it lives longer than any one fragment; resetting it here
        // keeps ids deleted on an earlier visit out of this request.
        deletedImageArray = JSONArray()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the toolbar, click listeners and observers below touch
        // views.
        _binding = FragmentCric360GroundAddBinding.inflate(inflater, container, false)
        setupToolbar()

        binding.txtAdd.setOnClickListener { validateDetails() }
        binding.txtCancel.setOnClickListener { closePage() }
        observeChanges()
        setTextChangeListeners()
        // In edit mode the button reads as update and the saved details are requested; their reply
        // fills the form through the xscResponse observer.
        if(groundId != 0){
            binding.txtAdd.text = getString(R.string.update)
            apiGetGroundDetail()
        }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Positions from the adapter index listImages directly, so index 0 is the add-image tile.
        // A removed server image's imageId is recorded before removal so the server can drop it
        // on update.
        imageAddAdapter = ImageAddAdapter(
            onRemove = {
                if (this.listImages[it].imageUri == null) deletedImageArray?.put(this.listImages[it].imageId)
                this.listImages.removeAt(it)
                imageAddAdapter.notifyItemRemoved(it)
            },
            onAdd = {
                val intent = Intent(context, ImagePickActivity::class.java)
                intent.putExtra("COUNT", 4)
                intent.putExtra("CROP_TYPE", 2)
                startForImageResult.launch(intent)
            },
            onView = {
                val list = ArrayList<ImageData>()
                list.add(listImages[it])
                val intent = Intent(context, ImageViewActivity::class.java)
                intent.putParcelableArrayListExtra("IMAGE_LIST", list)
                startActivity(intent)
            }
        )
        binding.recyclerView.adapter = imageAddAdapter
        // The first entry stands for the add-image tile, not a real image
        listImages.add(ImageData(listImages.size.toString()))
        imageAddAdapter.submitList(listImages)

        return binding.root
    }
    /**
     * Asks the view model for this ground's details; the result comes back through
     * viewModel.xscResponse.
     */
    private fun apiGetGroundDetail(){
        viewModel.makeDetailsApiCall(groundId)
    }
    /**
     * Casts the host to CricDetailsActivity, so the fragment must be hosted by that activity or
     * this throws; the title follows the same groundId rule as the button label.
     */
    private fun setupToolbar() {
        if (groundId != 0) {
            (activity as CricDetailsActivity).supportActionBar?.let {
                it.title = "Update Ground"
            }
        } else {
            (activity as CricDetailsActivity).supportActionBar?.let {
                it.title = "Add Ground"
            }
        }
    }
    private fun setTextChangeListeners() {
        binding.autocompleteCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int,
                count: Int
            ) {
                // Only non-empty text triggers a city lookup, so clearing the field sends no
                // request; each typed character sends a new one.
                if (binding.autocompleteCity.text.length > 0) {
                    cityViewModel.getCities(binding.autocompleteCity.text.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Must run after the binding is inflated, since every observer writes to views and is tied to
     * viewLifecycleOwner.
     */
    private fun observeChanges() {
        viewModel.listImages.observe(viewLifecycleOwner, Observer {
        })
        cityViewModel.xscCity.observe(viewLifecycleOwner, Observer {
            when (val response = it.peekContent()) {
                is Resource.Success -> {
                    // Suggestions from the new adapter appear only once two or more characters are
                    // typed; the adapter is rebuilt on every successful lookup.
                    binding.autocompleteCity.threshold = 2
                    binding.autocompleteCity.setAdapter(
                        CityListAdapter(
                            requireContext(),
                            R.layout.support_simple_spinner_dropdown_item,
                            response.data!!.XSCData
                        )
                    )
                }
                else -> {}
            }
        })
        viewModel.xscResponse.observe(viewLifecycleOwner, Observer {
            when (val response = it.peekContent()) {
                is Resource.Success -> {
                    // Null data leaves responseJson null, so neither branch below runs.
                    val responseJson = response.data?.let {
                        JSONObject(it.toString())
                    }
                    // A reply carrying GROUND_DETAILS fills the form for editing; any other
                    // non-null success is treated as the end of a save and leaves the page.
                    if (responseJson?.has("GROUND_DETAILS") == true) {
                        responseJson.getJSONObject("GROUND_DETAILS").let {
                            if(it.has("NAME")){
                                binding.txtName.setText(it.getString("NAME"))
                            }
                            if(it.has("CITY")){
                                binding.autocompleteCity.setText(it.getString("CITY"))
                            }
                            if(it.has("ADDRESS")){
                                binding.location.setText(it.getString("ADDRESS"))
                            }
                            if(it.has("ALIAS_NAME")){
                                binding.alias.setText(it.getString("ALIAS_NAME"))
                            }
                            if(it.has("DESCRIPTION")){
                                binding.description.setText(it.getString("DESCRIPTION"))
                            }
                            // Server images are appended after the add tile with no imageUri, so
                            // removing one records its IMAGE_ID for deletion, and addNewGround
                            // never uploads it again.
                            if(it.getJSONArray("GROUND_IMAGES").length() > 0) {
                                for (i in 0 until it.getJSONArray("GROUND_IMAGES").length()) {
                                    it.getJSONArray("GROUND_IMAGES").getJSONObject(i).let {
                                        listImages.add(
                                            ImageData(
                                                imageId = it.getString("IMAGE_ID"),
                                                imageName = it.getString("FILE_NAME")
                                            )
                                        )
                                    }
                                }
                                imageAddAdapter.submitList(listImages)
                                // Redraws all rows after the server images are appended to the
                                // shared list.
                                imageAddAdapter.notifyDataSetChanged()
                            }
                        }
                    } else if (responseJson != null) {
                        // Leaving the page on a successful save returns the user to the previous
                        // screen.
                        activity?.onBackPressed()
                    }
                }
                is Resource.Error -> {
                    // Shows the server message and turns the buttons back on so the user can retry
                    // after addNewGround disabled them.
                    Utils.showToast(requireContext(), response.message)
                    binding.txtAdd.isEnabled = true
                    binding.txtCancel.isEnabled = true
                }
                is Resource.Loading -> {
                }
            }
        })

    }

    /**
     * Registered as a property initializer, which puts the registration before the fragment is
     * created, as the Activity Result API requires.
     */
    private val startForImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The picker returns the chosen images as a list of Uris under PICTURES.
                val list = result.data
                    ?.getParcelableArrayListExtra<Uri>("PICTURES")!!
                if (list.size > 0) {
                    for (i in list.indices) {
                        // The id comes from a counter that only grows, so ids stay unique after
                        // removals. This id later names the upload part.
                        listImages.add(
                            ImageData(
                                (++lastLocalImageId).toString(),
                                imageUri = list[i]
                            )
                        )
                    }
                    // New images go after the existing ones; for example, with the tile and two
                    // server images, two picked images land at positions 3 and 4.
                    imageAddAdapter.submitList(listImages)
                    imageAddAdapter.notifyDataSetChanged()
                }
            }
        }

    /**
     * Finishes the whole host activity rather than just this fragment.
     */
    private fun closePage() {
        requireActivity().finish()
    }

    /**
     * Checks name, then city, then location, and stops at the first empty one: with a name but no
     * city, only "Please select city" shows and nothing is sent. Only an exactly empty string
     * fails, so text of just spaces passes.
     */
    private fun validateDetails() {
        if (binding.txtName.text.toString() == "") {
            Utils.showToast(context, "Please enter ground name")
        } else if (binding.autocompleteCity.text.toString() == "") {
            Utils.showToast(context, "Please select city")
        } else if (binding.location.text.toString() == "") {
            Utils.showToast(context, "Please enter the location")
        } else {
            addNewGround()
        }
    }

    /**
     * Both buttons stay disabled until an error reply turns them back on or a success leaves the
     * page, which blocks a second submit while one is in flight.
     */
    private fun addNewGround() {
        binding.txtAdd.isEnabled = false
        binding.txtCancel.isEnabled = false
        val json = JSONObject()
        // A failure while building the JSON is only printed, and the request is still sent with
        // whatever fields were added.
        try {
            json.put("DEVICE_KEY", viewModel.deviceKey)
            json.put("GROUND_NAME", binding.txtName.text.toString())
            json.put("DESCRIPTION", binding.description.text.toString())
            json.put("ADDRESS", binding.location.text.toString())
            json.put("ALIAS_NAME", binding.alias.text.toString())
            json.put("CITY", binding.autocompleteCity.text.toString())
            // IS_PAID is always sent as an empty string.
            json.put("IS_PAID", "")
            // Add and update share the same actionType; only GROUND_ID and DELETE_IMAGE tell the
            // server this is an update.
            if(groundId != 0){
                json.put("GROUND_ID", groundId)
                json.put("DELETE_IMAGE", deletedImageArray)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // More than one entry means there is at least one image besides the add tile. With the
        // tile and two server images, the size is 3, so this multipart path runs with no file
        // parts.
        if (listImages.size > 1) {
            val multipartBody: MutableList<MultipartBody.Part> = ArrayList()
            val multipartMap: MutableMap<String, RequestBody> = HashMap()

            multipartMap["mod"] = Utils.createPartFromString("Ground")
            multipartMap["actionType"] = Utils.createPartFromString("add-ground-new")
            multipartMap["subAction"] = Utils.createPartFromString(json.toString())

            for (img in listImages) {
                if(img.imageUri != null) {
                    // Each new image is sent under its local counter id. Entries for which
                    // prepareFilePart returns null are left out without notice.
                    Utils.prepareFilePart(img.imageId!!, img.imageUri!!)?.let {
                        multipartBody.add(
                            it
                        )
                    }
                }
            }
            viewModel.makeApiCallWithImg(multipartBody, multipartMap)
        } else {
            // With only the add tile in the list, the same three fields go as a plain map with no
            // file parts.
            val map = mapOf(
                "mod" to "Ground",
                "actionType" to "add-ground-new",
                "subAction" to json.toString()
            )
            viewModel.makeApiCall(map)
        }
    }

}

// Ids of removed ground images, sent as DELETE_IMAGE when updating a ground
private var deletedImageArray: JSONArray? = JSONArray()
