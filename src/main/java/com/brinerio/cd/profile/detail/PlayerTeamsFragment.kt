/*
 * Shows one player's teams in a three-column grid that loads more pages as the user scrolls.
 * newInstance puts the user id in the fragment arguments and onCreate reads it back. onViewCreated
 * builds the adapter and scroll listener, subscribes to the view model and sends the first
 * request. Every request carries a subAction JSON with the device key, the user id and the view
 * model's current page. teamList emissions fill the adapter, xscResponse events set isLoading so
 * scrolling does not start overlapping requests, and tapping a team opens TeamDetailActivity.
 */
package com.brinerio.cd.profile.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.databinding.FragmentProfileTeamListBinding
import com.brinerio.cd.profile.ProfileVMProviderFactory
import com.brinerio.cd.profile.team.TeamListViewModel
import com.brinerio.cricdost.adapters.TeamAdapter
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.view.TeamDetailActivity
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.Resource
import org.json.JSONObject
import kotlin.collections.toMutableList

class PlayerTeamsFragment : Fragment() {

    private val repository by lazy { AppRepository() }
    private val viewModel by viewModels<TeamListViewModel> {
        ProfileVMProviderFactory(requireActivity().application, repository)
    }

    private lateinit var binding: FragmentProfileTeamListBinding
    private var teamAdapter: TeamAdapter? = null
    private lateinit var gridLayoutManager: GridLayoutManager
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Set true by a Loading event and false by an Error or a Success with non-null data; a Success
     * with null data leaves it unchanged, so onLoadMore keeps skipping requests.
     */
    private var isLoading: Boolean = false

    /**
     * The "0" default only holds when there are no arguments; otherwise onCreate overwrites it,
     * and it becomes null if newInstance was given null.
     */
    private var mUserId: String? = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mUserId = it.getString(ARG_USER_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentProfileTeamListBinding.inflate(inflater,container,false)
        setupToolbar()

        return  binding.root
    }

    private fun setupToolbar() {

        // Hides the included toolbar's container completely.
        binding.toolbar.container.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        teamAdapter = TeamAdapter { team ->
            teamClicked(team.TEAM_ID)
        }
        // Three items per row; the endless scroll listener measures position through this same
        // manager.
        gridLayoutManager = GridLayoutManager(context,3)

        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = teamAdapter
            itemAnimator = DefaultItemAnimator()
        }

        // Paging depends on the view model's page counter, not on the page number the listener
        // passes in.
        scrollListener = object : EndlessRecyclerViewScrollListener(gridLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // Fetch the next page only when no request is running and paging has started
                if (!isLoading && viewModel.currentPage > 1) {
                    getMyTeamsApi()
                }
            }
        }
        scrollListener?.let {
            binding.recyclerView.addOnScrollListener(it)
        }

        observeResponse()
        getMyTeamsApi()
    }

    private fun observeResponse() {
        // A new mutable copy of the list is passed to the adapter on every emission.
        viewModel.teamList.observe(viewLifecycleOwner,
            Observer { response ->
                teamAdapter?.submitList(response.toMutableList())
            })

        // Only drives the loading flag; error messages are read but not shown.
        viewModel.xscResponse.observe(viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { response ->
                    when (response) {
                        is Resource.Success -> {
                            (response.data)?.let {
                                isLoading = false
                            }
                        }
                        is Resource.Error -> {
                            isLoading = false
                            response.message
                        }

                        is Resource.Loading -> isLoading = true
                    }
                }
            })
    }

    companion object {
        private const val ARG_USER_ID: String = "user_id"
        @JvmStatic
        fun newInstance(userId: String?) : PlayerTeamsFragment{
            // Storing the id in arguments lets it survive fragment recreation, when onCreate reads
            // it again.
            return PlayerTeamsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_USER_ID, userId)
                }
            }
        }
    }

    /**
     * The page is read from the view model at call time, so load-more requests only go out once
     * currentPage has moved past 1.
     */
    private fun getMyTeamsApi() {
        val subAction = JSONObject()
        subAction.put("DEVICE_KEY", viewModel.deviceKey)
        subAction.put("USER_ID", mUserId)
        subAction.put("CURRENT_PAGE", viewModel.currentPage)

        val params = mapOf<String, String>(
            "mod" to "Player",
            "actionType" to "get-player-teams",
            "subAction" to subAction.toString()
        )

        viewModel.makeApiCall(params)
    }

    /**
     * The id is sent as an Int extra under the key "TEAM_ID".
     */
    private fun teamClicked(teamId: Int) {
        val intent = Intent(requireContext(), TeamDetailActivity::class.java)
        intent.putExtra("TEAM_ID", teamId)
        startActivity(intent)
    }

}
