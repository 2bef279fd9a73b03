/*
 * Shows a paged list of a player's top bowling performances, fetched through a view model shared
 * with the host activity. Once the view exists, click handlers, the list and a LiveData observer
 * are set up, then the first request is sent, and each list the observer receives is pushed into
 * the adapter. More pages are requested when the endless scroll listener fires. The filter bottom
 * sheet calls back into filterByDate or filterByScoreType, which reset the query fields and page
 * in the view model and request again, so all query state lives in the view model rather than in
 * this fragment.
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
import com.brinerio.cd.databinding.FragmentBowlingTopPerformanceBinding
import com.brinerio.cd.profile.insights.adapter.BowlerPerformanceAdapter
import com.brinerio.cd.profile.insights.viewmodel.InsightTopPerformanceViewModel
import com.brinerio.cd.profile.insights.viewmodel.InsightTopPerformanceViewModelProviderFactory
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [BowlingTopPerformanceFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BowlingTopPerformanceFragment : Fragment(),
    TopPerformanceBowlingFilter.OnFragmentInteractionListener {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Created lazily, so the repository is only built if the view model factory below actually
     * runs.
     */
    private val repository by lazy {
        AppRepository()
    }

    /**
     * Scoped to the activity, so the same instance, with its page and filter fields, is shared
     * with other fragments of that activity and survives this fragment's view being recreated; the
     * factory is used only when no instance exists yet.
     */
    private val viewModel: InsightTopPerformanceViewModel by activityViewModels {
        InsightTopPerformanceViewModelProviderFactory(
            requireActivity().application,
            repository
        )
    }

    /**
     * Built once per fragment instance, so it outlives a view recreation and is reattached to the
     * new RecyclerView in initRecyclerView.
     */
    private val adapter = BowlerPerformanceAdapter()

    private var _binding: FragmentBowlingTopPerformanceBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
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
        _binding = FragmentBowlingTopPerformanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the adapter is attached and the observer registered before the first
        // request goes out.
        handleClickEvent()
        initRecyclerView()
        handleResponse()
        getDataFromApi()
    }

    /**
     * Builds the request body from the view model's current page and filter fields; the result is
     * not returned here but arrives later through bowlingTopPerformance.
     */
    private fun getDataFromApi() {
        val jsonObjects = JSONObject()
        try {
            jsonObjects.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObjects.put("USER_ID", viewModel.userId)
            jsonObjects.put("CURRENT_PAGE", viewModel.currentPage)
            // A date range wins over score type: with fromDate "x" and toDate "" this check fails,
            // so SORT_BY falls back to scoreType if set, and if both are empty no SORT_BY is sent
            // at all.
            if (!viewModel.fromDate.isNullOrEmpty() && !viewModel.toDate.isNullOrEmpty()) {
                jsonObjects.put("START_DATE", viewModel.fromDate)
                jsonObjects.put("END_DATE", viewModel.toDate)
                jsonObjects.put("SORT_BY", "DATE")
            } else if (!viewModel.scoreType.isNullOrEmpty()) {
                jsonObjects.put("SORT_BY", viewModel.scoreType)
            }
        } catch (e: Exception) {
            // A failed put is only logged; the request is still sent with whatever fields were
            // added before the failure.
            Log.e("error", e.toString())
        }
        val dataReq = jsonObjects.toString()

        val params = mapOf(
            "mod" to "Insights",
            "actionType" to "get-player-bowling-score",
            "subAction" to dataReq
        )
        viewModel.makeApiCall(params, "BowlingInsight")
    }

    private fun handleResponse() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // re-added on the next onViewCreated.
        viewModel.bowlingTopPerformance.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // Besides submitList, a full redraw is forced when currentPage is 2 or below 1; on
            // every other page the list update relies on submitList alone.
            if (viewModel.currentPage == 2) {
                adapter.notifyDataSetChanged()
            } else if (viewModel.currentPage < 1) {
                adapter.notifyDataSetChanged()
            }

        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.performanceRecycler.layoutManager = linearLayoutManager
        binding.performanceRecycler.adapter = adapter
        val recyclerViewScrollListener =
            object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                // The page argument is ignored; getDataFromApi reads the page from the view model,
                // and nothing is fetched while currentPage is 0 or less.
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    if (viewModel.currentPage > 0) {
                        getDataFromApi()
                    }

                }
            }
        binding.performanceRecycler.addOnScrollListener(recyclerViewScrollListener)
    }

    private fun handleClickEvent() {
        binding.backButton.setOnClickListener {
            activity?.finish()
        }

        // Shown on childFragmentManager so this fragment becomes the sheet's parent and receives
        // its filter callbacks through the listener interface.
        binding.performanceFilter.setOnClickListener {
            val bottomSheetFragmentInsightInfo = TopPerformanceBowlingFilter()
            bottomSheetFragmentInsightInfo.show(
                childFragmentManager,
                "performance-filter"
            )
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment BowlingTopPerformanceFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            BowlingTopPerformanceFragment().apply {
                // Arguments go into a Bundle so the system can restore them when it recreates the
                // fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Clearing scoreType makes getDataFromApi take its date branch, and resetting to page 1
     * restarts paging from the first page.
     */
    override fun filterByDate(fromDate: String, toDate: String) {
        viewModel.fromDate = fromDate
        viewModel.toDate = toDate
        viewModel.scoreType = ""
        viewModel.currentPage = 1
        getDataFromApi()
    }

    override fun filterByScoreType(scoreType: String) {
        // Empty dates make the date check in getDataFromApi fail, so scoreType is sent as SORT_BY.
        viewModel.fromDate = ""
        viewModel.toDate = ""
        viewModel.scoreType = scoreType
        viewModel.currentPage = 1
        getDataFromApi()
    }
}
