/*
 * Shows one official's details with a paged list of user reviews, and lets the user write or edit
 * their own review. The official's id and type come from the fragment arguments. onCreateView
 * wires the list, observers and clicks before it starts the detail request and the first review
 * page. One view model fills the header, and the other feeds the review list and sets the review
 * button's label. The review dialog reports back through the child result key "review", which
 * resets paging to page 1 and reloads.
 */
package com.brinerio.cd.dashboard.cric360.ui.officials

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
import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.CricDetailsActivity
import com.brinerio.cd.dashboard.cric360.adapter.UserRatingAdapter
import com.brinerio.cd.dashboard.cric360.ui.DialogUserReview
import com.brinerio.cd.dashboard.cric360.viewmodel.CricVMProviderFactory
import com.brinerio.cd.dashboard.cric360.viewmodel.ReviewViewModel
import com.brinerio.cd.dashboard.cric360.viewmodel.officials.OfficialsDetailViewModel
import com.brinerio.cd.databinding.FragmentCric360OfficialsDetailBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject
import java.util.Locale

class OfficialsDetailFragment : Fragment() {

    companion object {
        fun newInstance() = OfficialsDetailFragment()
    }

    private val repository by lazy { AppRepository() }
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var userRatingAdapter: UserRatingAdapter? = null
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    /**
     * These stay 0 and "" when no arguments are given. officialType serves as the toolbar title,
     * the detail request type and, uppercased, the review request TYPE.
     */
    private var officialId = 0
    private var officialType = ""

    /**
     * Both view models come from the same factory and share this fragment's single lazily created
     * AppRepository.
     */
    private val viewModel by viewModels<OfficialsDetailViewModel>(
        factoryProducer = { CricVMProviderFactory(requireActivity().application, repository) }
    )

    private val reviewViewModel by viewModels<ReviewViewModel>(
        factoryProducer = { CricVMProviderFactory(requireActivity().application, repository) }
    )

    private var _binding: FragmentCric360OfficialsDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is cleared on destroy.
     */
    private val binding get() = _binding!!

    /**
     * The arguments are read here so that officialId and officialType are set before onCreateView
     * uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            officialId = it.getInt("official_id", 0)
            officialType = it.getString("official_type", "")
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
        // Every setup call below touches binding, so it is inflated first. Observers are attached
        // before the requests fire so that no result is missed.
        _binding = FragmentCric360OfficialsDetailBinding.inflate(inflater, container, false)

        setupToolbar();
        initRecyclerView()
        observeResponse()
        handleClickEvents()

        viewModel.makeDetailsApiCall(officialId, officialType)
        getReviewApi()

        // Only a true "refresh" flag rewinds paging to page 1 and fetches again. Any other result
        // is ignored.
        childFragmentManager.setFragmentResultListener("review", viewLifecycleOwner) { _, b ->
            val refresh = b.getBoolean("refresh")
            if (refresh) {
                reviewViewModel.currentPage = 1
                getReviewApi()
            }
        }

        return binding.root
    }

    private fun observeResponse() {

        viewModel.officialDetail.observe(viewLifecycleOwner, {
            binding.userName.text = it.FULL_NAME
            binding.userLocation.text = it.ADDRESS
            binding.ratingBar.rating = it.averageRatings
            binding.description.text = it.DESCRIPTION
            Utils.loadImage(
                binding.userImage,
                it.IMAGE_URL,
                R.drawable.default_profile_pic
            )
            binding.userAmount.text = it.amount
        })

        reviewViewModel.reviewDetails.observe(viewLifecycleOwner, {
            // An empty list also shows txtNoReview, which is clickable and opens the review
            // dialog.
            userRatingAdapter?.submitList(it.toMutableList())
            binding.txtNoReview.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE

        })

        reviewViewModel.myReview.observe(viewLifecycleOwner, { review ->
            if (review.REVIEW_ID != 0) {
                binding.addReview.text = "Edit your review"
            } else {
                binding.addReview.text = "Write Review"
            }
        })
    }

    private fun setupToolbar() {
        (activity as CricDetailsActivity).supportActionBar?.title = officialType
    }

    /**
     * Pre-fills the dialog from the loaded review. Before one arrives, it uses id 0, empty text
     * and rating 0f. The child manager and tag let the dialog's result reach the listener set in
     * onCreateView.
     */
    fun addReview() {
        val myReview = reviewViewModel.myReview.value
        val reviewId = myReview?.REVIEW_ID ?: 0
        val review = myReview?.REVIEW ?: ""
        val rating = myReview?.averageRatingsFloat ?: 0f
        DialogUserReview.newInstance(reviewId, officialId, officialType, rating, review)
            .show(childFragmentManager, "review")
    }


    private fun handleClickEvents() {
        binding.addReview.setOnClickListener {
            addReview()
        }

        binding.txtNoReview.setOnClickListener {
            addReview()
        }

        // This does nothing until the official's details have loaded.
        binding.callTxt.setOnClickListener {
            viewModel.officialDetail.value?.let {
                Utils.callMobileNumber(requireContext(), it.MOBILE_NUMBER)
            }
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

        // The page number the listener supplies is ignored. Loading depends only on
        // reviewViewModel.currentPage, and more pages are fetched only when it is above 1.
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                if (reviewViewModel.currentPage > 1) {
                    getReviewApi()
                }
            }
        }

        binding.recyclerView.addOnScrollListener(scrollListener)

    }

    /** Get list of userreviews api call **/
    fun getReviewApi() {

        // A page of 0 or lower skips the request. For example, after a refresh currentPage is 1,
        // so CURRENT_PAGE 1 is sent.
        if (reviewViewModel.currentPage > 0) {
            val subAction =
                JSONObject().apply {
                    try {
                        put("DEVICE_KEY", reviewViewModel.deviceKey)
                        put("CURRENT_PAGE", reviewViewModel.currentPage)
                        put("REFERENCE_ID", officialId)
                        // Locale.ROOT keeps the uppercasing independent of the device language.
                        put("TYPE", officialType.uppercase(Locale.ROOT))
                    } catch (e: Exception) {
                        Log.e("error=", e.toString())
                    }
                }
            // The JSON sub-request travels as a string inside the flat parameter map.
            val params =
                mapOf("mod" to "Users", "actionType" to "get-officials-reviews", "subAction" to subAction.toString())
            reviewViewModel.makeApi(params)
        }
    }
}
