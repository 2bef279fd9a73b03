/*
 * Shows a paged list of tournaments, filtered by a list type and a tournament type read from the
 * fragment arguments. getTournamentsApi builds a JSON subAction and hands a request map to the
 * view model. observeResponse receives the resulting Resource events and passes successful data to
 * handleResponse, which appends the parsed Tournaments, stores NEXT_PAGE and submits a copy of the
 * list to the adapter. viewModel.currentPage is the shared state that drives paging: the value 1
 * means a fresh load, so the list is cleared and the progress bar is shown. setFilter switches the
 * tournament type and restarts from page 1.
 */
package com.brinerio.cd.profile.tournament

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.databinding.FragmentProfileTournListBinding
import com.brinerio.cd.profile.ProfileVMProviderFactory
import com.brinerio.cricdost.adapters.TournamentAdapter
import com.brinerio.cricdost.models.Tournament
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.view.TournamentDetailActivity
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.Resource
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

class TournamentListFragment : Fragment() , TournamentAdapter.OnItemInteractionListener{
    private val mTAG = "Tournament List"
    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * The view model is scoped to this fragment and built by the factory from the application and
     * the shared repository.
     */
    private val viewModel: TournamentListViewModel by viewModels {
        ProfileVMProviderFactory(requireActivity().application, repository)
    }
    private var tournamentAdapter: TournamentAdapter? = null
    private var isLoading = false
    private lateinit var binding : FragmentProfileTournListBinding

    private var listType : String? = ""
    private var tournamentType : String = "ALL"
    /**
     * Collects every page loaded so far; onItemClicked indexes into it, so its order must match
     * what the adapter shows.
     */
    private val tournamentList = ArrayList<Tournament>()

    private lateinit var linearLayoutManager: LinearLayoutManager
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            listType = it.getString(ARG_LIST_TYPE)
            // The string template turns a missing argument into the text "null" instead of a null
            // value.
            tournamentType = "${it.getString(ARG_TOURNAMENT_TYPE)}"

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileTournListBinding.inflate(inflater, container, false)
        tournamentAdapter = TournamentAdapter()
        tournamentAdapter?.setListener(this@TournamentListFragment)

        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = tournamentAdapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()


        // The page argument is ignored; the page to request always comes from
        // viewModel.currentPage.
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // Further pages are only requested once the first page has been loaded
                if(viewModel.currentPage > 1){
                    getTournamentsApi()
                }
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener!!)


        observeResponse()
        getTournamentsApi()
        return binding.root
    }

    private fun observeResponse() {
        // getContentIfNotHandled yields content only for an event not handled before, so a
        // response is processed at most once.
        viewModel.xscResponse.observe(viewLifecycleOwner) { responseEvent ->
            responseEvent.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        response.data?.let { data ->
                            val jsonData = JSONObject(data.toString())
                            handleResponse(jsonData)
                        }
                        binding.progressBar.visibility = View.GONE
                    }
                    is Resource.Error -> {
                        response.message
                        binding.progressBar.visibility = View.GONE
                    }
                    is Resource.Loading -> {
                        // The spinner appears only for the first page; later pages load without
                        // it.
                        if(viewModel.currentPage == 1){
                            binding.progressBar.visibility = View.VISIBLE
                        }else{
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun handleResponse(jsonData : JSONObject){
        try{
            val tournamentsArray = jsonData.getJSONArray("TOURNAMENTS")
            val nextPage = jsonData.getInt("NEXT_PAGE")
            // The server decides the next page, e.g. a first response with NEXT_PAGE 2 sets
            // currentPage to 2, which lets onLoadMore fetch further pages.
            viewModel.currentPage = nextPage
            val count = tournamentsArray.length()
            var i = 0
            // The guard keeps the do-while from reading index 0 of an empty array.
            if(count > 0){
                do {
                    val tournament = Tournament(tournamentsArray.getJSONObject(i))
                    tournamentList.add(tournament)
                    i++
                }while (i < count)
            }
            // A new copy is submitted, so later appends to tournamentList do not change the list
            // the adapter already holds.
            tournamentAdapter?.submitList(tournamentList.toMutableList())
            isLoading = false
        }catch (e: Exception){
            Log.e(mTAG, e.toString())
        }
        // Runs even after a parse error, so an empty list always shows the no-data layout.
        if(tournamentList.size != 0){
            binding.noDataLayout.visibility =  View.GONE
        }else {
            binding.noDataLayout.visibility =  View.VISIBLE
        }
    }

    private fun getTournamentsApi(){
        isLoading = true
        var subActionJson = ""

        // A first-page request starts over, dropping both the collected items and the adapter's
        // list.
        if(viewModel.currentPage == 1){
            tournamentList.clear()
            tournamentAdapter?.submitList(null)
        }

        try {
            val detailsRequest = JSONObject()
            detailsRequest.put("DEVICE_KEY", viewModel.deviceKey)
            detailsRequest.put("CURRENT_PAGE", viewModel.currentPage)
            detailsRequest.put("LIST_TYPE", listType)
            // Uppercased before sending, so a filter of "all" goes out as "ALL".
            detailsRequest.put("TOURNAMENT_TYPE", tournamentType.uppercase())
            subActionJson = detailsRequest.toString()
        }catch (e:JSONException){
            e.printStackTrace()
        }

        val mRequestMap = mapOf(
            "mod" to "Tournament",
            "actionType" to "tournament-tab-list",
            "subAction" to subActionJson
        )
        viewModel.makeApiCall(mRequestMap)
    }

    override fun onItemClicked(position: Int) {
        val intent = Intent(requireContext(), TournamentDetailActivity::class.java)
        // position is taken as an index into tournamentList, matching the adapter's copy of it.
        intent.putExtra("TOURNAMENT_ID", tournamentList[position].id)
        startActivity(intent)
    }

    fun setFilter(filter: String) {
        this.tournamentType = filter
        // Resetting to page 1 makes getTournamentsApi clear the old results before fetching with
        // the new filter.
        viewModel.currentPage = 1
        getTournamentsApi()
    }

    fun getFilter(): String {
        return tournamentType
    }

    companion object {
        private const val ARG_LIST_TYPE = "list_type"
        private const val ARG_TOURNAMENT_TYPE = "tournament_type"

        /**
         * Stores both values in the arguments Bundle, where onCreate reads them back, so they
         * survive fragment recreation.
         */
        @JvmStatic
        fun newInstance(type: String, tabType: String) =
            TournamentListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_LIST_TYPE, type)
                    putString(ARG_TOURNAMENT_TYPE, tabType)
                }
            }
    }

}
