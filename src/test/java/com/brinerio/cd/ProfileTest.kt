/*
 * Robolectric tests drive the profile screens, the player card and the full player page through
 * clicks and typed text, then check both what the views show and what the stub server from
 * StubServerRule has stored. Each test signs a user in through AppRun, seeds more users or records
 * with AppRun.act or by writing the stub's maps directly, and waits with AppRun.settle for the
 * screen to catch up. The private helpers look up stub ids by mobile number, open the profile or
 * card, read texts and figures from the view tree, and work the date picker, pull-to-refresh and
 * activity results by hand. Look up an id only after the user with that number has signed up.
 */
package com.brinerio.cd

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Address
import android.net.Uri
import android.widget.ImageView
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import java.io.File
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.RuntimeEnvironment
import android.app.AlertDialog
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cricdost.gmappick.PlaceSelectActivity
import com.brinerio.cricdost.gmappick.UtilLocation
import java.util.Locale
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.widget.TextView
import com.brinerio.cd.dashboard.DashboardActivity
import com.brinerio.cd.intro.IntroActivity
import com.brinerio.cd.profile.ProfileActivity
import com.brinerio.cd.profile.timeline.TimeLineAdapter
import com.brinerio.cd.splash.SplashActivity
import com.google.android.material.tabs.TabLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * JUnit builds a new instance for every test, so each test gets its own rule and stub and starts
 * from the same seeded state.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * In Kotlin the annotation must sit on the getter, because JUnit only takes rules from public
     * fields or methods and the property's backing field is private.
     */
    @get:Rule val stub = StubServerRule()

    /**
     * The numbers serve only as keys: sign-up calls take them, and id() finds the stub's user by
     * them.
     */
    private val ASHA = "9000000001"
    private val RAVI = "9000000002"

    /** The stub's USER_ID of the user with this mobile number. */
    private fun id(mobile: String) = stub.server.users.values.first { it["MOBILE_NUMBER"].asString == mobile }["USER_ID"].asString

    /**
     * This is RAVI's stub record, used as the acting user in AppRun.act. The !! throws if that
     * record is missing.
     */
    private fun me() = stub.server.users[id(RAVI)]!!

    /**
     * LocalDate.toString gives yyyy-MM-dd relative to today, so day(-1) to day(1) spans today and
     * a range such as day(20) to day(25) lies wholly in the future.
     */
    private fun day(days: Long) = java.time.LocalDate.now().plusDays(days).toString()

    /**
     * The result is settle's verdict on whether the text ever appeared among the visible texts, so
     * callers can assert it.
     */
    private fun shows(a: Activity, text: String) = AppRun.settle { text in AppRun.visibleTexts(a.window.decorView) }

    /** The signed-in user taps the drawer header: the profile opens and loads. */
    private fun openProfile(): ProfileActivity {
        val dashboard = AppRun.startSignedIn("Ravi Kumar", RAVI)
        dashboard.findViewById<View>(R.id.layout_header).performClick()
        // Waiting for the shown name means callers start from a profile whose data has already
        // arrived, not one still showing its layout defaults.
        return AppRun.follow<ProfileActivity>().also { p -> AppRun.settle { text(p, R.id.user_name) == "Ravi Kumar" } }
    }

    /** Glide fits a loaded image to its view; the placeholder keeps its own 48px size. */
    private fun shownFromUrl(view: ImageView) = (view.drawable as? BitmapDrawable)?.bitmap?.width == view.width

    /** The profile's refresh, as a pull down starts it. */
    private fun pullToRefresh(profile: Activity) = profile.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).also {
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(it) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Asha opens Ravi's player card from the dashboard; it shows once loaded. */
    private fun openCard(): AlertDialog {
        // Called with no arguments, this signs in the user whose follows and blocks the card tests
        // check under id(ASHA).
        val dashboard = AppRun.startSignedIn()
        // RAVI must exist before id(RAVI) is called, because first throws when no user has that
        // number.
        AppRun.signUp("Ravi Kumar", RAVI)
        dashboard.viewUser(id(RAVI))
        AppRun.settle(300)
        // The fixed 300 ms settle gives the card time to be built, so that the latest dialog is
        // the card itself.
        val card = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(AppRun.settle { card.findViewById<TextView>(R.id.txt_name).text == "Ravi Kumar" })
        return card
    }

    /** Types a date into the open date picker (its text input mode) and confirms it. */
    private fun pickDate(activity: FragmentActivity, date: String) {
        AppRun.settle(300)
        // The picker may be shown from a child fragment manager, so the whole tree is searched.
        // last throws if no picker is open.
        val picker = fragments(activity.supportFragmentManager).last { it is MaterialDatePicker<*> } as DialogFragment
        val view = picker.dialog!!.window!!.decorView
        // The header toggle switches the picker to text entry, so the date can be typed and no
        // calendar cells need to be tapped.
        view.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        AppRun.settle(300)
        // Dates are typed as month/day/year. For example, "05/14/1995" is saved as "1995-05-14".
        AppRun.views(view).filterIsInstance<EditText>().first().setText(date)
        view.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        AppRun.settle(300)
    }

    /**
     * Depth-first and parent before child: each fragment comes before the fragments of its own
     * child manager.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The value shown before a career title. */
    private fun figure(a: Activity, title: String) = AppRun.visibleTexts(a.window.decorView).let { it.getOrNull(it.indexOf(title) - 1) }

    /**
     * Returns null instead of throwing when the view is missing from the layout.
     */
    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun myProfileShowsCareerFiguresAndPullToRefreshReloads() {
        val profile = openProfile()
        // The same career figures (54 runs, 34* high score, 3 wickets) come back on the career
        // tabs, the player card and the full player page, so all these tests depend on one set of
        // seeded numbers.
        assertEquals(listOf("2", "54", "34*", "3", "0"), listOf(R.id.matches_count, R.id.runs_count, R.id.high_score,
            R.id.wickets_count, R.id.followers_count).map { text(profile, it) })
        assertTrue("\u20B9 0.00" in AppRun.visibleTexts(profile.findViewById(R.id.my_wallet_card)))
        val asha = AppRun.signUp("Asha Rao", ASHA)
        // Both changes go straight to the stub while the profile is open. The screen should show
        // them only after the refresh below.
        AppRun.act(asha, "Connections", "update-following", "TYPE" to "PLAYER", "REFERENCE_ID" to id(RAVI), "IS_FOLLOW" to 1)
        AppRun.act(me(), "Wallet", "add-acount-money-to-wallet", "AMOUNT" to "250", "STATUS" to "0",
            "PAYMENT_SIGNATURE" to "signed", "TRANSACTION_ID" to "pay-1")
        // Setting isRefreshing alone does not call the refresh listener, so pullToRefresh reads
        // the listener from the layout by reflection and calls onRefresh on it.
        val swipe = pullToRefresh(profile)
        // Waiting for the spinner to stop as well means the reload has finished before the wallet
        // card is read: 0.00 plus the added 250 gives 250.00.
        assertTrue(AppRun.settle { text(profile, R.id.followers_count) == "1" && !swipe.isRefreshing })
        assertTrue("\u20B9 250.00" in AppRun.visibleTexts(profile.findViewById(R.id.my_wallet_card)))
    }

    @Test
    fun editProfileSavesNameGenderSkillsBirthDateAndPickedPlace() {
        val profile = openProfile()
        profile.findViewById<View>(R.id.edit_profile).performClick()
        AppRun.settle { text(profile, R.id.edt_name) == "Ravi Kumar" }
        // A blank name must not be saved. Instead, the validation message must appear.
        profile.findViewById<EditText>(R.id.edt_name).setText("")
        profile.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(AppRun.settle(2000) { AppRun.visibleTexts(profile.window.decorView).contains("Enter your name") })
        // Saved with no place picked, the address stays empty.
        profile.findViewById<EditText>(R.id.edt_name).setText("Ravi Menon")
        profile.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(AppRun.settle { text(profile, R.id.user_name) == "Ravi Menon" })
        assertEquals("", stub.server.users[id(RAVI)]!!["ADDRESS"].asString)
        profile.findViewById<View>(R.id.edit_profile).performClick()
        AppRun.settle { text(profile, R.id.edt_name) == "Ravi Menon" }
        // Positions map to stored values as the later assertion shows: gender position 2 is saved
        // as OTHER and skills position 1 as BOWLER.
        profile.findViewById<Spinner>(R.id.spn_gender).setSelection(2)
        profile.findViewById<Spinner>(R.id.spn_skills).setSelection(1)

        profile.findViewById<View>(R.id.txt_dob).performClick()
        pickDate(profile, "05/14/1995")

        val pune = Address(Locale.US).apply { setAddressLine(0, "Shivaji Nagar, Pune"); locality = "Pune"; latitude = 18.53; longitude = 73.85 }
        // The shadow geocoder is loaded with one address, so the place search below lists exactly
        // one row.
        shadowOf(UtilLocation.geocoder(profile)).setFromLocation(listOf(pune))
        profile.findViewById<View>(R.id.txt_location).performClick()
        // peek leaves the started intent in place for follow and keeps it for sending the result
        // back.
        val placeIntent = shadowOf(profile).peekNextStartedActivityForResult().intent
        val places = AppRun.follow<PlaceSelectActivity>()
        places.findViewById<EditText>(R.id.atv_places).setText("Pune")
        val list = places.findViewById<RecyclerView>(R.id.recyclerPlace)
        assertTrue(AppRun.settle { list.childCount == 1 })
        list.getChildAt(0).performClick()
        // Robolectric does not carry a result from one activity back to the one that started it,
        // so the place screen's result intent is sent to the profile by hand.
        shadowOf(profile).receiveResult(placeIntent, Activity.RESULT_OK, shadowOf(places).resultIntent)
        profile.findViewById<View>(R.id.btn_submit).performClick()

        assertTrue(AppRun.settle { text(profile, R.id.user_name) == "Ravi Menon" })
        val saved = stub.server.users[id(RAVI)]!!
        assertEquals(listOf("OTHER", "BOWLER", "1995-05-14", "Shivaji Nagar, Pune"),
            listOf("GENDER", "SKILLS", "DOB", "ADDRESS").map { saved[it].asString })
        // The header shows only the locality, while the full address line is what gets stored.
        assertTrue(AppRun.settle { text(profile, R.id.user_address) == "Pune" })
        assertEquals("BOWLER", text(profile, R.id.skills))
        // The age text begins with a comma, and for a 1995 birth date the age is in the thirties.
        assertTrue(text(profile, R.id.user_age)!!.startsWith(", 3"))
    }

    @Test
    @Config(shadows = [FdImageDecoder::class])
    fun changedPhotoIsUploadedAndShownOnProfileAndDrawer() {
        val profile = openProfile()
        profile.findViewById<View>(R.id.edit_profile).performClick()
        AppRun.settle(300)
        profile.findViewById<View>(R.id.btn_select_img).performClick()
        val pickIntent = shadowOf(profile).peekNextStartedActivityForResult().intent
        val picker = AppRun.follow<ImagePickerActivity>()
        val photo = File(profile.cacheDir, "me.png")
        // A real 40×30 PNG in the cache gives the picker a file it can read, and its size differs
        // from the view's.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picker starts an activity of its own. That activity's result carries the file URI,
        // and the picker's own result is then sent on to the profile.
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(profile).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // The upload is complete once the stored image URL points to the stub's files path.
        assertTrue(AppRun.settle { stub.server.users[id(RAVI)]!!["IMAGE_URL"].asString.startsWith(stub.server.url() + "files/") })
        assertTrue(AppRun.settle { text(profile, R.id.user_name) == "Ravi Kumar" })
        assertTrue(AppRun.settle { shownFromUrl(profile.findViewById(R.id.user_img)) })
        // Clearing the leftover started activities lets follow pick up only those started by the
        // new splash screen.
        shadowOf(profile.application).clearNextStartedActivities()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        AppRun.follow<IntroActivity>().findViewById<View>(R.id.skip).performClick()
        val dashboard = AppRun.follow<DashboardActivity>()
        // The drawer header must load the new photo from its URL, not the placeholder.
        assertTrue(AppRun.settle { shownFromUrl(dashboard.findViewById(R.id.user_dp)) })
    }

    @Test
    fun careerShowsFiguresPerMatchTypeAndRole() {
        val profile = openProfile()
        profile.findViewById<View>(R.id.view_full_career).performClick()
        assertTrue(AppRun.settle { figure(profile, "Runs") == "20" })
        val tabs = AppRun.views(profile.window.decorView).filterIsInstance<TabLayout>()
        // The outer tabs choose the match type. At tab 2 the totals rise from 20 runs to 54.
        tabs[0].getTabAt(2)!!.select()
        assertTrue(AppRun.settle { figure(profile, "Runs") == "54" && figure(profile, "Highest") == "34*" })
        // Each page has its own inner role tabs, and only the visible set is used. Its tab 1 shows
        // the bowling figures.
        AppRun.views(profile.window.decorView).filterIsInstance<TabLayout>().last { it.isShown }.getTabAt(1)!!.select()
        assertTrue(AppRun.settle { figure(profile, "Wickets") == "3" && figure(profile, "Best") == "2/7" })
    }

    @Test
    fun timelineListsMatchesBySearchTypeAndDateRange() {
        val profile = openProfile()
        profile.findViewById<View>(R.id.my_timeline_card).performClick()
        val timeline = AppRun.follow<SecondaryActivity>()
        val rows = timeline.findViewById<RecyclerView>(R.id.timeline_recycler)
        // The adapter's currentList is read, not the row views, so rows scrolled out of view still
        // count.
        val shown = { (rows.adapter as TimeLineAdapter).currentList.map { it.ADDRESS } }
        assertTrue(AppRun.settle { shown() == listOf("Mumbai", "Chennai") })
        timeline.findViewById<Spinner>(R.id.spinner).setSelection(1)
        assertTrue(AppRun.settle { shown() == listOf("Chennai") })
        timeline.findViewById<View>(R.id.txt_date_filter).performClick()
        // The range dialog stays open while each date picker is shown over it.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<View>(R.id.txt_start_date).performClick()
        pickDate(timeline, "04/01/2024")
        dialog.findViewById<View>(R.id.txt_end_date).performClick()
        pickDate(timeline, "04/30/2024")
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        assertTrue(AppRun.settle { shown() == listOf("Mumbai") })
        // setQuery with submit false filters as the text changes, with no search submitted.
        val search = shadowOf(timeline).optionsMenu.findItem(R.id.search_bar).actionView as android.widget.SearchView
        search.setQuery("Chennai", false)
        assertTrue(AppRun.settle { shown() == listOf("Chennai") })
    }

    @Test
    fun playerCardShowsThePlayer() {
        val card = openCard()
        assertEquals(listOf("54", "2", "3", "34*", "0"), listOf(R.id.txt_runs, R.id.txt_matches, R.id.txt_wkts, R.id.txt_hs,
            R.id.txt_followers).map { card.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun followFlipsTheButtonAndCountsTheFollower() {
        val card = openCard()
        val follow = card.findViewById<TextView>(R.id.btn_follow)
        follow.performClick()
        assertTrue(AppRun.settle { follow.text == "Unfollow" })
        // Follows are keyed by the follower's id, and the followed player also gets a
        // notification.
        assertEquals(setOf(id(RAVI)), stub.server.follows[id(ASHA)])
        assertEquals("Asha Rao started following you.", stub.server.notifications[id(RAVI)]!![0]["MESSAGE"].asString)
        follow.performClick()
        assertTrue(AppRun.settle { follow.text == "Follow" && stub.server.follows[id(ASHA)]!!.isEmpty() })
    }

    @Test
    fun ratingAPlayerAfterConfirmingChangesTheAverage() {
        val card = openCard()
        // The rating is seeded after the card loads. With one other rating of 2, the new rating of
        // 4 gives an average of (2 + 4) / 2 = 3.0.
        stub.server.ratings[id(RAVI)] = mutableMapOf("another player" to 2f)
        card.findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        // The rating takes effect only after this confirmation dialog is accepted.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.positive_button).performClick()
        assertTrue(AppRun.settle { card.findViewById<TextView>(R.id.txt_rating).text == "3.0" })
    }

    @Test
    fun blockAndUnblockFromTheCardMenu() {
        val card = openCard()
        // The popup holds one entry, whose label alternates between Block and Unblock. The
        // assertion checks which label is shown before it is clicked.
        val pick = { item: String ->
            card.findViewById<View>(R.id.img_menu).performClick()
            AppRun.settle(300)
            val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let { AppRun.views(it) }
                .filterIsInstance<android.widget.ListView>().first()
            assertEquals(listOf(item), AppRun.visibleTexts(list))
            list.performItemClick(list.getChildAt(0), 0, 0)
        }
        pick("Block")
        assertTrue(AppRun.settle { stub.server.blocks[id(ASHA)] == setOf(id(RAVI)) })
        pick("Unblock")
        assertTrue(AppRun.settle { stub.server.blocks[id(ASHA)]!!.isEmpty() })
    }

    @Test
    fun fullPlayerPageShowsCareerTheNewFollowerTeamsMatchesAndTournaments() {
        val card = openCard()
        card.findViewById<View>(R.id.btn_follow).performClick()
        // The follow must be saved before the page opens, so that the follower count reads 1.
        AppRun.settle { stub.server.follows[id(ASHA)] == setOf(id(RAVI)) }
        val ravi = stub.server.users[id(RAVI)]!!
        val lions = AppRun.act(ravi, "Team", "create-team", "TEAM_NAME" to "Chennai Lions")
        val bay = AppRun.act(ravi, "Team", "create-team", "TEAM_NAME" to "Bay Boys")
        AppRun.act(ravi, "Match", "create-match", "TEAM_A_ID" to lions["TEAM_ID"].asInt, "TEAM_B_ID" to bay["TEAM_ID"].asInt,
            "MATCH_DATE" to day(3), "OVERS" to "10")
        AppRun.act(ravi, "Tournament", "create-tournament", "TOURNAMENT_NAME" to "Monsoon Cup", "CITY" to "Pune",
            "START_DATE" to day(-1), "END_DATE" to day(1))
        card.findViewById<View>(R.id.txt_view_details).performClick()
        val page = AppRun.follow<SecondaryActivity>()
        assertTrue(AppRun.settle { text(page, R.id.txt_follower_count) == "1" && figure(page, "Runs") == "54" })
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(1)!!.select()
        assertTrue(AppRun.settle { figure(page, "Wickets") == "3" })
        // The match row reads "team A vs team B". The tournament runs from yesterday to tomorrow.
        for ((tab, shown) in listOf(2 to "Chennai Lions", 3 to "Chennai Lions vs Bay Boys", 4 to "Monsoon Cup")) {
            tabs.getTabAt(tab)!!.select()
            assertTrue(shows(page, shown))
        }
    }

    @Test
    fun myTournamentsShowEachStatusOnItsTab() {
        val profile = openProfile()
        // The first tournament spans today and the second starts in twenty days, so each should
        // show only on its own tab.
        AppRun.act(me(), "Tournament", "create-tournament", "TOURNAMENT_NAME" to "Monsoon Cup", "CITY" to "Pune",
            "START_DATE" to day(-1), "END_DATE" to day(1))
        AppRun.act(me(), "Tournament", "create-tournament", "TOURNAMENT_NAME" to "Winter Cup", "CITY" to "Pune",
            "START_DATE" to day(20), "END_DATE" to day(25))
        profile.findViewById<View>(R.id.my_tournament_card).performClick()
        assertTrue(shows(profile, "Monsoon Cup"))
        assertFalse("Winter Cup" in AppRun.visibleTexts(profile.window.decorView))
        profile.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertTrue(shows(profile, "Winter Cup"))
        assertFalse("Monsoon Cup" in AppRun.visibleTexts(profile.window.decorView))
    }

    @Test
    fun myMatchesListTheMatchesOfMyTeams() {
        val profile = openProfile()
        val a = AppRun.act(me(), "Team", "create-team", "TEAM_NAME" to "Ravi XI")
        val b = AppRun.act(me(), "Team", "create-team", "TEAM_NAME" to "Bay Boys")
        AppRun.act(me(), "Match", "create-match", "TEAM_A_ID" to a["TEAM_ID"].asInt, "TEAM_B_ID" to b["TEAM_ID"].asInt,
            "MATCH_DATE" to day(3), "OVERS" to "10")
        profile.findViewById<View>(R.id.my_matches_card).performClick()
        assertTrue(shows(profile, "Ravi XI vs Bay Boys"))
        // A match between other teams must not appear here.
        assertFalse("Rising Stars vs Coastal Kings" in AppRun.visibleTexts(profile.window.decorView))
    }

    @Test
    fun myTeamsListOnlyMyTeams() {
        val asha = AppRun.signUp("Asha Rao", ASHA)
        AppRun.act(asha, "Team", "create-team", "TEAM_NAME" to "Chennai Lions")
        // Asha's team exists before RAVI opens the profile, so it is already on the server but
        // must stay off the list.
        val profile = openProfile()
        AppRun.act(me(), "Team", "create-team", "TEAM_NAME" to "Ravi XI")
        profile.findViewById<View>(R.id.my_team_card).performClick()
        assertTrue(shows(profile, "Ravi XI"))
        assertTrue(shows(profile, "My Teams"))
        assertFalse("Chennai Lions" in AppRun.visibleTexts(profile.window.decorView))
    }

    @Test
    fun myRequestsAreAcceptedOrDeclinedAndLeaveTheList() {
        val asha = AppRun.signUp("Asha Rao", ASHA)
        val kiran = AppRun.signUp("Kiran Das", "9000000003")
        val profile = openProfile()
        val team = AppRun.act(me(), "Team", "create-team", "TEAM_NAME" to "Ravi XI")["TEAM_ID"].asInt
        for (player in listOf(asha, kiran)) AppRun.act(player, "Team", "join-team-request", "TEAM_ID" to team)
        // The request badge updates only after the refresh, and it should count both requests.
        pullToRefresh(profile)
        assertTrue(AppRun.settle { "2" in AppRun.visibleTexts(profile.findViewById(R.id.my_request)) })
        profile.findViewById<View>(R.id.my_request).performClick()
        val requests = AppRun.follow<SecondaryActivity>()
        val rows = requests.findViewById<RecyclerView>(R.id.playerReceivedRecyclerView)
        assertTrue(AppRun.settle { AppRun.visibleTexts(rows).containsAll(listOf("Asha Rao", "Kiran Das", "Ravi XI")) })
        // Asha's request is the first row. Once it leaves, Kiran's request moves to position 0 and
        // is the one declined.
        rows.getChildAt(0).findViewById<View>(R.id.acceptRequest).performClick()
        assertTrue(AppRun.settle { "Asha Rao" !in AppRun.visibleTexts(rows) })
        rows.getChildAt(0).findViewById<View>(R.id.declineRequest).performClick()
        assertTrue(AppRun.settle { requests.findViewById<View>(R.id.txtMsg).isShown })
        val saved = stub.server.teams[team.toString()]!!
        // The creator stays first, the accepted player is added after, and the declined player is
        // left out.
        assertEquals(listOf(id(RAVI), id(ASHA)), saved.getAsJsonArray("PLAYERS").map { it.asString })
        assertEquals(0, saved.getAsJsonArray("REQUESTS").size())
        assertEquals(0, stub.server.notifications[id(RAVI)]!!.size)
    }
}
