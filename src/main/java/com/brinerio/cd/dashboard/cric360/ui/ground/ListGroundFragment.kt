/*
 * Shows a paged, searchable list of grounds inside CricDetailsActivity. Fetches go through
 * getGroundList, which passes the current search text to GroundListViewModel, and whatever the
 * view model's groundList LiveData emits is rendered by GroundAdapter. Typing or submitting in the
 * toolbar SearchView resets the view model's currentPage to 1 and fetches again, while scrolling
 * near the end fetches only once currentPage is above 1. Tapping a row opens that ground's
 * details, the add button opens the add screen, and back press finishes the activity.
 */
package com.brinerio.cd.dashboard.cric360.ui.ground

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.CricDetailsActivity
import com.brinerio.cd.dashboard.cric360.adapter.GroundAdapter
import com.brinerio.cd.dashboard.cric360.viewmodel.CricVMProviderFactory
import com.brinerio.cd.dashboard.cric360.viewmodel.ground.GroundListViewModel
import com.brinerio.cd.databinding.FragmentCric360GroundListBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener

class ListGroundFragment : Fragment() {

    private var _binding: FragmentCric360GroundListBinding? = null
    private var groundAdapter: GroundAdapter? = null
    private lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * Last query text from the SearchView; empty until the user types, and sent with every fetch,
     * including load-more pages.
     */
    private var searchKey = ""
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * The factory supplies the application and repository the view model needs; the model is
     * scoped to this fragment.
     */
    private val viewModel: GroundListViewModel by viewModels {
        CricVMProviderFactory(
            requireActivity().application,
            repository
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCric360GroundListBinding.inflate(inflater, container, false)

        // initRecyclerView must run before observeResponse and the first fetch, otherwise
        // groundAdapter is still null and emitted lists are dropped by the safe call.
        setupToolbar()
        initRecyclerView()
        observeResponse()
        handleClickEvents()
        viewModel.currentPage = 1
        getGroundList()

        return binding.root
    }

    private fun setupToolbar() {
        (activity as CricDetailsActivity).apply {
            supportActionBar?.title ="Grounds"
        }
    }

    private fun getGroundList() {
        // Skips the request when the page is not positive; the fragment itself only ever sets
        // currentPage to 1.
        if (viewModel.currentPage > 0)
            viewModel.makeApiCall(searchKey,"")
    }

    private fun observeResponse() {
        viewModel.groundList.observe(viewLifecycleOwner) {
            groundAdapter?.submitList(
                it.toMutableList()
            )


        }
    }

    private fun handleClickEvents() {
        binding.btnAdd.setOnClickListener {
            findNavController().navigate(R.id.action_add_ground)
        }

        // Back press closes the hosting activity
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Finishes the activity instead of popping the navigation back stack; registering
                // with viewLifecycleOwner removes the callback together with the view.
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
    }

    //  Setup the RecyclerView, adapter, layout manager, and scroll listener
    private fun initRecyclerView() {
        groundAdapter = GroundAdapter { groundId ->
            val direction =
                ListGroundFragmentDirections.actionViewGround(groundId)
            findNavController().navigate(direction)
        }

        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = groundAdapter
            itemAnimator = DefaultItemAnimator()

            // implementing a scrollListener for endless recyclerView
            scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // Load-more fetches only after the view model has advanced currentPage past 1,
                    // so a first page on its own never triggers it.
                    if (viewModel.currentPage > 1)
                        getGroundList()
                }
            }
            addOnScrollListener(scrollListener)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true)
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cric360_list, menu)
        super.onCreateOptionsMenu(menu, inflater)

        val searchItem = menu.findItem(R.id.search_bar)
        val searchView = MenuItemCompat.getActionView(searchItem) as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query ?: ""
                viewModel.currentPage = 1
                getGroundList()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every keystroke, including clearing the field, restarts from page 1 and issues a
                // new request; returning false keeps the SearchView's default handling.
                searchKey = newText ?:""
                viewModel.currentPage = 1
                getGroundList()
                return false
            }

        })

    }

    companion object {
        fun newInstance() = ListGroundFragment()
    }

}
