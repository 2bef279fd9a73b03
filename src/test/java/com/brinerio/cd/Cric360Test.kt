/*
 * UI tests for the cric 360 tab of the dashboard: grounds, academies, and officials of each role.
 * Each test seeds data through AppRun.signUp and act as other users, then calls open, which signs
 * the default user in on this device and opens a tile. The test then drives CricDetailsActivity by
 * clicking views and waiting with AppRun.settle. Lists, details and forms all live in that one
 * activity, so the action bar title tells which screen is showing. Assertions read visible texts,
 * toasts, dialogs and the intents the app starts.
 */
package com.brinerio.cd

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.SearchView
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import com.brinerio.cd.dashboard.cric360.CricDetailsActivity
import com.brinerio.cd.dashboard.cric360.adapter.ImagePagerAdapter
import com.brinerio.cricdost.imagepicker.ImagePickActivity
import com.brinerio.cricdost.viewImage.ImageViewActivity
import com.brinerio.search.SearchActivity
import com.brinerio.cricdost.utils.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class Cric360Test {
    /**
     * A fresh server for each test, so no data carries over between tests.
     */
    @get:Rule val stub = StubServerRule()

    /**
     * The address is derived from the name, so a ground named Oval gets the address Oval Road,
     * which the detail tests look for.
     */
    private fun addGround(user: JsonObject, name: String, city: String) =
        AppRun.act(user, "Ground", "add-ground-new", "GROUND_NAME" to name, "CITY" to city, "ADDRESS" to "$name Road")

    /**
     * City, hours, contact, phone and description are fixed; email and website are sent empty.
     */
    private fun addAcademy(user: JsonObject, name: String, fees: String) = AppRun.act(user, "Academy", "add-academy", "NAME" to name,
        "CITY" to "Chennai", "ADDRESS" to "$name Lane", "FEES" to fees, "START_TIME" to "06:00 AM", "END_TIME" to "09:00 AM",
        "CONTACT_NAME" to "Coach $name", "PHONE" to "9444000000", "EMAIL" to "", "WEBSITE" to "", "DESCRIPTION" to "Nets daily")

    /** Registers [user] as an official of [type] at [amount] per match. */
    private fun register(user: JsonObject, type: String, amount: String) = AppRun.act(user, "Users", "update-user-badge",
        "BADGE_TYPE" to type, "UNIT" to "1", "AMOUNT" to amount, "USER_ID" to user["USER_ID"].asString, "DESCRIPTION" to "$type for 10 years")

    /** Signed in, the cric 360 page of the dashboard, then one of its tiles. */
    private fun open(tile: Int, prepare: (me: JsonObject) -> Unit = {}): CricDetailsActivity {
        val dashboard = AppRun.startSignedIn()
        // The default user from startSignedIn is found on the server by mobile number, and single
        // fails unless exactly one matches. prepare runs before the tile is opened, so whatever it
        // adds is there when the list first loads.
        prepare(stub.server.users.values.single { it["MOBILE_NUMBER"].asString == "9000000001" })
        // Setting selectedItemId switches the tab as a tap would.
        dashboard.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.bottom_nav_cric_360
        AppRun.settle(300)
        dashboard.findViewById<View>(tile).performClick()
        return AppRun.follow<CricDetailsActivity>().also { AppRun.settle(500) }
    }

    private fun texts(activity: CricDetailsActivity) = AppRun.visibleTexts(activity.window.decorView)

    private fun title(activity: CricDetailsActivity) = activity.supportActionBar!!.title.toString()

    /**
     * The same id serves the list and the form's photo strip, so this returns whichever the
     * current screen shows.
     */
    private fun list(activity: CricDetailsActivity): RecyclerView = activity.findViewById(R.id.recycler_view)

    /** Taps the list's row [i] once the list has loaded. */
    private fun tap(activity: CricDetailsActivity, i: Int = 0) {
        // Waits until row i exists in the adapter; the view holder can still be null if the row is
        // not laid out, and then !! throws.
        AppRun.settle { (list(activity).adapter?.itemCount ?: 0) > i }
        list(activity).findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        AppRun.settle(500)
    }

    /** The dialog the screen shows, once it shows. */
    private fun dialog(): Dialog {
        // If no dialog shows within the timeout, the latest dialog is returned anyway, possibly
        // null.
        AppRun.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** In the open review dialog: gives [stars] and [text], saves. */
    private fun writeReview(stars: Float, text: String) {
        val dialog = dialog()
        dialog.findViewById<RatingBar>(R.id.rating_bar).rating = stars
        dialog.findViewById<EditText>(R.id.edt_review).setText(text)
        dialog.findViewById<View>(R.id.positive_button).performClick()
        // Waiting for the dialog to close orders later assertions after the save.
        AppRun.settle { !dialog.isShowing }
    }

    /** Taps the add tile of the form's photo strip and picks a photo (its bytes: [photo]) in ImagePickActivity. */
    private fun pickPhoto(activity: CricDetailsActivity, photo: ByteArray) {
        val strip = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Position 0 of the strip holds the add tile.
        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.add_more_image).performClick()
        // Read right after the click, because the form started the picker for a result.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImagePickActivity::class.java, pick.intent).setup().get()
        val file = File(activity.cacheDir, "photo.jpg").apply { writeBytes(photo) }
        // ImagePickActivity has itself started an activity, which is answered with RESULT_OK and
        // the file's Uri, as a gallery would answer.
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The picker's own result is then handed to the form under the intent that started the
        // picker, the way the platform routes it.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        AppRun.settle(300)
    }

    /** The photos' URLs in the detail's pager. */
    private fun photos(activity: CricDetailsActivity) =
        (activity.findViewById<ViewPager>(R.id.view_image_list).adapter as ImagePagerAdapter).imagelist.map { it.FILE_NAME }

    /** Fills the form's [field] (by id) with [text]. */
    private fun CricDetailsActivity.fill(vararg fields: Pair<Int, String>) = fields.forEach { findViewById<EditText>(it.first).setText(it.second) }

    /** Opens a time field's picker and confirms the time it offers. */
    private fun pickTime(activity: CricDetailsActivity, field: Int) {
        activity.findViewById<View>(field).performClick()
        AppRun.settle(300)
        val picker = ShadowDialog.getLatestDialog()
        // Taps the Material time picker's OK without changing anything, so the confirmed time is
        // whatever the picker opens with.
        picker.findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        AppRun.settle(300)
    }

    /** Opens the detail's edit form once the detail lets this user edit. */
    private fun edit(activity: CricDetailsActivity) {
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        // Fails the test unless the edit item becomes visible within settle's default 10 seconds.
        assertTrue(AppRun.settle { menu.findItem(R.id.menu_edit)?.isVisible == true })
        // Runs the item's action as tapping it would.
        menu.performIdentifierAction(R.id.menu_edit, 0)
        AppRun.settle(300)
    }

    private fun search(activity: CricDetailsActivity, key: String) {
        // The query is set with submit false, so the list has to filter from the query text alone.
        val item = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search_bar)
        (item.actionView as SearchView).setQuery(key, false)
    }

    @Test
    fun eachTileReachesItsList() {
        // Maps each tile id to the action bar title its list is expected to show.
        val titles = mapOf(R.id.layout_ground to "Grounds", R.id.layout_academy to "Academy", R.id.layout_umpires to "Umpire",
            R.id.layout_scorer to "Scorer", R.id.layout_coaches to "Coach", R.id.layout_commentator to "Commentator",
            R.id.layout_streamer to "Videographer")
        val dashboard = AppRun.startSignedIn()
        dashboard.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.bottom_nav_cric_360
        AppRun.settle(300)
        // Each tile is clicked on the same dashboard, and follow takes the next started intent, so
        // each click is matched with the activity it started.
        for ((tile, title) in titles) {
            dashboard.findViewById<View>(tile).performClick()
            assertEquals(title, title(AppRun.follow<CricDetailsActivity>().also { AppRun.settle(300) }))
        }
    }

    @Test
    fun groundsListPageByPageAndSearchAsYouType() {
        val other = AppRun.signUp("Ravi Kumar", "9000000002")
        // Twelve grounds by another user, eleven in one city and one in another, so the signed-in
        // user owns none of them.
        repeat(11) { addGround(other, "Oval $it", "Mumbai") }
        addGround(other, "Deccan Gymkhana", "Pune")
        val grounds = open(R.id.layout_ground)
        // The other city's ground is on screen with its city and a count of 0 reviews.
        assertTrue(texts(grounds).containsAll(listOf("Deccan Gymkhana", "Pune", "0 Review(s)")))
        val rows = list(grounds)
        // Scrolling to the current last row inside the wait lets later pages load until all 12
        // grounds are rows.
        assertTrue(AppRun.settle { rows.scrollToPosition(rows.adapter!!.itemCount - 1); rows.adapter!!.itemCount == 12 })
        // The key matches no ground's name but matches the city Pune without regard to case, so a
        // single row shows that search covers the city field.
        search(grounds, "pun")
        assertTrue(AppRun.settle { rows.adapter!!.itemCount == 1 })
        assertTrue(texts(grounds).contains("Deccan Gymkhana"))
    }

    @Test
    fun groundDetailShowsItsFieldsAndOnlyItsCreatorMayEdit() {
        val other = AppRun.signUp("Ravi Kumar", "9000000002")
        // Created by the other user, so the signed-in user is not its creator.
        val id = addGround(other, "Shivaji Park", "Mumbai")["GROUND_ID"].asInt
        AppRun.act(other, "Ground", "add-ground-review", "GROUND_ID" to id, "RATING" to 4, "REVIEW" to "Good pitch")
        val grounds = open(R.id.layout_ground)
        tap(grounds)
        assertTrue(AppRun.settle { texts(grounds).containsAll(listOf("Shivaji Park", "Shivaji Park Road")) })
        assertEquals("Ground Details", title(grounds))
        assertEquals(4f, grounds.findViewById<RatingBar>(R.id.rating_bar).rating)
        // Waits for the menu to settle before asserting that the edit item stays hidden.
        AppRun.settle(300)
        assertFalse(grounds.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_edit).isVisible)
    }

    @Test
    fun groundReviewsAreListedWithTheWriteButton() {
        val ravi = AppRun.signUp("Ravi Kumar", "9000000002")
        val id = addGround(ravi, "Shivaji Park", "Mumbai")["GROUND_ID"].asInt
        AppRun.act(ravi, "Ground", "add-ground-review", "GROUND_ID" to id, "RATING" to 4, "REVIEW" to "Good pitch")
        // A second review from a third user, so two reviewers are listed.
        AppRun.act(AppRun.signUp("Meera Iyer", "9000000003"), "Ground", "add-ground-review", "GROUND_ID" to id, "RATING" to 2, "REVIEW" to "Slow outfield")
        val grounds = open(R.id.layout_ground)
        tap(grounds)
        // The write label shows rather than the edit label, since the signed-in user has not
        // reviewed yet.
        assertTrue(AppRun.settle { texts(grounds).containsAll(listOf("Ravi Kumar", "Good pitch", "Meera Iyer", "Slow outfield", "Write Review")) })
        assertEquals(View.GONE, grounds.findViewById<View>(R.id.txt_no_review).visibility)
    }

    @Test
    fun writingAReviewTwiceEditsItAndChangesTheAverage() {
        val ravi = AppRun.signUp("Ravi Kumar", "9000000002")
        val id = addGround(ravi, "Shivaji Park", "Mumbai")["GROUND_ID"].asInt
        val grounds = open(R.id.layout_ground)
        tap(grounds)
        // With no reviews yet, the empty-state text is what opens the review dialog.
        grounds.findViewById<View>(R.id.txt_no_review).performClick()
        // Saving with no stars is refused with a toast.
        dialog().findViewById<View>(R.id.positive_button).performClick()
        assertEquals("Select rating", ShadowToast.getTextOfLatestToast())
        writeReview(4f, "Flat pitch")
        assertTrue(AppRun.settle { texts(grounds).containsAll(listOf("Asha Rao", "Flat pitch", "Edit your review")) })
        // Another user's review is added directly on the server, so only a reload from the server
        // can show it.
        AppRun.act(ravi, "Ground", "add-ground-review", "GROUND_ID" to id, "RATING" to 4, "REVIEW" to "Good pitch")
        grounds.findViewById<View>(R.id.add_review).performClick()
        // The dialog opens with the user's own earlier rating.
        assertEquals(4f, dialog().findViewById<RatingBar>(R.id.rating_bar).rating)
        writeReview(2f, "Bumpy now")
        // Saving again replaces the user's review instead of adding a second one, and the reload
        // brings in the other review.
        assertTrue(AppRun.settle { texts(grounds).containsAll(listOf("Bumpy now", "Good pitch")) })
        assertFalse(texts(grounds).contains("Flat pitch"))
        grounds.onBackPressedDispatcher.onBackPressed()
        // Back returns to the list, whose row now averages the two reviews: (4 + 2) / 2 = 3.0,
        // over 2 reviews.
        assertTrue(AppRun.settle { texts(grounds).containsAll(listOf("3.0", "2 Review(s)")) })
    }

    @Test
    fun addedGroundShowsWithItsPhotoServedBack() {
        val grounds = open(R.id.layout_ground)
        grounds.findViewById<View>(R.id.btn_add).performClick()
        AppRun.settle(300)
        assertEquals("Add Ground", title(grounds))
        grounds.findViewById<View>(R.id.txt_add).performClick()
        // The name is checked first, so an empty form toasts about it.
        assertEquals("Please enter ground name", ShadowToast.getTextOfLatestToast())
        val city = grounds.findViewById<AutoCompleteTextView>(R.id.autocomplete_city)
        city.setText("pun")
        // Typing part of a city must offer exactly one suggestion, Pune.
        assertTrue(AppRun.settle { city.adapter?.count == 1 && city.adapter.getItem(0) == "Pune" })
        city.setText("Pune")
        grounds.findViewById<EditText>(R.id.txt_name).setText("Deccan Gymkhana")
        grounds.findViewById<EditText>(R.id.location).setText("Deccan Road")
        pickPhoto(grounds, byteArrayOf(1, 2, 3))
        // Position 1 is the picked photo, after the add tile; tapping it opens the image viewer
        // with that one image.
        list(grounds).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.img_academy).performClick()
        assertEquals(1, AppRun.follow<ImageViewActivity>().findViewById<ViewGroup>(R.id.image_list).childCount)
        grounds.findViewById<View>(R.id.txt_add).performClick()
        // Saving returns to the Grounds list, with the new ground in it.
        assertTrue(AppRun.settle { title(grounds) == "Grounds" && texts(grounds).contains("Deccan Gymkhana") })
        tap(grounds)
        assertTrue(AppRun.settle { texts(grounds).contains("Deccan Road") })
        val url = photos(grounds).single()
        // The URL in the detail serves back exactly the bytes that were picked, so the upload
        // reached the server.
        assertEquals(listOf<Byte>(1, 2, 3), URL(url).readBytes().toList())
    }

    @Test
    fun editingAGroundChangesItsFieldsAndPhotos() {
        val grounds = open(R.id.layout_ground)
        grounds.findViewById<View>(R.id.btn_add).performClick()
        AppRun.settle(300)
        grounds.findViewById<EditText>(R.id.txt_name).setText("Oval")
        grounds.findViewById<EditText>(R.id.autocomplete_city).setText("Mumbai")
        grounds.findViewById<EditText>(R.id.location).setText("Marine Drive")
        grounds.findViewById<View>(R.id.txt_add).performClick()
        AppRun.settle(500)
        tap(grounds)
        edit(grounds)
        val name = grounds.findViewById<EditText>(R.id.txt_name)
        assertTrue(AppRun.settle { name.text.toString() == "Oval" })
        assertEquals("Update Ground", title(grounds))
        // The toast that follows is the server's field message, not the form's own name message,
        // so a blank name gets past the form and is refused by the server.
        name.setText(" ")
        grounds.findViewById<View>(R.id.txt_add).performClick()
        // Waits until the save button is enabled again after the failed save.
        assertTrue(AppRun.settle { grounds.findViewById<View>(R.id.txt_add).isEnabled })
        assertEquals("GROUND_NAME is required.", ShadowToast.getTextOfLatestToast())
        name.setText("Oval Maidan")
        pickPhoto(grounds, byteArrayOf(7))
        grounds.findViewById<View>(R.id.txt_add).performClick()
        assertTrue(AppRun.settle { title(grounds) == "Ground Details" && texts(grounds).contains("Oval Maidan") })
        // An uploaded photo is served from a path containing /files/.
        assertTrue(photos(grounds).single().contains("/files/"))
        // A photo removed in a form that is then left unsaved is not deleted by the next save.
        edit(grounds)
        AppRun.settle { list(grounds).adapter?.itemCount == 2 }
        list(grounds).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.img_delete).performClick()
        grounds.onBackPressedDispatcher.onBackPressed()
        AppRun.settle(300)
        edit(grounds)
        grounds.findViewById<View>(R.id.txt_add).performClick()
        assertTrue(AppRun.settle { title(grounds) == "Ground Details" })
        // assertFalse over 1.5 s: the condition that the uploaded photo is gone must never hold,
        // so the photo survives saving an untouched form.
        assertFalse(AppRun.settle(1500) { photos(grounds).singleOrNull()?.contains("/files/") != true })
        edit(grounds)
        AppRun.settle { list(grounds).adapter?.itemCount == 2 }
        // This time the removal is saved.
        list(grounds).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.img_delete).performClick()
        grounds.findViewById<View>(R.id.txt_add).performClick()
        assertTrue(AppRun.settle { title(grounds) == "Ground Details" })
        // Afterwards the pager must hold a single entry that is not an uploaded file; an empty
        // list also fails, because null == false is false.
        assertTrue(AppRun.settle { photos(grounds).singleOrNull()?.contains("/files/") == false })
    }

    @Test
    fun academiesListAndSearch() {
        val other = AppRun.signUp("Ravi Kumar", "9000000002")
        addAcademy(other, "MRF Pace", "1500")
        // An academy with fees of 0 is still listed.
        addAcademy(other, "Spin Hub", "0")
        val academies = open(R.id.layout_academy)
        // Fees show as the currency symbol, a space and the amount.
        assertTrue(AppRun.settle { texts(academies).containsAll(listOf("MRF Pace", "${Utils.getCurrencySymbol()} 1500", "Spin Hub", "Chennai")) })
        search(academies, "spin")
        assertTrue(AppRun.settle { list(academies).adapter!!.itemCount == 1 })
        assertTrue(texts(academies).contains("Spin Hub"))
    }

    @Test
    fun academyDetailShowsItsFieldsAndReviews() {
        val other = AppRun.signUp("Ravi Kumar", "9000000002")
        // Created by another user, so the signed-in user can only review it.
        val id = addAcademy(other, "MRF Pace", "1500")["ACADEMY_ID"].asInt
        AppRun.act(other, "Academy", "add-academy-review", "ACADEMY_ID" to id, "RATING" to 3, "REVIEW" to "Good nets")
        val academies = open(R.id.layout_academy)
        tap(academies)
        assertTrue(AppRun.settle { texts(academies).containsAll(listOf("MRF Pace", "MRF Pace Lane", "06:00 AM", "09:00 AM",
            "Coach MRF Pace", "9444000000", "Nets daily", "Good nets", "Write Review")) })
        assertEquals("Academy Details", title(academies))
        academies.findViewById<View>(R.id.add_review).performClick()
        writeReview(5f, "Great coaches")
        assertTrue(AppRun.settle { texts(academies).containsAll(listOf("Great coaches", "Edit your review")) })
    }

    @Test
    fun addedAcademyWithTimingsAndPhotoShowsInTheList() {
        val academies = open(R.id.layout_academy)
        academies.findViewById<View>(R.id.btn_add).performClick()
        AppRun.settle(300)
        assertEquals("Add Academy", title(academies))
        academies.fill(R.id.academy_name to "Spin Hub", R.id.autocomplete_city to "Chennai", R.id.location to "Adyar", R.id.fees to "800")
        academies.findViewById<View>(R.id.add_academy).performClick()
        // With name, city, address and fees filled, the next check to fail is the start timing.
        assertEquals("Please enter academy start timing", ShadowToast.getTextOfLatestToast())
        pickTime(academies, R.id.from_time)
        pickTime(academies, R.id.to_time)
        // The picker offers midnight, shown in 12-hour form.
        assertEquals("12:00 AM", academies.findViewById<EditText>(R.id.from_time).text.toString())
        // An email with nothing after the @ must be rejected.
        academies.fill(R.id.contact_name to "Anil", R.id.phone to "9444000001", R.id.email to "anil@")
        academies.findViewById<View>(R.id.add_academy).performClick()
        assertEquals("Please enter the valid email", ShadowToast.getTextOfLatestToast())
        academies.fill(R.id.email to "anil@spinhub.in")
        pickPhoto(academies, byteArrayOf(5))
        academies.findViewById<View>(R.id.add_academy).performClick()
        // Saving returns to the list, where the new academy shows with its fees.
        assertTrue(AppRun.settle { texts(academies).containsAll(listOf("Spin Hub", "${Utils.getCurrencySymbol()} 800")) })
        tap(academies)
        assertTrue(AppRun.settle { texts(academies).contains("anil@spinhub.in") })
        assertTrue(photos(academies).single().contains("/files/"))
    }

    @Test
    fun editingAnAcademyChangesItsDetail() {
        // The academy is added by the signed-in user, so its detail lets them edit it.
        val academies = open(R.id.layout_academy) { addAcademy(it, "Spin Hub", "800") }
        tap(academies)
        edit(academies)
        val fees = academies.findViewById<EditText>(R.id.fees)
        assertTrue(AppRun.settle { fees.text.toString() == "800" })
        assertEquals("Update Academy", title(academies))
        // Both the new fees and the link text must show on the detail after saving.
        academies.fill(R.id.fees to "950", R.id.link to "spinhub.in")
        academies.findViewById<View>(R.id.add_academy).performClick()
        assertTrue(AppRun.settle { title(academies) == "Academy Details" && texts(academies).containsAll(listOf("${Utils.getCurrencySymbol()} 950", "spinhub.in")) })
    }

    @Test
    fun officialsOfOneRoleListAndSearch() {
        // Two umpires and one scorer; the umpire list must hold only the first two.
        register(AppRun.signUp("Ravi Kumar", "9000000002"), "Umpire", "500")
        register(AppRun.signUp("Meera Iyer", "9000000003"), "Umpire", "600")
        register(AppRun.signUp("John Dsouza", "9000000004"), "Scorer", "300")
        val umpires = open(R.id.layout_umpires)
        // Amounts registered with UNIT 1 show as per Match, and the role's add label is among the
        // visible texts.
        assertTrue(AppRun.settle { texts(umpires).containsAll(listOf("Ravi Kumar", "${Utils.getCurrencySymbol()} 500 / Match", "Meera Iyer", "Add Umpire")) })
        assertFalse(texts(umpires).contains("John Dsouza"))
        search(umpires, "meera")
        assertTrue(AppRun.settle { list(umpires).adapter!!.itemCount == 1 })
        assertTrue(texts(umpires).contains("Meera Iyer"))
    }

    @Test
    fun callingAnOfficialDialsTheirNumber() {
        register(AppRun.signUp("Ravi Kumar", "9000000002"), "Scorer", "300")
        val scorers = open(R.id.layout_scorer)
        AppRun.settle { list(scorers).adapter!!.itemCount == 1 }
        list(scorers).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txt_call).performClick()
        // Compared as URI strings, because Intent does not define value equality.
        assertEquals(Intent(Intent.ACTION_DIAL, Uri.parse("tel:9000000002")).toUri(0), AppRun.nextStarted()!!.toUri(0))
        tap(scorers)
        AppRun.settle { texts(scorers).contains("Scorer for 10 years") }
        // The detail's call button dials the same number.
        scorers.findViewById<View>(R.id.call_txt).performClick()
        assertEquals("tel:9000000002", AppRun.nextStarted()!!.dataString)
    }

    @Test
    fun officialDetailShowsTheOfficialAndTheirReviews() {
        val ravi = AppRun.signUp("Ravi Kumar", "9000000002")
        register(ravi, "Coach", "900")
        // The review's TYPE is sent in capitals, while the badge was registered as Coach.
        AppRun.act(AppRun.signUp("Meera Iyer", "9000000003"), "Users", "add-official-review", "TO_REVIEW_ID" to ravi["USER_ID"].asString,
            "TYPE" to "COACH", "RATING" to 4, "REVIEW" to "Patient coach")
        val coaches = open(R.id.layout_coaches)
        tap(coaches)
        assertTrue(AppRun.settle { texts(coaches).containsAll(listOf("Ravi Kumar", "${Utils.getCurrencySymbol()} 900 / Match",
            "Coach for 10 years", "Meera Iyer", "Patient coach")) })
        // The only review gave 4, so the detail's rating bar shows 4.
        assertEquals(4f, coaches.findViewById<RatingBar>(R.id.rating_bar).rating)
        coaches.findViewById<View>(R.id.add_review).performClick()
        writeReview(2f, "Often late")
        assertTrue(AppRun.settle { texts(coaches).containsAll(listOf("Often late", "Edit your review")) })
    }

    @Test
    fun registeringMyselfPutsMeInTheList() {
        val commentators = open(R.id.layout_commentator)
        // btn_add_myself registers the signed-in user, and the dialog is prefilled with their name
        // and number.
        commentators.findViewById<View>(R.id.btn_add_myself).performClick()
        val dialog = dialog()
        assertTrue(AppRun.visibleTexts(dialog.window!!.decorView).containsAll(listOf("ADD Commentator", "Asha Rao", "9000000001")))
        val units = dialog.findViewById<Spinner>(R.id.spn_per_unit)
        // Waits until the unit spinner holds its 3 entries.
        assertTrue(AppRun.settle { units.adapter.count == 3 })
        dialog.findViewById<View>(R.id.positive_button).performClick()
        assertEquals("Enter Amount", ShadowToast.getTextOfLatestToast())
        // Spinner entry 1 shows as per Day in the list, while the UNIT 1 sent by register shows as
        // per Match.
        units.setSelection(1)
        dialog.findViewById<EditText>(R.id.edt_amount).setText("700")
        dialog.findViewById<View>(R.id.positive_button).performClick()
        assertTrue(AppRun.settle { texts(commentators).containsAll(listOf("Asha Rao", "${Utils.getCurrencySymbol()} 700 / Day")) })
        assertEquals("New Commentator Added", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun registeringAnotherPlayerPutsThemInTheList() {
        AppRun.signUp("Ravi Kumar", "9000000002")
        val videographers = open(R.id.layout_streamer)
        videographers.findViewById<View>(R.id.btn_add).performClick()
        // btn_add starts SearchActivity for a result, with type player.
        val pick = shadowOf(videographers).nextStartedActivityForResult
        assertEquals("player", pick.intent.getStringExtra("type"))
        // SearchActivity is built by hand from that intent and started by the test.
        val search = Robolectric.buildActivity(SearchActivity::class.java, pick.intent).setup().get()
        // Typing runs the search, which must find the other user as a single row.
        search.findViewById<EditText>(R.id.edt_search).setText("ravi")
        val found = search.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(AppRun.settle { found.adapter?.itemCount == 1 && found.findViewHolderForAdapterPosition(0) != null })
        // Without isMultiSelect, a tap returns this player as the result at once.
        found.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The search's result is handed back to the list screen, which then opens the add dialog
        // for that player.
        shadowOf(videographers).receiveResult(pick.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        val dialog = dialog()
        assertTrue(AppRun.visibleTexts(dialog.window!!.decorView).containsAll(listOf("ADD Videographer", "Ravi Kumar", "9000000002")))
        // The unit stays at its default, which the list shows as per Match.
        AppRun.settle { dialog.findViewById<Spinner>(R.id.spn_per_unit).adapter.count == 3 }
        dialog.findViewById<EditText>(R.id.edt_amount).setText("400")
        dialog.findViewById<View>(R.id.positive_button).performClick()
        assertTrue(AppRun.settle { texts(videographers).containsAll(listOf("Ravi Kumar", "${Utils.getCurrencySymbol()} 400 / Match")) })
    }
}
