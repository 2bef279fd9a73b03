/*
 * Changes the PIN through SettingsVM.accountRequest, using the view model shared with the activity
 * and the other settings dialogs. The proof sent with NEW_PIN depends on the step showing:
 * normally the old PIN, or the OTP once "Forgot PIN" has moved the dialog to the OTP step. Replies
 * arrive on otpResponse, where only the change-pin answer carries USER_ID.
 */
package com.brinerio.cd.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.brinerio.cd.R
import com.brinerio.cd.databinding.DialogSettingsChangePinBinding
import com.brinerio.cd.settings.viewmodel.SettingsVM
import com.brinerio.cd.settings.viewmodel.SettingsVMProviderFactory
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject

/**
 * The change-PIN dialog: the old PIN and a new one (AA change-pin). "Forgot PIN" sends an OTP to the
 * user's number (AA send-otp), which then stands in for the old PIN.
 */
class DialogChangePin : DialogFragment() {

    private var _binding: DialogSettingsChangePinBinding? = null
    private val binding get() = _binding!!
    private val viewModel by activityViewModels<SettingsVM> {
        SettingsVMProviderFactory(requireActivity().application, AppRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSettingsChangePinBinding.inflate(inflater, container, false)
        binding.toolbar.header.text = getString(R.string.change_pin)
        binding.toolbar.cancel.setOnClickListener { dismiss() }
        binding.forgotPin.setOnClickListener { sendOtp() }
        binding.resendOtp.setOnClickListener { sendOtp() }
        binding.positiveButton.setOnClickListener {
            val sub = JSONObject().put("NEW_PIN", binding.newPinEntry.text.toString())
            // Exactly one of OTP and OLD_PIN is sent, chosen by which layout is visible.
            if (binding.layoutOtp.visibility == View.VISIBLE) sub.put("OTP", binding.otpInputEntry.text.toString())
            else sub.put("OLD_PIN", binding.oldPinEntry.text.toString())
            viewModel.accountRequest("change-pin", sub)
        }
        viewModel.otpResponse.observe(viewLifecycleOwner) { event ->
            when (val resource = event.contentIfNotHandled) {
                is Resource.Success -> if (resource.data?.has("USER_ID") == true) dismiss() else {
                    binding.mobileNumber.text = viewModel.mobileNumber.value
                    binding.layoutOldPin.visibility = View.GONE
                    binding.layoutOtp.visibility = View.VISIBLE
                }
                is Resource.Error -> resource.message?.let { Utils.showToast(requireContext(), it) }
                else -> {}
            }
        }
        return binding.root
    }

    /**
     * The number comes from the view model's mobileNumber, which this dialog never sets itself.
     */
    private fun sendOtp() =
        viewModel.accountRequest("send-otp", JSONObject().put("MOBILE_NUMBER", viewModel.mobileNumber.value))

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
