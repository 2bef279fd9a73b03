/*
 * Shows the settings screen and routes its actions. On view creation it sets up the toolbar,
 * subscribes to the view model's live data, wires the click handlers and only then requests the
 * current settings. The view model is shared with the host activity, and its settings, update and
 * logout results arrive as one-shot events that are read once through contentIfNotHandled.
 * Notification changes and sign-out both pass through one confirmation dialog, whose callback
 * either calls the view model or rolls the switch back. Privacy clicks are forwarded to the host
 * activity when it implements OnSettingsInteraction.
 */
package com.brinerio.cd.settings.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.gson.JsonObject
import com.brinerio.cd.R
import com.brinerio.cd.databinding.FragmentSettingsBinding
import com.brinerio.cd.profile.ProfileActivity
import com.brinerio.cd.settings.OnSettingsInteraction
import com.brinerio.cd.settings.viewmodel.SettingsVM
import com.brinerio.cd.settings.viewmodel.SettingsVMProviderFactory
import com.brinerio.cd.splash.SplashActivity
import com.brinerio.cricdost.databinding.DialogConfirmationBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject

class SettingsFragment : Fragment() {
    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * The view model is scoped to the activity, so other fragments of the same activity get this
     * instance. The factory lambda runs only when no instance exists yet, and it needs an attached
     * activity.
     */
    internal val viewModel by activityViewModels<SettingsVM> {
        SettingsVMProviderFactory(
            requireActivity().application, repository
        )
    }
    private lateinit var binding: FragmentSettingsBinding
    /**
     * Stays null when the host does not implement OnSettingsInteraction, and then privacy clicks
     * do nothing.
     */
    private var mListener: OnSettingsInteraction? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        // Observers are attached before getMySettingsApiCall, so its result reaches updateUI. They
        // are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        setupToolbar()
        observeResponse()
        observeUpdateResponse()
        handleClickEvents()
        viewModel.getMySettingsApiCall()
        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = getString(R.string.settings)
        binding.toolbar.imgMenu.visibility = View.GONE
        binding.toolbar.imgBack.setOnClickListener { requireActivity().onBackPressed() }
    }

    private fun handleClickEvents() {
        binding.privacy.setOnClickListener { mListener?.openPrivacySettings() }
        binding.profile.setOnClickListener {
            val intent = Intent(requireContext(), ProfileActivity::class.java)
            startActivity(intent)
        }
        binding.switchNotifications.setOnClickListener {
            val switch = it as SwitchCompat
            val status: Int
            // By the time the click listener runs, the switch has already flipped, so isChecked
            // holds the requested state. Unchecked means turning notifications off (status 0), and
            // checked means turning them on (status 1).
            val message = if (!switch.isChecked) {
                status = 0
                "Are you sure want to block push notification?"
            } else {
                status = 1
                "Are you sure want to allow push notification?"
            }
            // On cancel, the switch is flipped back to its previous state
            dialogConfirm("Push Notification", message) { isConfirmed ->
                if (isConfirmed) updateNotificationSetting(status)
                else switch.toggle()
            }
        }
        binding.changeMobile.setOnClickListener {
            DialogChangeNumber().show(childFragmentManager, "Change Number")
        }
        binding.changePin.setOnClickListener {
            DialogChangePin().show(childFragmentManager, "Change Pin")
        }
        binding.signOut.setOnClickListener {
            dialogConfirm("Sign Out", "Are you sure you want to Sign Out?") { isConfirmed ->
                if (isConfirmed) viewModel.makeSignOutApiCall()
            }
        }
        binding.help.setOnClickListener { context?.let { it1 -> Utils.openSupportChat(it1) } }

    }

    /**
     * For example, flag 1 produces a subAction string holding DEVICE_KEY and FLAG "1". FLAG is
     * sent as text, and the JSON is nested as a string value inside the map. The outcome comes
     * back through updateResponse.
     */
    fun updateNotificationSetting(flag: Int) {
        val json = JSONObject().apply {
            put("DEVICE_KEY", viewModel.deviceKey)
            put("FLAG", flag.toString())
        }.toString()
        val data = mapOf(
            "mod" to "Settings",
            "actionType" to "set-push-notification",
            "subAction" to json
        )
        viewModel.updateSettings(data)
    }

    private fun dialogConfirm(
        header: String, message: String, isConfirmed: (Boolean) -> Unit
    ) {
        // This local binding shadows the fragment's binding field, so inside this method binding
        // refers to the dialog layout.
        val binding = DialogConfirmationBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        binding.toolbar.header.text = header
        binding.toolbar.cancel.visibility = View.VISIBLE
        binding.message.text = message
        binding.positiveButton.text = getString(R.string.ok)
        binding.positiveButton.visibility = View.VISIBLE
        // Only the OK button and the toolbar cancel icon are shown. Each path calls the callback
        // once with true or false and then dismisses the dialog.
        binding.negativeButton.visibility = View.GONE

        binding.positiveButton.setOnClickListener {
            isConfirmed(true)
            dialog.dismiss()
        }
        binding.negativeButton.setOnClickListener {
            isConfirmed(false)
            dialog.dismiss()
        }
        binding.toolbar.cancel.setOnClickListener {
            isConfirmed(false)
            dialog.dismiss()
        }
        dialog.setView(binding.root)
        dialog.show()
        // Because the dialog cannot be cancelled, a back press or an outside tap cannot close it
        // without a callback, so the notification switch is never left in an unconfirmed state.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(null)
    }

    private fun updateUI(json: JsonObject) {
        // The switch changes only when the key is present. A response without it leaves the switch
        // as it was.
        if (json.has("IS_PUSH_NOTIFICATION"))
            binding.switchNotifications.isChecked = json["IS_PUSH_NOTIFICATION"].asBoolean
    }

    private fun observeUpdateResponse() {
        viewModel.updateResponse.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // A success response without a RESULT field shows no toast.
                        if (resource.data?.has("RESULT") == true) {
                            Utils.showToast(DataStoreUtil.context!!, "Updated")
                        }
                    }
                    is Resource.Error -> resource.message?.let {
                        Utils.showToast(
                            DataStoreUtil.context!!, it
                        )
                    }
                    is Resource.Loading -> {}
                }
            }
        }
    }

    private fun observeResponse() {
        // The mobile number is observed as a plain value rather than an event, so the latest
        // number is applied again whenever the view is recreated.
        viewModel.mobileNumber.observe(viewLifecycleOwner) { binding.userMobile.text = it }
        viewModel.settingsResponse.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { resource ->
                when (resource) {
                    is Resource.Success -> resource.data?.let { updateUI(it) }
                    is Resource.Error -> resource.message?.let {
                        Utils.showToast(
                            DataStoreUtil.context!!, it
                        )
                    }
                    is Resource.Loading -> {}
                }
            }
        }
        viewModel.logoutResponse.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // After a successful sign-out, the app opens the splash screen and
                        // finishes the host with RESULT_OK. The activity calls use safe calls
                        // because the fragment may already be detached.
                        startActivity(Intent(requireContext(), SplashActivity::class.java))
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                    is Resource.Error -> resource.message?.let {
                        Utils.showToast(
                            requireContext(), it
                        )
                    }
                    is Resource.Loading -> {}
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the interface, the cast throws. The exception is only
            // logged, and mListener stays null.
            mListener = context as OnSettingsInteraction
        } catch (e: Exception) {
            e.message?.let { Log.d("myLog", it) }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments. All state comes from the shared view model.
         */
        fun newInstance() = SettingsFragment()
    }
}
