/*
 * Shows a modal card with one player's profile, loaded by the user id passed in the arguments, and
 * lets the viewer follow, block or unblock, rate the player, or open a full profile screen. The
 * view model is shared with the host activity; the dialog observes its thisPlayer data and redraws
 * the card on each new value, while follow, block and rating actions go through view model calls.
 * onCreate must read the id before onCreateDialog starts the fetch. A change on the rating bar
 * opens a second confirmation dialog that either sends the new rating or puts the old one back on
 * the bar.
 */
package com.brinerio.cd.profile.detail

import com.brinerio.cd.AppConstant
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.brinerio.cd.R
import com.brinerio.cd.SecondaryActivity
import com.brinerio.cd.databinding.DialogPlayerProfileBinding
import com.brinerio.cd.profile.ProfileVMProviderFactory
import com.brinerio.cricdost.databinding.DialogConfirmationBinding
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils

class PlayerDialog : DialogFragment() {

    /**
     * Stays "0" when there are no arguments or no "user_id" key, and that value is then passed to
     * the fetch.
     */
    private var mUserId = "0"
    private val repository by lazy { AppRepository() }
    /**
     * Scoped to the activity through activityViewModels, so the instance and its last loaded
     * player outlive this dialog; the factory is only built on first access.
     */
    private val viewModel: PlayerViewModel by activityViewModels {
        ProfileVMProviderFactory(requireActivity().application,
            repository
        )
    }

    /**
     * Assigned in onCreateDialog; every listener and updateUI read it, so none of them may run
     * before that point.
     */
    lateinit var binding: DialogPlayerProfileBinding


    companion object {
        /**
         * Puts the id in the arguments bundle rather than a constructor parameter, so it survives
         * the fragment being recreated by the system.
         */
        fun newInstance(userId: String): PlayerDialog {
            val fragment = PlayerDialog()
            val args = Bundle()
            args.putString("user_id", userId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mUserId = it.getString("user_id", "0")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogPlayerProfileBinding.inflate(layoutInflater)
        val mDialog = AlertDialog.Builder(requireContext()).create()
        mDialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        // Listeners are attached to the inflated views before they become the dialog's content.
        handleClickEvents()
        mDialog.setView(binding.root)
        mDialog.show()
        // Back press and outside touches no longer close the card; it closes through dismiss, as
        // after View details.
        mDialog.setCancelable(false)
        mDialog.window!!.setBackgroundDrawable(null)
        // Observers are attached before the request so its result reaches updateUI; a player
        // already held by the activity-scoped view model is delivered as soon as the dialog
        // starts.
        observeResponse()
        viewModel.makeApiCall(mUserId)
        return mDialog
    }


    private fun handleClickEvents() {
        binding.imgMenu.setOnClickListener {
            showPopupMenu(it)
        }
        binding.btnFollow.setOnClickListener {
            viewModel.apiToggleFollow()
        }
        // This also fires when updateUI sets the rating in code; comparing with MY_RATING after
        // toInt stops that redraw from asking again. Example: stored 3, user taps 4, 4 differs
        // from 3, so the dialog opens; a redraw setting 3.0 gives 3, so nothing happens.
        binding.ratingBar.setOnRatingBarChangeListener{ ratingBar, rating, fromUser ->
            val profile = viewModel.thisPlayer.value
            if(profile != null){
                if(profile.MY_RATING != rating.toInt()){
                    ratingDialog(rating, profile)
                }
            }
        }
        // Does nothing until a player is loaded; then it opens the others' profile page in
        // SecondaryActivity with both ids and closes this card.
        binding.txtViewDetails.setOnClickListener{
            val player = viewModel.thisPlayer.value
            if(player != null){
                val intent = Intent(context, SecondaryActivity::class.java)
                intent.putExtra(AppConstant.PAGE_TYPE, AppConstant.PAGE_TYPE_PROFILE_OTHERS)
                intent.putExtra("user_id", player.userId)
                intent.putExtra("player_id", player.playerId)
                context?.startActivity(intent)
                dismiss()
            }
        }
    }

    private fun observeResponse() {
        viewModel.thisPlayer.observe(this, Observer {
            updateUI(it)
        })

        viewModel.xscResponse.observe(this) { it ->
            it.contentIfNotHandled?.let { response ->
                when (response) {
                    is Resource.Error -> {
                    }
                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {

                    }
                }
            }
        }
    }

    private fun updateUI(profile: User){
        with(binding){
            txtRating.text = profile.rating.toString()
            txtName.text = profile.fullname
            // A location holding the text "null" in any letter case, such as "NULL", is shown
            // blank.
            val address = if(profile.location.equals("null", true)) "" else profile.location
            txtAddress.text  = address
            txtType.text = profile.skills
            txtFollowing.text = profile.followingCount.toString()
            txtFollowers.text = profile.followersCount.toString()
            txtRuns.text = profile.runsScored.toString()
            txtMatches.text = profile.matchesPlayed.toString()
            txtWkts.text = profile.wktsTaken.toString()
            txtHs.text = profile.highScoreWithStatus
            Utils.loadImage(imgPlayer, profile.userDp, R.drawable.default_profile_pic)
            btnFollow.isClickable = profile.canBlock
            // canFollow true shows "Follow", false shows "Unfollow".
            btnFollow.text = if(profile.canFollow) "Follow" else "Unfollow"
            ratingBar.rating = profile.MY_RATING.toFloat()
        }
    }

    private fun getPlayerBasics(){
    }

    private fun ratingDialog(rating: Float, player: User){
        // This local binding shadows the field, which is why the restore lines below use
        // this.binding.
        val binding = DialogConfirmationBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        binding.toolbar.header.text = getString(R.string.rating)
        binding.message.text = getString(R.string.r_u_sure)
        binding.positiveButton.text = getString(R.string.yes)
        binding.negativeButton.text = ""
        binding.positiveButton.visibility = View.VISIBLE
        binding.negativeButton.visibility = View.GONE
        // Only this path sends the rating; player.MY_RATING was captured when the bar changed.
        binding.positiveButton.setOnClickListener{
            viewModel.apiUpdateRating(rating)
            dialog.dismiss()
        }
        // Cancelling restores the player's previous rating on the bar
        binding.negativeButton.setOnClickListener{
            this.binding.ratingBar.rating = player.MY_RATING.toFloat()
            dialog.dismiss()
        }

        binding.toolbar.cancel.setOnClickListener{
            this.binding.ratingBar.rating = player.MY_RATING.toFloat()
            dialog.dismiss()
        }
        dialog.setView(binding.root)
        dialog.show()
        // Not cancelable, so only the yes button or the toolbar cancel closes it.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(null)
    }

    private fun showPopupMenu(view: View) {
        val player = viewModel.thisPlayer.value
        // Does nothing until a player is loaded.
        if(player != null) {
            val popupMenu = PopupMenu(requireContext(), view)
            val inflater: MenuInflater = popupMenu.menuInflater
            inflater.inflate(R.menu.menu_players, popupMenu.menu)
            // canBlock decides which single item shows: true shows Block only, false shows Unblock
            // only.
            popupMenu.menu.findItem(R.id.menu_block).isVisible = player.canBlock
            popupMenu.menu.findItem(R.id.menu_unblock).isVisible = !player.canBlock
            popupMenu.setOnMenuItemClickListener { item: MenuItem? ->
                when (item?.itemId) {
                    R.id.menu_block, R.id.menu_unblock -> {
                        // Both items call the same toggle, so the view model decides which way it
                        // goes.
                        viewModel.apiToggleBlock()
                        return@setOnMenuItemClickListener false
                    }
                }
                false
            }
            popupMenu.show()
        }
    }

}
