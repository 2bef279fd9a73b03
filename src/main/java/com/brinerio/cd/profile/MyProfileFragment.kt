/*
 * Shows a user profile screen. onCreateView inflates the layout and wires the click listeners.
 * onViewCreated subscribes to the shared ProfileViewModel's xscResponse and asks it to load user
 * data, and each Success result is written into the views by updateUI. Swipe-to-refresh repeats
 * the same request, and the spinner is cleared on either Success or Error. Clicks either navigate
 * within the nav graph, open WalletActivity or SecondaryActivity with a page-type extra, or show
 * the change-pin bottom sheet.
 */
package com.brinerio.cd.profile

import com.brinerio.cd.AppConstant
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.brinerio.cd.R
import com.brinerio.cd.SecondaryActivity
import com.brinerio.cd.databinding.FragmentProfileBinding
import com.brinerio.cd.settings.ui.DialogChangePin
import com.brinerio.cd.wallet.view.WalletActivity
import com.brinerio.cricdost.gmappick.UtilLocation
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils

/**
 * Bundle keys written by newInstance and read back in onCreate, so both sides must use the same
 * keys.
 */
const val ARG_PARAM1 = "param1"
const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [MyProfileFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MyProfileFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentProfileBinding
    private lateinit var navController: NavController
    /**
     * Built lazily, so it is created only when the view model factory first asks for it.
     */
    private val repository: AppRepository by lazy { AppRepository() }

    /**
     * Scoped to the activity, so fragments of the same activity share one ProfileViewModel; the
     * factory runs only when no instance exists yet.
     */
    private val viewModel: ProfileViewModel by activityViewModels {
        ProfileVMProviderFactory(requireActivity().application, repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are absent when the fragment is created without newInstance, and then both
        // params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be set before handleClickEvents, which attaches listeners to its views
        // straight away.
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        navController = findNavController()
        handleClickEvents()
        // wallet card is shown while the checked string is empty
        val noPin = "".isEmpty()
        if(noPin) binding.myWalletCard.visibility = View.VISIBLE
        else binding.myWalletCard.visibility = View.GONE
        return binding.root
    }

    private fun handleClickEvents() {
        binding.myTournamentCard.setOnClickListener {
            navController.navigate(R.id.action_view_tourn_list)
        }
        binding.myMatchesCard.setOnClickListener {
            navController.navigate(R.id.action_view_match_list)
        }
        binding.myTeamCard.setOnClickListener {
            // Passes "MY_TEAMS" and true as the two generated arguments of the team-list action.
            val action = MyProfileFragmentDirections.actionViewTeamList(
                "MY_TEAMS", true
            )
            navController.navigate(action)
        }
        binding.viewFullCareer.setOnClickListener {
            navController.navigate(R.id.action_view_career)
        }
        binding.imgBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.editProfile.setOnClickListener {
            navController.navigate(R.id.action_edit_profile)
        }

        binding.myWalletCard.setOnClickListener {
            startActivity(Intent(context, WalletActivity::class.java))
        }

        binding.changePin.setOnClickListener {
            val bottomSheetFragment = DialogChangePin()
            bottomSheetFragment.show(childFragmentManager, "Change Pin")
        }

        binding.viewPlayerInsight.setOnClickListener{
            // The three SecondaryActivity launches differ only in the AppConstant.PAGE_TYPE extra,
            // which picks the page to show.
            val i = Intent(context, SecondaryActivity::class.java)
            i.putExtra(AppConstant.PAGE_TYPE, AppConstant.PAGE_TYPE_INSIGHT)
            context?.startActivity(i)
        }

        binding.myTimelineCard.setOnClickListener {
            val i = Intent(context, SecondaryActivity::class.java)
            i.putExtra(AppConstant.PAGE_TYPE, AppConstant.PAGE_TYPE_PROFILE_TIMELINE)
            context?.startActivity(i)
        }

        binding.myRequest.setOnClickListener {
            val i = Intent(context, SecondaryActivity::class.java)
            i.putExtra(AppConstant.PAGE_TYPE, AppConstant.PAGE_TYPE_PROFILE_REQUEST)
            context?.startActivity(i)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // observeResponse clears the spinner again once the view model posts Success or Error.
            binding.swipeRefreshLayout.isRefreshing = true
            viewModel.getUserDataApi()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the first getUserDataApi call, so the result of that
        // call reaches updateUI.
        observeResponse()
        viewModel.getUserDataApi()
    }

    private fun observeResponse() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and never touch a
        // binding from an earlier view.
        viewModel.xscResponse.observe(viewLifecycleOwner) {
            // Loading is ignored, so the spinner keeps whatever state the refresh listener gave
            // it.
            when (val res = it.peekContent()) {
                is Resource.Success -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    updateUI(res.data)
                }
                is Resource.Error -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                is Resource.Loading -> {
                }
            }
        }
    }

    private fun updateUI(user: User?) {
        user?.let {
            binding.userName.text = it.fullname
            // The age text is set only when userAge is positive; otherwise the view keeps its
            // previous text.
            if (it.userAge > 0) {
                binding.userAge.text = ", " + it.age
            }

            //show address on base of location or gps lat lng
            binding.userAddress.visibility = View.GONE
            // For example, location "Pune" with latitude 18.5 and longitude 73.8 shows the
            // getLatLngCityName result. With latitude 0.0 or a negative value it shows "Pune".
            // With an empty location the address stays hidden whatever the coordinates are.
            var address = it.location
            if (it.location != "") {
                if (it.latitude > 0.0 && it.longitude > 0.0) {
                    address = UtilLocation.getLatLngCityName(requireContext(), it.latitude, it.longitude)
                }

                binding.userAddress.visibility = View.VISIBLE
                binding.userAddress.text = address
            }

            //skills
            if (it.skills == "") {
                binding.skills.visibility = View.GONE
            } else {
                binding.skills.visibility = View.VISIBLE
                binding.skills.text = it.skills
            }
            binding.followersCount.text = it.followersCount.toString()
            binding.followingCount.text = it.followingCount.toString()
            binding.matchesCount.text = it.matchesPlayed.toString()
            binding.runsCount.text = it.runsScored.toString()
            binding.highScore.text = it.highScoreWithStatus
            binding.wicketsCount.text = it.wktsTaken.toString()
            // The subtitle is the currency symbol from Utils, a space, then walletCredit as it is.
            binding.myWalletCard.setSubTitle(Utils.getCurrencySymbol() + " " + it.walletCredit)
            binding.myRequest.setSubTitle(it.requestCount.toString())

            // default_profile_pic is passed as the fallback image for userDp.
            Utils.loadImage(binding.userImg, it.userDp, R.drawable.default_profile_pic)
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write MyProfileFragment.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MyProfileFragment().apply {
                // Stored as fragment arguments so the values survive fragment recreation and are
                // read again in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
