/*
 * Robolectric tests that drive the organizer screens (app profile, live videos, gallery, image
 * viewer, contact us and queries) against the stub backend held by StubServerRule. Each test signs
 * in through AppRun, opens a page from the dashboard drawer, taps views and waits with
 * AppRun.settle. It then checks visible texts, the intents the app started and the stub server's
 * own state. Data the organizer makes "outside the app" is seeded before the page opens, through
 * AppRun.act or a direct AppRepository upload signed with the key from organizer(), so it is in
 * place when the page loads.
 */
package com.brinerio.cd

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.dashboard.DashboardActivity
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.organizer.gallery.GalleryImageViewActivity
import org.robolectric.util.ReflectionHelpers
import com.brinerio.cricdost.utils.Utils
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonObject
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import com.brinerio.organizer.R as OR

@RunWith(RobolectricTestRunner::class)
class OrganizerTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own rule and stub
     * server. Tests read and change its users, teams, follows, devices and recorded calls through
     * stub.server.
     */
    @get:Rule val stub = StubServerRule()

    /** Signs in, taps the drawer item and returns the page it opens. */
    private fun openFromDrawer(item: Int, dashboard: DashboardActivity = AppRun.startSignedIn()): SecondaryActivity {
        // performIdentifierAction fires the menu item as if it were tapped, without opening the
        // drawer; the activity that the tap started comes back from AppRun.follow.
        dashboard.findViewById<NavigationView>(R.id.nav_drawer_view).menu.performIdentifierAction(item, 0)
        return AppRun.follow()
    }

    /**
     * Reads a TextView's text as a String; an id that is missing from the page fails the test with
     * an exception.
     */
    private fun SecondaryActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Waits until every given text is among the visible texts of the page's whole window. Order
     * and any extra texts do not matter; the Boolean from settle is returned for assertTrue.
     */
    private fun shows(page: SecondaryActivity, vararg texts: String) =
        AppRun.settle { AppRun.visibleTexts(page.window.decorView).containsAll(texts.toList()) }

    @Test
    fun appProfileShowsTheOrganizer() {
        // The organizer follows the new player through the backend, so the profile shows Following
        // 1 and still Followers 0, and the following dialog lists that player first.
        val vik = AppRun.signUp("Vik Nair", "9000000002")["USER_ID"].asString
        AppRun.act(organizer(), "Connections", "update-following", "TYPE" to "PLAYER", "REFERENCE_ID" to vik, "IS_FOLLOW" to "1")
        val page = openFromDrawer(R.id.nav_app_profile)
        assertTrue(shows(page, "Brinerio Cricket Club", "Stadium Road, Kochi", "Follow"))
        assertEquals("0", page.text(OR.id.txtFollowers))
        assertEquals("1", page.text(OR.id.txtFollowing))
        assertEquals("2", page.text(OR.id.txtRuns))

        // Tapping the Following label opens an alert dialog whose list adapter holds the names.
        page.findViewById<View>(OR.id.textFollowing).performClick()
        val list = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Vik Nair", list.listView.adapter.getItem(0))
    }

    @Test
    fun followThenUnfollowTheOrganizer() {
        // The same dashboard is reused, so the second open of the profile runs on the same
        // signed-in device and has to show the follow state that the server kept.
        val dashboard = AppRun.startSignedIn()
        var page = openFromDrawer(R.id.nav_app_profile, dashboard)
        assertTrue(shows(page, "Follow"))
        page.findViewById<View>(OR.id.btnFollow).performClick()
        assertTrue(shows(page, "Unfollow"))
        assertEquals("1", page.text(OR.id.txtFollowers))
        // Server-side check: devices maps the device id to its user, and follows maps that user to
        // the ids they follow. The !! fails if the user follows nobody.
        assertTrue(stub.server.organizerId() in stub.server.follows[stub.server.devices[AppRun.DEVICE_ID]]!!)
        page = openFromDrawer(R.id.nav_app_profile, dashboard)
        assertTrue(shows(page, "Unfollow"))
        assertEquals("1", page.text(OR.id.txtFollowers))
        page.findViewById<View>(OR.id.btnFollow).performClick()
        assertTrue(shows(page, "Follow"))
        assertEquals("0", page.text(OR.id.txtFollowers))
    }

    @Test
    fun liveVideosListThenPlay() {
        val page = openFromDrawer(R.id.nav_videos)
        // Both video titles and both prices must be on screen before any row is touched.
        assertTrue(shows(page, "League final highlights", "Semi-final, full match", "\u20B9499", "\u20B9299"))
        val list = page.findViewById<RecyclerView>(OR.id.live_Videos)
        // A non-null drawable shows that a thumbnail was actually set on the first row.
        assertNotNull(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(OR.id.video_Thumbnail).drawable)
        // Tapping row 0 starts an intent that carries the video's URL as data; the subscribe
        // button of row 1 instead starts a page whose PAGE_TYPE extra is the subscribe-pro type (0
        // if the extra is absent).
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("https://videos.brinerio.example/final-highlights", AppRun.nextStarted()!!.dataString)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(OR.id.subscribe_to_watch).performClick()
        assertEquals(AppConstant.PAGE_TYPE_SUBSCRIBE_PRO, AppRun.nextStarted()!!.getIntExtra(AppConstant.PAGE_TYPE, 0))
    }

    /** The organizer, with a DEVICE_KEY for what it asks the backend for outside the app. */
    private fun organizer() = stub.server.users[stub.server.organizerId()]!!.also { stub.server.issueKey(it) }

    /**
     * ISO date string relative to today, for example day(-1) is yesterday as yyyy-MM-dd.
     */
    private fun day(days: Long) = LocalDate.now().plusDays(days).toString()

    @Test
    fun organizerTeamsOpenTheTeamPage() {
        val page = openFromDrawer(R.id.nav_app_profile)
        assertTrue(shows(page, "Kochi Tuskers", "Kochi"))
        assertEquals("3", page.text(OR.id.txtTotalMatches))
        // The first team row must start a page with that team's TEAM_ID. The id is looked up in
        // the server by name, and first throws if no team has that name.
        row(page, OR.id.recyclerForMyTeams, 0).performClick()
        val team = stub.server.teams.values.first { it["TEAM_NAME"].asString == "Kochi Tuskers" }
        assertEquals(team["TEAM_ID"].asInt, AppRun.nextStarted()!!.getIntExtra("TEAM_ID", 0))
    }

    @Test
    fun organizerTournamentsFilterThenOpenTheTournamentPage() {
        // Monsoon Cup runs from yesterday to tomorrow (active), Winter Cup 20 to 25 days ahead
        // (upcoming), and the seeded league is completed. Each triple is a filter, a name it must
        // show and a name it must hide.
        AppRun.act(organizer(), "Tournament", "create-tournament", "TOURNAMENT_NAME" to "Monsoon Cup", "CITY" to "Pune", "START_DATE" to day(-1), "END_DATE" to day(1))
        val winter = AppRun.act(organizer(), "Tournament", "create-tournament", "TOURNAMENT_NAME" to "Winter Cup", "CITY" to "Pune", "START_DATE" to day(20), "END_DATE" to day(25))
        val page = openFromDrawer(R.id.nav_app_profile)
        assertTrue(shows(page, "Brinerio Premier League 2024", "3 Teams", "Monsoon Cup", "All"))
        for ((filter, shown, hidden) in listOf(Triple(OR.id.filter_completed, "Brinerio Premier League 2024", "Monsoon Cup"),
                Triple(OR.id.filter_active, "Monsoon Cup", "Winter Cup"), Triple(OR.id.filter_upcoming, "Winter Cup", "Monsoon Cup"))) {
            // The filter button opens a dialog; clicking one of its options applies that filter.
            page.findViewById<View>(OR.id.filterTournament).performClick()
            ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(filter).performClick()
            assertTrue(shows(page, shown))
            assertFalse(AppRun.visibleTexts(page.window.decorView).contains(hidden))
        }
        // The last filter applied was upcoming, so row 0 is Winter Cup and the started intent must
        // carry its id as a string extra.
        row(page, OR.id.recycler_view, 0).findViewById<View>(OR.id.open_tournament_detail).performClick()
        assertEquals(winter["TOURNAMENT_ID"].asString, AppRun.nextStarted()!!.getStringExtra("TOURNAMENT_ID"))
    }

    /** The organizer's admins put [count] images into a new album (outside the app); returns the album. */
    private fun albumFromOrganizer(count: Int): JsonObject = runBlocking {
        // The organizer's key travels inside the subAction JSON. The same two-byte part is
        // repeated count times under IMAGES[], and the first element of XSCData is taken as the
        // new album; body()!! fails on an empty response.
        val key = organizer()["DEVICE_KEY"].asString
        val image = MultipartBody.Part.createFormData("IMAGES[]", "a.jpg", byteArrayOf(1, 2).toRequestBody())
        val map = mapOf("mod" to "Settings", "actionType" to "upload-gallery-images", "subAction" to "{\"DEVICE_KEY\":\"$key\"}")
        AppRepository().makeRequestWithImage(List(count) { image }, map.mapValues { Utils.createPartFromString(it.value) })
            .body()!!["XSCData"].asJsonArray[0].asJsonObject
    }

    /** One of the organizer's admins, signed up on this device with their number, starts the app. */
    private fun startAsAdmin() = AppRun.startSignedIn("Ravi Menon", "9800000011")

    /** Taps [button], allows camera and storage, picks "Gallery" and a photo from it. */
    private fun addPhoto(activity: Activity, button: View) {
        // Both permissions are granted first so the app does not stop to ask. Item 1 of the
        // chooser dialog is the gallery option, and a real 40x30 PNG is written to the cache so
        // the returned Uri points to a readable image. The pending for-result intent is then
        // answered with RESULT_OK and that Uri.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        button.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1)
        val file = File(activity.cacheDir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * Counts adapter items, not laid-out views; !! fails if the list has no adapter yet.
     */
    private fun rows(activity: Activity, list: Int) = activity.findViewById<RecyclerView>(list).adapter!!.itemCount

    @Test
    fun adminAddsPhotosAsANewAlbumThenIntoIt() {
        // Signed in as an admin, the empty gallery offers adding. The first photo creates an album
        // whose first thumbnail is shown, and add_more_image then adds a second photo into the
        // album that is already open.
        val page = openFromDrawer(R.id.nav_gallery, startAsAdmin())
        assertTrue(shows(page, "No albums yet"))
        addPhoto(page, page.findViewById(OR.id.add_gallery))
        assertTrue(AppRun.settle { rows(page, OR.id.recyclerView) == 1 })
        val album = page.findViewById<RecyclerView>(OR.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(album.findViewById<View>(OR.id.imgGallery1).isShown)
        album.findViewById<View>(OR.id.layoutCard).performClick()
        assertTrue(AppRun.settle { rows(page, OR.id.recyclerGalleryView) == 1 })
        addPhoto(page, page.findViewById(OR.id.add_more_image))
        assertTrue(AppRun.settle { rows(page, OR.id.recyclerGalleryView) == 2 })
    }

    /**
     * Depth-first search that returns the first ListView in the view tree, or null if there is
     * none; the test uses it to find the list inside a popup window.
     */
    private fun listIn(v: View): ListView? =
        v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so !!
     * fails the test there.
     */
    private fun row(activity: Activity, list: Int, position: Int) =
        activity.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView

    /** Taps the first album of the open gallery and waits for its [count] images. */
    private fun openAlbum(page: SecondaryActivity, count: Int) {
        // The result of this settle is ignored; if the list is still empty, the click on row 0
        // fails instead.
        AppRun.settle { rows(page, OR.id.recyclerView) > 0 }
        row(page, OR.id.recyclerView, 0).findViewById<View>(OR.id.layoutCard).performClick()
        assertTrue(AppRun.settle { rows(page, OR.id.recyclerGalleryView) == count })
    }

    @Test
    fun galleryShowsTheOrganizersAlbums() {
        val album = albumFromOrganizer(2)
        val page = openFromDrawer(R.id.nav_gallery)
        assertTrue(shows(page, album["FOLDER_NAME"].asString))
        // A plain signed-in user sees the albums but not the add button.
        assertFalse(page.findViewById<View>(OR.id.add_gallery).isShown)
        openAlbum(page, 2)
        // The open album stays open when the page is recreated, as on a rotation.
        val turned = Robolectric.buildActivity(SecondaryActivity::class.java, page.intent).setup()
        openAlbum(turned.get(), 2)
        turned.recreate()
        assertTrue(AppRun.settle { turned.get().findViewById<RecyclerView>(OR.id.recyclerGalleryView)?.adapter?.itemCount == 2 })
    }

    @Test
    fun adminRenamesThenRemovesAnAlbum() {
        albumFromOrganizer(1)
        val dashboard = startAsAdmin()
        var page = openFromDrawer(R.id.nav_gallery, dashboard)
        AppRun.settle { rows(page, OR.id.recyclerView) == 1 }
        // The rename dialog's positive button sends the new name; a freshly opened gallery must
        // show it, so the name came back from the server.
        row(page, OR.id.recyclerView, 0).findViewById<View>(OR.id.change_album_name).performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<TextView>(OR.id.edtName)!!.text = "Finals 2024"
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(shows(openFromDrawer(R.id.nav_gallery, dashboard), "Finals 2024"))

        page = openFromDrawer(R.id.nav_gallery, dashboard)
        AppRun.settle { rows(page, OR.id.recyclerView) == 1 }
        // A long press shows the close control on the album card; the bare settle lets that happen
        // before the close control is looked up. The deletion is confirmed in a dialog, and both
        // the open list and a fresh page must end up empty.
        row(page, OR.id.recyclerView, 0).findViewById<View>(OR.id.layoutCard).performLongClick()
        AppRun.settle()
        row(page, OR.id.recyclerView, 0).findViewById<View>(OR.id.close).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppRun.settle { rows(page, OR.id.recyclerView) == 0 })
        assertTrue(shows(openFromDrawer(R.id.nav_gallery, dashboard), "No albums yet"))
    }

    @Test
    fun adminDeletesAnImageOfAnAlbum() {
        albumFromOrganizer(2)
        val page = openFromDrawer(R.id.nav_gallery, startAsAdmin())
        openAlbum(page, 2)
        // The same long-press-then-close flow works on a single image. After going back, opening
        // the album again must list only one image.
        row(page, OR.id.recyclerGalleryView, 0).findViewById<View>(OR.id.imgHolder).performLongClick()
        AppRun.settle()
        row(page, OR.id.recyclerGalleryView, 0).findViewById<View>(OR.id.imgClose).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppRun.settle { rows(page, OR.id.recyclerGalleryView) == 1 })
        page.onBackPressed()
        openAlbum(page, 1)
    }

    @Test
    fun viewerShowsPagesThenEditsAndDeletes() {
        val album = albumFromOrganizer(2)
        val page = openFromDrawer(R.id.nav_gallery, startAsAdmin())
        openAlbum(page, 2)
        // Tapping the second image starts the viewer, and the test starts it from that intent. The
        // viewer must show "2/2" and the CREATED_DATE that the upload response gave for image 1.
        row(page, OR.id.recyclerGalleryView, 1).findViewById<View>(OR.id.imgHolder).performClick()
        val intent = AppRun.nextStarted()!!
        var viewer = AppRun.start<GalleryImageViewActivity>(intent)
        val date = album["IMAGES"].asJsonArray[1].asJsonObject["CREATED_DATE"].asString
        assertTrue(AppRun.settle { AppRun.visibleTexts(viewer.window.decorView).containsAll(listOf("2/2", date)) })

        viewer.findViewById<View>(OR.id.img_title_editor).performClick()
        val title = viewer.findViewById<EditText>(OR.id.img_edittext_title)
        title.setText("Trophy lift")
        // IME_ACTION_DONE submits the title. After a 500 ms settle, a new viewer built from the
        // same intent must show it, which shows that the title was saved.
        title.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppRun.settle(500)
        viewer = AppRun.start(intent)
        assertTrue(AppRun.settle { AppRun.visibleTexts(viewer.window.decorView).contains("Trophy lift") })

        viewer.findViewById<View>(OR.id.img_menu_bar).performClick()
        // The popup menu is its own window, so it is found as the last view in
        // WindowManagerGlobal's private mViews list, read by reflection. Item 0 deletes the image,
        // and the counter drops to "1/1" at once and again in a fresh viewer.
        val popup = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").last()
        listIn(popup)!!.performItemClick(null, 0, 0)
        assertEquals("1/1", viewer.findViewById<TextView>(OR.id.imageCount).text.toString())
        AppRun.settle(500)
        viewer = AppRun.start(intent)
        assertTrue(AppRun.settle { AppRun.visibleTexts(viewer.window.decorView).contains("1/1") })
    }

    /**
     * Selects the tab, then settles for 300 ms so that its content can load.
     */
    private fun tab(page: SecondaryActivity, index: Int) {
        page.findViewById<TabLayout>(OR.id.tab_layout).getTabAt(index)!!.select()
        AppRun.settle(300)
    }

    @Test
    fun contactUsShowsInfoAdminsAndAboutUs() {
        val dashboard = AppRun.startSignedIn()
        val page = openFromDrawer(R.id.nav_about_organizer, dashboard)
        // Tab 0 shows the organizer's contact info and tab 1 its admins. Tapping admin row 1
        // starts a dial intent with the same number that startAsAdmin signs up with, and tab 2
        // shows the about text.
        assertTrue(shows(page, "Brinerio Cricket League", "Stadium Road, Kochi 682017", "league@brinerio.example", "+91 98000 00000"))
        tab(page, 1)
        assertTrue(shows(page, "Brinerio Cricket Club", "League Secretary", "Anita Das"))
        row(page, OR.id.admin_list, 1).performClick()
        assertEquals("tel:9800000011", AppRun.nextStarted()!!.dataString)
        tab(page, 2)
        assertTrue(shows(page, "We run the city's cricket leagues: fixtures, scoring and live videos of every final."))

        // When the requests fail, every tab stops its spinner and the failure is shown.
        stub.server.stop()
        val failed = openFromDrawer(R.id.nav_about_organizer, dashboard)
        for (index in listOf(0, 2)) {
            tab(failed, index)
            assertTrue(AppRun.settle { AppRun.views(failed.window.decorView).none { it.id == OR.id.show_progress && it.isShown } })
        }
        assertEquals(failed.getString(OR.string.network_failure), ShadowToast.getTextOfLatestToast())
    }

    /** Opens the REACH US tab of contact us. */
    private fun reachUs(dashboard: DashboardActivity) = openFromDrawer(R.id.nav_about_organizer, dashboard).also { tab(it, 3) }

    /**
     * The query counts as sent once the field is cleared. The settle result is ignored, so a blank
     * query, which may never clear the field, does not fail here.
     */
    private fun sendQuery(dashboard: DashboardActivity, query: String): SecondaryActivity {
        val page = reachUs(dashboard)
        page.findViewById<EditText>(OR.id.query_edt).setText(query)
        page.findViewById<View>(OR.id.submit).performClick()
        AppRun.settle { page.findViewById<EditText>(OR.id.query_edt).text.isEmpty() }
        return page
    }

    /**
     * Opens My queries on the page, asserts the given row texts and returns the same page.
     */
    private fun myQueries(page: SecondaryActivity, vararg rows: String) = page.also {
        it.findViewById<View>(OR.id.my_queries).performClick()
        assertTrue(shows(it, *rows))
    }

    @Test
    fun blankQuerySendsNothing() {
        sendQuery(AppRun.startSignedIn(), "   ")
        // calls records each request as module/action; blank input must never reach
        // Users/add-queries.
        assertFalse(stub.server.calls.contains("Users/add-queries"))
    }

    @Test
    fun queryIsSentThenReadResentAndDeletedFromMyQueries() {
        val dashboard = AppRun.startSignedIn()
        var page = sendQuery(dashboard, "When is the next trial?")
        assertEquals("Your query send successfully", ShadowToast.getTextOfLatestToast())
        // The list numbers rows ("1.") and names the recipient. Opening a row shows the detail and
        // must send Users/read-query, and resending pushes one back-stack entry.
        myQueries(page, "1.", "Brinerio Cricket Club")
        row(page, OR.id.recycle_queries, 0).performClick()
        assertTrue(shows(page, "To: Brinerio Cricket Club", "When is the next trial?"))
        assertTrue(AppRun.settle { stub.server.calls.contains("Users/read-query") })
        page.findViewById<View>(OR.id.resend_queries).performClick()
        assertTrue(AppRun.settle { page.supportFragmentManager.backStackEntryCount == 1 })

        // After the resend there are two queries; deleting row 1 leaves only "1." on a freshly
        // opened list.
        page = myQueries(reachUs(dashboard), "1.", "2.")
        row(page, OR.id.recycle_queries, 1).performClick()
        AppRun.settle(300)
        page.findViewById<View>(OR.id.delete_queries).performClick()
        assertTrue(AppRun.settle { page.supportFragmentManager.backStackEntryCount == 1 })
        page = myQueries(reachUs(dashboard), "1.")
        assertFalse(AppRun.visibleTexts(page.window.decorView).contains("2."))
    }
}
