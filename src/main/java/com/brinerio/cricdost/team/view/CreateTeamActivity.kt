/*
 * Collects a team name, an optional place and an optional logo, then sends one Team/create-team
 * request through CommonViewModel. Without a logo it makes a plain form call, and with one a
 * multipart call. The view model's xscResponse drives the screen: it shows the progress bar while
 * loading, closes the screen on success and toasts errors.
 */
package com.brinerio.cricdost.team.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cd.R
import com.brinerio.cricdost.imagepicker.ImagePickActivity
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.databinding.FragmentTeamCreateBinding
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import org.json.JSONObject

/**
 * The create-team screen, opened from the dashboard's drawer and create sheet: a name, a place and a
 * logo from the image picker (Team/create-team, the logo as the part IMAGE). The creator plays in the
 * new team.
 */
class CreateTeamActivity : AppCompatActivity() {

    private lateinit var binding: FragmentTeamCreateBinding
    private val viewModel: CommonViewModel by viewModels { CommonViewModelProviderFactory(application, AppRepository()) }
    /**
     * Stays null until the picker returns a picture; a null logo means the request carries no
     * image part.
     */
    private var logo: Uri? = null

    private val pickLogo = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableArrayListExtra<Uri>("PICTURES")?.firstOrNull()?.let {
            logo = it
            Utils.loadImage(binding.teamImage, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentTeamCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backLayout.setOnClickListener { finish() }
        binding.selectLogo.setOnClickListener { pickLogo.launch(Intent(this, ImagePickActivity::class.java)) }
        binding.submit.setOnClickListener { submit() }
        viewModel.xscResponse.observe(this) { event ->
            val response = event.contentIfNotHandled
            binding.submitProgress.visibility = if (response is Resource.Loading) View.VISIBLE else View.GONE
            if (response is Resource.Success) {
                Utils.showToast(this, getString(R.string.team_created))
                finish()
            }
            if (response is Resource.Error) Utils.showToast(this, response.message)
        }
    }

    private fun submit() {
        val name = binding.teamName.text.toString().trim()
        // Sets the error text when the trimmed name is empty and clears it otherwise, so a
        // corrected name removes an earlier error before the request goes out.
        binding.teamNameInputLayout.error = if (name.isEmpty()) getString(R.string.create_team_name_empty) else null
        if (name.isEmpty()) return
        // The location is trimmed and sent even when it is empty.
        val subAction = JSONObject().put("DEVICE_KEY", viewModel.deviceKey).put("TEAM_NAME", name)
            .put("LOCATION", binding.location.text.toString().trim())
        val request = mapOf("mod" to "Team", "actionType" to "create-team", "subAction" to subAction.toString())
        val image = logo?.let { Utils.prepareFilePart("IMAGE", it) }
        // Without a logo the request goes as plain form fields; with one, it goes as a one-element
        // part list alongside the same fields.
        if (image == null) viewModel.makeApiCall(request, -1) else viewModel.makeApiCallWithImages(listOf(image), request)
    }
}
