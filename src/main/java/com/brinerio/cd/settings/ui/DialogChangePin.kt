package com.brinerio.cd.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brinerio.cd.R
import com.brinerio.cd.databinding.DialogSettingsChangePinBinding

/**
 * The change-PIN dialog: the old and new PIN entries of dialog_settings_change_pin. The OTP
 * (forgot PIN) step and the server calls are not part of this screen yet; OK and the close icon
 * dismiss it.
 */
class DialogChangePin : DialogFragment() {

    private var _binding: DialogSettingsChangePinBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSettingsChangePinBinding.inflate(inflater, container, false)
        binding.toolbar.header.text = getString(R.string.change_pin)
        binding.toolbar.cancel.setOnClickListener { dismiss() }
        binding.layoutOldPin.visibility = View.VISIBLE
        binding.layoutNewPin.visibility = View.VISIBLE
        binding.layoutOtp.visibility = View.GONE
        binding.positiveButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
