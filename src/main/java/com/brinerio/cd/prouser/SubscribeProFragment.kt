/*
 * Lets the user buy a premium subscription. When the view is created, it asks the backend for the
 * premium package, fills the price and description from the reply, and shows a three-page card
 * pager. Tapping subscribe, or the card callback goForProPayment, opens PaymentGatewayActivity
 * with the fetched amount and package id. Its result is posted back to the backend, and a success
 * or failure sheet is shown. Both backend calls share one CommonViewModel and its xscResponse
 * stream, so apiType is set before each call to tell observeResponse which reply it is handling,
 * and a successful payment ends with the user marked premium and the activity closed.
 */
package com.brinerio.cd.prouser

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.gson.JsonObject
import com.brinerio.cd.SecondaryActivity
import com.brinerio.cd.databinding.FragmentSubscribeProBinding
import com.brinerio.cricdost.paymentgateway.PayFor
import com.brinerio.cricdost.paymentgateway.PaymentFailedBottomSheet
import com.brinerio.cricdost.paymentgateway.PaymentGatewayActivity
import com.brinerio.cricdost.paymentgateway.PaymentSuccessBottomSheet
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.PrefUtils
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory

import kotlinx.coroutines.launch

import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Implements the card listener so a page in the pager can start the same payment flow as the
 * button on this screen.
 */
class SubscribeProFragment : Fragment(), UserCardFragment.OnFragmentInteractionListener {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Created on first use, which happens when the view model factory below first runs.
     */
    private val repository by lazy {
        AppRepository()
    }
    /**
     * The model is scoped to this fragment, but the factory calls requireActivity(), so the model
     * must not be touched before the fragment is attached.
     */
    private val commonViewModel: CommonViewModel by viewModels { CommonViewModelProviderFactory((requireActivity()).application,repository) }

    /**
     * _binding is assigned in onCreateView; reading binding before then throws.
     */
    private var _binding: FragmentSubscribeProBinding? = null
    private val binding get() = _binding!!
    /**
     * Both start as "0" and are replaced by decodeResponse; a payment launched before the package
     * reply arrives carries "0".
     */
    private var amount ="0"
    private var packageId ="0"
    /**
     * Written just before the update call and read when that call's reply arrives, deciding
     * whether the user is promoted.
     */
    private var paymentSucceeded = false

    /**
     * Registered in a property initializer so the launcher exists before the fragment reaches
     * STARTED, which the activity result API requires.
     */
    private val startForPaymentResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                // Only RESULT_OK is handled; any other result code shows no sheet and sends no
                // update.
                RESULT_OK -> {
                    val resultData = result.data
                    resultData?.let {
                        // A missing paymentResult extra reads as 18. Since that is not 16, it
                        // takes the failure branch and is reported to the backend as 17.
                        val paymentStatus = it.getIntExtra("paymentResult", 18)
                        val paymentId = it.getStringExtra("payment_id")
                        val paymentOrderId = it.getStringExtra("payment_order_id")
                        val orderId = it.getStringExtra("order_id")
                        val paymentSignature = it.getStringExtra("payment_signature")
                        val errorResponse = it.getStringExtra("errorResponse")
                        val payFor = it.getSerializableExtra("payFor") as PayFor
                        // These locals shadow the fields of the same names and are read under the
                        // keys the launch intent used ("param1", "amount"), so the update sends
                        // the values returned with the result.
                        val packageId = it.getStringExtra("param1")
                        val amount = it.getStringExtra("amount")

                        // Update payment status and payment details in backend.

                        updateScoreTickerSubscriptionStatus(paymentStatus, paymentId, paymentOrderId, orderId, paymentSignature, packageId, amount)

                        // 16 is the only status this code treats as success; every other value
                        // shows the failure sheet.
                        if (paymentStatus == 16) {
                            val payStatus=PaymentSuccessBottomSheet.newInstance(paymentId,paymentOrderId,"Premium User Feature",amount)
                            // The sheet is shown on the parent fragment manager under this tag.
                            payStatus.show(this.parentFragmentManager,"PaymentSuccess")
                        } else {
                            val payStatus=PaymentFailedBottomSheet.newInstance(paymentId,paymentOrderId,"Premium User Feature",amount)
                            payStatus.show(this.parentFragmentManager,"PaymentFailed")
                        }
                    }
                }
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are optional; without them param1 and param2 stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentSubscribeProBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The toolbar, click listener and pager all need the binding created in onCreateView, and the
     * price request is sent last, after its observer is registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        handleClickEvents()
        observeResponse()
        setUpViewPager()
        getPackagePriceApi()
    }

    /**
     * The cast throws if the host activity is not a SecondaryActivity.
     */
    private fun setupToolbar(){
        (activity as SecondaryActivity).supportActionBar?.title="Subscribe Pro"
    }

    @SuppressLint("CheckResult")
    private fun getPackagePriceApi() {
        val jObj = JSONObject()
        // A failed put is only logged, and the request still goes out with whatever fields were
        // added.
        try {
            jObj.put("DEVICE_KEY", commonViewModel.getDeviceKey())
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
        val jsonString = jObj.toString()
        // apiType must be set before the call so that observeResponse routes this reply to
        // decodeResponse.
        commonViewModel.apiType = "SubscribePro"
        commonViewModel.makeApiCall(
            mapOf(
                "mod" to "Subscription",
                "actionType" to "get-premium-package",
                "subAction" to jsonString
            ),
            -1
        )
    }

    private fun observeResponse() {
        commonViewModel.xscResponse.observe(viewLifecycleOwner) { response ->
            response.contentIfNotHandled?.let {
                when (it) {
                    is Resource.Success -> {
                        // The reply is routed by the last apiType set, compared ignoring case. A
                        // reply is therefore matched to whichever call was made most recently.
                        if (commonViewModel.apiType.equals("SubscribePro", true)) {
                            decodeResponse(it.data)
                        } else if (commonViewModel.apiType.equals("ProSubscriptionUpdate", true)) {
                            // A failed payment still sends the update, but only a successful one
                            // promotes the user.
                            if (paymentSucceeded) {
                                makePremiumUser()
                            }
                        }
                    }
                    is Resource.Error -> {
                    }
                    is Resource.Loading -> {

                    }
                }
            }
        }
    }
    private fun makePremiumUser(){
        // The premium flag is saved first. Then a local broadcast with action update_user reaches
        // any receiver registered with LocalBroadcastManager, and finally the host activity is
        // closed.
        lifecycleScope.launch{
            PrefUtils.setIsPremiumUser(true)
            val intent=Intent("update_user")
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
            requireActivity().finish()
        }

    }

    /**
     * Only the first element of XSCData is read; an empty array leaves the price, package id and
     * description unchanged. OFFER_PRICE is checked after ORIGINAL_PRICE, so it wins when both are
     * present: ORIGINAL_PRICE 999 with OFFER_PRICE 499 gives amount 499.
     */
    private fun decodeResponse(data: JsonObject?) {
        data?.let {
            it.getAsJsonArray("XSCData").let {xscData->
                if(xscData.size()>0){
                    xscData.get(0).asJsonObject.let {value->
                        if(value.has("ORIGINAL_PRICE")){
                           amount= value.get("ORIGINAL_PRICE").asString
                        }
                        if(value.has("OFFER_PRICE")){
                            amount= value.get("OFFER_PRICE").asString
                        }
                        if(value.has("PACKAGE_ID")){
                            packageId= value.get("PACKAGE_ID").asString
                        }
                        if(value.has("DESCRIPTION")){
                            binding.txtAmtDesc.text=value.get("DESCRIPTION").asString
                        }
                        // The shown price is the currency symbol, a space, then amount; with
                        // neither price key present it shows the previous amount, "0" at first.
                        binding.proAmount.text=Utils.currencySymbol+" "+amount
                    }
                }
            }
        }
    }

    private fun handleClickEvents() {
        binding.txtSubscribeNow.setOnClickListener {
            getProSubscriptionPayment()
        }
    }

    private fun setUpViewPager() {
        val sectionsPagerAdapter = SectionsPagerAdapter(this)
        binding.viewPager.adapter = sectionsPagerAdapter
    }

    /**
     * The pager has a fixed count of three. Position 0 maps to UserCardFragment, 1 to
     * OrganizerCardFragment, and every other position, here only 2, to AcademyCardFragment.
     */
    class SectionsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            var fragment: Fragment? = null
            when (position) {
                0 -> {
                    fragment = UserCardFragment()
                }
                1 -> {
                    fragment = OrganizerCardFragment()
                }
                else -> {
                    fragment = AcademyCardFragment()
                }
            }
            // Every branch of the when assigns fragment, so the non-null assertion never fails.
            return fragment!!
        }
    }
    /**
     * Passes the amount and package id filled in by decodeResponse; the result handler reads them
     * back under the same keys, "amount" and "param1".
     */
    private fun getProSubscriptionPayment() {
        val intent = Intent(context, PaymentGatewayActivity::class.java)
        intent.putExtra("title", "Become Premium User")
        intent.putExtra("description", "PAY FOR PREMIUM USER")
        intent.putExtra("amount", amount)
        intent.putExtra("payFor", PayFor.PRO_TOURNAMENT)
        intent.putExtra("param1", packageId)
        startForPaymentResult.launch(intent)
    }

    /**
     * Builds the payment-update request from the gateway result. Any status other than 16 is sent
     * as 17, so the default 18 becomes 17.
     */
    private fun updateScoreTickerSubscriptionStatus(
        paymentStatus: Int,
        paymentId: String?,
        paymentOrderId: String?,
        orderId: String?,
        paymentSignature: String?,
        packageId: String?,
        amount: String?
    ) {
        val jObj = JSONObject()
        try {
            jObj.put("DEVICE_KEY", commonViewModel.getDeviceKey())
            // org.json's put with a null value removes the key instead of storing null, so missing
            // result extras are left out of the request.
            jObj.put("PACKAGE_ID", packageId)
            jObj.put("TRANSACTION_ID", paymentId)
            jObj.put("MODE_TRANSACTION", "RAZORPAY")
            jObj.put("DESCRIPTION", "Premium Feature Subscription")
            jObj.put("USER_ID", commonViewModel.getUserId())
            // A missing or non-numeric amount throws here. The catch below logs it, and the
            // request is sent without AMOUNT or any field after it.
            jObj.put("AMOUNT", amount!!.toDouble())
            jObj.put("PAYMENT_STATUS", if (paymentStatus==16) 16 else 17)
            jObj.put("PAYMENT_SIGNATURE", paymentSignature)
            jObj.put("PAYMENT_ORDER_ID", paymentOrderId)
            jObj.put("CURRENCY", Utils.currencySymbol)
            jObj.put("CURRENCY_TYPE", Utils.currency)
            jObj.put("ORDER_ID", orderId)
        } catch (e: Exception) {
            Log.e("Cancel-Tournament", "Exception: $e")
        }

        val jsonString = jObj.toString()

        // Recorded before the call so observeResponse knows, when the reply arrives, whether to
        // promote the user.
        paymentSucceeded = paymentStatus == 16
        commonViewModel.apiType = "ProSubscriptionUpdate"
        commonViewModel.makeApiCall(
            mapOf(
                "mod" to "Subscription",
                "actionType" to "premium-user-payment",
                "subAction" to jsonString
            ),
            -1
        )
    }
    /**
     * Reached from a card page through the listener; it starts the same payment flow as the
     * subscribe button.
     */
    override fun goForProPayment(){
        getProSubscriptionPayment()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SubscribeProFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SubscribeProFragment().apply {
                // The keys match those read in onCreate, so the strings come back after the
                // fragment is recreated.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
