/*
 * Handles both sign-in and sign-up on one screen, switching form through pageType. showPage sets
 * the texts and shows the name field only for sign-up. submit checks the fields in order, builds
 * the request and runs it in lifecycleScope. The server's JSON status decides between showing its
 * message and saving XSCData before finishing with RESULT_OK. The submit button stays disabled
 * while a request runs.
 */
package com.brinerio.cricdost.login.ui

import android.app.Activity
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.brinerio.cricdost.R
import com.brinerio.cricdost.databinding.ActivityLoginBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.ConnectivityUtils
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Utils
import java.io.IOException
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Sign-in by mobile number and PIN, or sign-up with a full name too, as the extra "PAGE_TYPE" ("login" or
 * "signup") says. On success the user the server answers with is stored, as user-verification stores it,
 * and RESULT_OK goes back; back returns RESULT_CANCELED.
 */
class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    /**
     * Also sent as actionType in the request.
     */
    private var pageType = "login"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra opens the login form.
        showPage(intent.getStringExtra("PAGE_TYPE") ?: "login")
        // Toggles between the two forms; text already typed in the fields is kept.
        binding.txtSwitch.setOnClickListener { showPage(if (pageType == "login") "signup" else "login") }
        binding.btnSubmit.setOnClickListener { submit() }
    }

    private fun showPage(type: String) {
        pageType = type
        val signup = type == "signup"
        binding.title.setText(if (signup) R.string.signup else R.string.login)
        binding.btnSubmit.setText(if (signup) R.string.signup else R.string.login)
        binding.txtSwitch.setText(if (signup) R.string.have_account_login else R.string.new_user_signup)
        // GONE on login, so the name field takes no space and is not checked.
        binding.edtName.visibility = if (signup) View.VISIBLE else View.GONE
    }

    /** An empty field gets its message and no request goes out. */
    private fun submit() {
        val signup = pageType == "signup"
        // Fields are checked in this order, so with name and mobile both empty only the name shows
        // an error and takes focus.
        if (signup && isEmpty(binding.edtName, R.string.enter_full_name)) return
        if (isEmpty(binding.edtMobile, R.string.enter_mobile_number)) return
        if (isEmpty(binding.edtPin, R.string.enter_pin)) return
        // Mobile and PIN are trimmed; DEVICE_ID is the device's Settings.Secure ANDROID_ID.
        val subAction = JSONObject()
            .put("MOBILE_NUMBER", binding.edtMobile.text.toString().trim())
            .put("PIN", binding.edtPin.text.toString().trim())
            .put("DEVICE_ID", Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
        if (signup) subAction.put("FULL_NAME", binding.edtName.text.toString().trim())
        // subAction travels as a JSON string inside the query map, not as a nested object.
        val query = mapOf("mod" to "AA", "actionType" to pageType, "subAction" to subAction.toString())
        // Blocks a second tap while the request runs; the finally block turns the button back on,
        // whichever path is taken.
        binding.btnSubmit.isEnabled = false
        lifecycleScope.launch {
            try {
                if (!ConnectivityUtils.hasInternetConnection(this@LoginActivity)) {
                    Utils.showToast(this@LoginActivity, getString(R.string.no_internet_connection))
                    // Returning here still runs finally, so the button is enabled again.
                    return@launch
                }
                val response = AppRepository().makeRequest(query)
                val body = response.body()
                // An HTTP failure or an empty body shows the response's status message.
                if (!response.isSuccessful || body == null) {
                    Utils.showToast(this@LoginActivity, response.message())
                } else if (body["XSCStatus"].asInt != 0) {
                    Utils.showToast(this@LoginActivity, body["XSCMessage"].asString)
                } else {
                    // Only status 0 stores the user object and closes with RESULT_OK.
                    PrefUtils.setUserObj(body.getAsJsonObject("XSCData"))
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } catch (t: Throwable) {
                // An IOException is treated as a network failure; any other throwable, such as a
                // body that cannot be read as expected, shows the conversion error.
                val error = if (t is IOException) R.string.network_failure else R.string.conversion_error
                Utils.showToast(this@LoginActivity, getString(error))
            } finally {
                binding.btnSubmit.isEnabled = true
            }
        }
    }

    private fun isEmpty(field: EditText, message: Int): Boolean {
        // A whitespace-only field counts as empty, matching the trim applied before sending.
        if (field.text.toString().isNotBlank()) return false
        field.error = getString(message)
        field.requestFocus()
        return true
    }
}
