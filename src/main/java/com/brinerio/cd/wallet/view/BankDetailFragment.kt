/*
 * Runs the screen for withdrawing a wallet amount to a bank account. On view creation it registers
 * one observer on the shared view model's response stream, wires clicks, then asks the server
 * whether the user has a saved account. The view model's apiType string is set before each call,
 * so the single observer can tell an account-check result from a finished withdrawal. If an
 * account exists, its details are shown with a one-tap withdraw. Otherwise a form collects account
 * number, IFSC and email, and the IFSC is checked live against a lookup URL using Volley. The host
 * activity supplies OnFragmentInteractionListener for returning to the wallet.
 */
package com.brinerio.cd.wallet.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.JsonObject
import com.brinerio.cd.BuildConfig
import com.brinerio.cd.databinding.FragmentBankDetailBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Bundle keys written by newInstance and read back in onCreate; both sides must use these same
 * constants.
 */
private const val ARG_AMOUNT = "amount"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [BankDetailFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BankDetailFragment : Fragment() {
    /**
     * Sent unchanged as AMOUNT in both kinds of withdrawal request; stays null if arguments lack
     * it.
     */
    private var amount: String? = null
    private var param2: String? = null

    private val repository by lazy { AppRepository() }
    /**
     * Built lazily on first access (in onViewCreated), when the fragment is attached and
     * requireActivity succeeds.
     */
    private val viewModel by viewModels<CommonViewModel> {
        CommonViewModelProviderFactory(requireActivity().application, repository)
    }

    /**
     * Assigned in onAttach from the host context; used by the back arrow and after a successful
     * withdrawal.
     */
    private lateinit var mListener: OnFragmentInteractionListener
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentBankDetailBinding? = null
    /**
     * Tag set on every IFSC lookup request.
     */
    private val ifscTag = "ifscTag"
    /**
     * True only after the latest lookup returned a parseable BANK, CITY and CENTRE; the withdraw
     * form refuses to submit while it is false.
     */
    private var isValidIFSC: Boolean = false
    /**
     * Replaced by the server's ACCOUNT_DETAILS when an account exists; the saved-account withdraw
     * button reads ACCOUNT_DETAIL_ID from it.
     */
    private var accountDetails = JsonObject()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, as when the fragment is not made by newInstance, both fields stay
        // null.
        arguments?.let {
            amount = it.getString(ARG_AMOUNT)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentBankDetailBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before checkForUserBankAccount starts the request, so the account-check
        // result reaches this observer.
        handleResponse()

        handleClickEvents()

        checkForUserBankAccount()

        binding.ifsc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A lookup runs only when the text is exactly 11 characters. Typing the 11th
                // character sends a request, and deleting one hides the detail and clears
                // isValidIFSC.
                if (s.length == 11) {
                    fetchIfscCodeDetail(s.toString(),binding.ifscDetail)
                }else{
                    binding.ifscDetail.visibility = View.GONE
                    isValidIFSC = false
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    /**
     * Appends the code to BuildConfig.IFSC_URL and queues a GET. The response callback writes
     * "BANK, CITY, CENTRE" or an invalid message into the given view and updates isValidIFSC. It
     * serves both the live form check and the bank name shown for a saved account.
     */
    private fun fetchIfscCodeDetail(ifscCode: String, ifscTextView: TextView) {

        val url = BuildConfig.IFSC_URL + ifscCode
        val queue: RequestQueue = Volley.newRequestQueue(context)

        val stringRequest = StringRequest(
            Request.Method.GET, url,
            { response ->
                if (response != null && isJSONValid(response.toString())) {
                    // A body that isJSONValid accepts as an array, or an object missing BANK, CITY
                    // or CENTRE, throws JSONException here and is shown as invalid.
                    try {
                        val responseObj = JSONObject(response.toString())
                        ifscTextView.text = "${responseObj.getString("BANK")}, " +
                                "${responseObj.getString("CITY")}, " +
                                "${responseObj.getString("CENTRE")}"
                        ifscTextView.visibility = View.VISIBLE
                        isValidIFSC = true
                    } catch (e: JSONException) {
                        ifscTextView.text = "INVALID IFSC CODE"
                        ifscTextView.visibility = View.VISIBLE
                        isValidIFSC = false
                    }
                }else{
                    ifscTextView.text = "INVALID IFSC CODE"
                    ifscTextView.visibility = View.VISIBLE
                    isValidIFSC = false
                }
            },
            {
                // Network and HTTP errors are treated the same as an invalid code.
                ifscTextView.text = "INVALID IFSC CODE"
                ifscTextView.visibility = View.VISIBLE
                isValidIFSC = false
            })
// Set the tag on the request.
        stringRequest.tag = ifscTag
// Add the request to the RequestQueue.
        queue.add(stringRequest)
    }

    /**
     * Returns true if the text parses as either a JSON object or a JSON array, false only if both
     * parses fail.
     */
    private fun isJSONValid(test: String): Boolean {
        try {
            JSONObject(test)
        } catch (ex: JSONException) {
            // in case JSONArray is valid as well
            try {
                JSONArray(test)
            } catch (ex1: JSONException) {
                return false
            }
        }
        return true
    }


    private fun handleResponse() {
        // Events whose contentIfNotHandled is null are skipped, so only fresh content drives the
        // UI.
        viewModel.xscResponse.observe(viewLifecycleOwner, Observer { event ->
            event.contentIfNotHandled?.let { response ->


                when (response) {
                    is Resource.Success -> {
                        // apiType is read when the response arrives, so it reflects whichever call
                        // was started last; the comparison ignores case.
                        if (viewModel.apiType.equals("CheckAccount",true)){
                            val responseData = response.data
                            // Expects data.XSCData; null data or a missing key yields null, which
                            // decodeBankAccountDetail treats as "no account".
                            val xsData = responseData?.asJsonObject?.getAsJsonObject("XSCData")
                            decodeBankAccountDetail(xsData)
                        }else if (viewModel.apiType.equals("WithdrawAmount",true)){
                            mListener.openWalletFragment()
                        }
                        binding.progress.visibility = View.GONE
                    } //end of success case.

                    is Resource.Error -> {
                        Utils.showToast(context,response.message)
                        binding.progress.visibility = View.GONE
                    } //end of error case

                    is Resource.Loading -> {
                        binding.progress.visibility = View.VISIBLE
                    } //end of Loading case
                }


            } // end of let block
        }) // end of Event

    }

    /**
     * ACCOUNT_EXISTS picks the layout. For example, true shows accountLayout, hides
     * withdrawLayout, fills email, number and IFSC, and looks up the bank name into bankDetail.
     * False shows the entry form instead.
     */
    private fun decodeBankAccountDetail(xsData: JsonObject?) {
        xsData?.let {
            binding.accountLayout.visibility = if (it.get("ACCOUNT_EXISTS").asBoolean) View.VISIBLE else View.GONE
            binding.withdrawLayout.visibility = if (it.get("ACCOUNT_EXISTS").asBoolean) View.GONE else View.VISIBLE
            // get account details
            it.get("ACCOUNT_EXISTS")?.let { it1 ->
                if (it1.asBoolean == true){
                    accountDetails = it.getAsJsonObject("ACCOUNT_DETAILS")
                    binding.accountMailId.text = accountDetails.get("EMAIL").asString
                    binding.accountNumber.text = accountDetails.get("ACCOUNT_NUMBER").asString
                    binding.ifscCode.text = accountDetails.get("IFSC_CODE").asString
                    fetchIfscCodeDetail(accountDetails.get("IFSC_CODE").asString,binding.bankDetail)
                }
            }

        }
            ?: kotlin.run {
                // No XSCData at all: fall back to the entry form.
                binding.accountLayout.visibility = View.GONE
                binding.withdrawLayout.visibility = View.VISIBLE
            }

        binding.progress.visibility = View.GONE
    }

    private fun handleClickEvents() {
        binding.backArrow.setOnClickListener {
            mListener.openWalletFragment()
        }
        // Withdraws to the saved account by its ACCOUNT_DETAIL_ID instead of sending raw account
        // details.
        binding.withdrawAccountBtn.setOnClickListener {
            val requestParam = JSONObject()
            requestParam.put("DEVICE_KEY",viewModel.deviceKey)
            requestParam.put("USER_ID",viewModel.userId)
            requestParam.put("AMOUNT",amount)
            // Depends on decodeBankAccountDetail having replaced accountDetails with the server's
            // object.
            requestParam.put("ACCOUNT_DETAIL_ID",accountDetails.get("ACCOUNT_DETAIL_ID").asString)

            withdrawMoneyApi(requestParam)

        }

        binding.withdraw.setOnClickListener {

            withdrawMoneyInBankAccount()
        }
    }

    /**
     * Checks fields in this order and shows only the first failing message. Only when every check
     * passes does it send number, IFSC and email, trimmed.
     */
    private fun withdrawMoneyInBankAccount() {
        if (binding.accNo.text.toString().isEmpty()){
            Utils.showSnackBar(binding.root,"Enter bank account number")
        }else if (binding.reEnterAccNo.text.toString().isEmpty()){
            Utils.showSnackBar(binding.root,"Re-enter bank account number")
        }else if (binding.ifsc.text.toString().isEmpty()){
            Utils.showSnackBar(binding.root,"Enter IFSC Code")
        }else if (!isValidIFSC || !ifscNumCheck(binding.ifsc.text.toString())){
            Utils.showSnackBar(binding.root,"Enter valid IFSC Code")
        }else if (binding.emailId.text.toString().isEmpty()){
            Utils.showSnackBar(binding.root,"Enter you email id")
        }else if (binding.accNo.text.toString() != binding.reEnterAccNo.text.toString()){

            Utils.showSnackBar(binding.root,"Account Number not matched")

        }else{

            val requestParam = JSONObject()
            requestParam.put("DEVICE_KEY",viewModel.deviceKey)
            requestParam.put("USER_ID",viewModel.userId)
            requestParam.put("AMOUNT",amount)
            requestParam.put("ACCOUNT_NUMBER",binding.accNo.text.toString().trim())
            requestParam.put("IFSC_CODE",binding.ifsc.text.toString().trim())
            requestParam.put("EMAIL",binding.emailId.text.toString().trim())

            withdrawMoneyApi(requestParam)


        }
    }


    /**
     * Matches four letters followed by seven letters or digits. For example, "ABCD0123456" passes
     * and "1BCD0123456" fails.
     */
    private fun ifscNumCheck(name: String): Boolean {
        if (name.isNotEmpty()){
            if (name.matches("^[A-Za-z]{4}[a-zA-Z0-9]{7}$".toRegex())){
                return true
            }
        }
        return false
    }

    /**
     * Sends device key and user ID to the check-account-exists action. If building the payload
     * throws, the error is logged and the request still goes out with whatever fields were added.
     */
    private fun checkForUserBankAccount() {
        var payload = JSONObject()
        try {
            payload.put("DEVICE_KEY",viewModel.deviceKey)
            payload.put("USER_ID",viewModel.userId)
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }

        val reqParam = payload.toString()
        // Set before makeApiCall so handleResponse decodes the result as account details.
        viewModel.apiType = "CheckAccount"
        val body = mapOf(
            "mod" to "Wallet",
            "actionType" to "check-account-exists",
            "subAction" to reqParam
        )

        viewModel.makeApiCall(body,0)


    }

    private fun withdrawMoneyApi(jsonObjet: JSONObject) {
        var payload = jsonObjet.toString()
        // Makes a success in handleResponse return to the wallet screen.
        viewModel.apiType = "WithdrawAmount"
        val body = mapOf(
            "mod" to "Wallet",
            "actionType" to "withdraw-amount-from-wallet",
            "subAction" to payload
        )

        viewModel.makeApiCall(body,0)


    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the interface, the cast failure is only logged.
            mListener = context as OnFragmentInteractionListener
        } catch (e: Exception) {
            if (e.message != null) {
                Log.d("myLog", e.message!!)
            }
        }
    }
    /**
     * Implemented by the host activity to navigate back to the wallet view.
     */
    interface OnFragmentInteractionListener {
        fun openWalletFragment()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param amount Amount to withdraw.
         * @param param2 Parameter 2.
         * @return A new instance of fragment BankDetailFragment.
         */
        @JvmStatic
        fun newInstance(amount: String, param2: String) =
            BankDetailFragment().apply {
                // Stored in arguments so the values are read again in onCreate whenever the
                // fragment is created.
                arguments = Bundle().apply {
                    putString(ARG_AMOUNT, amount)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
