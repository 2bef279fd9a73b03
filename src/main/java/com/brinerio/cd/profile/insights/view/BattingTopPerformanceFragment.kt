/*
 * Shows a player's batting performances as a paged list, loaded through a view model shared with
 * the host activity. When the view is created, it wires the back and filter buttons, attaches the
 * adapter and an endless-scroll listener, starts observing the view model's batting list, and then
 * requests the page the view model holds. The filter bottom sheet reports choices through the two
 * listener callbacks. Each callback rewrites the view model's date or score-type filter, resets
 * the page to 1 and requests again. Page and filter state live in the activity-scoped view model,
 * so they outlast this fragment's view.
 */
package com.brinerio.cd.profile.insights.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.databinding.FragmentBattingTopPerformanceBinding
import com.brinerio.cd.profile.insights.adapter.BatsmanPerformanceAdapter
import com.brinerio.cd.profile.insights.viewmodel.InsightTopPerformanceViewModel
import com.brinerio.cd.profile.insights.viewmodel.InsightTopPerformanceViewModelProviderFactory
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [BattingTopPerformanceFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BattingTopPerformanceFragment : Fragment(),
    TopPerformanceBattingFilter.OnFragmentInteractionListener {
    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentBattingTopPerformanceBinding? = null

    private val repository by lazy { AppRepository() }
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance. The
     * factory block only runs on first access, which happens after the fragment is attached.
     */
    private val viewModel by activityViewModels<InsightTopPerformanceViewModel> {
        InsightTopPerformanceViewModelProviderFactory(requireActivity().application, repository)
    }
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Created once per fragment instance, so it is reused when the view is recreated.
     */
    private val adapter = BatsmanPerformanceAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentBattingTopPerformanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the observer can submit a list, and the first request
        // goes out only after both are set up.
        handleClickEvent()
        initRecyclerView()
        handleResponse()
        getDataFromApi()
    }

    private fun getDataFromApi() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("USER_ID", viewModel.userId)
            jsonObject.put("CURRENT_PAGE", viewModel.currentPage)
            // Both dates must be non-empty to filter by date, and that branch takes priority. With
            // fromDate set but toDate empty, the request falls through to scoreType. If all three
            // are empty, no SORT_BY key is sent.
            if (viewModel.fromDate.isNotEmpty() && viewModel.toDate.isNotEmpty()) {
                jsonObject.put("START_DATE", viewModel.fromDate)
                jsonObject.put("END_DATE", viewModel.toDate)
                jsonObject.put("SORT_BY", "DATE")
            } else if (viewModel.scoreType.isNotEmpty()) {
                jsonObject.put("SORT_BY", viewModel.scoreType)
            }
        } catch (e: Exception) {
            // A failed put is only logged, and the request still goes out with whatever fields
            // were already added.
            Log.e("error", e.toString())
        }
        val jsonString = jsonObject.toString()
        // The filter JSON travels as a single string under subAction.
        val map = mapOf(
            "mod" to "Insights",
            "actionType" to "get-player-batting-score",
            "subAction" to jsonString,
            )
        viewModel.makeApiCall(map, "BattingInsight")
    }

    private fun handleResponse() {
        viewModel.battingTopPerformance.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // A full redraw is forced only when currentPage is 2 or below 1. On any other page,
            // the adapter relies on submitList alone.
            if (viewModel.currentPage == 2 || viewModel.currentPage < 1){
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(context)
        with(binding.performanceRecycler) {
            layoutManager = manager
            adapter = this@BattingTopPerformanceFragment.adapter
            val endlessRecyclerViewScrollListener = object: EndlessRecyclerViewScrollListener(manager){
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    // The listener's page argument is ignored, and the request uses the view
                    // model's currentPage. A value of 0 or less stops further loading.
                    if (viewModel.currentPage > 0){
                        getDataFromApi()
                    }
                }
            }
            addOnScrollListener(endlessRecyclerViewScrollListener)
        }
    }

    private fun handleClickEvent() {
        with(binding) {
            backButton.setOnClickListener {
                activity?.finish()
            }
            performanceFilter.setOnClickListener {
                val bottomSheet = TopPerformanceBattingFilter()
                // childFragmentManager makes this fragment the bottom sheet's parent.
                bottomSheet.show(childFragmentManager, "performance-filter")
            }
        }
    }

    override fun filterByDate(fromDate: String, toDate: String) {
        viewModel.fromDate = fromDate
        viewModel.toDate = toDate
        // The score type is cleared so the date branch in getDataFromApi decides SORT_BY, and
        // paging restarts at 1.
        viewModel.scoreType = ""
        viewModel.currentPage = 1
        getDataFromApi()
    }

    override fun filterByScoreType(scoreType: String) {
        // The dates are cleared so the score-type branch is used instead of the date range.
        viewModel.fromDate = ""
        viewModel.toDate = ""
        viewModel.scoreType = scoreType
        viewModel.currentPage = 1
        getDataFromApi()
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment BattingTopPerformanceFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            BattingTopPerformanceFragment().apply {
                // Values stored in the arguments Bundle are restored by the framework when the
                // fragment is recreated, and onCreate reads them back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
