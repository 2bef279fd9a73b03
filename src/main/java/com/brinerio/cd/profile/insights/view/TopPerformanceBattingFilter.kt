/*
 * A bottom sheet lets the user filter batting performances either by a date range or by a score
 * type, then reports the choice to its parent fragment. When the dialog is built, the sheet binds
 * the parent as its listener, wires the spinner and buttons, and throws if the parent lacks the
 * callback interface. The two date pickers write into shared millisecond and string fields. Each
 * picker reads the other's millisecond value to bound its own range. Apply checks which radio
 * button is checked and the inputs it needs, calls the matching callback and dismisses.
 */
package com.brinerio.cd.profile.insights.view

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.brinerio.cd.databinding.FragmentTopPerformanceBattingFilterBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TopPerformanceBattingFilter : BottomSheetDialogFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set inside onCreateDialog by onAttachToParentFragment; being lateinit, any use before the
     * dialog is created throws.
     */
    private lateinit var mListener: OnFragmentInteractionListener

    private var _binding: FragmentTopPerformanceBattingFilterBinding? = null
    /**
     * Non-null only after onCreateDialog inflates the layout, so every binding access depends on
     * that having run.
     */
    private val binding get() = _binding!!
    /**
     * Becomes "HIGH_SCORE" only when spinner position 1 is chosen; it is what filterByScoreType
     * receives.
     */
    var filterScore: String = ""

    /**
     * UTC milliseconds returned by the pickers; 0 means no date chosen, which the pickers use to
     * skip their range limits.
     */
    private var fromDate: Long = 0L
    private var toDate: Long = 0L
    /**
     * The same dates in MM/dd/yyyy form, the format passed to filterByDate.
     */
    private var fromDateStr: String = ""
    private var toDateStr: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press simply dismisses the sheet.
        val dialog = object : BottomSheetDialog(requireActivity(), getTheme()) {
            override fun onBackPressed() {
                dismiss()
            }
        }
        _binding = FragmentTopPerformanceBattingFilterBinding.inflate(layoutInflater)
        // The content must be set first, because the root only has a parent container once it is
        // inside the dialog; that container's background is then cleared.
        dialog.setContentView(binding.root)
        (binding.root.parent as View).setBackgroundColor(Color.TRANSPARENT)

        // requireParentFragment throws if the sheet is not hosted by a fragment, so the sheet must
        // be shown from a parent fragment's manager.
        onAttachToParentFragment(requireParentFragment())

        binding.scoreTypeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 counts as no selection, as applyFilter shows; any later position
                    // checks the score radio, and sortByScoreClicked then clears any date range.
                    if (binding.scoreTypeSpinner.selectedItemPosition == 1) {
                        filterScore = "HIGH_SCORE"
                    }
                    if (binding.scoreTypeSpinner.selectedItemPosition > 0) {
                        binding.radioSortByScore.isChecked = true
                    }
                    sortByScoreClicked()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}

            }

        handleClickEvents()
        return dialog
    }

    private fun handleClickEvents() {
        binding.fromDate.setOnClickListener {
            fromDatePicker()
        }

        binding.toDate.setOnClickListener {
            toDatePicker()
        }

        binding.apply.setOnClickListener {
            applyFilter()
        }
    }

    /**
     * Acts only while the score radio is checked; it forces the date radio off and empties both
     * date fields and millisecond values, so a stale range no longer limits later pickers and date
     * filtering needs fresh picks.
     */
    fun sortByScoreClicked() {
        if (binding.radioSortByScore.isChecked) {
            binding.radioSortByScore.isChecked = true
            binding.radioSortByDate.isChecked = false
            binding.fromDate.setText("")
            binding.toDate.setText("")
            fromDate = 0
            toDate = 0
        }
    }

    private fun fromDatePicker() {
        val constraintsBuilder = CalendarConstraints.Builder()

        val validators = ArrayList<CalendarConstraints.DateValidator>()
        // With no to-date chosen the list stays empty, and no upper limit is applied.
        if (toDate > 0) {
            validators.add(DateValidatorPointBackward.before(toDate))
        }
        constraintsBuilder.setValidator(CompositeDateValidator.allOf(validators))

        // Today is preselected even when the validator would disallow it.
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("From date")
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(constraintsBuilder.build())
            .build()

        datePicker.addOnPositiveButtonClickListener {
            fromDate = it
            val date = Date(it)
            // The picker returns midnight UTC, so both formatters use UTC; in a zone behind UTC,
            // local formatting would show the previous day.
            val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            val apiSdf = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            binding.fromDate.setText(sdf.format(date))
            fromDateStr = apiSdf.format(date).toString()
        }

        datePicker.show(childFragmentManager, "date picker")


    }

    private fun toDatePicker() {
        // Device time now, so the to-date can be today or earlier but never in the future.
        val todayDate = Calendar.getInstance().timeInMillis


        val constraintsBuilder = CalendarConstraints.Builder()

        val validators = ArrayList<CalendarConstraints.DateValidator>()
        // Days from the chosen from-date onward are allowed, keeping the range ordered.
        if (fromDate > 0) {
            validators.add(DateValidatorPointForward.from(fromDate))
        }
        validators.add(DateValidatorPointBackward.before(todayDate))
        constraintsBuilder.setValidator(CompositeDateValidator.allOf(validators))

        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("To date")
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(constraintsBuilder.build())
            .build()

        datePicker.addOnPositiveButtonClickListener {
            toDate = it
            val date = Date(it)
            val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            val apiSdf = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            binding.toDate.setText(sdf.format(date))
            toDateStr = apiSdf.format(date).toString()
        }

        datePicker.show(childFragmentManager, "date picker")

    }

    private fun applyFilter() {
        // Validation reads the visible text, which sortByScoreClicked clears, rather than the
        // stored strings.
        if (binding.radioSortByDate.isChecked) {
            if (binding.fromDate.text.toString()
                    .isNotEmpty() && binding.toDate.text.toString().isNotEmpty()
            ) {
                mListener.filterByDate(fromDateStr, toDateStr)
                dismiss()
            } else {
                Toast.makeText(
                    context,
                    "Please select from and to date to continue",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } else if (binding.radioSortByScore.isChecked) {
            if (binding.scoreTypeSpinner.selectedItemPosition == 0) {
                Toast.makeText(
                    context,
                    "Please select score type", Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                // Only position 1 notifies the listener; other non-zero positions just dismiss.
                if (binding.scoreTypeSpinner.selectedItemPosition == 1) {
                    mListener.filterByScoreType(filterScore)
                }
                dismiss()
            }
        } else {
            Toast.makeText(context, "Please select filter to apply", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The arguments bundle written here is read back in onCreate.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TopPerformanceBattingFilter().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * The parent fragment must implement this; dates arrive as MM/dd/yyyy strings and the score
     * type as filterScore.
     */
    interface OnFragmentInteractionListener {
        fun filterByDate(
            fromDate: String,
            toDate: String
        )

        fun filterByScoreType(scoreType: String)
    }

    /**
     * Throws RuntimeException when the parent does not implement the listener, failing at dialog
     * creation rather than at apply time.
     */
    private fun onAttachToParentFragment(fragment: Fragment) {
        //check parent fragment for interface, and raise error if is not
        if (fragment is OnFragmentInteractionListener) {
            mListener = fragment
        } else {
            throw RuntimeException("$fragment must implement OnParentFragmentListener")
        }
    }


}
