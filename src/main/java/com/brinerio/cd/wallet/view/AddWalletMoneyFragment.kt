/*
 * Lets the user top up a wallet by typing an amount and paying through a payment gateway screen,
 * after showing a balance passed in as an argument. A valid amount launches
 * PaymentGatewayActivity; its result is posted to the server through the activity-scoped
 * CommonViewModel, and a success or failure bottom sheet is shown. When the view model's
 * xscResponse later reports success, the host activity is told to open the wallet screen. The host
 * activity must implement OnFragmentInteractionListener, which is bound in onAttach before any
 * click or response handler can fire.
 */
package com.brinerio.cd.wallet.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brinerio.cd.databinding.FragmentAddWalletMoneyBinding
import com.brinerio.cricdost.paymentgateway.PayFor
import com.brinerio.cricdost.paymentgateway.PaymentFailedBottomSheet
import com.brinerio.cricdost.paymentgateway.PaymentGatewayActivity
import com.brinerio.cricdost.paymentgateway.PaymentSuccessBottomSheet
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import org.json.JSONObject

private const val ARG_AMOUNT = "amount"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [AddWalletMoneyFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AddWalletMoneyFragment : Fragment() {
    /**
     * Balance shown at the top, read from the arguments; this is separate from the top-up amount
     * the user types.
     */
    private var amount: String? = null
    private var param2: String? = null

    private lateinit var mListener: OnFragmentInteractionListener

    private var _binding: FragmentAddWalletMoneyBinding? = null
    /**
     * Only valid after onCreateView has inflated the layout; checkNotNull throws on earlier
     * access.
     */
    private val binding get() = checkNotNull(_binding)

    private val repository: AppRepository by lazy {
        AppRepository()
    }

    /**
     * Scoped to the host activity, so this fragment shares one CommonViewModel instance with the
     * activity and its other fragments; the factory runs only when that instance is first created.
     */
    private val viewModel: CommonViewModel by activityViewModels {
        CommonViewModelProviderFactory(
            requireActivity().application,
            repository
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            amount = it.getString(ARG_AMOUNT)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddWalletMoneyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no amount argument the balance reads as the currency symbol followed by 0.00.
        if (amount != null) {
            binding.avlBalance.text = "${Utils.getCurrencySymbol()} $amount"
        } else {
            binding.avlBalance.text = "${Utils.getCurrencySymbol()} 0.00"
        }

        handleResponse()

        handleClickEvents()
    }

    private fun handleResponse(){
        // Observing with viewLifecycleOwner stops updates once this view is destroyed; only
        // Success and Error act, and Loading is ignored.
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { response ->
                when (response) {
                    is Resource.Success -> {
                        mListener.openWalletFragment()
                    }
                    is Resource.Loading -> {}
                    is Resource.Error -> {
                        Utils.showToast(context, response.message)
                    }
                }
            }
        }
    }

    private fun handleClickEvents(){
        binding.addMny.setOnClickListener{
            val addWalletAmt = binding.amountInput.text.toString().trim()

            // Only whole, unsigned amounts get through, so "12.5", "-3" and "1,000" are rejected
            // here before any parsing.
            if (addWalletAmt.contains("-") || addWalletAmt.contains(",") || addWalletAmt.contains(".") || addWalletAmt.contains(" ")){
                Utils.showToast(context, "Enter valid amount")
                return@setOnClickListener
            }

            // Blank input or a value below 1 shows the minimum-amount snackbar, so "0" is refused
            // here while "100" goes on to payment.
            if (!addWalletAmt.isBlank() && addWalletAmt.toInt() >= 1) {
                goForWalletPayment(addWalletAmt)
            } else {
                Utils.showSnackBar(binding.root, "Minimum amount should to be ${Utils.getCurrencySymbol()} 1")
            }
        }

        binding.backButton.setOnClickListener{
            mListener.openWalletFragment()
        }

        binding.help.setOnClickListener{
            context?.let { it1 -> Utils.openSupportChat(it1) }
        }

        binding.readMore.setOnClickListener{
            context?.let { it1 ->
                Utils.openCDWeb(it1, "https://www.walletapp.example/wallet-terms-conditions.html")
            }
        }
    }

    private fun goForWalletPayment(amount: String) {
        // The typed amount is passed on as the same string, and PayFor.WALLET tags the payment;
        // the outcome comes back through startForPaymentResult.
        val intent = Intent(context, PaymentGatewayActivity::class.java)
        intent.putExtra("title", "Add Money to Wallet")
        intent.putExtra("description", "PAY FOR WALLET RECHARGE")
        intent.putExtra("amount", amount)
        intent.putExtra("payFor", PayFor.WALLET)
        startForPaymentResult.launch(intent)
    }

    private fun addWalletMoney(paymentStatus: Int,
    paymentId: String?,
    paymentOrderId: String?,
    orderId: String?,
    paymentSignature: String?,
    amount: String?){

        // 16 is the payment gateway's success result
        val status = if (paymentStatus == 16) 0 else 1

        // If any put or the amount conversion throws, the error is logged, the keys after it are
        // left out, and the partly filled object is still sent.
        var subAction = JSONObject()
        try {
            subAction.put("DEVICE_KEY", viewModel.deviceKey)
            subAction.put("TRANSACTION_ID", paymentId)
            subAction.put("MODE_TRANSACTION", "RAZORPAY")
            subAction.put("AMOUNT", amount!!.toDouble())
            subAction.put("STATUS", status)
            subAction.put("PAYMENT_SIGNATURE", paymentSignature)
            subAction.put("PAYMENT_ORDER_ID", paymentOrderId)
            subAction.put("ORDER_ID", orderId)
        } catch (exp: Exception) {
            Log.e("Cancel-Tournament", "Exception: $exp")
        }

        val subActionStr = subAction.toString()
        viewModel.apiType = "AddWalletMoney"

        // The payment details travel as one serialized JSON string under subAction, alongside the
        // module and action names.
        val params: Map<String, String> = mapOf(
            "mod" to "Wallet",
            "actionType" to "add-acount-money-to-wallet",
            "subAction" to subActionStr
        )

        viewModel.makeApiCall(params, 0)
    }

    interface OnFragmentInteractionListener {
        fun openWalletFragment()
    }

    companion object {

        @JvmStatic
        fun newInstance(amount: String, param2: String) = AddWalletMoneyFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_AMOUNT, amount)
                putString(ARG_PARAM2, param2)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement the listener; a failed cast is only logged.
            mListener = context as OnFragmentInteractionListener
        } catch (e: Exception) {
            e.message?.let { Log.d("myLog", it) }
        }

    }

    /**
     * Registered as a property initializer so that registration happens when the fragment is
     * constructed, before it is started.
     */
    private val startForPaymentResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                data?.let {
                    // If the extra is missing, 18 is used, which is not 16, so that case is
                    // recorded with status 1 and shows the failure sheet.
                    val intentStatus = data.getIntExtra("paymentResult", 18)
                    val paymentId = data.getStringExtra("payment_id")
                    val paymentOrderId = data.getStringExtra("payment_order_id")
                    val orderId = data.getStringExtra("order_id")
                    val paymentSignature = data.getStringExtra("payment_signature")
                    val errorResponse = data.getStringExtra("errorResponse")
                    val payFor = data.getSerializableExtra("payFor") as PayFor
                    val param1 = data.getStringExtra("param1")
                    val param2 = data.getStringExtra("param2")
                    val amount = data.getStringExtra("amount")

                    // The server record is sent for both successful and failed payments, before
                    // either bottom sheet appears; cancelled results or results without data send
                    // nothing.
                    addWalletMoney(
                        intentStatus,
                        paymentId,
                        paymentOrderId,
                        orderId,
                        paymentSignature,
                        amount
                    )

                    // Only status 16 shows the success sheet, and any other value shows the
                    // failure sheet, both carrying the same payment ids and amount.
                    if (intentStatus == 16) {
                        PaymentSuccessBottomSheet.newInstance(paymentId, paymentOrderId, "Add Wallet Money", amount).show(requireActivity().supportFragmentManager, "PaymentSuccess")
                    } else{
                        PaymentFailedBottomSheet.newInstance(paymentId, paymentOrderId, "Add Wallet Money", amount).show(requireActivity().supportFragmentManager, "PaymentFailed")
                    }
                }
            }
        }
}
