/*
 * Runs the form for creating an academy or, when given a nonzero academy_id argument, editing one.
 * In edit mode it asks AcademyAddViewModel for the details and fills the fields and image strip
 * from the ACADEMY_DETAILS JSON delivered to xscResponse. Images live in listImages: a first item
 * created from its index, then server images and locally picked ones, with the ids of removed
 * server images gathered in deletedImageArray. Submitting checks the fields in order, builds a
 * subAction JSON and sends it either as multipart with the picked files or as a plain map. Typing
 * a city feeds GroundCityViewModel, whose results become the autocomplete suggestions.
 */
package com.brinerio.cd.dashboard.cric360.ui.academy

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.CricDetailsActivity
import com.brinerio.cd.dashboard.cric360.adapter.ImageAddAdapter
import com.brinerio.cd.dashboard.cric360.viewmodel.CricVMProviderFactory
import com.brinerio.cd.dashboard.cric360.viewmodel.academy.AcademyAddViewModel
import com.brinerio.cd.databinding.FragmentCric360AcademyAddBinding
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

class AddAcademyFragment : Fragment() {

    /**
     * One repository instance backs both view model factories below.
     */
    private val repository by lazy { AppRepository() }
    /**
     * Adapter positions equal indices in this list, which the remove and view callbacks rely on.
     */
    private val listImages = arrayListOf<ImageData>()
    /**
     * Counter for ids of picked images; it starts at 0 and is pre-incremented, so the first pick
     * gets "1" and never matches the "0" id of the first item.
     */
    private var lastLocalImageId = 0

    private val cityViewModel by viewModels<GroundCityViewModel> {
        VMProviderFactoryCreateMatch(requireActivity().application, repository)
    }
    private val viewModel by viewModels<AcademyAddViewModel> {
        CricVMProviderFactory(requireActivity().application, repository)
    }
    private var _binding: FragmentCric360AcademyAddBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var imageAddAdapter: ImageAddAdapter
    /**
     * 0 means add mode; any other value switches the screen to editing that academy.
     */
    private var academyId = 0


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deletedImageArray = JSONArray()
        arguments?.let {
            // A missing argument falls back to 0, which means add mode.
            academyId = it.getInt("academy_id", 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCric360AcademyAddBinding.inflate(inflater, container, false)
        // setupToolbar and the check below both read academyId, which onCreate has already set
        // from the arguments.
        setupToolbar()
        binding.fromTime.setOnClickListener { selectStartTime() }
        binding.toTime.setOnClickListener { selectCloseTime() }
        binding.addAcademy.setOnClickListener { validateDetails() }
        binding.cancel.setOnClickListener { closePage() }
        // Observers are tied to viewLifecycleOwner, so they stop when this view is destroyed.
        observeChanges()
        setTextChangeListeners()
        if (academyId != 0) {
            binding.addAcademy.text = getString(R.string.update)
            apiGetAcademyDetail()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // The three callbacks handle, in order, removing the item at a position, opening the
        // picker, and viewing the item at a position.
        imageAddAdapter = ImageAddAdapter(
            {
                // A server image's id has to be read before removeAt, which shifts every later
                // index down by one. If deletedImageArray is null the ?. records nothing.
                if (listImages[it].imageUri == null) deletedImageArray?.put(listImages[it].imageId)

                listImages.removeAt(it)
                imageAddAdapter.notifyItemRemoved(it)

            },
            {

                // The picker's answer comes back to startForImageResult, which appends the
                // returned uris; COUNT and CROP_TYPE are extras read by ImagePickActivity.
                val intent = Intent(context, ImagePickActivity::class.java)
                intent.putExtra("COUNT", 4)
                intent.putExtra(
                    "CROP_TYPE",
                    2
                )
                startForImageResult.launch(intent)
            },
            {

                // Only the tapped image is handed to ImageViewActivity, wrapped in a one-item
                // parcelable list.
                val list = arrayListOf<ImageData>()
                list.add(listImages[it])

                val intent = Intent(context, ImageViewActivity::class.java)
                intent.putParcelableArrayListExtra(
                    "IMAGE_LIST",
                    arrayListOf<ImageData>().apply<ArrayList<ImageData>> {
                        addAll(
                            list
                        )
                    }
                )
                startActivity(intent)
            }
        )
        binding.recyclerView.adapter = imageAddAdapter
        // Added after the adapter is built and before any server or picked images can arrive, so
        // it sits at index 0; its id is the list size at that moment, "0".
        listImages.add(ImageData(listImages.size.toString()))
        imageAddAdapter.submitList(listImages)

        return binding.root
    }

    private fun apiGetAcademyDetail() {
        // The answer arrives through viewModel.xscResponse and is handled in observeChanges.
        viewModel.makeDetailsApiCall(academyId)
    }

    private fun setupToolbar() {
        // The cast throws if the host activity is not a CricDetailsActivity.
        if (academyId != 0) {
            (activity as (CricDetailsActivity)).supportActionBar?.title =
                "Update Academy"
        } else {
            (activity as (CricDetailsActivity)).supportActionBar?.title =
                "Add Academy"
        }
    }

    private fun setTextChangeListeners() {
        binding.autocompleteCity.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Every non-empty change fires a city lookup, including text set by code, such as
                // the CITY value filled in edit mode.
                if (binding.autocompleteCity.text.length > 0) {
                    cityViewModel.getCities(binding.autocompleteCity.text.toString())
                }
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    private fun observeChanges() {
        viewModel.listImages.observe(viewLifecycleOwner, {

        })

        // The time fields are written here from the view model; the picker callbacks only update
        // the view model.
        viewModel.startTime.observe(viewLifecycleOwner, {
            binding.fromTime.setText(it)
        })

        viewModel.closeTime.observe(viewLifecycleOwner, {
            binding.toTime.setText(it)
        })

        cityViewModel.xscCity.observe(viewLifecycleOwner, {
            val resource = it.peekContent()
            when (resource) {

                is Resource.Success -> {
                    // With threshold 2 the dropdown opens once two characters are typed; a new
                    // adapter replaces the old one on each successful result.
                    binding.autocompleteCity.threshold = 2
                    binding.autocompleteCity.setAdapter(
                        CityListAdapter(
                            requireContext(),
                            R.layout.support_simple_spinner_dropdown_item,
                            resource.data!!.XSCData
                        )
                    )
                }

                is Resource.Loading -> {
                }

                else -> {

                }
            }
        })


        viewModel.xscResponse.observe(this.viewLifecycleOwner, {
            var resource = it.peekContent()

            when (resource) {
                is Resource.Success -> {
                    val json = resource.data

                    if (json != null) {
                        // The payload is turned into a JSONObject through its string form.
                        val responseJson = JSONObject(json.toString())

                        // A success that holds ACADEMY_DETAILS fills the form; any other success
                        // goes back out of the screen.
                        if(responseJson.has("ACADEMY_DETAILS")) {
                            val result = responseJson.getJSONObject("ACADEMY_DETAILS")

                            // Each field is copied only when its key is present, so a missing key
                            // leaves that field as it was.
                            if (result.has("NAME")) {
                                binding.academyName.setText(result.getString("NAME"))
                            }
                            if (result.has("CITY")) {
                                binding.autocompleteCity.setText(result.getString("CITY"))
                            }

                            if (result.has("ADDRESS")) {
                                binding.location.setText(result.getString("ADDRESS"))
                            }

                            if (result.has("START_TIME")) {
                                binding.fromTime.setText(result.getString("START_TIME"))
                            }

                            if (result.has("END_TIME")) {
                                binding.toTime.setText(result.getString("END_TIME"))
                            }

                            if (result.has("CONTACT_NAME")) {
                                binding.contactName.setText(result.getString("CONTACT_NAME"))
                            }

                            if (result.has("PHONE")) {
                                binding.phone.setText(result.getString("PHONE"))
                            }

                            if (result.has("EMAIL")) {
                                binding.email.setText(result.getString("EMAIL"))
                            }

                            if (result.has("WEBSITE")) {
                                binding.link.setText(result.getString("WEBSITE"))
                            }

                            if (result.has("FEES")) {
                                binding.fees.setText(result.getString("FEES"))
                            }

                            if (result.has("ALIAS_NAME")) {
                                binding.alias.setText(result.getString("ALIAS_NAME"))
                            }

                            if (result.has("DESCRIPTION")) {
                                binding.description.setText(result.getString("DESCRIPTION"))
                            }
                            // Server images are appended after the items already in the list,
                            // built from IMAGE_ID and FILE_NAME only; the remove callback records
                            // an item's id for deletion when its imageUri is null.
                            if (result.getJSONArray("ACADEMY_IMAGES").length()>0) {
                                val jsonArray = result.getJSONArray("ACADEMY_IMAGES")

                                for (j in 0 until jsonArray.length()) {
                                    val jsonimageInfoObj = jsonArray.getJSONObject(j)
                                    val imageId = jsonimageInfoObj.getString("IMAGE_ID")
                                    val fileName = jsonimageInfoObj.getString("FILE_NAME")
                                    listImages.add(
                                        ImageData(
                                            imageId, fileName
                                        )
                                    )
                                }
                                // The same list instance is submitted again, and
                                // notifyDataSetChanged follows to redraw the rows.
                                imageAddAdapter.submitList(listImages)
                                imageAddAdapter.notifyDataSetChanged()
                            }
                        } else {
                            activity?.onBackPressed()
                        }
                    }
                }

                is Resource.Error -> {
                    // Re-enables the two buttons that addNewAcademy disabled, so the user can
                    // retry.
                    Utils.showToast(requireContext(), resource.message)
                    binding.addAcademy.isEnabled = true
                    binding.cancel.isEnabled = true
                }

                is Resource.Loading -> {
                }

                else -> {

                }
            }
        })
    }


    /**
     * The picker opens at the view model's stored start hour and minute in 12-hour display; on
     * confirm only the view model is updated, and the startTime observer writes the field.
     */
    private fun selectStartTime() {
        val picker =
            MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_12H)


                .setHour(viewModel.startHour)
                .setMinute(viewModel.startMinute)
                .setTitleText("Select Match Start Time")
                .build()

        picker.show(childFragmentManager, "match time picker")

        picker.addOnPositiveButtonClickListener {
            viewModel.updateFromTime(picker.hour, picker.minute)
        }
    }

    /**
     * Same flow as selectStartTime, reading closeHour and closeMinute and confirming through
     * updateToTime.
     */
    private fun selectCloseTime() {
        val picker =
            MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(viewModel.closeHour)
                .setMinute(viewModel.closeMinute)
                .setTitleText("Select Match Start Time")
                .build()

        picker.show(childFragmentManager, "match time picker")

        picker.addOnPositiveButtonClickListener {
            viewModel.updateToTime(picker.hour, picker.minute)
        }
    }

    private fun closePage() {
        // Finishes the whole host activity rather than popping this fragment.
        requireActivity().finish()
    }

    /**
     * Checks the required fields in a fixed order and toasts only for the first empty one; a
     * filled name with an empty city gives just "Please select city". Alias, website and
     * description are never checked, and email is optional but must match the pattern when given.
     */
    private fun validateDetails() {

        if (binding.academyName.text.toString() == "") {
            Utils.showToast(context, "Please enter academy name")
        } else if (binding.autocompleteCity.text.toString() == "") {
            Utils.showToast(context, "Please select city")
        } else if (binding.location.text.toString() == "") {
            Utils.showToast(context, "Please enter the location")
        } else if (binding.fees.text.toString() == "") {
            Utils.showToast(context, "Please enter the fee amount")
        } else if (binding.fromTime.text.toString() == "") {
            Utils.showToast(context, "Please enter academy start timing")
        } else if (binding.toTime.text.toString() == "") {
            Utils.showToast(context, "Please enter academy close timing")
        } else if (binding.contactName.text.toString() == "") {
            Utils.showToast(context, "Please enter the contact name")
        } else if (binding.phone.text.toString() == "") {
            Utils.showToast(context, "Please enter the contact number")
        } else if (binding.email.text.toString().isNotEmpty()) {
            if (!binding.email.text.toString().isValidEmail()) {
                Utils.showToast(context, "Please enter the valid email")
            } else {
                addNewAcademy()
            }
        } else {
            addNewAcademy()
        }
    }


    /**
     * Empty strings fail before the platform email pattern is tried.
     */
    fun String.isValidEmail(): Boolean {
        return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    private fun addNewAcademy() {
        // Both buttons stay disabled until an error response re-enables them, which blocks
        // repeated submits while a request is pending.
        binding.addAcademy.isEnabled = false
        binding.cancel.isEnabled = false

        // Every text field is sent as a string, empty ones included; ACADEMY_ID and DELETE_IMAGE
        // are added only when editing.
        val subAction: JSONObject = JSONObject()
        try {
            subAction.put("DEVICE_KEY", viewModel.deviceKey)
            subAction.put("ADDRESS", binding.location.text.toString())
            subAction.put("NAME", binding.academyName.text.toString())
            subAction.put("FEES", binding.fees.text.toString())
            subAction.put("ALIAS_NAME", binding.alias.text.toString())
            subAction.put("START_TIME", binding.fromTime.text.toString())
            subAction.put("END_TIME", binding.toTime.text.toString())
            subAction.put("CITY", binding.autocompleteCity.text.toString())
            subAction.put("WEBSITE", binding.link.text.toString())
            subAction.put("PHONE", binding.phone.text.toString())
            subAction.put("CONTACT_NAME", binding.contactName.text.toString())
            subAction.put("EMAIL", binding.email.text.toString())
            subAction.put("DESCRIPTION", binding.description.text.toString())
            if (academyId != 0) {
                subAction.put("ACADEMY_ID", academyId)
                subAction.put("DELETE_IMAGE", deletedImageArray)
            }
        } catch (ex: Exception) {
            // A failed put is only printed, and the request below still goes out with whatever was
            // added.
            ex.printStackTrace()
        }


        // A size above 1 means something besides the first item is present, picked or loaded from
        // the server, and takes the multipart path; with just that item the request goes as a
        // plain map. Both paths send actionType add-academy, in edit mode too.
        if (listImages.size > 1) {
            val arrPart = ArrayList<MultipartBody.Part>()
            val map = HashMap<String, RequestBody>()


            // The text parts carry the same three keys as the plain-map branch below.
            map["mod"] = Utils.createPartFromString("Academy")
            map["actionType"] = Utils.createPartFromString("add-academy")
            map["subAction"] = Utils.createPartFromString(subAction.toString())

            // Only items with a uri become file parts, each named by its id; items without one are
            // skipped.
            listImages.forEach { data ->
                if (data.imageUri != null) {
                    val imagePart = Utils.prepareFilePart(data.imageId, data.imageUri!!)
                    arrPart.add(imagePart)
                }
            }

            viewModel.makeApiCallWithImg(arrPart, map)
        } else {

            val map = mapOf(
                "mod" to "Academy",
                "actionType" to "add-academy",
                "subAction" to subAction.toString()
            )

            viewModel.makeApiCall(map)
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts, as
     * registerForActivityResult requires.
     */
    private val startForImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The picked uris come back in the PICTURES extra.
                val uriList = result.data?.getParcelableArrayListExtra<Uri>("PICTURES")

                if (uriList!!.size > 0) {
                    for (uri in uriList) {
                        // The id comes from a counter that only grows, so ids stay unique after
                        // removals. This id later names the upload part.
                        listImages.add(
                            ImageData(
                                (++lastLocalImageId).toString(), imageUri = uri
                            )
                        )
                    }
                    imageAddAdapter.submitList(listImages)
                    imageAddAdapter.notifyDataSetChanged()
                }
            }
        }
}

/**
 * This is file-level, so it outlives each fragment instance; onCreate empties it for each form.
 */
private var deletedImageArray = JSONArray()
