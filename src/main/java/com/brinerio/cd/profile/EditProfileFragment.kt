/*
 * Lets a user edit their profile: it fills the form from the user held by the activity-scoped
 * ProfileViewModel, lets them pick a date of birth, a place and a photo, and sends changes through
 * UpdateProfileViewModel. When Submit passes validation, prepareApiData turns the form fields and
 * the dob field into a JSON subAction string inside a mod/actionType map. A picked photo is
 * uploaded at once as a multipart request, separate from the form submit. A successful update
 * shows a toast and leaves the screen, while error and loading states are ignored. Both
 * activity-result launchers are registered as property initializers, so they exist before the
 * fragment starts.
 */
package com.brinerio.cd.profile

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.brinerio.cd.R
import com.brinerio.cd.databinding.FragmentProfileEditBinding
import com.brinerio.cricdost.gmappick.PlaceSelectActivity
import com.brinerio.cricdost.gmappick.UtilLocation
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.DateTimeUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

// ARG_PARAM1 / ARG_PARAM2 are the package's constants in MyProfileFragment.kt.

class EditProfileFragment : Fragment() {
    /**
     * Read from the fragment arguments in onCreate, under the keys that newInstance writes.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Built lazily on first use and passed to both view-model factories below.
     */
    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * Scoped to the activity, so other fragments of that activity share this instance; it supplies
     * the loaded user and deviceKey.
     */
    private val viewModel: ProfileViewModel by activityViewModels { ProfileVMProviderFactory(requireActivity().application, repository) }
    /**
     * Scoped to this fragment; it runs the update calls and keeps the latitude and longitude set
     * from the place picker.
     */
    private val updateViewModel: UpdateProfileViewModel by viewModels { ProfileVMProviderFactory(requireActivity().application, repository) }
    /**
     * Set only by the image-picker result and used for the upload file name.
     */
    private var fileUri: Uri? = null
    /**
     * Decoded from fileUri after picking; its JPEG bytes form the uploaded image part.
     */
    private var userBitmap: Bitmap? = null
    /**
     * Date of birth in the API date format, set by updateUI or the date picker and sent as DOB; it
     * stays null until one of them sets it.
     */
    private var dob: String? = null
    /**
     * Assigned in onCreateView, so any access before then throws.
     */
    private lateinit var binding: FragmentProfileEditBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Wires every control to its handler; the location row starts PlaceSelectActivity, and its
     * reply arrives in startForResultLocation.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentProfileEditBinding.inflate(inflater,container,false)
        setupToolbar()

        binding.btnSubmit.setOnClickListener { submitButtonClick() }
        binding.btnSelectImg.setOnClickListener {
            pickImage()
        }
        binding.txtDob.setOnClickListener { openDatePicker() }
        binding.txtLocation.setOnClickListener{

            startForResultLocation.launch(Intent(requireContext(), PlaceSelectActivity::class.java))
        }
        binding.btnCancel.setOnClickListener {
            // Leaves the screen without saving anything.
            activity?.onBackPressed()
        }
        return binding.root
    }

    private fun setupToolbar() {
       binding.toolbar.imgMenu.visibility = View.GONE
        binding.toolbar.title.text = getString(R.string.edit_profile)
        binding.toolbar.imgBack.setOnClickListener{ requireActivity().onBackPressed() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are attached again for a new view.
        observeResponse()
    }

    private fun observeResponse() {
        // Each Success from the shared view model refills the form from its user.
        viewModel.xscResponse.observe(viewLifecycleOwner){xscResponse ->
            when(val  response = xscResponse.peekContent()){
                is Resource.Success ->{
                    updateUI(response.data)
                }
                is Resource.Error ->{

                }
                is Resource.Loading ->{

                }
            }
        }

        updateViewModel.xscResponse.observe(viewLifecycleOwner){xscResponse ->

            when(val response = xscResponse.peekContent()){


                is Resource.Success ->{

                    // Only Success reacts here; Error and Loading leave the screen unchanged.
                    Utils.showToast(requireContext(),"Profile Updated Successfully")
                    requireActivity().onBackPressed()
                }
                is Resource.Error ->{

                }

                is Resource.Loading ->{

                }

            }

        }
    }

    /**
     * A null user leaves the form untouched.
     */
    private fun updateUI(user: User?) {
        when{
            user !=null ->{
                var dob = user.dob
                // A non-positive age shows a placeholder instead of a date and leaves the dob
                // field as it was.
                if(user.userAge <= 0){
                    dob = "Update Your Date Of Birth"
                }else{
                    // The helper's result is multiplied by 1000 before formatting, so it is
                    // treated as seconds and the formatters receive milliseconds; the display text
                    // and the API-format field are each set only when their formatter returns
                    // non-null.
                    val timeStamp = DateTimeUtils.getTimeStampFromUtc(dob, DateTimeUtils.API_DATE_FORMAT)
                    var localDob = DateTimeUtils.getLocalDateFormat(timeStamp*1000)
                    if(localDob != null)
                        dob = localDob

                    localDob = DateTimeUtils.getApiDateFormat(timeStamp*1000)
                    if(localDob != null)
                        // The this prefix is needed because the local dob shadows the field.
                        this.dob = localDob
                }
                binding.txtDob.text = dob
                var city = user.location
                if(city == "")
                    city = "Update your location"
                Utils.loadImage(binding.imgUser,user.userDp,R.drawable.default_profile_pic)
                binding.edtName.setText(user.fullname)
                // When both coordinates are strictly positive, the shown name is looked up from
                // them; otherwise the stored location text or its placeholder is shown.
                val cityName = if(user.latitude > 0.0 && user.longitude > 0.0)UtilLocation.getLatLngCityName(requireContext(),user.latitude,user.longitude) else city;
                binding.txtLocation.text = cityName
                // The raw location string is kept in contentDescription, and prepareApiData sends
                // it as ADDRESS.
                binding.txtLocation.contentDescription = user.location

                // Player Skills
                val items = resources.getStringArray(R.array.player_type)
                var avalPosition = 0
                // Matches case-insensitively against the player_type entries, and with no match
                // position 0 is used. If skills is KEEPER and the first entry does not match, the
                // loop stops on its first pass with position 3.
                for (item in items){
                    if(item.uppercase() == user.skills.uppercase()){
                        avalPosition = items.indexOf(item)
                        break
                    }else if(user.skills.uppercase() == "KEEPER"){
                            avalPosition = 3
                            break
                    }
                }
                binding.spnSkills.setSelection(avalPosition)

                //Gender
                val genderData = resources.getStringArray(R.array.gender)
                var getPosition = 0
                // There is no break, so the last case-insensitive match wins; with no match,
                // position 0 is kept.
                for(gender in genderData){
                    if(gender.uppercase()==user.gender.uppercase())
                        getPosition = genderData.indexOf(gender)
                }
                binding.spnGender.setSelection(getPosition)
            }
        }
    }

    private fun submitButtonClick() {
        when{
            binding.edtName.text.isEmpty() ->
                Utils.showSnackBar(binding.root,"Enter your name")
            binding.txtDob.text.isEmpty() ->
                Utils.showSnackBar(binding.root,"Please select your date of birth")
            else ->{
                prepareApiData()
            }
        }
    }

    private fun prepareApiData(){
        // Flags come from the upper-cased skill: ALL ROUNDER gives IS_BATSMAN 1 and IS_BOWLER 1
        // with IS_KEEPER 0, while WICKET KEEPER gives only IS_KEEPER 1.
        val playerType =  binding.spnSkills.selectedItem.toString().uppercase()
        val isBatsman = when(playerType){
            "BATSMAN", "ALL ROUNDER" ->{1}
            else ->{0}
        }

        val isBowler = when(playerType){
            "BOWLER", "ALL ROUNDER" ->{1}
            else ->{0}
        }

        val isKeeper = when(playerType){
            "WICKET KEEPER" ->{1}
            else ->{0}
        }

        val name = binding.edtName.text.toString()
        val gender = binding.spnGender.selectedItem.toString().uppercase()
        val city = binding.txtLocation.contentDescription.toString()

        val subAction = JSONObject().apply {
            put("DEVICE_KEY",viewModel.deviceKey)
            put("FULL_NAME", name )
            // Splitting on single spaces always yields at least one element: for the name "A B C",
            // FIRST_NAME is "A", LAST_NAME is "B", and "C" appears only in FULL_NAME; a one-word
            // name gets no LAST_NAME.
            val firstLastName = name.split(" ")
            if (firstLastName.isNotEmpty())
                put("FIRST_NAME", firstLastName[0])
            if (firstLastName.size > 1)
                put("LAST_NAME", firstLastName[1])
            // OTHERS from the spinner is sent as OTHER; any other gender goes upper-cased as
            // selected.
            put("GENDER", if (gender.equals("OTHERS", true)) "OTHER"  else gender)
            // If dob is still null, Android's JSONObject.put with a null value removes the key, so
            // DOB is left out.
            put("DOB", dob)
            put("UPDATE_TYPE", "SKILLS")
            put("SKILLS", playerType)
            put("IS_BATSMAN", isBatsman )
            put("IS_BOWLER", isBowler)
            put("IS_KEEPER", isKeeper)
            put("ADDRESS", city)
            // Coordinates are sent only when both are strictly positive, so the 0.0 defaults from
            // a place result without LAT or LNG are not sent.
            if(updateViewModel.latitude > 0.0 && updateViewModel.longitude > 0.0){
                put("LATITUDE", updateViewModel.latitude)
                put("LONGITUDE", updateViewModel.longitude)
            }
        }.toString()

        // The JSON travels as a single string inside this map rather than as separate fields.
        val updateInfo= mapOf(
            "mod" to "Users",
            "actionType" to "update-user-details-new",
            "subAction" to subAction
        )

        updateViewModel.makeApiCall(updateInfo)
    }

    /**
     * Runs right after an image is picked; subAction carries only DEVICE_KEY, and the image goes
     * as an IMAGE part next to the mod, actionType and subAction text parts.
     */
    private fun prepareImageUploadApiData() {
        when{
            fileUri != null -> {
                val subAction = JSONObject().apply {
                    put("DEVICE_KEY", viewModel.deviceKey)
                }.toString()

                val uploadPost: HashMap<String, RequestBody> = HashMap()
                uploadPost["mod"] = createPartFromString("Users")
                uploadPost["actionType"] = createPartFromString("update-user-details-new")
                uploadPost["subAction"] = createPartFromString(subAction)
                // The part's file name comes from the URI's file, while its bytes come from
                // userBitmap recompressed as JPEG.
                val file = fileUri!!.toFile()
                val requestBody =
                    userBitmap?.toByteArray()?.toRequestBody("image/jpeg".toMediaTypeOrNull())
                val imgPart =
                    MultipartBody.Part.createFormData("IMAGE", file.name, requestBody!!)
                updateViewModel.makeApiCallWithImg(imgPart, uploadPost)

            }
        }
    }

    private fun Bitmap.toByteArray(): ByteArray {
        val stream = ByteArrayOutputStream()
        // Quality 10 on the 0 to 100 JPEG scale gives a small upload at a heavy loss of quality.
        this.compress(Bitmap.CompressFormat.JPEG, 10, stream)
        return stream.toByteArray()
    }

    /**
     * Wraps a plain value as a multipart form text part.
     */
    private fun createPartFromString(name: String): RequestBody {
        return name.toRequestBody(MultipartBody.FORM)
    }

    private fun pickImage() {
        // The picker compresses, square-crops and caps the image at 500 by 500 before returning it
        // to startForProfileImageResult.
        ImagePicker.with(this)
            .compress(200)         //Final image size will be less than 200 KB
            .cropSquare()
            .maxResultSize(500, 500)
            .createIntent { intent ->
                startForProfileImageResult.launch(intent)
            }
    }


    private fun openDatePicker() {
        // Only dates before the moment exactly five years ago pass the validator, and the calendar
        // cannot scroll past today; opened on any day, the latest pickable day is that calendar
        // day five years earlier.
        val today = Calendar.getInstance()
        today.add(Calendar.YEAR,-5)
        val before5years = today.timeInMillis
        val constraintsBuilder = CalendarConstraints.Builder()
        constraintsBuilder.setValidator(
            CompositeDateValidator.allOf(
                listOf(
                   DateValidatorPointBackward.before(before5years)
                )
            )
        )
        constraintsBuilder.setEnd(Calendar.getInstance().timeInMillis)
        // Opens on today unless dob is set; in that case its timestamp is scaled from seconds to
        // milliseconds, as in updateUI.
        var selection = MaterialDatePicker.todayInUtcMilliseconds()
        if(dob !=null){
            selection = (DateTimeUtils.getTimeStampFromUtc(dob!!,
                DateTimeUtils.API_DATE_FORMAT)) * 1000
        }
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select date of birth")
            .setSelection(selection)
            .setCalendarConstraints(constraintsBuilder.build())
            .build()
        // The callback receives the chosen day in UTC milliseconds; the label and the dob field
        // are each updated only if their formatter returns non-null.
        datePicker.addOnPositiveButtonClickListener {
            val date = Date()
            date.time = it
            var localDob = DateTimeUtils.getLocalDateFormat(date.time)
            if(localDob != null)
                binding.txtDob.text = localDob
            localDob = DateTimeUtils.getApiDateFormat(date.time)
            if(localDob != null)
                dob = localDob
        }


        datePicker.show(this.childFragmentManager,"dob picker")

    }

    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment is started.
     */
    private val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data

            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    fileUri = data?.data!!
                    // ImageDecoder is used from API 28 on, and older versions fall back to
                    // MediaStore.Images.Media.getBitmap.
                    userBitmap = if (Build.VERSION.SDK_INT >= 28) {
                        ImageDecoder.decodeBitmap(
                            ImageDecoder.createSource(
                                requireContext().contentResolver,
                                fileUri!!
                            )
                        )
                    } else {
                        MediaStore.Images.Media.getBitmap(
                            requireContext().contentResolver,
                            fileUri
                        )
                    }
                    //Image path
                    binding.imgUser.setImageURI(fileUri)
                    // The upload starts at once, without waiting for Submit.
                    prepareImageUploadApiData()
                }
                // Any result code other than OK or the picker's error code, such as a cancelled
                // pick, is reported as cancelled.
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(context, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(context, "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }


    /**
     * Handles the reply from PlaceSelectActivity, which the location row starts.
     */
    private val startForResultLocation =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    val orgCity = intent.getStringExtra("DATA")
                    // Nothing changes unless the DATA extra is present.
                    if (orgCity != null) {
                        //Location in LatLong
                        val mLat = intent.getDoubleExtra("LAT", 0.0)
                        val mLng = intent.getDoubleExtra("LNG", 0.0)
                        var mCity = intent.getStringExtra("CITY") ?: ""
                        // LAT and LNG default to 0.0 when absent and are stored in updateViewModel
                        // for the next submit.
                        updateViewModel.updateLocationInfo(mLat, mLng)
                        if (mCity.isEmpty())
                            // An empty or missing CITY extra is replaced by a name looked up from
                            // the coordinates.
                            mCity = UtilLocation.getLatLngCityName(requireContext(), mLat, mLng)
                        binding.txtLocation.text = mCity
                        // The DATA string goes into contentDescription, which prepareApiData later
                        // sends as ADDRESS, while the visible text is the city name.
                        binding.txtLocation.contentDescription = orgCity
                    }
                }

            }
        }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment EditProfileFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            EditProfileFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
