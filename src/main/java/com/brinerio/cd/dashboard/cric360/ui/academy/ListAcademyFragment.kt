/*
 * Shows a paged, searchable list of academies from AcademyListViewModel and navigates either to an
 * academy's page or to the add form. Loads are driven by viewModel.currentPage: creating the view
 * and every search change reset it to 1 and fetch, while scrolling triggers further fetches
 * through EndlessRecyclerViewScrollListener. Results arrive through the academyList LiveData and
 * are handed to AcademyAdapter.
 */
package com.brinerio.cd.dashboard.cric360.ui.academy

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
import com.brinerio.cd.dashboard.cric360.adapter.AcademyAdapter
import com.brinerio.cd.dashboard.cric360.viewmodel.CricVMProviderFactory
import com.brinerio.cd.dashboard.cric360.viewmodel.academy.AcademyListViewModel
import com.brinerio.cd.databinding.FragmentCric360AcademyListBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener

class ListAcademyFragment : Fragment() {

    private var _binding: FragmentCric360AcademyListBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val repository by lazy { AppRepository() }
    private val viewModel: AcademyListViewModel by viewModels {
        CricVMProviderFactory(requireActivity().application, repository)
    }

    private lateinit var linearLayoutManager: LinearLayoutManager

    private var academyAdapter: AcademyAdapter? = null
    /**
     * Current search text sent with each request; empty until the user types.
     */
    private var searchKey = ""

    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the search box never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentCric360AcademyListBinding.inflate(inflater, container, false)

        setupToolbar()
        // The adapter is created here before observeResponse, so results have an adapter to go to.
        initRecyclerView()
        observeResponse()
        handleClickEvents()
        // Resetting to page 1 on each view creation means coming back to this screen reloads from
        // the first page.
        viewModel.currentPage = 1
        getAcademyList()
        return binding.root
    }

    private fun getAcademyList() {
        // A currentPage of 0 or less turns this into a no-op.
        if (viewModel.currentPage > 0) {
            viewModel.makeApiCall(searchKey, "")
        }
    }

    private fun observeResponse() {
        viewModel.academyList.observe(viewLifecycleOwner) {
            // toMutableList hands the adapter a new list each time, never the view model's own
            // instance.
            academyAdapter?.submitList(it.toMutableList())
        }
    }

    private fun setupToolbar() {
        val actionBar = (activity as CricDetailsActivity).supportActionBar
        actionBar?.title = "Academy"
    }

    private fun handleClickEvents() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Back finishes the activity instead of popping the navigation stack; the callback is
            // tied to the view lifecycle, so it goes away with the view.
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })

        binding.btnAdd.setOnClickListener {
            findNavController().navigate(R.id.action_add_academy)
        }
    }

    private fun initRecyclerView() {
        academyAdapter = AcademyAdapter {
            // The adapter's click value becomes the academy_id argument of the destination.
            findNavController().navigate(ListAcademyFragmentDirections.actionViewAcademy(it))
        }
        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = academyAdapter
            itemAnimator = DefaultItemAnimator()
        }
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Scroll loads run only once currentPage is above 1, so this listener never sends
                // a page-1 request; those come from onCreateView and the search callbacks.
                if (viewModel.currentPage > 1) {
                    getAcademyList()
                }
            }
        }
        scrollListener?.let { binding.recyclerView.addOnScrollListener(it) }
    }

    companion object {
        fun newInstance() = ListAcademyFragment().apply {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cric360_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
        val item = menu.findItem(R.id.search_bar)
        // The cast throws unless the menu item's action view is an android.widget.SearchView.
        val searchView = MenuItemCompat.getActionView(item) as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Both submit and each text change reset to page 1 and reload with the new key;
            // returning false keeps SearchView's default handling.
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchKey = query ?: ""
                viewModel.currentPage = 1
                getAcademyList()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                searchKey = newText ?: ""
                viewModel.currentPage = 1
                getAcademyList()
                return false
            }
        })
    }

}
