/*
 * Lets the user search for a player and send them a fixed wallet amount, confirmed by an OTP. The
 * list request runs at start with an empty search key and again on every text change. Tapping a
 * player opens a confirmation dialog whose button first sends the money request; once the server
 * returns a wallet transaction id, the same button becomes Verify and submits the OTP. All three
 * requests share one view model call and one response stream, and apiType tells the observer which
 * step answered. A verified transfer dismisses the dialog, shows a success sheet and hands control
 * back to the host activity.
 */
package com.brinerio.cd.wallet.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cd.R
import com.brinerio.cd.databinding.DialogSendMoneyVerificationBinding
import com.brinerio.cd.databinding.FragmentRecipientBinding
import com.brinerio.cd.wallet.adapter.RecipientPlayerAdapter
import com.brinerio.cd.wallet.data.RecipientPlayerData
import com.brinerio.cd.wallet.viewmodel.RecipientViewModel
import com.brinerio.cd.wallet.viewmodel.RecipientViewModelProviderFactory
import com.brinerio.cricdost.paymentgateway.PaymentSuccessBottomSheet
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject

/**
 * newInstance and onCreate use the literal keys "param1" and "param2", which match these
 * constants, so the amount travels under the key "param1".
 */
private const val ARG_AMOUNT = "param1"
private const val ARG_PARAM2 = "param2"

class RecipientFragment : Fragment() {
    private lateinit var mListener: OnFragmentInteractionListener
    /**
     * The amount being sent, read from the arguments. It is shown in the dialog, sent with the
     * send request and passed to the success sheet, and it is null when no arguments were given.
     */
    private var amount: String? = null
    private var param2: String? = null

    private val repository by lazy { AppRepository() }
    private var _binding: FragmentRecipientBinding? = null
    private val binding get() = _binding!!
    /**
     * The dialog and its binding are replaced on each row tap. The observer and the progress
     * helpers work on whichever pair was created last, so they rely on a player having been tapped
     * before a SendMoney or OtpVerification response arrives.
     */
    private lateinit var dialog: AlertDialog
    private lateinit var customConfirmationBinding: DialogSendMoneyVerificationBinding

    /**
     * A row tap opens the confirmation dialog for that player.
     */
    private val adapter: RecipientPlayerAdapter = RecipientPlayerAdapter {
        confirmationToSendMoney(it)
    }

    private val viewModel: RecipientViewModel by viewModels {
        RecipientViewModelProviderFactory(requireActivity().application, repository)
    }

    companion object {
        @JvmStatic
        fun newInstance(amount: String, param2: String) =
            RecipientFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", amount)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            amount = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecipientBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init view
        initRecyclerView()
        observeResponse()
        handleClickEvents()

        // Get the data
        getRecipientList("")

        // Each text change starts a new RecipientList request with the whole current text as
        // SEARCH_KEY, and it also resets apiType to RecipientList.
        binding.searchPlayerName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getRecipientList(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    /**
     * OBSERVE THE RESPONSE
     */
    private fun observeResponse() {
        viewModel.recipientPlayersData.observe(viewLifecycleOwner) {
            adapter.submitList(it.XSCData)
            // An empty result shows the noData view; any other result hides it.
            if (it.XSCData.isEmpty()) binding.noData.visibility = View.VISIBLE else binding.noData.visibility = View.GONE
        }
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        if (viewModel.apiType.equals("SendMoney", true)) {
                            // For a send, XSCData is an object whose WALLET_TRANSACTION_ID is
                            // saved in the view model for the later OTP request. The OTP layout is
                            // then revealed and the button text becomes Verify, which changes what
                            // the button does in confirmationToSendMoney.
                            val walletTransactionId = response.data?.asJsonObject?.getAsJsonObject("XSCData")?.get("WALLET_TRANSACTION_ID")?.asString!!
                            viewModel.walletTransactionId = walletTransactionId
                            customConfirmationBinding.optVerificationLayout.visibility = View.VISIBLE
                            customConfirmationBinding.btnSendMoney.text = "Verify"
                            hideProgressBar()
                        } else if(viewModel.apiType.equals("OtpVerification", true)) {
                            // After verification, XSCData is read as a plain string and used as
                            // both ids on the success sheet. The sheet title takes the player name
                            // shown in the dialog.
                            val transactionId = response.data?.asJsonObject?.get("XSCData")?.asString!!
                            val paymentSuccessBottomSheet = PaymentSuccessBottomSheet.newInstance(transactionId, transactionId,"Transfer Wallet Money to ${customConfirmationBinding.playerName.text}", amount)
                            dialog.dismiss()
                            paymentSuccessBottomSheet.show(
                                requireActivity().supportFragmentManager,
                                "PaymentSuccess"
                            )
                            mListener.openWalletFragment()
                        }
                    }

                    is Resource.Error -> {
                        // This if covers only hideProgressBar. The toast with the error message
                        // runs for every request type, including list and OTP errors.
                        if (viewModel.apiType.equals("SendMoney", true))
                        hideProgressBar()
                        response.message?.let { Utils.showToast(context, it) }
                    }

                    is Resource.Loading -> {
                        // Only a send request shows the dialog spinner; list and OTP requests show
                        // no progress indicator.
                        if(viewModel.apiType.equals("SendMoney", true)) showProgressBar()
                    }
                }
            }
        }
    }

    /**
     * Hiding the send button while the spinner is visible keeps the request from being sent twice.
     */
    private fun showProgressBar() {
        customConfirmationBinding.progressBar.visibility = View.VISIBLE
        customConfirmationBinding.btnSendMoney.visibility = View.GONE
    }

    private fun hideProgressBar() {
        customConfirmationBinding.progressBar.visibility = View.GONE
        customConfirmationBinding.btnSendMoney.visibility = View.VISIBLE
    }

    /**
     * GET RECIPIENT LIST DATA
     */
    private fun getRecipientList(searchKey: String) {
        // The first call passes an empty string, so the first request carries an empty SEARCH_KEY.
        val subActionJSON = JSONObject()
        try {
            subActionJSON.put("DEVICE_KEY", viewModel.deviceKey)
            subActionJSON.put("SEARCH_KEY", searchKey)
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
        val subAction: String = subActionJSON.toString()
        viewModel.apiType = "RecipientList"
        val requestParam = mapOf(
            "mod" to "Wallet",
            "actionType" to "list-user-based-location",
            "subAction" to subAction
        )
        viewModel.makeApiCall(requestParam)
    }

    /**
     * Uses the walletTransactionId saved by the SendMoney success branch, so it depends on that
     * step having completed.
     */
    private fun verifyTransactionOtp(otp: String) {
        val subActionJSON = JSONObject()
        try {
            subActionJSON.put("DEVICE_KEY", viewModel.deviceKey)
            subActionJSON.put("WALLET_TRANSACTION_ID", viewModel.walletTransactionId)
            subActionJSON.put("OTP", otp)
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
        val subAction: String = subActionJSON.toString()
        viewModel.apiType = "OtpVerification"
        val requestParam = mapOf(
            "mod" to "Wallet",
            "actionType" to "verify-wallet-transaction",
            "subAction" to subAction
        )
        viewModel.makeApiCall(requestParam)
    }

    private fun handleClickEvents() {
        binding.backButton.setOnClickListener {
            mListener.openWalletFragment()
        }
    }

    /**
     * INITIALIZE THE RECYCLERVIEW
     */
    private fun initRecyclerView() {
        binding.transferToRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.transferToRecyclerView.adapter = adapter
    }

    /**
     * CREATE CONFIRMATION DIALOG BOX FOR SENDING MONEY TO RECIPIENT
     */
    private fun confirmationToSendMoney(playerDetail: RecipientPlayerData.XscData) {
        // Builds a new binding and dialog on every tap and overwrites both fields, so a new dialog
        // always starts at the Send Money step.
        val dialogBuilder = AlertDialog.Builder(context)
        customConfirmationBinding = DialogSendMoneyVerificationBinding.inflate(layoutInflater)
        dialog = dialogBuilder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        customConfirmationBinding.toolbar.header.text = "SEND MONEY"
        customConfirmationBinding.playerName.text = playerDetail.FULL_NAME
        customConfirmationBinding.currencySymbol.text = Utils.getCurrencySymbol()
        customConfirmationBinding.moneyToTransfer.text = amount
        customConfirmationBinding.playerLocation.text = playerDetail.ADDRESS

        // A null or empty image URL loads the default profile picture. Otherwise the URL is
        // loaded, with the default drawable also passed.
        if (playerDetail.IMAGE_URL.isNullOrEmpty()) Utils.loadImage(customConfirmationBinding.playerProfileImage, R.drawable.default_profile_pic)
        else Utils.loadImage(
            customConfirmationBinding.playerProfileImage,
            playerDetail.IMAGE_URL,
            R.drawable.default_profile_pic
        )

        customConfirmationBinding.btnSendMoney.setOnClickListener {
            // The button text acts as the step state. Text equal to "Send Money" sends the request
            // with the player's USER_ID. After the text changes to Verify, the OTP is submitted
            // only when it is exactly 3 characters long: "123" is sent, while "12" or "1234" shows
            // Invalid OTP.
            if (customConfirmationBinding.btnSendMoney.text == "Send Money") sendMoneyApiCall(playerDetail.USER_ID)
            else if(customConfirmationBinding.otpInput.text.toString().length == 3) verifyTransactionOtp(customConfirmationBinding.otpInput.text.toString())
            else Utils.showSnackBar(binding.root, "Invalid OTP")
        }

        customConfirmationBinding.toolbar.cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setView(customConfirmationBinding.root)
        dialog.show()
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(null)
    }

    /**
     * Api call for going to send money
     */
    private fun sendMoneyApiCall(userId: Int) {
        val subActionJSON = JSONObject()
        try {
            subActionJSON.put("DEVICE_KEY", viewModel.deviceKey)
            // USER_ID goes in as a number, while AMOUNT is the argument string unchanged.
            subActionJSON.put("USER_ID", userId)
            subActionJSON.put("AMOUNT", amount)
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
        val subAction: String = subActionJSON.toString()
        viewModel.apiType = "SendMoney"
        val requestParam = mapOf(
            "mod" to "Wallet",
            "actionType" to "send-money-to-user",
            "subAction" to subAction
        )
        viewModel.makeApiCall(requestParam)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // When the host does not implement the interface, the cast failure is only logged and
            // mListener is left unset.
            mListener = context as OnFragmentInteractionListener
        } catch (e: Exception){
            e.message?.let { Log.d("myLog", it) }
        }
    }

    interface OnFragmentInteractionListener {
        fun openWalletFragment()
    }
}
