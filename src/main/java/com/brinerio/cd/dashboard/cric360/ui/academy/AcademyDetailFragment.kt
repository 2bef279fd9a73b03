/*
 * Shows one academy's detail screen. It loads the academy record and its paged reviews through two
 * view models, binds both into the layout, and lets the user write or edit their own review, or
 * open the edit screen when the response allows it. onCreateView builds the adapters and registers
 * the observers before it sends the first detail and review requests. The review dialog reports
 * back through a "review" fragment result, and a refresh flag in that result reloads reviews from
 * page 1. The CAN_EDIT value from each detail response sets isAdmin, which controls the edit menu
 * item.
 */
package com.brinerio.cd.dashboard.cric360.ui.academy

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
import androidx.lifecycle.Observer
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
import com.brinerio.cd.dashboard.cric360.viewmodel.academy.AcademyDetailViewModel
import com.brinerio.cd.databinding.FragmentCric360AcademyDetailBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.EndlessRecyclerViewScrollListener
import org.json.JSONObject

class AcademyDetailFragment : Fragment() {

    companion object {
        fun newInstance() = AcademyDetailFragment()
    }


    /**
     * Read from the "academy_id" argument and stays 0 when no arguments are set. The detail
     * request, the review request, the review dialog and the edit navigation all use it.
     */
    private var academyId: Int = 0
    /**
     * Set again on every detail emission and read only when the options menu is built, so the menu
     * must be invalidated after it changes.
     */
    private var isAdmin: Boolean = false

    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private lateinit var linearLayoutManager: LinearLayoutManager

    var myCustomPagerAdapter: ImagePagerAdapter? = null


    private var userRatingAdapter: UserRatingAdapter? = null


    private var _binding: FragmentCric360AcademyDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because the getter throws while _binding
     * is null.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily on first use, so both view model factories below receive this same repository
     * instance.
     */
    private val repository: AppRepository by lazy {
        AppRepository()
    }

    private val viewModel: AcademyDetailViewModel by viewModels {
        CricVMProviderFactory(
            requireActivity().application,
            repository
        )
    }

    private val reviewViewModel: ReviewViewModel by viewModels {
        CricVMProviderFactory(
            requireActivity().application,
            repository
        )
    }

    /**
     * The pager adapter is given this list. The detail observer clears and refills it in place and
     * then notifies that adapter.
     */
    var arrayList = ArrayList<ImagePath>()

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy. binding cannot be used again until
        // the next onCreateView.
        _binding = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the edit item cannot appear.
        setHasOptionsMenu(true)
        arguments?.let {
            academyId = it.getInt("academy_id")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCric360AcademyDetailBinding.inflate(inflater, container, false)

        setupToolbar()

        // The observers use safe calls on the adapters, so they must run after these two setups or
        // adapter updates would be skipped.
        initRecyclerView()
        setImageViewPager()
        observeResponse()

        handleClickEvents()

        viewModel.makeDetailsApiCall(academyId)
        getReviewApi()

        // Registered on childFragmentManager, the same manager addReview shows the dialog on, and
        // tied to the view lifecycle.
        childFragmentManager.setFragmentResultListener(
            "review",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            // Reload reviews from the first page after the review dialog saved a change
            if (bundle.getBoolean("refresh")) {
                reviewViewModel.currentPage = 1;
                getReviewApi();
            }
        }

        return binding.root
    }

    private fun observeResponse() {


        viewModel.academyDetail.observe(viewLifecycleOwner, Observer {

            binding.userName.text = it.NAME
            binding.userLocation.text = it.ADDRESS
            binding.ratingBar.rating = it.averageRatingsFloat

            binding.startTime.text = it.startTime
            binding.endTime.text = it.endTime

            binding.timing.visibility = View.VISIBLE

            binding.contact.text = it.CONTACT_NAME
            binding.phone.text = it.PHONE
            binding.email.text = it.EMAIL
            binding.website.text = it.WEBSITE
            binding.amount.text = it.amount
            binding.description.text = it.DESCRIPTION

            // Only CAN_EDIT equal to 1 grants edit rights. invalidateOptionsMenu makes
            // onCreateOptionsMenu run again and apply the new value.
            isAdmin = it.CAN_EDIT == 1
            requireActivity().invalidateOptionsMenu()

            // The indicator starts hidden for every response. One image keeps it hidden, while
            // three images make it visible. An empty list shows one fallback image with no
            // indicator.
            binding.indicator.visibility = View.GONE
            arrayList.clear()
            if (it.ACADEMY_IMAGES.size > 0) {
                arrayList.addAll(it.ACADEMY_IMAGES)

                myCustomPagerAdapter?.notifyDataSetChanged()
                if (it.ACADEMY_IMAGES.size > 1) {
                    binding.indicator.visibility = View.VISIBLE
                }

            } else {
                arrayList.add(ImagePath(0, "https://assets.example/images/academy_default.png"));
                myCustomPagerAdapter?.notifyDataSetChanged()
            }
        })


        reviewViewModel.reviewDetails.observe(viewLifecycleOwner, Observer {

            // toMutableList builds a new list, so the adapter receives a different instance on
            // every emission.
            userRatingAdapter?.submitList(it.toMutableList())

            // When the list is empty, the clickable no-review prompt is shown. It opens the same
            // dialog as the add button.
            if (it.size == 0) {
                binding.txtNoReview.visibility = View.VISIBLE
            } else {
                binding.txtNoReview.visibility = View.GONE
            }

        })

        reviewViewModel.myReview.observe(viewLifecycleOwner, Observer {

            // A REVIEW_ID of 0 means the user has no review yet, so the button offers to write one
            // instead of editing.
            if (it.REVIEW_ID != 0) {
                binding.addReview.text = "Edit your review"
            } else {
                binding.addReview.text = "Write Review"
            }

        })
    }

    private fun setupToolbar() {
        (activity as CricDetailsActivity).supportActionBar?.let {

            it.title = "Academy Details"
        }
    }

    fun addReview() {
        // If myReview has no value yet, these defaults open the dialog as a new review with id 0,
        // an empty message and a 0 rating.
        val reviewId = reviewViewModel.myReview.value?.REVIEW_ID ?: 0
        val message = reviewViewModel.myReview.value?.REVIEW ?: ""
        val rating = reviewViewModel.myReview.value?.averageRatingsFloat ?: 0.0f
        DialogUserReview.newInstance(reviewId, academyId, "academy", rating, message)
            .show(childFragmentManager, "review")
    }

    private fun handleClickEvents() {
        binding.addReview.setOnClickListener {
            addReview()
        }

        binding.txtNoReview.setOnClickListener {
            addReview()
        }
    }


    private fun initRecyclerView() {

        userRatingAdapter = UserRatingAdapter()
        linearLayoutManager = LinearLayoutManager(context)

        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = userRatingAdapter
            itemAnimator = DefaultItemAnimator()
            scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // Scroll-triggered loads run only while currentPage is above 1. Page 1 is
                    // requested from onCreateView or from the refresh listener.
                    if (reviewViewModel.currentPage > 1) {
                        getReviewApi()
                    }
                }
            }

            addOnScrollListener(scrollListener)
        }

    }

    fun getReviewApi() {

        // A currentPage of 0 or below sends no request at all.
        if (reviewViewModel.currentPage > 0) {
            val subActionData = JSONObject();
            try {
                subActionData.put("DEVICE_KEY", reviewViewModel.deviceKey);
                subActionData.put("CURRENT_PAGE", reviewViewModel.currentPage);
                subActionData.put("ACADEMY_ID", academyId);
            } catch (e: Exception) {
                Log.e("error=", e.toString())
            }

            // The sub-action JSON is passed as a string value inside the flat request map.
            val hashMap = mapOf<String, String>(
                "mod" to "Academy",
                "actionType" to "get-academy-reviews",
                "subAction" to subActionData.toString()
            )

            reviewViewModel.makeApi(hashMap)
        }
    }

    private fun setImageViewPager() {
        //set adapter to view pager
        myCustomPagerAdapter = ImagePagerAdapter(requireActivity(), arrayList,
            R.drawable.ic_def_academy, object : ImagePagerAdapter.ImageViewpagerInterface {
                override fun imagePosition(position: Int) {

                }

                override fun showImage(position: Int, mAdimg: View) {

                }
            })

        binding.viewImageList.adapter = myCustomPagerAdapter
        // Links the tab indicator to the image pager so it shows one dot per page.
        binding.indicator.setupWithViewPager(binding.viewImageList, true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_cric360_detail, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // Uses the isAdmin value from the most recent detail response, so the item stays hidden
        // until a response with CAN_EDIT 1 arrives.
        menu.findItem(R.id.menu_edit).isVisible = isAdmin
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_edit -> {
                // Passes the current academyId as the navigation argument for the edit
                // destination.
                val action = AcademyDetailFragmentDirections.actionEditAcademy(
                    academyId
                )
                findNavController().navigate(action)
                return true
            }
        }
        // Any other item returns false whatever the superclass call returns.
        super.onOptionsItemSelected(item)
        return false
    }

}

const val ACADEMY_DEFAULT_IMAGE = "https://assets.example/website-images/academy.png"
