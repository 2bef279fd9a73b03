/*
 * Shows three privacy switches, seeded from the settings JSON held in SettingsVM, and sends each
 * tap as a Settings action with FLAG 1 or 0. Each reply arrives on updateResponse as a toast. A
 * refused change is undone through the callback passed to updateSettings.
 */
package com.brinerio.cd.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brinerio.cd.R
import com.brinerio.cd.databinding.FragmentSettingsPrivacyBinding
import com.brinerio.cd.settings.viewmodel.SettingsVM
import com.brinerio.cd.settings.viewmodel.SettingsVMProviderFactory
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject

/**
 * Privacy switches: profile visible, profile picture visible, calls allowed. Each starts from the
 * settings the list page loaded and sends its change as it is tapped, like the push switch does.
 */
class SettingsPrivacyFragment : Fragment() {
    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * Activity-scoped, so this is the same SettingsVM whose settings the list page loaded.
     */
    private val viewModel by activityViewModels<SettingsVM> {
        SettingsVMProviderFactory(requireActivity().application, repository)
    }
    private lateinit var binding: FragmentSettingsPrivacyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsPrivacyBinding.inflate(inflater, container, false)
        binding.toolbar.title.text = getString(R.string.settings_privacy)
        binding.toolbar.imgMenu.visibility = View.GONE
        // Back pops the privacy page off the host's back stack, which shows the settings list
        // again.
        binding.toolbar.imgBack.setOnClickListener { requireActivity().onBackPressed() }

        // When no settings are loaded, or a key is missing, that switch keeps its layout state.
        // The values are set before any listener is attached.
        viewModel.settings?.let { json ->
            if (json.has(KEY_PROFILE)) binding.switchProfileVisibility.isChecked = json[KEY_PROFILE].asBoolean
            if (json.has(KEY_DP)) binding.switchDpVisibility.isChecked = json[KEY_DP].asBoolean
            if (json.has(KEY_CALL)) binding.switchAllowCall.isChecked = json[KEY_CALL].asBoolean
        }
        // These are click listeners, not checked-change listeners. Setting isChecked from the
        // loaded settings, or toggling back after a refusal, therefore sends nothing.
        binding.switchProfileVisibility.setOnClickListener { send(it as SwitchCompat, "set-profile-visibility") }
        binding.switchDpVisibility.setOnClickListener { send(it as SwitchCompat, "set-dp-visibility") }
        binding.switchAllowCall.setOnClickListener { send(it as SwitchCompat, "set-allow-call") }

        viewModel.updateResponse.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // Success shows a fixed "Updated" text. Error shows the server's message
                        // when there is one.
                        Utils.showToast(DataStoreUtil.context, "Updated")
                    }
                    is Resource.Error -> {
                        resource.message?.let { Utils.showToast(DataStoreUtil.context, it) }
                    }
                    is Resource.Loading -> {}
                }
            }
        }
        return binding.root
    }

    private fun send(switch: SwitchCompat, actionType: String) {
        // The switch already shows the requested state when the click arrives.
        val json = JSONObject().apply {
            put("DEVICE_KEY", viewModel.deviceKey)
            // FLAG is sent as a string: "1" for on and "0" for off.
            put("FLAG", if (switch.isChecked) "1" else "0")
        }.toString()
        // A change the server refuses flips this switch back.
        viewModel.updateSettings(
            mapOf("mod" to "Settings", "actionType" to actionType, "subAction" to json)
        ) { switch.toggle() }
    }

    companion object {
        /**
         * These keys are looked up in the loaded settings object and read as booleans.
         */
        private const val KEY_PROFILE = "IS_PROFILE_VISIBLE"
        private const val KEY_DP = "IS_DP_VISIBLE"
        private const val KEY_CALL = "IS_CALL_ALLOWED"
    }
}
