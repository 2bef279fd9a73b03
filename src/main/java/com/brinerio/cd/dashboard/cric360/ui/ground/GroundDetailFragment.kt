/*
 * Shows one ground's details plus a paged list of user reviews, and lets the user add or edit
 * their own review. onCreateView sets up the toolbar, review list, image pager, observers and
 * click handlers, then requests the details and the first review page. The details observer fills
 * the text fields and refills arrayList, which the pager adapter was built with. It also sets
 * isAdmin, which decides whether the edit menu item is shown. When the review dialog returns a
 * "review" result with refresh set, paging restarts at page 1.
 */
package com.brinerio.cd.dashboard.cric360.ui.ground

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.CricDetailsActivity
import com.brinerio.cd.dashboard.cric360.adapter.ImagePagerAdapter
import com.brinerio.cd.dashboard.cric360.adapter.UserRatingAdapter
import com.brinerio.cd.dashboard.cric360.data.ImagePath
import com.brinerio.cd.dashboard.cric360.ui.DialogUserReview
import com.brinerio.cd.dashboard.cric360.viewmodel.CricVMProviderFactory
import com.brinerio.cd.dashboard.cric360.viewmodel.ReviewViewModel
import com.brinerio.cd.dashboard.cric360.viewmodel.ground.GroundDetailViewModel
import com.brinerio.cd.databinding.FragmentCric360GroundDetailBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import org.json.JSONObject

class GroundDetailFragment : Fragment() {



    companion object {
        fun newInstance() = GroundDetailFragment()
    }

    private var _binding: FragmentCric360GroundDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private var userRatingAdapter: UserRatingAdapter? = null
    private lateinit var linearLayoutManager: LinearLayoutManager

    private val repository: AppRepository by lazy { AppRepository() }

    /**
     * Both view models are built by the same factory with the one lazily created repository, and
     * both are scoped to this fragment.
     */
    private val viewModel: GroundDetailViewModel by viewModels {
        CricVMProviderFactory(requireActivity().application, repository)
    }
    private val reviewViewModel: ReviewViewModel by viewModels {
        CricVMProviderFactory(requireActivity().application, repository)
    }

    /**
     * Stays 0 when the arguments or their "ground_id" entry are absent.
     */
    private var groundId: Int = 0
    var arrayList = ArrayList<ImagePath>()
    var myCustomPagerAdapter: ImagePagerAdapter? = null
    private var isAdmin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the edit item never appears.
        setHasOptionsMenu(true)
        arguments?.let {
            groundId = it.getInt("ground_id", 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCric360GroundDetailBinding.inflate(inflater, container, false)

        setupToolbar()
        initRecyclerView()
        setImageViewPager()
        observeResponse()
        handleClickEvents()

        viewModel.makeDetailsApiCall(groundId)

        getReviewApi()

        // DialogUserReview is shown on childFragmentManager, so its result arrives here under the
        // key "review". Resetting currentPage to 1 makes getReviewApi reload the reviews from the
        // start rather than continue from the current page.
        childFragmentManager.setFragmentResultListener("review", viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("refresh")) {
                reviewViewModel.currentPage = 1
                getReviewApi()
            }
        }

        return binding.root
    }

    private fun observeResponse() {

        viewModel.groundDetail.observe(viewLifecycleOwner) {

            binding.userName.text = it.NAME
            binding.userLocation.text = it.ADDRESS
            binding.ratingBar.rating = it.averageRatingsFloat
            binding.description.text = it.DESCRIPTION
            // Only a CAN_EDIT value of exactly 1 grants editing. invalidateOptionsMenu makes
            // onCreateOptionsMenu run again with the new flag.
            isAdmin = it.CAN_EDIT == 1
            requireActivity().invalidateOptionsMenu()

            binding.indicator.visibility = View.GONE
            arrayList.clear()
            // The indicator shows only for two or more images. For example, one image leaves it
            // hidden, and zero images put a single default image path in the pager instead.
            if (it.GROUND_IMAGES.size > 0) {
                arrayList.addAll(it.GROUND_IMAGES)
                myCustomPagerAdapter?.notifyDataSetChanged()
                if (it.GROUND_IMAGES.size>1) binding.indicator.visibility = View.VISIBLE
            } else {
                val imagePath = ImagePath(
                    0, "https://assets.example/default/ground.png"
                )
                arrayList.add(imagePath)
                myCustomPagerAdapter?.notifyDataSetChanged()
            }
        }

        reviewViewModel.reviewDetails.observe(viewLifecycleOwner) {
            // toMutableList hands the adapter a new list object on each emission. An empty result
            // shows the "no review" prompt, which is also clickable.
            userRatingAdapter?.submitList(it.toMutableList() )
            if (it.size == 0) {
                binding.txtNoReview.visibility = View.VISIBLE
            } else {
                binding.txtNoReview.visibility = View.GONE
            }
        }

        reviewViewModel.myReview.observe(viewLifecycleOwner) {

            // A nonzero REVIEW_ID means the user already has a review, so the button offers to
            // edit it.
            if (it.REVIEW_ID != 0) {
                binding.addReview.text = "Edit your review"
            } else {
                binding.addReview.text = "Write Review"
            }
        }
    }

    private fun setupToolbar() {
        (activity as CricDetailsActivity).supportActionBar?.apply {
            title = "Ground Details"
        }
    }

    fun addReview() {
        // When no review is loaded yet, the dialog gets review id 0, rating 0 and empty text,
        // which means a new review.
        val myReview = reviewViewModel.myReview.value
        DialogUserReview.newInstance(myReview?.REVIEW_ID ?: 0, groundId,
            "ground",
            myReview?.averageRatingsFloat ?: 0F ,
            myReview?.REVIEW ?: ""
        ).show(childFragmentManager, "review")
    }

    private fun handleClickEvents() {
        binding.apply {
            addReview.setOnClickListener { addReview() }
            txtNoReview.setOnClickListener { addReview() }
        }
    }

    private fun initRecyclerView() {
        userRatingAdapter = UserRatingAdapter()
        linearLayoutManager = LinearLayoutManager(context)

        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = userRatingAdapter
            itemAnimator = DefaultItemAnimator()
        }
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // The first page is requested from onCreateView, so scroll-triggered loads happen
                // only once currentPage is above 1. The listener's own page argument is ignored.
                if (reviewViewModel.currentPage > 1) {
                    getReviewApi()
                }
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    private fun setImageViewPager() {
        myCustomPagerAdapter = ImagePagerAdapter(
            requireActivity(),
            arrayList,
            R.drawable.ic_def_ground,
            object : ImagePagerAdapter.ImageViewpagerInterface {
                override fun imagePosition(position: Int) {}
                override fun showImage(position: Int, view: View) {}
            })
        binding.viewImageList.setAdapter(myCustomPagerAdapter)
        binding.indicator.setupWithViewPager(binding.viewImageList, true)
    }

    fun getReviewApi() {
        // A currentPage of 0 or less sends no request.
        if (reviewViewModel.currentPage > 0) {
            val subAction = JSONObject()
            // A failed put is only logged, and the request still goes out with whatever fields
            // were added before the failure.
            try {
                subAction.put("DEVICE_KEY", reviewViewModel.deviceKey)
                subAction.put("CURRENT_PAGE", reviewViewModel.currentPage)
                subAction.put("GROUND_ID", groundId)
            } catch (e: Exception) {
                Log.e("error=", e.toString())
            }
            // The JSON is sent as a string. For example, page 2 of ground 7 sends
            // {"DEVICE_KEY":…,"CURRENT_PAGE":2,"GROUND_ID":7}.
            val body = mapOf(
                "mod" to "Ground",
                "actionType" to "get-ground-reviews",
                "subAction" to subAction.toString()
            )
            reviewViewModel.makeApi(body)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cric360_detail, menu)
        super.onCreateOptionsMenu(menu, inflater)

        // isAdmin is false until the details arrive, so the edit item starts hidden.
        menu.findItem(R.id.menu_edit).isVisible = isAdmin
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_edit) {
            // The groundId is passed under "ground_id", the same key onCreate reads.
            val direction = GroundDetailFragmentDirections.actionEditGround(groundId)
            findNavController().navigate(direction)
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}

const val GROUND_DEFAULT_IMAGE =
    "https://static.example/images/ground.png"
