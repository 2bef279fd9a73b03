/*
 * Drives the app's cricket screens under Robolectric against a stub backend held by a JUnit rule,
 * checking what a signed-in user sees and what the backend receives. Each test first seeds data by
 * calling backend actions through AppRun.act, either as the signed-in user from me() or as a
 * second user made by AppRun.signUp. It then starts the dashboard, moves through tabs, pages,
 * menus and dialogs with the private helpers, and asserts on visible texts or on the stub server's
 * stored maps. Visible-text checks run through AppRun.settle, because lists and screens fill in
 * only after the app's backend calls return.
 */
package com.brinerio.cd

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.brinerio.cd.dashboard.DashboardActivity
import com.brinerio.cd.dashboard.mycric.CricFragment
import com.brinerio.cricdost.models.User
import com.brinerio.cricdost.team.view.CreateTeamActivity
import com.brinerio.cricdost.team.view.TeamDetailActivity
import com.brinerio.cricdost.tournament.view.CreateTournamentActivity
import com.brinerio.cricdost.tournament.view.TournamentDetailActivity
import com.brinerio.cricdost.utils.Utils
import com.brinerio.match.CreateMatchActivity
import com.brinerio.match.details.MatchDetailsActivity
import com.brinerio.search.SearchActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CricketTest {
    /**
     * JUnit reads rules through a getter, so the Kotlin property needs the get: use-site target;
     * every test reaches the backend's stored data through this one instance.
     */
    @get:Rule val stub = StubServerRule()

    /** What another user (or the signed-in one, on another device) asks the backend for. */
    private fun me() = stub.signedIn()

    /**
     * Gives the date a number of days from today as an ISO string in yyyy-MM-dd form, so day(-1)
     * is yesterday and day(0) is today; tests use it to land matches and tournaments before,
     * during or after the current date.
     */
    private fun day(days: Long) = LocalDate.now().plusDays(days).toString()

    /**
     * Collects the texts from the whole window's view tree, not one fragment, so a check can see
     * any text the activity shows.
     */
    private fun texts(activity: Activity) = AppRun.visibleTexts(activity.window.decorView)

    /**
     * Passes the membership check to AppRun.settle rather than testing it once, so text that
     * arrives after a backend reply can still satisfy it.
     */
    private fun shows(activity: Activity, text: String) = AppRun.settle { text in texts(activity) }

    /**
     * Searches depth-first and returns the first shown TextView whose whole text equals the given
     * string; partial matches and hidden views are skipped, and it gives null when nothing fits.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        // Any ViewGroup, including a TextView subclass that is also a group, is searched child by
        // child, and the first non-null result wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown text as a person does: the row or view around it that answers taps. */
    private fun tap(activity: Activity, text: String) =
        generateSequence(find(activity.window.decorView, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /** The dashboard's cricket page, on its tab [tab] (MATCHES, TOURNAMENTS, TEAMS). */
    private fun cricket(dashboard: DashboardActivity, tab: Int): CricFragment {
        // The cricket item has to be selected before the fragment lookup below, or the nav host's
        // primary fragment would still be a different page and the cast would fail.
        dashboard.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.bottom_nav_cricket
        AppRun.settle(300)
        // Both !! and the cast throw when the nav host or its primary fragment is missing or of
        // another type, which ends the test right away instead of letting it pass.
        val cricket = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_dashboard)!!
            .childFragmentManager.primaryNavigationFragment as CricFragment
        // Switching the ViewPager2 page does not wait for the tab's list to load, so callers still
        // check texts through settle afterwards.
        cricket.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = tab
        AppRun.settle(300)
        return cricket
    }

    /** Shows page [page] of a tab fragment of the cricket page. */
    private fun page(cricket: CricFragment, tab: Int, page: Int) {
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which by
        // default is its position, so tab 1 is found as f1; the tab must already have been shown
        // by cricket(), or !! throws.
        val tabFragment: Fragment = cricket.childFragmentManager.findFragmentByTag("f$tab")!!
        // Each tab fragment holds its own inner ViewPager2, and page 0 versus 1 chooses between
        // the two lists that tab offers.
        tabFragment.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = page
        AppRun.settle(300)
    }

    /**
     * Runs the drawer item's action straight through the menu, with no flags, so the drawer never
     * has to be opened.
     */
    private fun drawer(dashboard: DashboardActivity, item: Int) =
        dashboard.findViewById<NavigationView>(R.id.nav_drawer_view).menu.performIdentifierAction(item, 0)

    /**
     * Clicking the date field has to open a DatePickerDialog; otherwise the cast on the latest
     * dialog throws.
     */
    private fun pickDate(field: View, date: String) {
        field.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = LocalDate.parse(date)
        // DatePickerDialog counts months from zero, so a March date, monthValue 3, is passed as 2.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        // Pressing the positive button, rather than only updating the picker, is what hands the
        // date to the form.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle(100)
    }

    @Test
    fun matchesTabListsMyAndAllMatchesAndItsFilterNarrowsThem() {
        val dashboard = AppRun.startSignedIn()
        val a = AppRun.act(me(), "Team", "create-team", "TEAM_NAME" to "Asha XI")
        val b = AppRun.act(me(), "Team", "create-team", "TEAM_NAME" to "Bay Boys")
        // Team ids come back from the create-team replies, so the match links the two teams just
        // made and is dated three days ahead.
        AppRun.act(me(), "Match", "create-match", "TEAM_A_ID" to a["TEAM_ID"].asInt, "TEAM_B_ID" to b["TEAM_ID"].asInt,
            "MATCH_DATE" to day(3), "OVERS" to "10")
        // Page 0 of the matches tab should list only this user's match; the other match is made by
        // no step here, so it must come from what the stub serves before the test acts.
        val cricket = cricket(dashboard, 0)
        assertTrue(shows(dashboard, "Asha XI vs Bay Boys"))
        assertFalse("Rising Stars vs Coastal Kings" in texts(dashboard))
        page(cricket, 0, 1)
        assertTrue(shows(dashboard, "Rising Stars vs Coastal Kings"))

        // The filter dialog opens with "all" checked; choosing "recent" and then done should drop
        // the match three days ahead and a further listed match, while keeping the other one.
        shadowOf(dashboard).clickMenuItem(R.id.menu_filter)
        var dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.findViewById<android.widget.CheckBox>(R.id.all).isChecked)
        dialog.findViewById<View>(R.id.recent).performClick()
        dialog.findViewById<View>(R.id.filter_done).performClick()
        // The list changes only after the filter is applied, so the disappearance is waited for
        // instead of checked once.
        assertTrue(AppRun.settle { "Asha XI vs Bay Boys" !in texts(dashboard) })
        assertTrue(shows(dashboard, "Rising Stars vs Coastal Kings"))
        assertFalse("Hill Side XI vs River Riders" in texts(dashboard))
        shadowOf(dashboard).clickMenuItem(R.id.menu_filter)
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Opening the filter again shows "recent" still checked, so the choice must outlive the
        // dialog that made it.
        assertTrue(dialog.findViewById<android.widget.CheckBox>(R.id.recent).isChecked)
    }

    @Test
    fun tournamentsTabShowsEachStatusOnItsOwnPage() {
        val dashboard = AppRun.startSignedIn()
        // This tournament spans yesterday to tomorrow, so it covers today, while the second one
        // lies wholly twenty to twenty-five days ahead; each is expected on one page only.
        AppRun.act(me(), "Tournament", "create-tournament", "TOURNAMENT_NAME" to "Monsoon Cup", "CITY" to "Pune",
            "START_DATE" to day(-1), "END_DATE" to day(1))
        AppRun.act(me(), "Tournament", "create-tournament", "TOURNAMENT_NAME" to "Winter Cup", "CITY" to "Pune",
            "START_DATE" to day(20), "END_DATE" to day(25))
        val cricket = cricket(dashboard, 1)
        assertTrue(shows(dashboard, "Monsoon Cup"))
        assertFalse("Winter Cup" in texts(dashboard))
        page(cricket, 1, 1)
        assertTrue(shows(dashboard, "Winter Cup"))
        assertFalse("Monsoon Cup" in texts(dashboard))
    }

    @Test
    fun teamsTabShowsMyTeamsAndAllTeams() {
        // The second user signs up and makes a team before the dashboard starts, so that team
        // belongs to someone else.
        val ravi = AppRun.signUp("Ravi Kumar", "9000000002")
        AppRun.act(ravi, "Team", "create-team", "TEAM_NAME" to "Chennai Lions", "LOCATION" to "Chennai")
        val dashboard = AppRun.startSignedIn()
        AppRun.act(me(), "Team", "create-team", "TEAM_NAME" to "Asha XI", "LOCATION" to "Pune")
        val cricket = cricket(dashboard, 2)
        assertTrue(shows(dashboard, "Asha XI"))
        assertFalse("Chennai Lions" in texts(dashboard))
        // Page 1 lists every team, so the signed-in user's own team still appears there next to
        // the other user's.
        page(cricket, 2, 1)
        assertTrue(shows(dashboard, "Chennai Lions"))
        assertTrue("Asha XI" in texts(dashboard))
    }

    @Test
    fun searchFromTheCricketTabFindsAMatchByNameAndOpensIt() {
        val dashboard = AppRun.startSignedIn()
        cricket(dashboard, 0)
        // Search started from the matches tab should open SearchActivity in "match" mode.
        shadowOf(dashboard).clickMenuItem(R.id.menu_search)
        val search = AppRun.follow<SearchActivity>()
        assertEquals("match", search.type)
        // Lower-case "rising" still finds the match, so the search is expected to ignore case, and
        // the non-matching match must drop out of the results.
        search.findViewById<TextView>(R.id.edt_search).text = "rising"
        assertTrue(shows(search, "Rising Stars vs Coastal Kings"))
        assertTrue(AppRun.settle { "Hill Side XI vs River Riders" !in texts(search) })
        tap(search, "Rising Stars vs Coastal Kings")
        val details = AppRun.follow<MatchDetailsActivity>()
        assertTrue(shows(details, "24/1"))
    }

    @Test
    fun playerSearchAnswersTheChosenUser() {
        AppRun.signUp("Ravi Kumar", "9000000002")
        AppRun.startSignedIn()
        // Builds the search screen directly with the extras a caller would send, asking for
        // single-choice player search.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("type", "player").putExtra("isMultiSelect", false)
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        search.findViewById<TextView>(R.id.edt_search).text = "ravi"
        assertTrue(shows(search, "Ravi Kumar"))
        tap(search, "Ravi Kumar")
        // With multi-select off, one tap should end the search with RESULT_OK and a list holding
        // exactly the tapped user.
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        val chosen = shadowOf(search).resultIntent.getParcelableArrayListExtra<User>("selected_player")!!
        assertEquals(listOf("Ravi Kumar"), chosen.map { it.fullname })
    }

    @Test
    fun matchDetailsShowTheOversOfThatMatch() {
        val dashboard = AppRun.startSignedIn()
        val cricket = cricket(dashboard, 0)
        page(cricket, 0, 1)
        assertTrue(shows(dashboard, "Rising Stars vs Coastal Kings"))
        // The tap goes to the nearest ancestor of the title with a click listener, which is the
        // match row.
        tap(dashboard, "Rising Stars vs Coastal Kings")
        val details = AppRun.follow<MatchDetailsActivity>()
        assertTrue(shows(details, "Over 2: 6 W 1 W 2 2"))
        // One check covers the team name, the score line, the result text and the innings-break
        // marker.
        assertTrue(texts(details).containsAll(listOf("Rising Stars", "19/3", "Rising Stars won by 5 runs", "Innings break")))
    }

    @Test
    fun teamAndTournamentPagesShowTheirDetails() {
        val ravi = AppRun.signUp("Ravi Kumar", "9000000002")
        val team = AppRun.act(ravi, "Team", "create-team", "TEAM_NAME" to "Chennai Lions", "LOCATION" to "Chennai")
        val dashboard = AppRun.startSignedIn()
        // Opens the other user's team page through the app's own helper, and AppRun.follow then
        // hands back the started activity.
        Utils.openTeamDetails(dashboard, team["TEAM_ID"].asInt)
        val page = AppRun.follow<TeamDetailActivity>()
        assertTrue(shows(page, "Chennai Lions"))
        assertTrue(texts(page).containsAll(listOf("Chennai", "Ravi Kumar")))
        // The detail action is expected to send a join request that the backend files as a
        // notification for the team's owner.
        page.findViewById<View>(R.id.detail_action).performClick()
        // orEmpty lets the wait keep going while the owner has no notification entry at all.
        assertTrue(AppRun.settle { stub.server.notifications[ravi["USER_ID"].asString].orEmpty().isNotEmpty() })
        val request = stub.server.notifications[ravi["USER_ID"].asString]!![0]
        assertEquals("PLAYER_TEAM_REQUEST", request["TYPE"].asString)
        // The owner answers as if from their own device, replying to the request with STATUS 1 and
        // the ids taken from the notification.
        AppRun.act(ravi, "Team", "request-reply", "TEAM_PLAYER_ID" to request["TEAM_PLAYER_ID"].asInt, "REQUEST_TYPE" to "Received",
            "STATUS" to 1, "NOTIFICATION_LIST_ID" to request["NOTIFICATION_LIST_ID"].asInt)
        // After the reply, the signed-in user's id has to appear in the team's stored PLAYERS
        // list.
        assertTrue(me()["USER_ID"].asString in stub.server.teams[team["TEAM_ID"].asString]!!["PLAYERS"].asJsonArray.map { it.asString })

        // Search started from the tournaments tab should look for tournaments, so the name typed
        // below finds one tournament.
        cricket(dashboard, 1)
        shadowOf(dashboard).clickMenuItem(R.id.menu_search)
        val search = AppRun.follow<SearchActivity>()
        search.findViewById<TextView>(R.id.edt_search).text = "premier"
        assertTrue(shows(search, "Brinerio Premier League 2024"))
        tap(search, "Brinerio Premier League 2024")
        val tournament = AppRun.follow<TournamentDetailActivity>()
        assertTrue(shows(tournament, "Brinerio Premier League 2024"))
        // Dates, ground and city are expected in a single text view joined by newlines, followed
        // by the names of the tournament's teams.
        assertTrue(texts(tournament).containsAll(listOf("2024-11-01 – 2024-11-24\nMarine Drive Ground\nKochi",
            "Kochi Tuskers", "Fort Kochi Falcons", "Ernakulam Eagles")))
    }

    @Test
    fun cricSpaceFeedListsPostsAndOpensAPlayersCard() {
        val ravi = AppRun.signUp("Ravi Kumar", "9000000002")
        // The other user makes two teams and a match between them, and that match should show up
        // in the feed as a created-match entry.
        val teams = listOf("Chennai Lions", "Delhi Dons").map { AppRun.act(ravi, "Team", "create-team", "TEAM_NAME" to it)["TEAM_ID"].asInt }
        AppRun.act(ravi, "Match", "create-match", "TEAM_A_ID" to teams[0], "TEAM_B_ID" to teams[1], "MATCH_DATE" to day(1), "OVERS" to "5")
        val post = AppRun.act(ravi, "CricSpace", "add-post", "MESSAGE" to "Nets at six tomorrow")
        val dashboard = AppRun.startSignedIn()
        assertTrue(shows(dashboard, "Nets at six tomorrow"))
        assertTrue("Created the match Chennai Lions vs Delhi Dons" in texts(dashboard))
        // "View match" on the feed entry opens the match details, where one of the team names must
        // appear.
        tap(dashboard, "View match")
        assertTrue(shows(AppRun.follow<MatchDetailsActivity>(), "Delhi Dons"))
        // Tapping the poster's name shows a player card fragment tagged "player details" on the
        // dashboard rather than a new activity.
        tap(dashboard, "Ravi Kumar")
        AppRun.settle(300)
        assertTrue(dashboard.supportFragmentManager.findFragmentByTag("player details") != null)

        // Opening a post by its id and its poster's id starts a fresh DashboardActivity that shows
        // that post.
        Utils.openCricspacePost(dashboard, post["POST_ID"].asString, ravi["USER_ID"].asString)
        val opened = AppRun.follow<DashboardActivity>()
        assertTrue(shows(opened, "Nets at six tomorrow"))
    }

    @Test
    fun createSheetOpensEachCreateScreenAndPostsToTheFeed() {
        val dashboard = AppRun.startSignedIn()
        // mapOf keeps insertion order, so the create cards are tried in the listed order, each
        // from a newly opened sheet.
        val screens = mapOf(R.id.layout_add_match to CreateMatchActivity::class.java, R.id.layout_add_team to CreateTeamActivity::class.java,
            R.id.layout_add_tournament to CreateTournamentActivity::class.java)
        for ((card, screen) in screens) {
            dashboard.findViewById<View>(R.id.fab).performClick()
            AppRun.settle(300)
            ShadowDialog.getLatestDialog().findViewById<View>(card).performClick()
            // Only the started intent's target is checked, so none of the create screens has to
            // start up here.
            assertEquals(screen.name, AppRun.nextStarted()!!.component!!.className)
        }
        dashboard.findViewById<View>(R.id.fab).performClick()
        AppRun.settle(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_add_post).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as TextView).text = "First net session"
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(shows(dashboard, "First net session"))
        // The stored post must carry the signed-in user's id, so the post is tied to whoever wrote
        // it.
        assertEquals(me()["USER_ID"], stub.server.posts[0]["USER_ID"])
    }

    @Test
    fun createdTeamShowsUnderMyTeamsAndANamelessOneIsNotSent() {
        val dashboard = AppRun.startSignedIn()
        drawer(dashboard, R.id.nav_create_team)
        val create = AppRun.follow<CreateTeamActivity>()
        // Submitting with no name should set the name field's error and send nothing.
        create.findViewById<View>(R.id.submit).performClick()
        assertEquals("Enter team name", create.findViewById<TextInputLayout>(R.id.team_name_input_layout).error)
        create.findViewById<TextView>(R.id.team_name).text = "Asha XI"
        create.findViewById<TextView>(R.id.location).text = "Pune"
        create.findViewById<View>(R.id.submit).performClick()
        assertTrue(AppRun.settle { create.isFinishing })
        // Filtering the recorded calls leaves exactly one create-team call, so a nameless submit
        // that had reached the backend would show up as a second entry.
        assertEquals(listOf("Team/create-team"), stub.server.calls.filter { it == "Team/create-team" })
        cricket(dashboard, 2)
        assertTrue(shows(dashboard, "Asha XI"))
    }

    @Test
    fun createdTournamentShowsUnderTheTournamentsTab() {
        val dashboard = AppRun.startSignedIn()
        // The ground is added first so the ground box below has a suggestion to offer.
        AppRun.act(me(), "Ground", "add-ground-new", "GROUND_NAME" to "Lake View", "CITY" to "Pune", "ADDRESS" to "Baner")
        drawer(dashboard, R.id.nav_create_tournament)
        val create = AppRun.follow<CreateTournamentActivity>()
        create.findViewById<TextView>(R.id.tournament_name).text = "Monsoon Cup"
        // For each box, a prefix is typed, the test waits for exactly one suggestion equal to the
        // expected value, and then the full value is set.
        for ((field, typed, suggested) in listOf(Triple(R.id.city_name, "Pun", "Pune"), Triple(R.id.ground_name, "lake", "Lake View"))) {
            val box = create.findViewById<AutoCompleteTextView>(field)
            box.setText(typed)
            assertTrue(AppRun.settle { box.adapter?.count == 1 && box.adapter.getItem(0) == suggested })
            box.setText(suggested)
        }
        pickDate(create.findViewById(R.id.start_date), day(0))
        pickDate(create.findViewById(R.id.end_date), day(2))
        create.findViewById<TextView>(R.id.entry_fee).text = "500"
        create.findViewById<View>(R.id.submit).performClick()
        assertTrue(AppRun.settle { create.isFinishing })
        val saved = stub.server.tournaments.values.last()
        // TOURNAMENT_TYPE is never set by the test, so KNOCKOUT is what the form sends when no
        // type is chosen.
        assertEquals(listOf("Pune", "Lake View", day(0), "KNOCKOUT", "500"),
            listOf("CITY", "GROUND", "START_DATE", "TOURNAMENT_TYPE", "ENTRY_FEE").map { saved[it].asString })
        cricket(dashboard, 1)
        assertTrue(shows(dashboard, "Monsoon Cup"))
    }

    @Test
    fun createdMatchShowsUnderMyMatchesAndInvitesTheOtherTeam() {
        val ravi = AppRun.signUp("Ravi Kumar", "9000000002")
        AppRun.act(ravi, "Team", "create-team", "TEAM_NAME" to "Chennai Lions")
        val dashboard = AppRun.startSignedIn()
        val mine = AppRun.act(me(), "Team", "create-team", "TEAM_NAME" to "Asha XI")
        drawer(dashboard, R.id.nav_create_match)
        val create = AppRun.follow<CreateMatchActivity>()
        // The team spinners fill from a backend call, so the test waits for their item count
        // before choosing entries by index.
        assertTrue(AppRun.settle { create.findViewById<Spinner>(R.id.team_b).count == 5 })
        create.findViewById<Spinner>(R.id.team_a).setSelection(4)
        create.findViewById<Spinner>(R.id.team_b).setSelection(3)
        pickDate(create.findViewById(R.id.match_date), day(2))
        create.findViewById<TextView>(R.id.overs).text = "20"
        create.findViewById<View>(R.id.submit).performClick()
        assertTrue(AppRun.settle { create.isFinishing })
        // single() requires exactly one invitation for the other team's owner, so a repeated
        // invite fails the test.
        val invitation = stub.server.notifications[ravi["USER_ID"].asString]!!.single()
        assertEquals("MATCH_JOIN_TEAM", invitation["TYPE"].asString)
        AppRun.act(ravi, "Match", "join-match-team", "MATCH_TEAM_ID" to invitation["MATCH_TEAM_ID"].asInt,
            "NOTIFICATION_LIST_ID" to invitation["NOTIFICATION_LIST_ID"].asInt)
        val match = stub.server.matches.values.last()
        // Once the other team joins, the stored match should hold two entries in PLAYERS.
        assertEquals(2, match["PLAYERS"].asJsonArray.size())

        cricket(dashboard, 0)
        assertTrue(shows(dashboard, "Asha XI vs Chennai Lions"))
        Utils.openTeamDetails(dashboard, mine["TEAM_ID"].asInt)
        val team = AppRun.follow<TeamDetailActivity>()
        // The team page lists the match with its status after a middle dot.
        assertTrue(shows(team, "Asha XI vs Chennai Lions · UPCOMING"))
    }
}
