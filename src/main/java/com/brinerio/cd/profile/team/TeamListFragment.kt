/*
 * Shows a three-column grid of teams, either all teams or the player's own teams depending on the
 * type argument, and opens a team detail screen when an item is tapped. Arguments read in onCreate
 * pick the request action and whether the toolbar shows. onViewCreated builds the adapter and
 * grid, attaches the scroll listener, starts observing the view model, then sends the first
 * request. The view model's list feeds the adapter and empty state, while its response events set
 * isLoading, which the scroll listener checks before asking for another page.
 */
package com.brinerio.cd.profile.team

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.brinerio.cd.databinding.FragmentProfileTeamListBinding
import com.brinerio.cd.profile.ProfileVMProviderFactory
import com.brinerio.cricdost.adapters.TeamAdapter
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.team.view.TeamDetailActivity
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.Resource
import kotlin.jvm.JvmStatic
import org.json.JSONObject

private const val pageTitle = "My Teams"

class TeamListFragment : Fragment() {
    private lateinit var binding: FragmentProfileTeamListBinding

    private lateinit var gridLayoutManager: GridLayoutManager
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private var isLoading = false
    private var teamAdapter: TeamAdapter? = null
    /**
     * Created on first use, which is when the view model factory below first needs it, and then
     * shared for the fragment's lifetime.
     */
    private val repository by lazy { AppRepository() }

    private val viewModel: TeamListViewModel by viewModels {
        ProfileVMProviderFactory(requireActivity().application, repository)
    }

    /**
     * onCreate replaces this with the stored argument, which may be null. Any value other than
     * "CD_TEAMS", null included, requests the player's teams.
     */
    private var type: String? = "MY_TEAMS"
    private var toolbar: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(type: String, status: Boolean): TeamListFragment {
            val fragment = TeamListFragment()
            val bundle = Bundle()
            bundle.putString(ARG_TYPE, type)
            bundle.putBoolean(ARG_TOOLBAR, status)
            fragment.arguments = bundle
            return fragment
        }

        private const val ARG_TYPE: String = "type"
        private const val ARG_TOOLBAR: String = "toolbar"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString(ARG_TYPE)
            toolbar = it.getBoolean(ARG_TOOLBAR)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentProfileTeamListBinding.inflate(inflater, container, false)
        // Runs after binding is assigned and after onCreate has set the toolbar flag that
        // setupToolbar reads.
        setupToolbar()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tapped item passes its TEAM_ID to teamClicked.
        teamAdapter = TeamAdapter(clickListener = { item ->
            teamClicked(item.TEAM_ID)
        })
        gridLayoutManager = GridLayoutManager(context, 3)

        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = teamAdapter
            itemAnimator = DefaultItemAnimator()
        }

        scrollListener = object : EndlessRecyclerViewScrollListener(gridLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (!isLoading) {
                    // onViewCreated already requests a page, so scrolling adds a request only
                    // while no call is loading and the view model's currentPage is above 1. At
                    // page 1, scrolling fetches nothing.
                    if (viewModel.currentPage > 1) {
                        getMyTeamsApi()
                    }
                }
            }
        }

        binding.recyclerView.apply {
            addOnScrollListener(scrollListener!!)
        }

        observeResponse()
        getMyTeamsApi()

    }

    private fun observeResponse() {
        viewModel.teamList.observe(viewLifecycleOwner) { newList ->
            teamAdapter?.submitList(newList.toMutableList())
            // An empty list shows the no-data layout instead of the grid.
            if (newList.size == 0) {
                binding.noDataLayout.visibility = View.VISIBLE
            } else {
                binding.noDataLayout.visibility = View.GONE
            }
        }

        // A response is acted on only when contentIfNotHandled returns non-null.
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        val result: JsonObject? = response.data
                        // isLoading is cleared only when Success carries data. With null data it
                        // stays true and blocks further paging.
                        result?.let {
                            isLoading = false
                        }
                        binding.progressBar.visibility = View.GONE
                    }
                    is Resource.Error -> {
                        isLoading = false
                        binding.progressBar.visibility = View.GONE
                    }
                    is Resource.Loading -> {
                        isLoading = true
                        // The full-screen spinner appears only for the first page. Later pages
                        // load without it.
                        if (viewModel.currentPage == 1) {
                            binding.progressBar.visibility = View.VISIBLE
                        } else {
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.imgMenu.visibility = View.GONE
        binding.toolbar.title.text = pageTitle
        binding.toolbar.imgBack.setOnClickListener { activity?.onBackPressed() }
        if (toolbar) {
            binding.toolbar.container.visibility = View.VISIBLE
        } else {
            binding.toolbar.container.visibility = View.GONE
        }
    }

    private fun getMyTeamsApi() {
        // For example, "CD_TEAMS" gives mod "Team" and actionType "get-all-teams", while
        // "MY_TEAMS" gives "Player" and "get-player-teams".
        val (mod, actionType) = when (type) {
            "CD_TEAMS" -> {
                "Team" to "get-all-teams"
            }
            else -> {
                "Player" to "get-player-teams"
            }
        }
        // Device key, user id and page number are packed into one JSON string and sent as the
        // subAction value.
        val params = JSONObject().apply {
            put("DEVICE_KEY", viewModel.deviceKey)
            put("USER_ID", viewModel.userId)
            put("CURRENT_PAGE", viewModel.currentPage)
        }
        viewModel.makeApiCall(params = mapOf(
            "mod" to mod,
            "actionType" to actionType,
            "subAction" to params.toString()
        ))
    }

    private fun teamClicked(teamId: Int) {
        val intent = Intent(requireContext(), TeamDetailActivity::class.java)
        // TeamDetailActivity receives the id as an Int extra under "TEAM_ID".
        intent.putExtra("TEAM_ID", teamId)
        startActivity(intent)
    }
}
