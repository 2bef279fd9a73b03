/*
 * Shows a paged list of one player's matches. The user id arrives through the fragment arguments.
 * onViewCreated sets up a RecyclerView with an endless-scroll listener, starts observing the view
 * model's response stream, then requests a page. Each request packs the device key, current page
 * and user id into a JSON sub-action that the view model sends. Successful responses are appended
 * to the fragment's growing list, a fresh copy goes to the adapter, and a tap opens match details
 * by position in that list.
 */
package com.brinerio.cd.profile.detail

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
import com.brinerio.cd.databinding.FragmentProfileMatchListBinding
import com.brinerio.cd.profile.ProfileVMProviderFactory
import com.brinerio.cd.profile.match.MatchList
import com.brinerio.cd.profile.match.MatchListViewModel
import com.brinerio.cricdost.adapters.MatchAdapter
import com.brinerio.cricdost.models.MatchModel
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONException
import org.json.JSONObject

class PlayerMatchesFragment : Fragment() {

    private lateinit var binding: FragmentProfileMatchListBinding

    private var isLoading = false
    private var matchAdapter: MatchAdapter? = null
    private var mUserId: String? = ""
    /**
     * Holds matches from every page received so far. The click handler indexes into it, so its
     * order must match what was last submitted to the adapter.
     */
    private var matchList = ArrayList<MatchModel>()
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private val mTAG = "Match List"

    private val repository by lazy { AppRepository() }
    private val viewModel: MatchListViewModel by viewModels {
        ProfileVMProviderFactory(requireActivity().application, repository)
    }

    companion object {
        @JvmStatic
        fun newInstance(userId: String) = PlayerMatchesFragment().apply {
            val args = Bundle()
            args.putString("user_id", userId)
            arguments = args
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, mUserId keeps its empty-string default and that value is sent as
        // USER_ID.
        arguments?.also { args ->
            mUserId = args.getString("user_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentProfileMatchListBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        matchAdapter = MatchAdapter {
            // The adapter passes a position, which is resolved against matchList rather than the
            // adapter's own copy.
            Utils.openMatchDetails(requireContext(), matchList[it].MATCH_DETAILS.MATCH_ID, "")
        }

        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = matchAdapter
            itemAnimator = DefaultItemAnimator()

            // The listener measures scroll position through the same layout manager that the
            // RecyclerView uses.
            scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // The first page is requested from onViewCreated
                    if (viewModel.currentPage > 1) {
                        getMatchesApi()
                    }
                }
            }
            addOnScrollListener(scrollListener!!)
        }

        observeResponse()
        getMatchesApi()
    }

    private fun observeResponse() {
        // Observing with viewLifecycleOwner ties the observer to the view, and
        // getContentIfNotHandled yields null for content already taken, so an old page is not
        // appended twice.
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success -> response.data?.let {
                        handleResponse(it)
                    }
                    is Resource.Error -> {
                        response.message?.let {
                            // The toast uses DataStoreUtil.context instead of the fragment's
                            // context.
                            Utils.showToast(DataStoreUtil.context, it)
                        }
                    }
                    is Resource.Loading -> {

                    }
                }
            }
        }
    }

    private fun handleResponse(response: MatchList) {
        try {
            for (list in response.MATCH) {
                matchList.add(list)
            }
            // A new list instance is submitted each time, separate from matchList, which keeps
            // growing.
            matchAdapter?.submitList(matchList.toMutableList())
        } catch (ex: Exception) {
            // A failure part-way through leaves the matches added before it in matchList, and they
            // are not submitted.
            Log.e(mTAG, ex.toString())
        }
    }

    private fun getMatchesApi() {
        isLoading = true

        val subAction: String = try {
            val json = JSONObject()
            json.put("DEVICE_KEY", viewModel.deviceKey)
            json.put("CURRENT_PAGE", viewModel.currentPage)
            json.put("USER_ID", mUserId)
            json.toString()
        } catch (ex: JSONException) {
            ex.printStackTrace()
            ""
        }

        val fields = mapOf(
            "mod" to "Player",
            "actionType" to "player-match-list-dashboard",
            "subAction" to subAction
        )
        // The reply is not returned here. It arrives later through xscResponse and handleResponse.
        viewModel.makeApiCall(fields)
    }

}
