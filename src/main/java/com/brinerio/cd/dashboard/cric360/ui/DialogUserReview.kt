/*
 * Shows a dialog that collects a star rating and review text, builds a JSON payload based on the
 * page type, and submits it through WriteReviewViewModel.makeApi. newInstance stores the arguments
 * in a bundle, and onCreate reads them back. onCreateDialog then builds the AlertDialog, wires the
 * toolbar and the submit button, prefills the fields and starts observing xscResponse. When a
 * success response carries data, the dialog shows a toast, posts a "review" fragment result with
 * refresh set to true, and dismisses itself.
 */
package com.brinerio.cd.dashboard.cric360.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.viewmodel.CricVMProviderFactory
import com.brinerio.cd.dashboard.cric360.viewmodel.WriteReviewViewModel
import com.brinerio.cd.databinding.DialogUserReviewBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject

class DialogUserReview : DialogFragment() {
    private lateinit var binding: DialogUserReviewBinding
    private lateinit var alertDialog: AlertDialog
    /**
     * A reviewId of 0 means no existing review, so addUpdateReview leaves REVIEW_ID out of the
     * payload.
     */
    private var reviewId = 0
    private var toReviewId = 0
    private var rating = 0F
    private var pageType = ""
    private var review = ""
    private val repository: AppRepository by lazy { AppRepository() }
    private val viewModel:
            WriteReviewViewModel by viewModels { CricVMProviderFactory(requireActivity().application, repository) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no default given, getInt and getFloat return 0 for a missing key, which matches
            // the field defaults.
            reviewId = it.getInt(ARG_REVIEW_ID, )
            toReviewId = it.getInt(ARG_TO_REVIEW_ID, )
            pageType = it.getString(ARG_PAGE_TYPE, "")
            rating = it.getFloat(ARG_RATING, )
            review = it.getString(ARG_REVIEW, "")
        }
    }

    /**
     * binding and alertDialog must be assigned before setupToolbar and handleClickEvents, because
     * both reference them.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogUserReviewBinding.inflate(layoutInflater)
        alertDialog = AlertDialog.Builder(requireContext()).create()
        alertDialog.window!!.setBackgroundDrawableResource(R.color.transparent)

        setupToolbar()
        handleClickEvents()

        alertDialog.setView(binding.root)
        alertDialog.show()
        alertDialog.setCancelable(false)
        alertDialog.window!!.setBackgroundDrawable(null)
        observeResponse()

        // A rating argument of 0 leaves the bar empty, and the submit click rejects it until the
        // user picks stars.
        binding.ratingBar.rating = rating
        binding.edtReview.setText(review)

        return alertDialog
    }

    fun setupToolbar() {
        binding.toolbar.header.text = "Write a review"
        binding.toolbar.cancel.visibility = View.VISIBLE
        // Cancel dismisses the dialog without posting any fragment result, so the caller gets no
        // refresh signal.
        binding.toolbar.cancel.setOnClickListener { alertDialog.dismiss() }
    }

    /**
     * Observes the review submission response
     */
    private fun observeResponse() {
        // If contentIfNotHandled yields null, no branch of the when matches and nothing happens.
        viewModel.xscResponse.observe(this) { event ->
            when (val response = event.contentIfNotHandled) {
                is Resource.Success -> {
                    response.data?.let {
                        Utils.showToast(requireContext(), "Thanks for your valuable feedback!!")

                        // Only a listener registered for the "review" key receives this bundle,
                        // and it reads the "refresh" flag from it.
                        setFragmentResult("review", bundleOf("refresh" to true))

                        dismiss()
                    }
                }
                is Resource.Error -> {

                }
                is Resource.Loading -> {

                }
            }
        }
    }

    private fun handleClickEvents() {
        binding.positiveButton.setOnClickListener {
            // A rating of 0 blocks submission, so no request is sent without a star value.
            if (binding.ratingBar.rating == 0F) {
                Utils.showToast(activity, "Select rating")
                return@setOnClickListener
            }

            addUpdateReview()
        }

    }

    private fun addUpdateReview() {
        val mJsonObject = JSONObject()
        mJsonObject.put("DEVICE_KEY", viewModel.deviceKey)
        mJsonObject.put("RATING", binding.ratingBar.rating)
        // A space is always appended, so an empty review is sent as " ".
        mJsonObject.put("REVIEW", "${binding.edtReview.text} ")

        if (reviewId != 0) {
            mJsonObject.put("REVIEW_ID", reviewId)
        }
        var mod = ""
        var actionType = ""

        // pageType is matched ignoring case, so "Ground" goes to the ground branch. Any other
        // value, such as "umpire", falls to else and sends TYPE "UMPIRE" with mod "Users". An
        // empty pageType also falls to else and sends an empty TYPE.
        when {
            pageType.equals("academy", true) -> {
                mJsonObject.put("ACADEMY_ID", toReviewId)
                mod = "Academy"
                actionType = "add-academy-review"
            }
            pageType.equals("ground", true) -> {
                mJsonObject.put("GROUND_ID", toReviewId)
                mod = "Ground"
                actionType = "add-ground-review"
            }
            else -> {
                mJsonObject.put("TO_REVIEW_ID", toReviewId)
                mJsonObject.put("TYPE", pageType.uppercase())
                mod = "Users"
                actionType = "add-official-review"
            }
        }

        // The JSON object is sent as a single string under subAction, next to the plain mod and
        // actionType values.
        val mParams = mapOf(
            "mod" to mod,
            "actionType" to actionType,
            "subAction" to mJsonObject.toString()
        )
        viewModel.makeApi(mParams)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment DialogUserReview.
         */
        @JvmStatic
        fun newInstance(
            reviewId: Int = 0,
            toReviewId: Int,
            pageType: String,
            rating: Float,
            review: String
        ) = DialogUserReview().apply {
            // The arguments bundle is read back in onCreate under the same keys, so any key change
            // must be made in both places.
            arguments = Bundle().apply {
                putInt(ARG_REVIEW_ID, reviewId)
                putInt(ARG_TO_REVIEW_ID, toReviewId)
                putString(ARG_PAGE_TYPE, pageType)
                putFloat(ARG_RATING, rating)
                putString(ARG_REVIEW, review)
            }
        }
    }
}

/**
 * These keys tie newInstance to onCreate, and each must stay distinct so no value overwrites
 * another in the bundle.
 */
private const val ARG_REVIEW_ID = "param1"

private const val ARG_RATING = "param2"

private const val ARG_REVIEW = "param3"

private const val ARG_PAGE_TYPE = "param4"

private const val ARG_TO_REVIEW_ID = "param5"
