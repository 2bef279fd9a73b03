/*
 * Shows the launch screen and decides where the user goes next: intro, login, sign-up or
 * dashboard. onCreate stores the device's Android ID, starts the remote config load, and observes
 * the view model's verification result. Any config outcome other than a forced update sends a
 * user-verification request keyed by that ID. The observed reply then routes to the dashboard or
 * to LoginActivity. Login is opened through a result launcher, whose result either re-enters the
 * dashboard path or closes this screen.
 */
package com.brinerio.cd.splash

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.brinerio.cd.R
import com.brinerio.cd.dashboard.DashboardActivity
import com.brinerio.cd.databinding.ActivitySplashBinding
import com.brinerio.cd.intro.IntroActivity
import com.brinerio.cricdost.login.ui.LoginActivity
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires. A successful login re-runs the dashboard routing, and a cancelled one closes the
     * splash.
     */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                openDashBoard()
            } else if (result.resultCode == Activity.RESULT_CANCELED){
                finish()
            }
        }

    /**
     * Stays true until the stored flag is read in onCreate's coroutine, and it decides whether the
     * intro screen is shown.
     */
    var isFirstTime = true

    private val repository : AppRepository by lazy {
        AppRepository()
    }

    private var androidId = ""
    private val viewModel: SplashViewModel by viewModels {
        SplashVMProviderFactory(application, repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        lifecycleScope.launch{
            PrefUtils.setAndroidId(androidId)
            isFirstTime = PrefUtils.getIsFirstTime(true)
        }

        RemoteConfigUtils().init(object: RemoteConfigUtils.CallBackFn{
            override fun configLoaded() {
                verifyUserApi()
            }

            // A failed config load still proceeds to user verification; only a too-old version
            // stops the flow.
            override fun onFailed() {
                verifyUserApi()
            }

            override fun updateApp() {
                updateMyApp()
            }
        })

        observeResponse()
    }

    private fun observeResponse() {
        viewModel.xscResponse.observe(this){
            // A null value is ignored, so nothing is routed for it.
            val response = it.contentIfNotHandled
            if(response != null){
                // Success with true goes to the dashboard and false to login; a success carrying
                // null data does nothing.
                when(response){
                    is Resource.Success ->{
                        response.data?.let {
                            if(it){
                                openDashBoard()
                            } else{
                                openLogin("login")
                            }
                        }
                    }
                    is Resource.Error ->{
                        response.message?.let {
                            // This one server message gets no toast, but every error still ends on
                            // the login page.
                            if(response.message != "User is not available."){
                                Utils.showToast(this, it)
                            }
                        }
                        openLogin("login")
                    }
                    is Resource.Loading ->{

                    }
                    else -> {}
                }
            }
        }
    }

    private fun verifyUserApi(){
        // The device ID travels as a JSON string, so subAction becomes an object with a single
        // DEVICE_ID field inside the query map.
        val subAction = JSONObject().apply {
            put("DEVICE_ID", androidId)
        }

        val query : Map<String, String> = mapOf(
            "mod" to "AA",
            "actionType" to "user-verification",
            "subAction" to subAction.toString()
        )
        viewModel.makeApiCall(query)
    }

    private fun openDashBoard(){
        if(isFirstTime){
            startActivity(Intent(this, IntroActivity::class.java))
            finish()
        }else{
            // The stored name is read off the main thread. An empty name means no profile yet, so
            // the sign-up variant of login opens instead of the dashboard.
            lifecycleScope.launch(Dispatchers.IO) {
                val username = PrefUtils.getName("")
                if(username.isEmpty()){
                    openLogin("signup")
                }else{
                    startActivity(Intent(this@SplashActivity, DashboardActivity::class.java))
                    finish()
                }
            }
        }
    }

    private fun openLogin(type: String){
        val i = Intent(this@SplashActivity, LoginActivity::class.java)
        i.putExtra("PAGE_TYPE", type)
        // Launched for a result so the login screen's outcome is handled by startForResult.
        startForResult.launch(i)
    }

    fun updateMyApp() {
        AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
            .setTitle("Update Required!")
            .setMessage("Please update the app..")
            .setPositiveButton("UPDATE") { _, _ ->
                try {
                    // The store app link is tried first; if no activity handles it, the web store
                    // page opens instead. The splash closes in both cases.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException){
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                }
                finish()
            }
            .setNegativeButton("EXIT APP") { dialog, _ ->
                dialog.cancel()
                finish()
            }
            .setIcon(R.drawable.ic_warning_black)
            .show()
    }
}
