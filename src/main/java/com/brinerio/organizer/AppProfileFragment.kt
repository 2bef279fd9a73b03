/*
 * Shows an app profile screen: creating the view wires the click handlers, starts observing the
 * activity-shared view model's appDetails, then asks the view model to load the details. When
 * details arrive, decodePlayerDetails fills the profile header, stores the admin user id and
 * follow state, and then places three child fragments keyed by that id. The follow button sends a
 * follow or unfollow request through Helper and, on success, adjusts the follower count locally
 * and flips the stored follow state. Taps on the follower and following labels are passed to the
 * host activity through OnFragmentInteractionListener.
 */
package com.brinerio.organizer

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import com.brinerio.cricdost.Helper
import com.brinerio.cricdost.VolleyCallback
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Utils
import com.brinerio.organizer.data.AppProfile
import com.brinerio.organizer.databinding.FragmentAppProfileBinding
import org.json.JSONObject

class AppProfileFragment : Fragment() {

    lateinit var binding: FragmentAppProfileBinding
    /**
     * Scoped to the activity, so other fragments of the same activity share this view model; the
     * factory receives the lazily created repository on first access.
     */
    private val viewModel: AppProfileViewModel by activityViewModels {
        OrganizerVMProviderFactory(requireActivity().application, repository)
    }
    private val repository by lazy { AppRepository() }
    /**
     * These two hold false and 0 until details arrive, and followAdmin and the navigation taps
     * read them.
     */
    private var isFollowingAdmin = false
    private var adminUserId = 0
    private val mTag = "myProfileView"
    private var mListener: OnFragmentInteractionListener? = null
    private var playerImage: String = ""
    /**
     * Kept as text so it can be shown directly; followAdmin parses it with Integer.valueOf, which
     * throws on non-numeric text.
     */
    private var playerMyFollowers = "0"

    interface OnFragmentInteractionListener {
        fun goToFollowers(userId: Int)

        fun goToFollowing(userId: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Binding is assigned first because the click wiring and the observer both use it.
        binding = FragmentAppProfileBinding.inflate(inflater, container, false)
        handleClickEvents()
        observeResponse()
        viewModel.makeDetailsApiCall()
        return binding.root
    }

    private fun observeResponse() {
        // Tied to the view's lifecycle so updates stop when the view is destroyed; null values are
        // skipped and any exception from decoding becomes a toast.
        viewModel.appDetails.observe(viewLifecycleOwner) {
            it?.let {
                try {
                    decodePlayerDetails(it)
                } catch (e: Exception) {
                    showToast(e.message)
                }
            }
        }
    }

    private fun handleClickEvents() {

        binding.layoutProfileInfo.btnFollow.setOnClickListener {
            followAdmin(it)
        }

        binding.layoutProfileInfo.textFollowers.setOnClickListener {
            onGoToFollowers()
        }

        binding.layoutProfileInfo.textFollowing.setOnClickListener {
            onGoToFollowing()
        }
        binding.layoutProfileInfo.imgPlayer.setOnClickListener {
            openAppIcon()
        }
    }

    fun openAppIcon() {
    }

    fun followAdmin(view: View) {
        val askFollow: Int
        // The button stays hidden while the request runs and is shown again when it finishes.
        view.visibility = View.INVISIBLE
        // Asks for the opposite of the current state: 1 to follow when not following, 0 to
        // unfollow when already following.
        askFollow = if (!isFollowingAdmin) 1 else 0
        // The body is assembled by string concatenation with every value quoted, e.g.
        // {"DEVICE_KEY":"…","TYPE":"PLAYER","REFERENCE_ID":"42","IS_FOLLOW":"1"}.
        var data = "{\"DEVICE_KEY\":\"" + viewModel.deviceKey + "\""
        data += ",\"TYPE\":\"PLAYER\""
        data += ",\"REFERENCE_ID\":\"" + adminUserId + "\""
        data += ",\"IS_FOLLOW\":\"$askFollow\""
        data += "}"
        Helper.makeRequestNew(
            "Connections", "update-following", data, mTag, context, object : VolleyCallback {
                override fun onSuccess(json: JSONObject) {
                    // The count is adjusted from the state before the toggle: following with "5"
                    // gives 4, not following gives 6, and the clamp keeps "0" at 0.
                    var fcount = Integer.valueOf(playerMyFollowers)
                    if (isFollowingAdmin) {
                        fcount--
                    } else {
                        fcount++
                    }
                    if (fcount < 0) fcount = 0
                    playerMyFollowers = fcount.toString()
                    binding.layoutProfileInfo.txtFollowers.text = playerMyFollowers
                    isFollowingAdmin = !isFollowingAdmin
                    binding.layoutProfileInfo.btnFollow.text = if (!isFollowingAdmin) "Follow" else "Unfollow"
                    binding.layoutProfileInfo.btnFollow.visibility = View.VISIBLE
                }

                // Error and failure only bring the button back; the follow state and count stay as
                // they were.
                override fun onError(result: String) {
                    binding.layoutProfileInfo.btnFollow.visibility = View.VISIBLE
                }

                override fun onFail(json: String) {
                    binding.layoutProfileInfo.btnFollow.visibility = View.VISIBLE
                }

            })
    }

    fun onGoToFollowers() {
        mListener!!.goToFollowers(adminUserId)
    }

    fun onGoToFollowing() {
        mListener!!.goToFollowing(adminUserId)
    }

    /**
     * Replaces whatever is in the container and tags it "profile"; commitAllowingStateLoss lets
     * the commit run after state is saved, at the cost of it possibly not being restored.
     */
    private fun addFragment(frag: Fragment, container: Int) {
        try {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(container, frag, "profile")
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction.commitAllowingStateLoss()
        } catch (e1: Exception) {
            Log.e(mTag, "excep1 $e1")
        }
    }

    /**
     * Called on each details delivery, so every update swaps in fresh child fragments built for
     * the current adminUserId.
     */
    private fun addProfileFragments() {
        addFragment(MyProfileTeam.newInstance(adminUserId.toString()), R.id.container_teams)
        addFragment(MyTournamentListFragment.newInstance(adminUserId.toString()), R.id.container_tournaments)
        addFragment(AppProfilevideos(), R.id.container_videos)
    }

    private fun showToast(message: String?) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * If any step throws, the rest of the header is skipped and the error is only logged, yet the
     * child fragments are still added with whatever adminUserId was set by then.
     */
    private fun decodePlayerDetails(details: AppProfile) {
        try {
            playerImage = details.IMAGE_URL
            adminUserId = details.USER_ID
            val address = details.ADDRESS
            val following = details.FOLLOWING
            // A count of "0" makes the matching label not clickable, so it cannot open an empty
            // list.
            if (following.equals("0", ignoreCase = true)) {
                binding.layoutProfileInfo.textFollowing.isClickable = false
            }
            playerMyFollowers = details.FOLLOWERS
            if (playerMyFollowers.equals("0", ignoreCase = true)) {
                binding.layoutProfileInfo.textFollowers.isClickable = false
            }
            val appPlayers = details.APP_PLAYERS
            binding.layoutProfileInfo.txtRuns.text = appPlayers
            val appTeams = details.APP_TEAMS
            binding.layoutProfileInfo.txtTotalMatches.text = appTeams
            val appTournaments = details.APP_TOURNAMENTS
            binding.layoutProfileInfo.txtHS.text = appTournaments
            binding.layoutProfileInfo.txtPlayerName.text = details.FULL_NAME
            if (playerImage.isNotEmpty()) {
                Utils.loadImage(binding.layoutProfileInfo.imgPlayer, playerImage, R.drawable.default_profile_pic)
            }
            // The button label below is derived from this flag, matching the labels set in
            // followAdmin.
            isFollowingAdmin = details.IS_FOLLOW
            binding.layoutProfileInfo.appLogo.visibility = View.VISIBLE
            binding.layoutProfileInfo.btnFollow.visibility = View.VISIBLE
            binding.layoutProfileInfo.btnFollow.text = if (!isFollowingAdmin) "Follow" else "Unfollow"
            // Skipped when the address is the literal text "null"; any other value is parsed as
            // HTML.
            if (address != "null") {
                binding.layoutProfileInfo.txtAddress.text =
                    Html.fromHtml(address)
            }
            binding.layoutProfileInfo.txtFollowing.text = following
            binding.layoutProfileInfo.txtFollowers.text = playerMyFollowers

            binding.layoutProfileInfo.moreLayout.setOnClickListener {

            }
        } catch (e: Exception) {
            Log.e("error 391b", "excep " + e)
        }
        addProfileFragments()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements the interface; the navigation taps
        // dereference it with !!.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the activity once detached.
        mListener = null
    }
}
