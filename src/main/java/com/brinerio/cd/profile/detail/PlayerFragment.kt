/*
 * Shows another player's profile: the ids come from the fragment arguments, a five-tab pager shows
 * the detail pages, and the header views are filled from the activity-scoped PlayerViewModel.
 * onViewCreated registers the click and data observers first and then calls makeApiCall(mUserId),
 * so the loaded player reaches updateUI through the thisPlayer LiveData. When the user changes the
 * rating bar, a confirmation dialog opens; confirming calls apiUpdateRating, and closing it puts
 * the bar back to the player's stored rating.
 */
package com.brinerio.cd.profile.detail

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.brinerio.cd.R
import com.brinerio.cd.SecondaryActivity
import com.brinerio.cd.databinding.FragmentProfileOthersBinding
import com.brinerio.cd.profile.ProfileVMProviderFactory
import com.brinerio.cd.profile.career.CareerDetailsFragment
import com.brinerio.cricdost.databinding.DialogConfirmationBinding
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils

class PlayerFragment : Fragment() {

    /**
     * Assigned in onCreateView; the observers and listeners below all read it, so none of them may
     * run before the view exists.
     */
    private lateinit var binding: FragmentProfileOthersBinding

    /**
     * Created on first access, which happens inside the view model factory below.
     */
    private val repository by lazy { AppRepository() }

    /**
     * mUserId drives the profile load and the teams, matches and tournaments tabs, while mPlayerId
     * is used only by the two career tabs.
     */
    private var mUserId = "0"
    private var mPlayerId = "0"

    /**
     * Scoped to the hosting activity, so the factory runs only when no instance exists yet, and
     * other fragments in the same activity share this view model.
     */
    private val viewModel: PlayerViewModel by activityViewModels {
        ProfileVMProviderFactory(
            requireActivity().application,
            repository
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The "0" default applies only when a key is absent; with no arguments at all,
            // the fields keep their "0" defaults.
            mUserId = it.getString("user_id", "0")
            mPlayerId = it.getString("player_id", "0")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfileOthersBinding.inflate(inflater, container, false)

        // Passing this fragment ties the tab pages to this fragment's lifecycle.
        binding.viewPager.adapter = SectionsPagerAdapter(this)

        // Tab titles come from the same tabs array that the adapter counts, so titles and pages
        // line up by index.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handleClickEvents()

        observeResponse()

        setupToolbar()

        // Runs after the observers are registered, and LiveData also hands any stored value to a
        // new observer.
        viewModel.makeApiCall(mUserId)
    }

    private fun setupToolbar() {
        (activity as SecondaryActivity).supportActionBar?.title = "Player Profile"
    }

    private fun observeResponse() {
        viewModel.xscResponse.observe(viewLifecycleOwner) { resource ->
            when (resource.contentIfNotHandled) {
                is Resource.Success -> {
                }
                is Resource.Error -> {
                }
                is Resource.Loading -> {
                }
            }
        }

        // A null player leaves the views as they were, because updateUI does nothing when given
        // null.
        viewModel.thisPlayer.observe(viewLifecycleOwner) {
            updateUI(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateUI(it: User?) {
        if (it != null) {
            binding.txtName.text = it.fullname
            var location = it.location
            // The literal text "null", in any letter case, counts as no location, so a location of
            // "NULL" hides the address line.
            if (location.equals("null", ignoreCase = true)) {
                location = ""
            }
            if (location == "") {
                binding.txtAddress.visibility = View.GONE
            } else {
                binding.txtAddress.visibility = View.VISIBLE
                binding.txtAddress.text = it.location
            }

            if (it.skills == "") {
                binding.txtSkills.visibility = View.GONE
            } else {
                binding.txtSkills.visibility = View.VISIBLE
                binding.txtSkills.text = it.skills
            }

            // The separator appears only when both parts appear; for example, skills "Batsman"
            // with an empty location hides it.
            if (it.skills == "" || location == "") {
                binding.txtSeparator.visibility = View.GONE
            } else {
                binding.txtSeparator.visibility = View.VISIBLE
            }

            binding.txtFollowerCount.text = it.followersCount.toString()
            binding.txtFollowingCount.text = it.followingCount.toString()
            binding.txtRating.text = it.rating.toString()

            binding.btnFollow.isClickable = it.canBlock
            // The label depends on canFollow, and each update sets the click listener again, so
            // toggling always goes through the view model.
            binding.btnFollow.text = if (it.canFollow) "Follow" else "Unfollow"
            binding.btnFollow.setOnClickListener { viewModel.apiToggleFollow() }

            // This programmatic change also fires the rating bar listener, and the equality check
            // there keeps it from opening a dialog.
            binding.ratingBar.rating = it.MY_RATING.toFloat()
            binding.txtRuns.text = it.runsScored.toString()
            binding.txtMatches.text = it.matchesPlayed.toString()
            binding.txtWkts.text = it.wktsTaken.toString()
            binding.txtHs.text = it.highScoreWithStatus
            Utils.loadImage(
                binding.imgPlayer,
                it.userDp,
                R.drawable.default_profile_pic
            )
        }
    }

    private fun handleClickEvents() {
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.thisPlayer.value?.let {
                // rating.toInt() truncates, so with MY_RATING 3, a bar value of 3.5 compares equal
                // and no dialog opens; a value of 4 opens one.
                if (it.MY_RATING != rating.toInt())
                    ratingDialog(rating, it)
            }
        }
    }

    /**
     * player is the snapshot taken when the bar changed, and its MY_RATING is the value restored
     * if the user backs out.
     */
    private fun ratingDialog(rating: Float, player: User) {
        val dialogBinding = DialogConfirmationBinding.inflate(layoutInflater)

        // Now create the AlertDialog instance
        val dialog = AlertDialog.Builder(requireContext()).create()

        // Make the dialog window background transparent
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)

        dialogBinding.toolbar.header.text = getString(R.string.rating)
        dialogBinding.message.text = getString(R.string.r_u_sure)
        dialogBinding.positiveButton.text = getString(R.string.yes)
        dialogBinding.negativeButton.text = ""
        dialogBinding.positiveButton.visibility = View.VISIBLE
        dialogBinding.negativeButton.visibility = View.GONE
        dialogBinding.positiveButton.setOnClickListener {
            // The new value is sent only on confirmation; the bar keeps showing it until
            // thisPlayer emits again.
            viewModel.apiUpdateRating(rating)
            dialog.dismiss()
        }

        dialogBinding.negativeButton.setOnClickListener {
            binding.ratingBar.rating = player.MY_RATING.toFloat()
            dialog.dismiss()
        }

        // The toolbar cancel path restores the stored rating so the bar matches the server value
        // again.
        dialogBinding.toolbar.cancel.setOnClickListener {
            binding.ratingBar.rating = player.MY_RATING.toFloat()
            dialog.dismiss()
        }

        dialog.setView(dialogBinding.root)

        dialog.show()
        // The dialog cannot be dismissed by back or an outside tap, so it closes only through the
        // handlers above, which either send or restore the rating.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(null)
    }

    private fun showPopupMenu(view: View) {
        viewModel.thisPlayer.value?.let { player ->
            val popup = PopupMenu(requireContext(), view)
            val inflater: MenuInflater = popup.menuInflater
            inflater.inflate(R.menu.menu_players, popup.menu)
            popup.menu.findItem(R.id.menu_block).isVisible = player.canBlock
            popup.menu.findItem(R.id.menu_unblock).isVisible = !player.canBlock
            popup.setOnMenuItemClickListener { menuItem: MenuItem ->
                if (menuItem.itemId == R.id.menu_block) {
                    viewModel.apiToggleBlock()
                } else if (menuItem.itemId == R.id.menu_unblock) {
                    viewModel.apiToggleBlock()
                }
                false
            }
            popup.show()
        }
    }

    /**
     * Declared inner so that it can read the id fields of the enclosing fragment when it builds a
     * page.
     */
    inner class SectionsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            when (position) {
                // Batting and Bowling share one fragment type and differ only in the title passed,
                // tabs[position].
                0, 1 -> {
                    return CareerDetailsFragment.newInstance(
                        mPlayerId,
                        "total_matches",
                        tabs[position]
                    )
                }
                2 -> {
                    return PlayerTeamsFragment.newInstance(mUserId)
                }
                3 -> {
                    return PlayerMatchesFragment.newInstance(mUserId)
                }

            }
            // Every position not matched above, which means 4 with the current five tabs, falls
            // through to the tournaments page.
            return PlayerTournamentsFragment.newInstance(mUserId)
        }

    }

    companion object {
        /**
         * This order sets both the tab titles and the positions handled in createFragment, so
         * reordering it changes which page sits under each title; its size is the page count.
         */
        var tabs = arrayOf(
            "Batting",
            "Bowling",
            "Teams",
            "Matches",
            "Tournaments"
        )
    }

}
