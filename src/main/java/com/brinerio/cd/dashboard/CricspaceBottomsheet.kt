/*
 * Offers four create actions from a bottom sheet: three start a screen and close the sheet, and
 * the fourth opens a text dialog whose positive button sends the post through the shared
 * CommonViewModel. The sheet watches that view model's reply stream for as long as its view lives.
 * A success reports to the parent fragment manager and closes the sheet, while an error is shown
 * as a toast and leaves the sheet open for another try.
 */
package com.brinerio.cd.dashboard

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import com.brinerio.cd.R
import com.brinerio.cd.databinding.BottomsheetCricspaceBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.view.CreateTeamActivity
import com.brinerio.cricdost.tournament.view.CreateTournamentActivity
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import com.brinerio.match.CreateMatchActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONObject

/**
 * The dashboard's create sheet: match, post, team or tournament. A post is written in a dialog and sent
 * (CricSpace/add-post); the feed then reloads through the fragment result "post_added".
 */
class CricspaceBottomsheet : BottomSheetDialogFragment() {

    /**
     * Created lazily on first access and scoped to this sheet, so each new sheet gets its own view
     * model; the first access happens in onCreateView, when the activity is already attached.
     */
    private val viewModel: CommonViewModel by viewModels {
        CommonViewModelProviderFactory(requireActivity().application, AppRepository())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomsheetCricspaceBinding.inflate(inflater, container, false)
        binding.toolbar.header.text = "Create"
        binding.toolbar.cancel.setOnClickListener { dismiss() }
        binding.layoutAddMatch.setOnClickListener { open(CreateMatchActivity::class.java) }
        binding.layoutAddTeam.setOnClickListener { open(CreateTeamActivity::class.java) }
        binding.layoutAddTournament.setOnClickListener { open(CreateTournamentActivity::class.java) }
        binding.layoutAddPost.setOnClickListener { writePost() }
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            when (val response = event.contentIfNotHandled) {
                is Resource.Success -> {
                    Utils.showToast(requireContext(), getString(R.string.cricspace_posted))
                    // Set before dismiss, so the result goes to the fragment manager the sheet
                    // still belongs to.
                    parentFragmentManager.setFragmentResult("post_added", Bundle())
                    dismiss()
                }
                is Resource.Error -> Utils.showToast(requireContext(), response.message)
                else -> {}
            }
        }
        return binding.root
    }

    private fun open(screen: Class<*>) {
        startActivity(Intent(requireContext(), screen))
        // The activity is started from the sheet's context first; closing only afterwards keeps
        // requireContext valid for that call.
        dismiss()
    }

    private fun writePost() {
        val text = EditText(requireContext())
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.cricspace_new_post)
            .setView(text)
            .setPositiveButton(R.string.cricspace_post) { _, _ ->
                val subAction = JSONObject().put("DEVICE_KEY", viewModel.deviceKey).put("MESSAGE", text.text.toString())
                // The dialog's text is read only when the button is pressed and goes out as typed,
                // even when it is empty.
                viewModel.makeApiCall(mapOf("mod" to "CricSpace", "actionType" to "add-post", "subAction" to subAction.toString()), -1)
            }
            .show()
    }
}
