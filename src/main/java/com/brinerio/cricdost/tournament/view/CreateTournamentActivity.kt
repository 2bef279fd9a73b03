/*
 * Builds a tournament request from typed fields, three date pickers, two spinners and up to two
 * pictures, and sends it as Tournament/create-tournament. As the user types, the city field asks
 * GroundCityViewModel for city suggestions. The ground field asks GroundListViewModel for grounds,
 * passing the typed city along. Each dropdown fills from its own LiveData. All three view models
 * share one AppRepository, and CommonViewModel's xscResponse drives the progress layout, closing
 * the screen on success.
 */
package com.brinerio.cricdost.tournament.view

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.viewmodel.CricVMProviderFactory
import com.brinerio.cd.dashboard.cric360.viewmodel.ground.GroundListViewModel
import com.brinerio.cricdost.imagepicker.ImagePickActivity
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.databinding.ActivityCreateTournamentBinding
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import com.brinerio.match.create.adapter.CityListAdapter
import com.brinerio.match.create.viewmodel.GroundCityViewModel
import com.brinerio.match.create.viewmodel.VMProviderFactoryCreateMatch
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * The create-tournament screen, opened from the dashboard's drawer and create sheet: name, city and
 * ground (suggested as typed), dates, type, ball type, entry fee, logo and banner
 * (Tournament/create-tournament; the pictures as parts, named in IMAGE_TYPES in their order).
 */
class CreateTournamentActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCreateTournamentBinding
    private val repository = AppRepository()
    private val viewModel: CommonViewModel by viewModels { CommonViewModelProviderFactory(application, repository) }
    private val cityViewModel: GroundCityViewModel by viewModels { VMProviderFactoryCreateMatch(application, repository) }
    private val groundViewModel: GroundListViewModel by viewModels { CricVMProviderFactory(application, repository) }
    /**
     * Holds at most one Uri per kind, LOGO or BANNER. As a LinkedHashMap it keeps first-pick
     * order, so IMAGE_TYPES lists the kinds in the order their parts are built. Picking BANNER
     * then LOGO sends "BANNER,LOGO"; picking LOGO again replaces its Uri but keeps its place.
     */
    private val pictures = linkedMapOf<String, Uri>()
    /**
     * The kind that the next picker result is stored under; pick() sets it just before launching,
     * so the callback files the picture under the right key.
     */
    private var picking = "LOGO"

    private val pickImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableArrayListExtra<Uri>("PICTURES")?.firstOrNull()?.let {
            pictures[picking] = it
            // Any kind other than LOGO previews in the banner image.
            Utils.loadImage(if (picking == "LOGO") binding.tournamentLogo else binding.bannerImage, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateTournamentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
        binding.cancelAction.setOnClickListener { finish() }
        binding.selectLogo.setOnClickListener { pick("LOGO") }
        binding.selectBanner.setOnClickListener { pick("BANNER") }
        for (date in listOf(binding.startDate, binding.endDate, binding.lastEntryDate)) {
            date.setOnClickListener { date.pickDate() }
        }
        binding.tournamentTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner position picks which settings group shows: 0 knockout, 1 league, 2
                // custom. The other two groups are hidden, and a position past 2 hides all three.
                listOf(binding.knockoutLayout, binding.leagueLayout, binding.customLayout).forEachIndexed { i, group ->
                    group.visibility = if (i == position) View.VISIBLE else View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // isPerformingCompletion is true while a chosen suggestion is written into the field, so
        // choosing a city does not start a fresh city lookup.
        binding.cityName.doAfterTextChanged { if (binding.cityName.isPerformingCompletion.not()) cityViewModel.getCities(it.toString()) }
        binding.groundName.doAfterTextChanged {
            if (binding.groundName.isPerformingCompletion.not()) {
                // A changed ground query restarts at page 1 before the lookup, and the current
                // city text is sent with it.
                groundViewModel.currentPage = 1
                groundViewModel.makeApiCall(it.toString(), binding.cityName.text.toString())
            }
        }
        cityViewModel.xscCity.observe(this) { event ->
            val response = event.contentIfNotHandled
            if (response is Resource.Success) {
                // Each successful city reply replaces the dropdown adapter with the XSCData list.
                binding.cityName.setAdapter(CityListAdapter(this, android.R.layout.simple_dropdown_item_1line, response.data!!.XSCData))
            }
        }
        groundViewModel.groundList.observe(this) { grounds ->
            binding.groundName.setAdapter(ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, grounds.map { it.NAME }))
        }
        binding.submit.setOnClickListener { submit() }
        viewModel.xscResponse.observe(this) { event ->
            val response = event.contentIfNotHandled
            binding.progressLayout.visibility = if (response is Resource.Loading) View.VISIBLE else View.GONE
            if (response is Resource.Success) {
                Utils.showToast(this, getString(R.string.tournament_created))
                finish()
            }
            if (response is Resource.Error) Utils.showToast(this, response.message)
        }
    }

    private fun pick(which: String) {
        picking = which
        pickImage.launch(Intent(this, ImagePickActivity::class.java))
    }

    private fun submit() {
        val name = binding.tournamentName.text.toString().trim()
        // An empty trimmed name marks the field with an error and sends nothing; the other fields
        // are sent as typed, whether empty or not.
        if (name.isEmpty()) {
            binding.tournamentName.error = getString(R.string.create_tournament_name_empty)
            return
        }
        val subAction = JSONObject().put("DEVICE_KEY", viewModel.deviceKey).put("TOURNAMENT_NAME", name)
            .put("CITY", binding.cityName.text.toString()).put("GROUND", binding.groundName.text.toString())
            .put("LOCATION", binding.location.text.toString()).put("START_DATE", binding.startDate.text.toString())
            .put("END_DATE", binding.endDate.text.toString()).put("LAST_ENTRY_DATE", binding.lastEntryDate.text.toString())
            .put("TOURNAMENT_TYPE", binding.tournamentTypeSpinner.selectedItem.toString().uppercase(Locale.ROOT))
            .put("BALL_TYPE", binding.ballTypeSpinner.selectedItem.toString().uppercase(Locale.ROOT))
            .put("ENTRY_FEE", binding.entryFee.text.toString()).put("IMAGE_TYPES", pictures.keys.joinToString(","))
        val request = mapOf("mod" to "Tournament", "actionType" to "create-tournament", "subAction" to subAction.toString())
        // Every picture becomes a part named IMAGE, built in the map's order, which is the same
        // order joined into IMAGE_TYPES.
        val parts = pictures.values.mapNotNull { Utils.prepareFilePart("IMAGE", it) }
        // With no picture the request goes as plain form fields; otherwise it goes as multipart
        // with all parts.
        if (parts.isEmpty()) viewModel.makeApiCall(request, -1) else viewModel.makeApiCallWithImages(parts, request)
    }
}

/** Shows a date picker from today; the picked day goes into the field as yyyy-MM-dd. */
fun TextView.pickDate() {
    val now = Calendar.getInstance()
    DatePickerDialog(context, { _, year, month, day ->
        text = String.format(Locale.ROOT, "%04d-%02d-%02d", year, month + 1, day)
    }, now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH]).show()
}
