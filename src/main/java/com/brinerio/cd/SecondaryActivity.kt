/*
 * Shows one screen, chosen by the PAGE_TYPE extra of the starting intent, by placing the matching
 * fragment into the binding's container. Every fragment change goes through switchFragments, and
 * only the gallery-detail path adds to the back stack. The activity also answers callbacks from
 * the gallery and app-profile fragments. For the app-profile callbacks it reads the profile held
 * in an activity-scoped view model and lists followers or following users in a dialog.
 */
package com.brinerio.cd

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.brinerio.cd.AppConstant.PAGE_TYPE
import com.brinerio.cd.AppConstant.PAGE_TYPE_APP_PROFILE
import com.brinerio.cd.AppConstant.PAGE_TYPE_BATSMAN_TOP_PERFORMANCE
import com.brinerio.cd.AppConstant.PAGE_TYPE_BOWLING_TOP_PERFORMANCE
import com.brinerio.cd.AppConstant.PAGE_TYPE_CONTACT_US
import com.brinerio.cd.AppConstant.PAGE_TYPE_GALLERY
import com.brinerio.cd.AppConstant.PAGE_TYPE_INSIGHT
import com.brinerio.cd.AppConstant.PAGE_TYPE_PROFILE_OTHERS
import com.brinerio.cd.AppConstant.PAGE_TYPE_PROFILE_REQUEST
import com.brinerio.cd.AppConstant.PAGE_TYPE_PROFILE_TIMELINE
import com.brinerio.cd.AppConstant.PAGE_TYPE_SUBSCRIBE_PRO
import com.brinerio.cd.AppConstant.PAGE_TYPE_VIDEOS
import com.brinerio.cd.databinding.ActivitySecondaryBinding
import com.brinerio.cd.profile.detail.PlayerFragment
import com.brinerio.cd.profile.insights.view.BattingTopPerformanceFragment
import com.brinerio.cd.profile.insights.view.BowlingTopPerformanceFragment
import com.brinerio.cd.profile.insights.view.InsightFragment
import com.brinerio.cd.profile.request.RequestFragment
import com.brinerio.cd.profile.timeline.TimelineFragment
import com.brinerio.cd.prouser.SubscribeProFragment
import com.brinerio.organizer.AppProfileFragment
import com.brinerio.organizer.AppProfileViewModel
import com.brinerio.organizer.OrganizerVMProviderFactory
import com.brinerio.organizer.data.AppProfile
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cd.profile.detail.PlayerDialog
import android.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.brinerio.organizer.LiveVideosFragment
import com.brinerio.organizer.contactus.ContactUsFragment
import com.brinerio.organizer.gallery.GalleryDetailFragment
import com.brinerio.organizer.gallery.GalleryFragment
import androidx.appcompat.app.AppCompatActivity

class SecondaryActivity : AppCompatActivity(), GalleryFragment.OnGalleryInteraction,
    AppProfileFragment.OnFragmentInteractionListener {

    /**
     * Assigned in onCreate before any fragment transaction, since switchFragments reads its
     * container id.
     */
    private lateinit var binding: ActivitySecondaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySecondaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val bundle = intent.extras

        // Skipped on recreation because the fragment manager restores the fragment already in the
        // container, and adding again would place a second copy. Without extras nothing is shown.
        if (savedInstanceState == null) bundle?.run {
            // getInt returns 0 when the key is absent, and 0 matches no branch, so a missing or
            // unknown page type leaves the container empty.
            when (getInt(PAGE_TYPE)) {
                PAGE_TYPE_INSIGHT -> switchFragments(
                    InsightFragment(), "Insight", false
                )
                PAGE_TYPE_BATSMAN_TOP_PERFORMANCE -> switchFragments(
                    BattingTopPerformanceFragment(), "BattingTopPerformance", false
                )
                PAGE_TYPE_BOWLING_TOP_PERFORMANCE -> switchFragments(
                    BowlingTopPerformanceFragment(), "BowlingTopPerformance", false
                )
                PAGE_TYPE_PROFILE_TIMELINE -> switchFragments(TimelineFragment(), "ProfileTimeline",
                    false)
                PAGE_TYPE_PROFILE_REQUEST -> switchFragments(RequestFragment(), "ProfileRequest",
                    false)
                PAGE_TYPE_PROFILE_OTHERS -> {
                    switchFragments(
                        PlayerFragment().apply {
                            // The full intent extras, PAGE_TYPE included, become this fragment's
                            // arguments.
                            arguments = bundle
                        }, "Player Details", false
                    )
                }
                PAGE_TYPE_SUBSCRIBE_PRO -> switchFragments(SubscribeProFragment(), "Subscribe-Pro",
                    false)
                PAGE_TYPE_APP_PROFILE -> switchFragments(AppProfileFragment(), "App-Profile",
                    false)
                PAGE_TYPE_VIDEOS -> switchFragments(LiveVideosFragment(), "App-Videos", false)
                PAGE_TYPE_GALLERY -> switchFragments(GalleryFragment(), "App-Gallery", false)
                PAGE_TYPE_CONTACT_US -> switchFragments(ContactUsFragment(),
                    "Contact_Us",
                false)
            }
        }

    }

    /**
     * Called from GalleryFragment. The numeric id is passed as text, and the detail screen goes on
     * the back stack so that back returns to the gallery.
     */
    override fun galleryDetailsFragment(galleryid: Int, galleryname: String?, flag: String, id: String?) {
        switchFragments(GalleryDetailFragment.newInstance(galleryid.toString(), galleryname, flag, id),
        "gallery detail", true)
    }

    /**
     * Each callback passes a selector that picks one user list from the profile, and showUsers
     * does the rest.
     */
    override fun goToFollowers(userId: Int) = showUsers("Followers") { it.FOLLOWERS_LIST }

    override fun goToFollowing(userId: Int) = showUsers("Following") { it.FOLLOWING_LIST }

    /** The users of the loaded app profile's list; a tap opens that user's card. */
    private fun showUsers(title: String, list: (AppProfile) -> List<User>?) {
        // The view model comes from this activity's store, so it is the one shared with anything
        // else using the activity scope. If no profile has been loaded yet, the method returns
        // without showing anything.
        val profile = ViewModelProvider(this, OrganizerVMProviderFactory(application, AppRepository()))
            .get(AppProfileViewModel::class.java).appDetails.value ?: return
        // A null list yields an empty dialog rather than a failure.
        val users = list(profile).orEmpty()
        // Names are mapped in list order, so the tapped index points to the same entry in users:
        // tapping the third name opens users[2].
        AlertDialog.Builder(this).setTitle(title).setItems(users.map { it.fullname }.toTypedArray()) { _, i ->
            PlayerDialog.newInstance(users[i].userId).show(supportFragmentManager, "player details")
        }.show()
    }

    /**
     * replace removes whatever fragment is in the container and adds the new one under mTag.
     * commit schedules the change rather than running it at once.
     */
    private fun switchFragments(nextFragment: Fragment, mTag: String, canAddToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            replace(binding.container.id, nextFragment, mTag)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // Screens opened from onCreate pass false, so back from them leaves the activity
            // instead of showing an empty container.
            if(canAddToBackStack) addToBackStack(mTag)
            commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as back. It pops gallery detail when that is present, and
        // otherwise finishes the activity.
        if(item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        super.onOptionsItemSelected(item)
        return false
    }

}
