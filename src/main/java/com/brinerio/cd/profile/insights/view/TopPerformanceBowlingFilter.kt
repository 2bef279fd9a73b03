/*
 * Shows a bottom-sheet filter that lets the user pick either a from/to date range or a score type,
 * then passes the choice to the parent fragment and closes. onCreateDialog inflates the layout,
 * binds the parent fragment as the listener, and wires the spinner and the buttons. The two date
 * pickers share the fromDate and toDate millis, so each picker's allowed range depends on the
 * other's choice. They also store MM/dd/yyyy strings for the listener. applyFilter checks which
 * radio button is on, validates the input for that mode, calls the listener and dismisses.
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
import com.brinerio.cd.databinding.FragmentTopPerformanceBowlingFilterBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic

/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TopPerformanceBowlingFilter : BottomSheetDialogFragment() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned in onCreateDialog through onAttachToParentFragment, before any click handler can
     * call applyFilter.
     */
    private lateinit var mListener: OnFragmentInteractionListener
    private var _binding: FragmentTopPerformanceBowlingFilterBinding? = null
    /**
     * Valid only after onCreateDialog inflates the layout; reading it earlier throws through the
     * !! operator.
     */
    private val binding get() = _binding!!
    /**
     * UTC millis of the picked dates; 0 means no date is picked, and each picker then drops the
     * bound that the other date would set.
     */
    private var fromDate = 0L
    private var toDate = 0L
    /**
     * MM/dd/yyyy strings passed to filterByDate; applyFilter checks the visible text fields, not
     * these strings, before sending them.
     */
    private var fromDateStr = ""
    private var toDateStr = ""
    /**
     * Becomes "HIGH_SCORE" when spinner position 1 is chosen and is then passed to
     * filterByScoreType.
     */
    var filterScore = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = object : BottomSheetDialog(requireActivity(), theme) {
            override fun onBackPressed() {
                dismiss()
            }
        }
        // Inflated here rather than in onCreateView because the bottom-sheet dialog hosts the
        // content directly.
        _binding = FragmentTopPerformanceBowlingFilterBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        (binding.root.parent as View).setBackgroundColor(Color.TRANSPARENT)

        // requireParentFragment throws if this sheet is not shown as a child fragment; the cast in
        // onAttachToParentFragment fails if the parent lacks the interface.
        val parentFragment = requireParentFragment()
        onAttachToParentFragment(parentFragment)
        binding.scoreTypeSpinner.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // For example, choosing position 1 sets filterScore, checks the wickets radio, and
                // then sortByScoreClicked clears any chosen dates.
                if(binding.scoreTypeSpinner.selectedItemPosition ==1) filterScore = "HIGH_SCORE"
                if (binding.scoreTypeSpinner.selectedItemPosition>0) binding.radioSortByWickets.isChecked = true
                sortByScoreClicked()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        handleClickEvents()
        return dialog
    }

    private fun handleClickEvents() {
        binding.fromDate.setOnClickListener{
            fromDatePicker()
        }
        binding.toDate.setOnClickListener{
            toDatePicker()
        }
        binding.apply.setOnClickListener {
            applyFilter()
        }
    }

    /**
     * Runs only while the wickets radio is checked: it unchecks the date radio and resets the date
     * millis and text fields, so no stale range stays in use.
     */
    fun sortByScoreClicked(){
        if(binding.radioSortByWickets.isChecked) {
            binding.radioSortByWickets.isChecked = true
            binding.radioSortByDate.isChecked = false
            fromDate = 0L
            toDate = 0L
            binding.fromDate.setText("")
            binding.toDate.setText("")
        }
    }

    private fun fromDatePicker() {
        // Build constraints.
        val constraintsBuilder = CalendarConstraints.Builder()

        // Create a list of validators
        val listValidators = ArrayList<CalendarConstraints.DateValidator>()

        // When a to date exists, the start date is bounded on that side; otherwise the list stays
        // empty and any date is allowed.
        if(toDate>0){
            //toDate is selected, hence starting date can only be till toDate
            val toDateValidator = DateValidatorPointBackward.before(toDate)
            listValidators.add(toDateValidator)
        }

        constraintsBuilder.setValidator(CompositeDateValidator.allOf(listValidators))

        // Build the date picker with constraints set
        val builder = MaterialDatePicker.Builder.datePicker()
            .setTitleText("From date")
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(constraintsBuilder.build())
            .build()

        builder.addOnPositiveButtonClickListener{

            // The picker returns UTC-midnight millis, so both formatters use UTC. For example, Jan
            // 5 00:00 UTC formatted in a UTC-5 zone would wrongly show Jan 4.
            fromDate = it
            val date = Date(it)
            val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            val apiFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            binding.fromDate.setText(formatter.format(date))
            fromDateStr = apiFormatter.format(date)
        }
        builder.show(childFragmentManager, "date picker")
    }

    private fun toDatePicker() {
        // The device's current time caps the end date, so future days cannot be picked.
        val today = Calendar.getInstance().timeInMillis

        // Build constraints.
        val constraintsBuilder = CalendarConstraints.Builder()

        // Create a list of validators
        val listValidators = ArrayList<CalendarConstraints.DateValidator>()

        // A chosen from date bounds the end date from below, keeping the range ordered.
        if(fromDate>0){
            //fromDate is selected, hence end date can only be from fromDate
            val fromDateValidator = DateValidatorPointForward.from(fromDate)
            listValidators.add(fromDateValidator)
        }
        val toDateValidator = DateValidatorPointBackward.before(today)
        listValidators.add(toDateValidator)


        constraintsBuilder.setValidator(CompositeDateValidator.allOf(listValidators))

        // Build the date picker with constraints set
        val builder = MaterialDatePicker.Builder.datePicker()
            .setTitleText("To date")
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(constraintsBuilder.build())
            .build()

        builder.addOnPositiveButtonClickListener{

            // Stored as millis for the from picker's constraint and as text for the listener, the
            // same way as in fromDatePicker.
            toDate = it
            val date = Date(it)
            val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            val apiFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            binding.toDate.setText(formatter.format(date))
            toDateStr = apiFormatter.format(date)
        }
        builder.show(childFragmentManager, "date picker")
    }
    private fun applyFilter(){
        // In date mode, both text fields must be filled. In wickets mode, the spinner must be past
        // position 0. Only position 1 calls filterByScoreType; a higher position closes the sheet
        // without a listener call.
        if (binding.radioSortByDate.isChecked) {
            if (binding.fromDate.text.toString().isNotEmpty() && binding.toDate.text.toString().isNotEmpty() )mListener.filterByDate(fromDateStr, toDateStr) else {
                Toast.makeText(context , "Please select from and to date to continue", Toast.LENGTH_SHORT).show()
                return
            }
        } else if ( binding.radioSortByWickets.isChecked){
            if (binding.scoreTypeSpinner.selectedItemPosition == 0){
                Toast.makeText(context , "Please select score type", Toast.LENGTH_SHORT).show()
                return
            }
            else if(binding.scoreTypeSpinner.selectedItemPosition == 1) mListener.filterByScoreType(filterScore)
        }
        else{
            // Neither radio is checked, so the sheet stays open and nothing is sent.
            Toast.makeText(context , "Please select filter to apply", Toast.LENGTH_SHORT).show()
            return
        }
        // Reached only when validation passed, after any listener call.
        dismiss()
    }
    private fun onAttachToParentFragment(fragment: Fragment) {
        mListener = try {
            // Failing the cast becomes a RuntimeException, so a misconfigured parent fails as soon
            // as the dialog is built.
            fragment as OnFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw RuntimeException("$fragment must implement OnParentFragmentListener")
        }
    }

    /**
     * Implemented by the parent fragment; receives the date strings as MM/dd/yyyy and the score
     * type as the filterScore value.
     */
    interface OnFragmentInteractionListener {
        fun filterByDate(fromDate:String, toDate:String)
        fun filterByScoreType(scoreType:String)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment TopPerformanceBowlingFilter.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TopPerformanceBowlingFilter().apply {
                // Places both strings in the arguments, so onCreate can read them back after the
                // fragment is recreated.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
