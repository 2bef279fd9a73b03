/*
 * Runs a two-step change of the mobile number through SettingsVM, which is shared with the
 * activity and so with the other settings dialogs. While the number step shows, the positive
 * button sends an OTP. Once the OTP step shows, it submits the number together with the OTP.
 * otpResponse tells the two answers apart, because only the change-mobile answer carries USER_ID.
 */
package com.brinerio.cd.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.brinerio.cd.R
import com.brinerio.cd.databinding.DialogSettingsChangeNumberBinding
import com.brinerio.cd.settings.viewmodel.SettingsVM
import com.brinerio.cd.settings.viewmodel.SettingsVMProviderFactory
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject

/**
 * The change-mobile-number dialog: the new number gets an OTP (AA send-otp), and the OTP changes the
 * number (AA change-mobile); "change" goes back to the number.
 */
class DialogChangeNumber : DialogFragment() {

    private var _binding: DialogSettingsChangeNumberBinding? = null
    private val binding get() = _binding!!
    private val viewModel by activityViewModels<SettingsVM> {
        SettingsVMProviderFactory(requireActivity().application, AppRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSettingsChangeNumberBinding.inflate(inflater, container, false)
        binding.toolbar.header.text = getString(R.string.change_mobile_number)
        binding.toolbar.cancel.setOnClickListener { dismiss() }
        // Going back keeps the typed number, so the user can correct it and send it again with the
        // positive button.
        binding.correctMobile.setOnClickListener { showOtpStep(false) }
        binding.resendOtp.setOnClickListener { sendOtp() }
        binding.positiveButton.setOnClickListener {
            if (binding.layoutOtp.visibility != View.VISIBLE) sendOtp()
            else viewModel.accountRequest("change-mobile", JSONObject().put("MOBILE_NUMBER", mobile())
                .put("OTP", binding.otpInput.text.toString()))
        }
        viewModel.otpResponse.observe(viewLifecycleOwner) { event ->
            when (val resource = event.contentIfNotHandled) {
                is Resource.Success -> if (resource.data?.has("USER_ID") == true) dismiss() else showOtpStep(true)
                is Resource.Error -> resource.message?.let { Utils.showToast(requireContext(), it) }
                else -> {}
            }
        }
        return binding.root
    }

    /**
     * The number is trimmed, so surrounding spaces are not sent. Resend and change-mobile read it
     * from the number field too, even while that field is hidden.
     */
    private fun mobile() = binding.edtMobile.text.toString().trim()

    private fun sendOtp() = viewModel.accountRequest("send-otp", JSONObject().put("MOBILE_NUMBER", mobile()))

    private fun showOtpStep(show: Boolean) {
        // Copies the number into the OTP step so the user sees where the code was sent.
        binding.mobileNumber.text = mobile()
        binding.layoutMobile.visibility = if (show) View.GONE else View.VISIBLE
        binding.layoutOtp.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
