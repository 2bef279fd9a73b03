/*
 * Runs the system image picker once, copies the chosen images into the app cache and returns their
 * file Uris. onCreate reads the limit and launches the picker. The registered callback collects
 * the Uris, keeps at most count of them, copies each one through copyToCache and sets the result.
 */
package com.brinerio.cricdost.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import java.io.File

/**
 * Lets the user pick up to COUNT images (extra, default 1) with the system's content picker and
 * answers RESULT_OK with PICTURES, an ArrayList<Uri> of copies in the app's cache (file: Uris, so
 * they stay readable after the picker's grant ends). CROP_TYPE is accepted; no cropping is done.
 * Cancelling, or picking nothing, answers RESULT_CANCELED.
 */
class ImagePickActivity : AppCompatActivity() {

    private var count = 1

    /**
     * Registered as a property so registration happens before the activity starts, which the
     * result API requires.
     */
    private val pickImages =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            val picked = ArrayList<Uri>()
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // Several selections arrive in clipData; a single one arrives only in data.
                val clip = data.clipData
                if (clip != null) {
                    for (i in 0 until clip.itemCount) picked.add(clip.getItemAt(i).uri)
                } else {
                    data.data?.let { picked.add(it) }
                }
            }
            val pictures = ArrayList<Uri>()
            // The picker does not enforce the limit, so extras are cut: with count 2 and 5 picked,
            // only the first 2 are copied.
            for (uri in picked.take(count)) {
                // A failed copy is dropped; if every copy fails, the result is RESULT_CANCELED.
                copyToCache(uri)?.let { pictures.add(it) }
            }
            if (pictures.isEmpty()) {
                setResult(Activity.RESULT_CANCELED)
            } else {
                setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("PICTURES", pictures))
            }
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A COUNT of 0 or below becomes 1.
        count = intent.getIntExtra("COUNT", 1).coerceAtLeast(1)
        // Only on first creation; after recreation the registered launcher still delivers the
        // pending result, so launching again would open a second picker.
        if (savedInstanceState == null) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1)
            pickImages.launch(intent)
        }
    }

    private fun copyToCache(uri: Uri): Uri? {
        return try {
            val dir = File(cacheDir, "picked").apply { mkdirs() }
            // The hash is written unsigned, so a hash of -1 appears as 4294967295; the .jpg suffix
            // is used whatever the source format.
            val file = File(dir, "IMG_${System.currentTimeMillis()}_${uri.hashCode().toUInt()}.jpg")
            // A null stream makes the whole function return null, with no file written.
            contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            Uri.fromFile(file)
        } catch (e: Exception) {
            // Any read or write failure drops this image.
            null
        }
    }
}
