/*
 * Shows the images of one gallery folder in a ViewPager and lets an admin rename or delete the
 * image on screen. onCreate reads the folder id, flag and start position from the intent and asks
 * the view model for the folder's images. observerResponse then rebuilds arrayList from the JSON
 * reply and installs a fresh MyCustomPagerAdapter. Renames and deletions change arrayList in
 * place, send a request through viewModel.updateInfo, and call textUpdateToAdapter so the pager
 * redraws. Every edit path indexes arrayList with the pager's current item, so the list and the
 * pages must stay in step.
 */
package com.brinerio.organizer.gallery

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.viewpager.widget.ViewPager
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.SharedPrefUtils
import com.brinerio.organizer.OrganizerVMProviderFactory
import com.brinerio.organizer.R
import com.brinerio.organizer.databinding.ActivityGalleryImageViewBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GalleryImageViewActivity  : AppCompatActivity() {

    lateinit var binding: ActivityGalleryImageViewBinding
    /**
     * Title the current image had when editing began; onBackPressed writes it back if the edit is
     * abandoned.
     */
    private var oldTitle: String? = null
    /**
     * Page to open once the images arrive, taken from the "POSITION" extra and 0 when absent.
     */
    private var toViewImage: Int = 0
    var galleryId: String? = null
    var flag: String? = null
    /**
     * Backing list of the pager; index i here is page i, and each adapter is built over this same
     * list.
     */
    var arrayList = arrayListOf<GalleryImage>()
    var myCustomPagerAdapter: MyCustomPagerAdapter? = null
    private val repository by lazy { AppRepository() }
    /**
     * The factory gets the application and the lazily created repository, so the repository is
     * first built when viewModel is first used.
     */
    private val viewModel by viewModels<GalleryViewModel> { OrganizerVMProviderFactory(application, repository) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryImageViewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Admin status sets the editing controls first; the flag check below runs afterwards and
        // can hide them again.
        if (SharedPrefUtils.getIsAppAdmin()) {
            binding.imgTitleEditor.visibility = View.VISIBLE
            binding.imgMenuBar.visibility = View.VISIBLE
        }
        else {
            binding.imgTitleEditor.visibility = View.GONE
            binding.imgMenuBar.visibility = View.GONE
        }

        if (intent != null) {
            galleryId = intent.getStringExtra("GALLERY_ID")
            flag = intent.getStringExtra("FLAG")
            toViewImage = intent.getIntExtra("POSITION", 0)
        }

        // Flags "1" and "2" hide all editing controls even for an admin, because this check comes
        // after the admin check.
        if (flag == "1" || flag == "2") {
            binding.imgTitleEditor.visibility = View.GONE
            binding.imgMenuBar.visibility = View.GONE
            binding.imgEdittextTitle.visibility = View.GONE
            binding.imgEdittextTitle.visibility = View.GONE
        }

        // Only sends the request; the images arrive later through observerResponse.
        try {
            viewMyGalleryImages(galleryId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        observerResponse()

        binding.imgMenuBar.setOnClickListener { v -> showMenu(v) }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { }

            override fun onPageSelected(position: Int) {
                // The counter is one-based, so page index 2 of a five-image list shows "3/5".
                binding.imageCount.text = "" + (position + 1) + "/" + arrayList.size
                if (flag == "1" || flag == "2") {
                    binding.imgTitleEditor.visibility = View.GONE
                    binding.imgMenuBar.visibility = View.GONE
                    binding.imgEdittextTitle.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                val currentPosition = binding.viewPager.getCurrentItem() + 1
                binding.imageCount.text = "" + currentPosition + "/" + arrayList.size
                // Outside flags "1" and "2", every scroll state change closes the title field and
                // shows the editor and menu to an admin.
                if (flag == "1" || flag == "2") {
                    binding.imgTitleEditor.visibility = View.GONE
                    binding.imgMenuBar.visibility = View.GONE
                    binding.imgEdittextTitle.visibility = View.GONE
                } else {
                    binding.imgEdittextTitle.visibility = View.GONE
                    binding.imgMenuBar.visibility = if (SharedPrefUtils.getIsAppAdmin()) View.VISIBLE else View.GONE
                    binding.imgTitleEditor.visibility = if (SharedPrefUtils.getIsAppAdmin()) View.VISIBLE else View.GONE
                }
            }
        })
        // On Enter or Done this saves the title to the server, hides the field, and writes the new
        // title into the page's TextView, which is found by a tag equal to its position. The cast
        // needs such a view to exist. The listener returns false, so the key event is not
        // consumed.
        binding.imgEdittextTitle.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.imgEdittextTitle.windowToken, 0)
                imageEditSave(binding.imgEdittextTitle.text.toString())
                binding.imgEdittextTitle.visibility = View.GONE
                binding.imgTitleEditor.visibility = View.VISIBLE
                val updatingPosition = binding.viewPager.currentItem
                val newTitle = binding.imgEdittextTitle.text.toString()
                val textView = binding.viewPager.findViewWithTag<View>(updatingPosition) as TextView
                textView.text = newTitle
                // Keeps the list in step with the edited view before the adapter is rebuilt from
                // it.
                arrayList[updatingPosition].image_title = newTitle
                textUpdateToAdapter()
            }
            false
        })

        // Opening the editor keeps the old title for cancelling and fills the field with it. It
        // also blanks the page's own title text, so the title shows only once while editing.
        binding.imgTitleEditor.setOnClickListener {
            if (arrayList.size == 0) {
                Toast.makeText(applicationContext, "No Images Found", Toast.LENGTH_SHORT).show()
            } else {
                binding.imgEdittextTitle.visibility = View.VISIBLE
                binding.imgTitleEditor.visibility = View.GONE
                val updatingPosition = binding.viewPager.currentItem
                val image = arrayList[updatingPosition]
                oldTitle = image.image_title
                binding.imgEdittextTitle.setText(oldTitle)
                binding.imgEdittextTitle.requestFocus()
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(
                    binding.imgEdittextTitle,
                    InputMethodManager.SHOW_IMPLICIT
                )
                // Puts the cursor after the last character, so for a title "Sunset" typing
                // continues at index 6.
                binding.imgEdittextTitle.setSelection(binding.imgEdittextTitle.text.length)
                val textView = binding.viewPager.findViewWithTag<View>(updatingPosition) as TextView
                textView.text = ""
            }
        }
        binding.imgGoBack.setOnClickListener { finish() }
    }



    /**
     * Reads only the first folder in "XSCData" and its "IMAGES" array, filling missing fields with
     * "" or "no title". An empty "XSCData" leaves the list and the adapter unchanged. The list is
     * cleared before the loop, so an exception partway through leaves it partly filled, and the
     * error is only logged.
     */
    fun observerResponse() {
        viewModel.responseData.observe(this) { response ->
            try {
                val responseKeys: JSONArray = response.getJSONArray("XSCData")
                if (responseKeys.length() > 0) {
                    val folder = responseKeys.getJSONObject(0)
                    val imagesArray: JSONArray = folder.getJSONArray("IMAGES")
                    arrayList.clear()
                    for (i in 0 until imagesArray.length()) {
                        val imageJson = imagesArray.getJSONObject(i)
                        val images = GalleryImage()
                        if (imageJson.has("IMAGE_ID")) {
                            images.setImage_ID(imageJson.getString("IMAGE_ID"))
                        } else {
                            images.setImage_ID("")
                        }
                        if (imageJson.has("IMAGE_URL")) {
                            images.setGalleryImages(imageJson.getString("IMAGE_URL"))
                        } else {
                            images.setGalleryImages("")
                        }
                        if (imageJson.has("ADDL_INFO")) {
                            images.setImage_title(imageJson.getString("ADDL_INFO"))
                        } else {
                            images.setImage_title("no title")
                        }
                        if (imageJson.has("CREATED_DATE")) {
                            images.setImageTime(imageJson.getString("CREATED_DATE"))
                        } else {
                            images.setImageTime("")
                        }
                        arrayList.add(images)
                    }
                    myCustomPagerAdapter =
                        MyCustomPagerAdapter(this, arrayList) {
                            val position = binding.viewPager.getCurrentItem() + 1
                            binding.imageCount.setText("" + position + "/" + arrayList.size)
                        }
                    binding.viewPager.setAdapter(myCustomPagerAdapter)
                    // ViewPager clamps the index into range, so a "POSITION" past the end opens
                    // the last image.
                    binding.viewPager.setCurrentItem(toViewImage)
                }
            } catch (e: java.lang.Exception) {
                Log.e("moschool", "exception" + e)
            }
        }
    }


    /**
     * Replaces the adapter with a new one over the same list, which forces every page to be
     * redrawn. It saves the current item first because setting an adapter resets the pager to its
     * first page. The callback passed here does nothing, so counter updates are left to the caller
     * and the page listener.
     */
    private fun textUpdateToAdapter() {
        val imgPosition = binding.viewPager.currentItem
        myCustomPagerAdapter = MyCustomPagerAdapter(this, arrayList
        ) {

        }
        binding.viewPager.adapter = myCustomPagerAdapter
        binding.viewPager.setCurrentItem(imgPosition)
    }

    /**
     * While the title field is open, back cancels the edit: it restores oldTitle in the list and
     * sends no request. Otherwise it falls through to the default back behaviour.
     */
    override fun onBackPressed() {
        if (binding.imgEdittextTitle.visibility  == View.VISIBLE) {
            binding.imgEdittextTitle.visibility  = View.GONE
            binding.imgTitleEditor.visibility = View.VISIBLE
            val updatingImagePosition = binding.viewPager.currentItem
            arrayList[updatingImagePosition].image_title = oldTitle
            textUpdateToAdapter()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only the remove entry is handled, and the listener returns false for every item.
     */
    private fun showMenu(v: View) {
        val popupMenu = PopupMenu(this, v)
        val menuInflater = popupMenu.menuInflater
        menuInflater.inflate(R.menu.image_edit, popupMenu.menu)
        val imageRemove = popupMenu.menu.findItem(R.id.image_menu_remove)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                // Deletion is refused on an empty list, because imageDelete indexes arrayList with
                // the current item.
                R.id.image_menu_remove -> if (arrayList.size > 0) {
                    imageDelete(galleryId)
                } else {
                    Toast.makeText(applicationContext, "No Images to Delete", Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {}
            }
            false
        }
        popupMenu.show()
    }


    /**
     * Sends a delete request carrying the image id, device key and folder id, then removes the
     * image locally at once without waiting for the reply. For example, deleting index 4 of five
     * images leaves four. The rebuilt pager clamps back to index 3, so the counter reads "4/4".
     */
    private fun imageDelete(folderId: String?) {
        val updatePosition = binding.viewPager.currentItem
        val image = arrayList[updatePosition]
        val imageId = image.image_ID
        val jsonObject = JSONObject()
        try {
            jsonObject.put("IMAGE_ID", imageId)
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("FOLDER_ID", folderId)

        } catch (e1: JSONException) {
            e1.printStackTrace()

        }
        val subActionString = jsonObject.toString()
        // Each server request uses this shape: fixed "mod" and "actionType" strings, with the JSON
        // object passed as a string under "subAction".
        val map: Map<String, String> = mapOf( "mod" to "Settings","actionType" to "delete-gallery-image" , "subAction" to subActionString)
        viewModel.updateInfo(map)
        arrayList.removeAt(updatePosition)
        textUpdateToAdapter()
        binding.imageCount.text = "" + (binding.viewPager.currentItem + 1) + "/" + arrayList.size
    }


    /**
     * Builds the get-gallery-images request from the device key and folder id; the reply is
     * handled by the observer of responseData.
     */
    private fun viewMyGalleryImages(gallerId: String?) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("FOLDER_ID", gallerId)

        } catch (e: java.lang.Exception) {
            Log.e("error=", e.toString())
        }
        val subActionString = jsonObject.toString()
        val map: Map<String, String> = mapOf( "mod" to "Settings","actionType" to "get-gallery-images" , "subAction" to subActionString)
        viewModel.makeDetailsApiCall(map)
    }

    /**
     * Updates the title in the list and refreshes the current adapter, then sends
     * update-image-info with the image id, the new title and the device key. Unlike deletion, this
     * request carries no folder id.
     */
    private fun imageEditSave(imageTitle: String) {
        val imagePosition = binding.viewPager.currentItem
        val image = arrayList[imagePosition]
        image.image_title = imageTitle
        if (myCustomPagerAdapter != null)
            myCustomPagerAdapter!!.notifyDataSetChanged()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("IMAGE_ID", image.image_ID)
            jsonObject.put("ADDL_INFO", imageTitle)
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)

        } catch (e: JSONException) {
            e.printStackTrace()
        }


        val subActionString = jsonObject.toString()
        val map: Map<String, String> = mapOf( "mod" to "Settings","actionType" to "update-image-info" , "subAction" to subActionString)
        viewModel.updateInfo(map)
    }
}
