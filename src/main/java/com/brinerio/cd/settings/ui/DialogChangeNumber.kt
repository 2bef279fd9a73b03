package com.brinerio.cd.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brinerio.cd.R
import com.brinerio.cd.databinding.DialogSettingsChangeNumberBinding

/**
 * The change-mobile-number dialog: the number entry of dialog_settings_change_number. The OTP step
 * and its server calls are not part of this screen yet; OK and the close icon dismiss it.
 */
class DialogChangeNumber : DialogFragment() {

    private var _binding: DialogSettingsChangeNumberBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSettingsChangeNumberBinding.inflate(inflater, container, false)
        binding.toolbar.header.text = getString(R.string.change_mobile_number)
        binding.toolbar.cancel.setOnClickListener { dismiss() }
        binding.layoutMobile.visibility = View.VISIBLE
        binding.layoutOtp.visibility = View.GONE
        binding.positiveButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
