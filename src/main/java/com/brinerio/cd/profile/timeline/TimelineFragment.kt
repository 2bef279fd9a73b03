/*
 * Shows a paged profile timeline in a RecyclerView and reloads it from the first page whenever the
 * search text, the match-type spinner or a date range changes. Every request goes through
 * getMyTimeline, which reads the fragment's filter fields together with the ViewModel's
 * currentPage and isLoading. The ViewModel answers through matchList, which fills the list, and
 * through xscResponse events, which move isLoading. Most filter changes clear the other filters
 * first and then call resetMatchTypeFilter, which is the step that issues the reload. A first-page
 * request that arrives during a load is parked in pendingFirstPage and replayed when that load
 * succeeds or fails.
 */
package com.brinerio.cd.profile.timeline

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SearchView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.brinerio.cd.R
import com.brinerio.cd.SecondaryActivity
import com.brinerio.cd.databinding.FilterDateLayoutBinding
import com.brinerio.cd.databinding.FragmentProfileTimelineBinding
import com.brinerio.cd.profile.ProfileVMProviderFactory
import com.brinerio.cricdost.customViews.CricDostEditText
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.DateTimeUtils
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimelineFragment : Fragment() {
    private val repository: AppRepository by lazy {
        AppRepository()
    }

    /**
     * The factory gets the application and the lazily built repository, and the ViewModel is
     * scoped to this fragment, so currentPage and isLoading are kept there and not in the view.
     */
    private val viewModel by viewModels<TimelineViewModel>{
        ProfileVMProviderFactory(requireActivity().application, repository)
    }

    private lateinit var binding: FragmentProfileTimelineBinding
    private var mAdapter: TimeLineAdapter? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Assigned only in onCreateOptionsMenu; resetSearchFilter uses it, so the filter-icon and
     * back-press paths need the menu to exist first.
     */
    lateinit var searchView: SearchView
    /**
     * Date range bounds in UTC milliseconds as returned by the date pickers; 0 means unset, and
     * getMyTimeline sends dates only when both are above 0.
     */
    private var startDateFilter = 0L
    private var endDateFilter = 0L
    /**
     * Empty means every match type; otherwise a spinner label turned into a constant, e.g.
     * "General Match" becomes "GENERAL_MATCH".
     */
    private var matchTypeFilter = ""
    private var searchText = ""
    /**
     * Set when a page-1 request is refused because a load is running; loadPendingFirstPage clears
     * it and sends the request again.
     */
    private var pendingFirstPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the search view is never set up.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileTimelineBinding.inflate(inflater, container, false)
        setupToolbar()
        initRecycler()
        initFilterSpinner()
        handleClickEvents()
        observeResponse()
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
        val searchItem = menu.findItem(R.id.search_bar)
        searchView = MenuItemCompat.getActionView(searchItem) as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchText = query ?: ""
                viewModel.currentPage = 1
                // Clearing dates before resetting the match type makes the reload that
                // resetMatchTypeFilter triggers carry only the new search text; returning false
                // leaves SearchView's default handling in place.
                resetDateFilter()
                resetMatchTypeFilter()
                return false
            }

            // This runs on every keystroke, so each character asks for page 1 again; getMyTimeline
            // holds the latest such request while viewModel.isLoading is true.
            override fun onQueryTextChange(newText: String?): Boolean {
                searchText = newText ?: ""
                viewModel.currentPage = 1
                resetDateFilter()
                resetMatchTypeFilter()
                return false
            }
        })
    }

    //set timeline recycler
    private fun initRecycler() {
        mAdapter = TimeLineAdapter()

        val linearLayoutManager = LinearLayoutManager(context)
        with(binding.timelineRecycler) {
            layoutManager = linearLayoutManager
            adapter = mAdapter
            itemAnimator = DefaultItemAnimator()
        }

        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // Scrolling only fetches pages after the first, and the listener's page argument
                // is not used; page 1 comes from the search, filter and reset paths.
                if (viewModel.currentPage > 1) {
                    getMyTimeline()
                }
            }
        }

        binding.timelineRecycler.addOnScrollListener(scrollListener!!)
    }

    //set up the match type filter spinner
    private fun initFilterSpinner() {
        val filterList = ArrayList<String>()
        // Order matters: position 0 clears the match-type filter and each later label becomes the
        // filter value.
        filterList.add("All")
        filterList.add("CD Match")
        filterList.add("General Match")

        val spinnerAdapter = ArrayAdapter<String>(
            requireContext(), R.layout.spinner_textview, filterList
        )

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.spinner.adapter = spinnerAdapter

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Cleared first so the "All" branch never keeps a stale type.
                matchTypeFilter = ""
                if (position > 0) {
                    // Choosing a match type drops any date range, so this path never combines the
                    // two filters.
                    resetDateFilter()
                    viewModel.currentPage = 1
                    // Spaces become underscores before upper-casing, so "CD Match" turns into
                    // "CD_MATCH".
                    matchTypeFilter = binding.spinner.selectedItem.toString().replace(" ", "_")
                        .uppercase(Locale.getDefault())
                    binding.filterIcon.visibility = View.VISIBLE
                } else {
                    viewModel.currentPage = 1
                    // A date range that was just submitted (which selects "All") stays in force.
                    if (startDateFilter == 0L) binding.filterIcon.visibility = View.GONE
                }
                // Every selection ends in a load, including one caused by resetMatchTypeFilter's
                // setSelection(0).
                getMyTimeline()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    private fun getMyTimeline() {
        //get searched text and filters from here
        if (viewModel.currentPage > 0) {
            var fromDate = ""
            var endDate = ""
            // Dates go out only as a pair; with one bound set, both stay empty strings.
            if (startDateFilter > 0 && endDateFilter > 0) {
                fromDate = DateTimeUtils.getApiDateFormat(startDateFilter).orEmpty()
                endDate = DateTimeUtils.getApiDateFormat(endDateFilter).orEmpty()
            }
            // A page-1 request made while another is loading is sent once that load ends; other
            // requests are dropped.
            if (!viewModel.isLoading) {
                viewModel.makeApiCall(searchText, matchTypeFilter, fromDate, endDate)
            } else if (viewModel.currentPage == 1) {
                pendingFirstPage = true
            }
        }
    }

    private fun observeResponse() {
        viewModel.matchList.observe(viewLifecycleOwner) {
            // Each emission is handed over as a new list copy rather than the LiveData's own
            // instance.
            mAdapter?.submitList(it.toMutableList())

            // An empty result shows the noTimeline view; any rows hide it again.
            if (it.size == 0) {
                binding.noTimeline.visibility = View.VISIBLE
            } else
                binding.noTimeline.visibility = View.GONE
        }

        viewModel.xscResponse.observe(viewLifecycleOwner) {
            // Only the value returned by contentIfNotHandled is acted on; a null skips the event.
            it.contentIfNotHandled?.let {
                when (it) {
                    is Resource.Success -> {
                        // The loading flag must be cleared before the replay, or getMyTimeline
                        // would just park the page-1 request again.
                        viewModel.isLoading = false
                        loadPendingFirstPage()
                    }
                    is Resource.Error -> {
                        viewModel.isLoading = false
                        loadPendingFirstPage()
                        it.message?.let { message ->
                            Utils.showToast(DataStoreUtil.context, message)
                        }
                    }
                    is Resource.Loading -> {
                        // While this is true, getMyTimeline drops later-page requests and parks
                        // page-1 ones.
                        viewModel.isLoading = true
                    }
                }
            }
        }
    }

    private fun loadPendingFirstPage() {
        if (pendingFirstPage) {
            pendingFirstPage = false
            // Forced back to 1 so the replay is a first-page request whatever currentPage holds by
            // now.
            viewModel.currentPage = 1
            getMyTimeline()
        }
    }

    private fun setupToolbar() {
        // The cast throws ClassCastException unless the host activity is a SecondaryActivity.
        val activity = this.activity as SecondaryActivity
        activity.supportActionBar?.title = "Profile Timeline"
    }

    fun handleClickEvents() {
        binding.txtDateFilter.setOnClickListener {
            openSelectDateFilter()
        }

        binding.filterIcon.setOnClickListener {
            //filter icon clicked now reset search, date and match filter from here
            viewModel.currentPage = 1
            // Search and dates are cleared before the match type, so the single reload from
            // resetMatchTypeFilter goes out with no filters.
            resetSearchFilter()
            resetDateFilter()
            resetMatchTypeFilter()
            binding.filterIcon.visibility = View.GONE
        }


        // Tied to viewLifecycleOwner so the callback goes away with the view; enabled from the
        // start, it intercepts every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back only clears filters when search text is set; with just a date or match-type
                // filter active, it closes the activity.
                if (searchText.isNotEmpty()) {
                    //back pressed clicked now reset date and match filter, clear search from here
                    viewModel.currentPage = 1
                    resetDateFilter()
                    resetSearchFilter()
                    resetMatchTypeFilter()
                    binding.filterIcon.visibility = View.GONE
                } else {
                    requireActivity().finish()
                }
            }
        })
    }

    //open the date filter dialog
    private fun openSelectDateFilter() {
        val builder = AlertDialog.Builder(context)
        val dialogBinding = FilterDateLayoutBinding.inflate(layoutInflater)

        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Saved before the reset below, since that reset wipes the fields the cancel listener
        // restores.
        val previousStart = startDateFilter
        val previousEnd = endDateFilter
        val previousLabel = binding.txtDateFilter.text.toString()
        // Opening the dialog clears any earlier range; cancelling it restores that range.
        resetDateFilter()
        // dismiss() on submit does not fire this; only cancelling, via the header button, back key
        // or an outside touch, brings back the earlier range.
        dialog.setOnCancelListener {
            startDateFilter = previousStart
            endDateFilter = previousEnd
            binding.txtDateFilter.setText(previousLabel)
        }
        dialogBinding.toolbar.header.text = "DATE FILTER"

        dialogBinding.toolbar.cancel.setOnClickListener {
            dialog.cancel()
        }

        dialogBinding.txtStartDate.setOnClickListener {
            startDatePicker(dialogBinding.txtStartDate, dialogBinding.txtEndDate)
        }
        dialogBinding.txtEndDate.setOnClickListener {
            endDatePicker(dialogBinding.txtEndDate)
        }
        dialogBinding.btnSubmit.setOnClickListener {
            //Date check
            if (startDateFilter > 0 && endDateFilter > 0) {
                binding.txtDateFilter.setText(
                    "${dialogBinding.txtStartDate.text} - ${dialogBinding.txtEndDate.text}"
                )
                binding.filterIcon.visibility = View.VISIBLE
                //now branch out to call the api
                viewModel.currentPage = 1
                // The spinner goes back to "All", whose branch keeps the filter icon because
                // startDateFilter is now set, and the reload carries the new range.
                resetMatchTypeFilter()
                dialog.dismiss()
            } else if (startDateFilter == 0L) {
                Utils.showToast(
                    requireContext(), "Please select start date"
                )
            } else if (endDateFilter == 0L) {
                Utils.showToast(
                    requireContext(), "Please select end date"
                )
            }
        }

        dialog.setView(dialogBinding.root)

        dialog.show()
        dialog.window!!.setBackgroundDrawable(null)
    }

    private fun resetMatchTypeFilter() {
        matchTypeFilter = ""
        //the spinner listener only fires on a change, so load directly when already at 0
        if (binding.spinner.selectedItemPosition == 0)
            getMyTimeline()

        binding.spinner.setSelection(0)
    }

    private fun resetDateFilter() {
        startDateFilter = 0L
        endDateFilter = 0L
        // No load is issued here, so callers follow this with resetMatchTypeFilter or another
        // load.
        binding.txtDateFilter.setText("Filter by date")
    }

    private fun resetSearchFilter() {
        this.searchText = ""
        // Passing false clears the query without submitting it, and setting isIconified collapses
        // the search view.
        searchView.setQuery(this.searchText, false)
        searchView.isIconified = true
    }

    private fun startDatePicker(startDateTv: CricDostEditText, endDateTv: CricDostEditText) {
        val constraintsBuilder = CalendarConstraints.Builder()
        val constList = ArrayList<CalendarConstraints.DateValidator>()
        // Start dates are limited to today and earlier.
        constList.add(DateValidatorPointBackward.now())
        constraintsBuilder.setValidator(CompositeDateValidator.allOf(constList))
        val datePicker =
            MaterialDatePicker.Builder.datePicker().setTitleText("Select Start date")
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setCalendarConstraints(constraintsBuilder.build()).build()
        datePicker.addOnPositiveButtonClickListener { selection ->
            startDateFilter = selection
            val date = Date(selection)
            val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            startDateTv.setText(formatter.format(date))
            // A new start later than the chosen end clears the end so the range can't be reversed.
            if (endDateFilter < startDateFilter) {
                endDateFilter = 0L
                endDateTv.setText("")
            }
        }

        datePicker.show(childFragmentManager, "dob picker")
    }

    private fun endDatePicker(endDateTv: CricDostEditText) {
        // The end picker opens only after a start date is set; before that, tapping the end field
        // does nothing.
        if (startDateFilter > 0) {
            val constraintsBuilder = CalendarConstraints.Builder()
            val constList = ArrayList<CalendarConstraints.DateValidator>()
            // Days before the start are disabled, while the start day itself can still be chosen.
            constList.add(DateValidatorPointForward.from(startDateFilter))
            constraintsBuilder.setValidator(CompositeDateValidator.allOf(constList))
            val datePicker =
                MaterialDatePicker.Builder.datePicker().setTitleText("Select End date")
                    .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                    .setCalendarConstraints(constraintsBuilder.build()).build()
            datePicker.addOnPositiveButtonClickListener { selection ->
                endDateFilter = selection
                // Formatted in UTC for the same reason as the start date, so both labels match the
                // days picked.
                val date = Date(endDateFilter)
                val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                endDateTv.setText(formatter.format(date))
            }

            datePicker.show(childFragmentManager, "dob picker")
        }
    }
}
