/*
 * Lists the user's matches as tappable rows inside a confirmation dialog layout. onCreateView sets
 * up the header and buttons, registers an observer on the view model's replies, and only then
 * sends the match-tab-list request. When the reply arrives, the observer sets the message and
 * inserts one TextView per kept match. A tap passes that match's id to LiveStreamActivity and
 * closes the dialog.
 */
package com.brinerio.streaming.manage.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.brinerio.cd.R
import com.brinerio.cricdost.databinding.DialogConfirmationBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import com.brinerio.streaming.live.ui.LiveStreamActivity
import org.json.JSONObject

/**
 * STAND-IN for the drawer's "start stream" dialog: streaming is not rebuilt here. It lists the user's
 * live and upcoming matches (Match/match-tab-list, MY_MATCHES); the one picked opens its live stream page.
 */
class DialogStreamMatch : DialogFragment() {

    /**
     * Scoped to this dialog fragment rather than to the activity.
     */
    private val viewModel: CommonViewModel by viewModels {
        CommonViewModelProviderFactory(requireActivity().application, AppRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogConfirmationBinding.inflate(inflater, container, false)
        binding.toolbar.header.text = getString(R.string.start_stream)
        binding.toolbar.cancel.visibility = View.VISIBLE
        binding.toolbar.cancel.setOnClickListener { dismiss() }
        // Only the negative button and the toolbar's cancel remain, and both just dismiss.
        binding.positiveButton.visibility = View.GONE
        binding.negativeButton.setOnClickListener { dismiss() }
        // Errors and any non-Success content are dropped, so a failed request leaves the dialog
        // with its default message and no rows.
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            val reply = (event.contentIfNotHandled as? Resource.Success)?.data ?: return@observe
            // Matches whose STATUS is RECENT are dropped; every other status stays, in the order
            // the reply gives.
            val matches = reply.getAsJsonObject("XSCData").getAsJsonArray("MATCH")
                .map { it.asJsonObject["MATCH_DETAILS"].asJsonObject }.filter { it["STATUS"].asString != "RECENT" }
            // With no match left after the filter, the message says so and no rows follow.
            binding.message.text = getString(if (matches.isEmpty()) R.string.stream_no_match else R.string.stream_pick_match)
            // Rows go in at child index 2 + i, so they follow the root's first two children in
            // reply order: three matches land at 2, 3 and 4.
            matches.forEachIndexed { i, match ->
                binding.root.addView(TextView(requireContext()).apply {
                    text = getString(R.string.stream_match_row, match["MATCH_NAME"].asString, match["STATUS"].asString)
                    // setPadding takes pixels, not dp.
                    setPadding(48, 24, 48, 24)
                    setOnClickListener {
                        // MATCH_ID must be numeric, since LiveStreamActivity reads it back with
                        // getIntExtra.
                        startActivity(Intent(requireContext(), LiveStreamActivity::class.java)
                            .putExtra("match_id", match["MATCH_ID"].asInt))
                        dismiss()
                    }
                }, 2 + i)
            }
        }
        val sub = JSONObject().put("DEVICE_KEY", viewModel.getDeviceKey()).put("LIST_TYPE", "MY_MATCHES")
            .put("MATCH_TYPE", "ALL")
        viewModel.makeApiCall(mapOf("mod" to "Match", "actionType" to "match-tab-list", "subAction" to sub.toString()), -1)
        return binding.root
    }
}
