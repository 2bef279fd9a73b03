/*
 * Shows a paged list of tournaments for the user id given in the fragment's arguments, and opens a
 * detail screen when one is tapped. getTournamentsApi builds a request from the view model's
 * device key, its current page and the user id, then hands it to the view model. observeResponse
 * receives each result, and handleResponse adds the parsed tournaments to tournamentList, stores
 * NEXT_PAGE as the view model's current page and sends a copy of the list to the adapter. A
 * request for page 1 clears the list first. The endless scroll listener asks for more only while
 * the current page is above 1.
 */
package com.brinerio.cd.profile.detail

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
import com.google.gson.JsonObject
import com.brinerio.cd.databinding.FragmentProfileTournListBinding
import com.brinerio.cd.profile.ProfileVMProviderFactory
import com.brinerio.cd.profile.tournament.TournamentListViewModel
import com.brinerio.cricdost.adapters.TournamentAdapter
import com.brinerio.cricdost.models.Tournament
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.tournament.view.TournamentDetailActivity
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.Resource
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PlayerTournamentsFragment : Fragment(), TournamentAdapter.OnItemInteractionListener {


    private val mTAG = "Tournament List"
    private val repository by lazy { AppRepository() }
    private val viewModel: TournamentListViewModel by viewModels {
        ProfileVMProviderFactory(requireActivity().application,repository)
    }


    private var mUserId: String? = ""
    private var isLoading = false
    private lateinit var binding: FragmentProfileTournListBinding
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var tournamentAdapter: TournamentAdapter? = null
    /**
     * This list holds every loaded item. onItemClicked looks items up by adapter position, so the
     * list must keep the same order as the list sent to the adapter.
     */
    private val tournamentList =ArrayList<Tournament>()



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentProfileTournListBinding.inflate(inflater, container, false)

        tournamentAdapter = TournamentAdapter()
        tournamentAdapter?.setListener(this)

        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = tournamentAdapter
            itemAnimator = DefaultItemAnimator()
        }

        //setting endless scroll listener on recyclerView
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // currentPage is set from NEXT_PAGE, so a value of 1 or lower stops paging.
                // Without this check, a value of 1 would make getTournamentsApi clear the list and
                // load it again from the start.
                if (viewModel.currentPage > 1) {
                    getTournamentsApi()
                }
            }
        }
        //add endless scroll listener to recyclerView
        binding.recyclerView.addOnScrollListener(scrollListener)

        observeResponse()
        getTournamentsApi()

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mUserId = it.getString("user_id");
        }
    }

    private fun observeResponse() {
        // Only Success results change the list. Error and Loading do nothing on screen, and
        // isLoading is reset only in handleResponse.
        viewModel.xscResponse.observe(viewLifecycleOwner) { xscResponse ->
            xscResponse.contentIfNotHandled?.let { xsc_response ->
                when (xsc_response) {
                    is Resource.Success -> {
                        // The data is turned into a string and parsed again as an org.json object,
                        // so handleResponse can read it with getJSONArray and getInt.
                        xsc_response.data?.let { responseData ->
                            handleResponse(JSONObject(responseData.toString()))
                        }
                    }

                    is Resource.Error -> {
                        val errorMessage = xsc_response.message
                    }

                    is Resource.Loading -> {
                    }
                }
            }
        }
    }


    private fun handleResponse(jsonData: JSONObject) {
        try {
            val jsonArray = jsonData.getJSONArray("TOURNAMENTS")
            val nextPage = jsonData.getInt("NEXT_PAGE")
            // For example, a response with NEXT_PAGE 3 makes the next scroll request send
            // CURRENT_PAGE 3.
            viewModel.currentPage = nextPage

            val length = jsonArray.length()

            if (length > 0) {
                for (i in 0 until length) {
                    val jsonObject: JSONObject = jsonArray.getJSONObject(i);
                    val tData = Tournament(jsonObject);
                    tournamentList.add(tData)
                }
            }

            // A fresh copy is passed, so later additions to tournamentList do not change the list
            // the adapter already holds.
            tournamentAdapter?.submitList(tournamentList.toMutableList())

            isLoading = false

        } catch (e: Exception) {
            // A parse failure, such as a missing TOURNAMENTS or NEXT_PAGE key, is only logged.
            // Items added before the failure stay in tournamentList but are not sent to the
            // adapter.
            Log.e(mTAG, e.toString());
        }

    }

    private fun getTournamentsApi() {


        isLoading = true

        // Page 1 means a fresh load, so old items are removed both here and in the adapter before
        // the request is sent.
        if (viewModel.currentPage == 1) {
            tournamentList.clear()
            tournamentAdapter?.submitList(null)
        }



        // If building the JSON fails, subAction is sent as this empty string.
        var subActionJson = ""

        try {
            subActionJson = JSONObject().apply {
                put("DEVICE_KEY", viewModel.deviceKey)
                put("CURRENT_PAGE", viewModel.currentPage)
                put("USER_ID", mUserId)
            }.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val requestFields = mapOf(
            "mod" to "Tournament",
            "actionType" to "tournament-tab-list",
            "subAction" to subActionJson
        )

        viewModel.makeApiCall(requestFields)
    }



    // fragment onClick listener
    override fun onItemClicked(position: Int) {
        val intent = Intent(requireContext(), TournamentDetailActivity::class.java)
        // The position must be a valid index into tournamentList, which holds the same items as
        // the adapter.
        intent.putExtra("TOURNAMENT_ID", tournamentList[position].id)
        startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun newInstance(userId: String?): PlayerTournamentsFragment {
            val fragment = PlayerTournamentsFragment()
            val args = Bundle()
            args.putString("user_id", userId);
            fragment.arguments = args
            return fragment
        }
    }
}
