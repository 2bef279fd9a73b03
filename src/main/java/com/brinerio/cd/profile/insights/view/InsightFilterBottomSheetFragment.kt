/*
 * Bottom-sheet dialog that lets the user pick one of two match filters and hands the choice back
 * to its parent fragment. The starting choice comes from the arguments and is highlighted when the
 * dialog is created. Tapping either option restyles the three buttons and records the value in
 * filter, and Apply passes that value to the parent's onFilterSelected and closes the sheet. The
 * sheet must be shown as a child of a fragment that implements OnFragmentInteractionListener, or
 * dialog creation throws.
 */
package com.brinerio.cd.profile.insights.view

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brinerio.cd.R
import com.brinerio.cd.databinding.FragmentInsightFilterBottomSheetBinding

private const val ARG_PARAM_FILTER = "param1"

class InsightFilterBottomSheetFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentInsightFilterBottomSheetBinding? = null
    private var selectedFilter: String = ""

    private lateinit var mListener: OnFragmentInteractionListener

    /**
     * Stays empty until an option is chosen, either by the preselection in onCreateDialog or by a
     * tap.
     */
    var filter = ""

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument becomes the text "null" through toString, which is non-empty and
            // not "ALL", so it preselects the last-ten option.
            selectedFilter = it.getString(ARG_PARAM_FILTER).toString()
        }
    }

    /**
     * The binding is inflated here rather than in onCreateView, since the content is set directly
     * on the dialog built here; back presses simply dismiss it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = object : BottomSheetDialog(
            requireActivity(), theme
        ) {
            override fun onBackPressed() {
                dismiss()
            }
        }
        _binding = FragmentInsightFilterBottomSheetBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        (binding.root.parent as View).setBackgroundColor(
            Color.TRANSPARENT
        )
        // requireParentFragment throws IllegalStateException when the sheet is not a child
        // fragment, and a parent of the wrong type is rethrown as RuntimeException.
        onAttachToParentFragment(requireParentFragment())

        if (selectedFilter.isNotEmpty()) {
            // Only "ALL", in any letter case, selects all matches; any other non-empty value
            // selects the last-ten option.
            if (selectedFilter.equals("ALL", true)) {
                allMatchClick()
            } else {
                topTenMatchClick()
            }
        }
        handleClickEvents()
        return dialog
    }


    private fun handleClickEvents() {
        binding.topTenMatch.setOnClickListener {
            topTenMatchClick()
        }

        binding.allMatches.setOnClickListener {
            allMatchClick()
        }

        binding.apply.setOnClickListener {
            applyFilter()
        }
    }

    private fun onAttachToParentFragment(parentFragment: Fragment) {
        try {
            mListener = parentFragment as OnFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw RuntimeException(
                "$parentFragment must implement OnParentFragmentListener"
            )
        }
    }


    /**
     * Highlights the last-ten button in the primary colour with white text, greys out the
     * all-matches button and gives Apply the secondary colour; context!! throws if the fragment is
     * detached.
     */
    private fun topTenMatchClick() {
        binding.topTenMatch.backgroundTintList = (ColorStateList.valueOf(
            ContextCompat.getColor(
                context!!,
                R.color.colorPrimary
            )
        ))
        binding.topTenMatch.setTextColor(resources.getColor(R.color.white))
        binding.allMatches.backgroundTintList = (ColorStateList.valueOf(
            ContextCompat.getColor(
                context!!,
                R.color.light_gray
            )
        ))
        binding.allMatches.setTextColor(resources.getColor(R.color.gray))
        binding.apply.backgroundTintList = (ColorStateList.valueOf(
            ContextCompat.getColor(
                context!!,
                R.color.colorSecondary
            )
        ))
        binding.apply.setTextColor(resources.getColor(R.color.white))

        // This exact string is what the listener receives.
        filter = "LAST_TEN_ININNGS"
    }

    /**
     * Mirror of topTenMatchClick with the two option buttons' styles swapped.
     */
    private fun allMatchClick() {
        binding.topTenMatch.backgroundTintList = (ColorStateList.valueOf(
            ContextCompat.getColor(
                context!!,
                R.color.light_gray
            )
        ))
        binding.topTenMatch.setTextColor(resources.getColor(R.color.gray))
        binding.allMatches.backgroundTintList = (ColorStateList.valueOf(
            ContextCompat.getColor(
                context!!,
                R.color.colorPrimary
            )
        ))
        binding.allMatches.setTextColor(resources.getColor(R.color.white))
        binding.apply.backgroundTintList = (ColorStateList.valueOf(
            ContextCompat.getColor(
                context!!,
                R.color.colorSecondary
            )
        ))
        binding.apply.setTextColor(resources.getColor(R.color.white))

        filter = "ALL"
    }

    interface OnFragmentInteractionListener {
        fun onFilterSelected(filter: String?)
    }

    /**
     * Does nothing while no option is selected; the sheet is dismissed only after the listener
     * callback returns.
     */
    fun applyFilter() {
        if (!filter.isNullOrEmpty()) {
            mListener.onFilterSelected(filter)
            dismiss()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(selectedFilter: String): InsightFilterBottomSheetFragment {
            return InsightFilterBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM_FILTER, selectedFilter)
                }
            }
        }
    }
}
