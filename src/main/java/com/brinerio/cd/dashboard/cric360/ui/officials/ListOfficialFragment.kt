/*
 * Shows a paged, searchable list of officials for the kind given in the "page_type" argument, and
 * lets the user add an official. When the view is created, the fragment sets up the toolbar,
 * adapter and scroll listener. It then subscribes to the view model's officialsList, resets
 * currentPage to 1 and asks for the first page. Later requests come from scrolling, from search
 * text and from the "review" fragment result. An official is added either from the first User
 * picked in SearchActivity or from the view model's own user fields, and both paths open
 * DialogAddOfficials. Every request sends searchKey and pageType.
 */
package com.brinerio.cd.dashboard.cric360.ui.officials

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.CricDetailsActivity
import com.brinerio.cd.dashboard.cric360.adapter.OfficialsAdapter
import com.brinerio.cd.dashboard.cric360.viewmodel.CricVMProviderFactory
import com.brinerio.cd.dashboard.cric360.viewmodel.officials.OfficialsListViewModel
import com.brinerio.cd.databinding.FragmentCric360OfficialListBinding
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.Utils
import com.brinerio.search.SearchActivity

/**
 * Key for the argument that onCreate reads into pageType. pageType then titles the toolbar and the
 * add button, and it goes with every list request and every add dialog.
 */
private const val ARG_PARAM1 = "page_type"

class ListOfficialFragment : Fragment() {
    private var _binding: FragmentCric360OfficialListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private val repository by lazy { AppRepository() }
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var officialAdapter: OfficialsAdapter? = null
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private var pageType = ""
    private var searchKey = ""
    /**
     * The view model outlives view recreation, so its currentPage and list persist when the
     * fragment's view is rebuilt.
     */
    private val viewModel: OfficialsListViewModel by viewModels {
        CricVMProviderFactory(
            requireActivity().application,
            repository
        )
    }

    /**
     * Registered while the fragment is being constructed, before it is started, as the Activity
     * Result API requires.
     */
    private val startForResultPlayer =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val extras = data?.extras
                if (extras != null) {
                    var select = extras.getParcelableArrayList<User>("selected_player")
                    // A missing list becomes empty, so the size check below simply skips the
                    // dialog.
                    if (select == null)
                        select = arrayListOf()
                    if (select.size > 0) {
                        // Only the first selection is used; the search is launched with
                        // isMultiSelect false.
                        val user: User = select[0]
                        val userId = user.userId
                        val userName = user.fullname
                        val userPhone = user.mobileNumber
                        val dialog = DialogAddOfficials.newInstance(
                            userId,
                            userPhone,
                            userName,
                            pageType
                        )
                        dialog.show(childFragmentManager, "add officials")
                    }
                }
            }
        }

    companion object {
        fun newInstance() = ListOfficialFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            // If the arguments or the key are missing, pageType stays "".
            pageType = it.getString(ARG_PARAM1, "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; any later binding access throws.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCric360OfficialListBinding.inflate(inflater, container, false)
        setupToolbar()
        // The adapter must exist before observeResponse, because the observer skips updates
        // silently while officialAdapter is null.
        initRecyclerView()
        observeResponse()
        handleClickEvents()
        // Forcing page 1 makes the currentPage > 0 guard pass and reloads from the start, even if
        // the retained view model was on a later page.
        viewModel.currentPage = 1
        getOfficialList()
        // DialogAddOfficials answers "review" once an official is added: the list reloads.
        childFragmentManager.setFragmentResultListener("review", viewLifecycleOwner) { _, _ ->
            viewModel.currentPage = 1
            getOfficialList()
        }
        return binding.root
    }

    private fun getOfficialList() {
        // When currentPage is 0 or below, no request is made.
        if(viewModel.currentPage > 0)
            viewModel.makeApiCall(searchKey, "", pageType)
    }

    private fun observeResponse() {
        viewModel.officialsList.observe(viewLifecycleOwner){
            // Each emission is submitted as a fresh mutable copy, so the adapter never holds the
            // view model's own list instance.
            officialAdapter?.submitList(it.toMutableList())
        }
    }

    private fun setupToolbar(){
        (activity as CricDetailsActivity).supportActionBar?.title = pageType
        // With an empty pageType, the button reads "Add ".
        binding.btnAdd.text = "Add "+pageType
    }

    private fun handleClickEvents() {
        // Back closes the whole host activity instead of popping navigation. The callback is tied
        // to the view lifecycle, so it is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })

        binding.btnAdd.setOnClickListener {
            val intent = Intent(requireContext(), SearchActivity::class.java)
            intent.putExtra("type", "player")
            intent.putExtra("isMultiSelect", false)
            startForResultPlayer.launch(intent)
        }

        binding.btnAddMyself.setOnClickListener {
            // Adds the current user through the same dialog, using identity fields held by the
            // view model.
            val userId = viewModel.userId
            val userPhone = viewModel.userPhone
            val userName = viewModel.userName
            val dialog = DialogAddOfficials.newInstance(
                userId,
                userPhone,
                userName,
                pageType
            )
            dialog.show(childFragmentManager, "add officials")

        }
    }

    private fun initRecyclerView(){
        officialAdapter = OfficialsAdapter(
            onClick = {
                findNavController().navigate(ListOfficialFragmentDirections.actionViewOfficial(it, pageType))
            },
            onCall = {
                Utils.callMobileNumber(requireContext(), it.MOBILE_NUMBER)
            })
        linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = officialAdapter
            itemAnimator = DefaultItemAnimator()
        }
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Scrolling loads more only after the view model has moved currentPage past 1. For
                // example, at page 1 nothing is fetched, and at page 2 getOfficialList requests
                // with the current searchKey.
                if(viewModel.currentPage> 1)
                    getOfficialList()
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener!!)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_cric360_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
        val menuItem = menu?.findItem(R.id.search_bar)
        // The menu item's action view must be an android.widget.SearchView; otherwise this cast
        // throws.
        val searchView: SearchView = MenuItemCompat.getActionView(menuItem) as SearchView
        searchView.apply {
            this.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    searchKey = query ?: ""
                    // Resetting to page 1 makes a new search start from the first page.
                    viewModel.currentPage = 1
                    getOfficialList()
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Every keystroke resets to page 1 and sends a request. Returning false leaves
                    // the SearchView's default handling in place.
                    searchKey = newText ?: ""
                    viewModel.currentPage = 1
                    getOfficialList()
                    return false
                }
            })
        }
    }
}
