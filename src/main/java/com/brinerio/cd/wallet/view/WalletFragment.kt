/*
 * Shows the wallet balances and a paged, filterable transaction list, and passes button presses to
 * the host activity through OnFragmentInteractionListener. When its view is created it sets up the
 * list and the observers, then requests wallet details. A successful details response fills the
 * balances and triggers the first history page. Both requests report through the view model's
 * shared xscResponse, so apiType is set before each call to tell the observer which request
 * answered. The filter and page number live in the view model, so they outlive the view.
 */
package com.brinerio.cd.wallet.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.brinerio.cd.R
import com.brinerio.cd.databinding.FragmentWalletBinding
import com.brinerio.cd.databinding.WalletFilterPopupBinding
import com.brinerio.cd.rewards.InviteAndEarnActivity
import com.brinerio.cd.wallet.adapter.WalletHistoryAdapter
import com.brinerio.cd.wallet.viewmodel.WalletViewModel
import com.brinerio.cd.wallet.viewmodel.WalletViewModelProviderFactory
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject

/**
 * Bundle keys under which newInstance stores its two strings and onCreate reads them back. The
 * companion object declares the same names with the same values.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class WalletFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onAttach. If the host does not implement the interface, the cast error is only
     * logged, and the first click that uses this field throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mListener: OnFragmentInteractionListener

    /**
     * Built on first access, which happens only when the factory below runs.
     */
    private val repository by lazy { AppRepository() }
    /**
     * Scoped to this fragment. The factory lambda runs only when no WalletViewModel exists yet for
     * this fragment, so filter and currentPage survive configuration changes. Its first use must
     * come while the fragment is attached, because of requireActivity.
     */
    private val viewModel: WalletViewModel by viewModels {
        WalletViewModelProviderFactory(requireActivity().application, repository)
    }
    private var _binding: FragmentWalletBinding? = null
    /**
     * Valid only after onCreateView has set _binding; reading it earlier throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Created once per fragment instance and attached to each new RecyclerView by
     * initRecyclerView.
     */
    private val adapter = WalletHistoryAdapter()
    /**
     * These three stay empty until decodeWalletDetail fills them. This is why the add, withdraw
     * and send clicks check totalCredits.isNotBlank() before navigating.
     */
    var tournamentBalance = ""
    var rewardPoints = ""
    var totalCredits = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.currencySymbol.text = Utils.getCurrencySymbol()
        binding.currencySymbol1.text = Utils.getCurrencySymbol()
        // The list and both observers are in place before the first request, so the details
        // response, and the history call it triggers, find them ready.
        initRecyclerView()
        observeResponse()
        getWalletDataApi()
        handleClickEvents()
    }

    private fun handleClickEvents() {
        // Sends the request with whatever currentPage the view model holds; this handler does not
        // change it. Only the small spinner is shown, since the full loading view appears for page
        // 1 alone.
        binding.loadMore.setOnClickListener {
            binding.loadMore.visibility = View.GONE
            binding.loadMoreProgress.visibility = View.VISIBLE
            getWalletHistory()
        }
        binding.addMoney.setOnClickListener {
            // Taps before the wallet details arrive do nothing here and in the two handlers below.
            if(totalCredits.isNotBlank()) {
                mListener.addMoneyFragment(totalCredits)
            }
        }
        binding.withdrawMoney.setOnClickListener {
            if(totalCredits.isNotBlank()) {
                mListener.withdrawMoneyFragment(totalCredits)
            }
        }
        binding.sendMoney.setOnClickListener {
            if(totalCredits.isNotBlank()) {
                mListener.sendMoneyFragment(totalCredits)
            }
        }
        binding.moveToWallet.setOnClickListener {
            mListener.moveTournamentAmountToWallet()
        }
        // Finishes the whole activity directly, without going through the activity's
        // onBackPressed.
        binding.backButton.setOnClickListener {
            activity?.finish()
        }
        binding.filterLayout.setOnClickListener {
            openFilterPopup()
        }
        binding.contextMenu.setOnClickListener {
            openContextMenu(binding.contextMenu)
        }
        binding.redeemPoints.setOnClickListener {
            startActivity(Intent(context , InviteAndEarnActivity::class.java))
        }
        binding.inviteFriends.setOnClickListener {
            startActivity(Intent(context , InviteAndEarnActivity::class.java))
        }
    }

    /**
     * Only the help item does something. The listener returns false for every item, so the click
     * is reported as not consumed.
     */
    private fun openContextMenu(view: View) {
        val popup = PopupMenu(requireContext(), view)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.wallet_menu, popup.menu)
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.help -> {
                    context?.let {
                            it1 -> Utils.openSupportChat(it1)
                    }
                }
            }
            return@setOnMenuItemClickListener false
        }
        popup.show()
    }

    private fun openFilterPopup() {
        val walletViewBuilder = AlertDialog.Builder(context)
        // This local binding hides the fragment's binding property, so every binding reference in
        // this method points at the popup's views.
        val binding = WalletFilterPopupBinding.inflate(layoutInflater)

        val walletPopup = walletViewBuilder.create()
        walletPopup.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        binding.toolbar.header.text = "FILTER WALLET BY"
        // The radio buttons are checked before the change listener is attached, so this
        // pre-selection sends no request. A filter value outside these five leaves no button
        // checked.
        when (viewModel.filter) {
            "ALL" -> binding.displayAll.isChecked = true
            "SENT" -> binding.displaySent.isChecked = true
            "RECEIVED" -> binding.displayReceived.isChecked = true
            "FAILED" -> binding.displayFailed.isChecked = true
            "PENDING" -> binding.displayPending.isChecked = true
        }

        // Fires only when the selection changes, so tapping the already checked button neither
        // reloads nor dismisses. For example, choosing Failed sets filter to "FAILED" and page 1,
        // shows the full loading view, asks for the history and closes the popup.
        binding.walletFilterRadioGroup.setOnCheckedChangeListener{ radioGroup, i ->
            when (radioGroup.findViewById<RadioButton>(i)) {
               binding.displayAll -> viewModel.apply { filter = "ALL" }
                binding.displaySent -> viewModel.apply { filter = "SENT" }
                binding.displayReceived -> viewModel.apply { filter = "RECEIVED" }
                binding.displayFailed -> viewModel.apply { filter = "FAILED" }
                binding.displayPending -> viewModel.apply { filter = "PENDING" }
            }
            // A new filter restarts from the first page. A page of 1 also makes getWalletHistory
            // show the full loading view instead of the load-more spinner.
            viewModel.currentPage = 1
            getWalletHistory()
            walletPopup.dismiss()
        }

        binding.toolbar.cancel.setOnClickListener {
            walletPopup.dismiss()
        }
        walletPopup.setView(binding.root)
        walletPopup.show()
        walletPopup.setCancelable(true)
        walletPopup.window!!.setBackgroundDrawable(null)
    }

    private fun getWalletDataApi() {
        // If a put throws, the error is logged and the request still goes out with the fields
        // added so far.
        val jsonObj = JSONObject()
        try {
            jsonObj.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObj.put("USER_ID", viewModel.userId)
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
        val subAction = jsonObj.toString()
        // The observer reads apiType when the response arrives. Because it is one field, only the
        // most recent call's type is remembered.
        viewModel.apiType = "WalletData"
        viewModel.makeApiCall(
            mapOf(
                "mod" to "Wallet",
                "actionType" to "get-wallet-details",
                "subAction" to subAction
            )
        )
    }

    /**
     * With filter "SENT" on page 1, subAction becomes
     * {"DEVICE_KEY":…,"USER_ID":…,"SEARCH_KEY":"SENT","CURRENT_PAGE":1}, and the full loading view
     * is shown.
     */
    private fun getWalletHistory() {
        if(viewModel.currentPage == 1){
            binding.walletTransactionLoading.visibility = View.VISIBLE
        }
        val jsonObj = JSONObject()
        try {
            jsonObj.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObj.put("USER_ID", viewModel.userId)
            jsonObj.put("SEARCH_KEY", viewModel.filter)
            jsonObj.put("CURRENT_PAGE", viewModel.currentPage)
        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
        val subAction = jsonObj.toString()
        // The observer's Success branch acts only on "WalletData". History results reach the
        // screen through walletTransactionHistory.
        viewModel.apiType = "WalletHistory"
        viewModel.makeApiCall(
            mapOf(
                "mod" to "Wallet",
                "actionType" to "get-wallet-history",
                "subAction" to subAction
            )
        )
    }

    private fun observeResponse() {
        // submitList replaces the adapter's contents with the list posted by the view model. The
        // load-more button is shown while currentPage is above 0; a value of 0 or less hides both
        // the button and its spinner.
        viewModel.walletTransactionHistory.observe(viewLifecycleOwner) {response ->
            adapter.submitList(response)
            binding.walletTransactionLoading.visibility = View.GONE
            if(viewModel.currentPage > 0){
                binding.loadMore.visibility = View.VISIBLE
                binding.loadMoreProgress.visibility = View.GONE
            }else{
                binding.loadMore.visibility = View.GONE
                binding.loadMoreProgress.visibility = View.GONE
            }
        }
        viewModel.xscResponse.observe(viewLifecycleOwner) {
            // When getContentIfNotHandled yields null, none of the is branches below matches, so
            // nothing happens.
            val response = it.getContentIfNotHandled()
            when(response){
                is Resource.Success -> {
                    response.data?.let { jsonResponseData ->
                        if(viewModel.apiType.equals("WalletData", true)){
                            val xscData = jsonResponseData.asJsonObject.getAsJsonObject("XSCData")
                            decodeWalletDetail(xscData)
                            viewModel.currentPage = 1
                            getWalletHistory()
                        }
                    }
                }
                is Resource.Error -> {
                    // A failed request stops the history spinners; a failed later page can be asked again.
                    binding.walletTransactionLoading.visibility = View.GONE
                    binding.loadMoreProgress.visibility = View.GONE
                    // For a failed first page the load-more button is left as it was.
                    if (viewModel.currentPage > 1) binding.loadMore.visibility = View.VISIBLE
                }
                is Resource.Loading -> {}
            }
        }
    }

    /**
     * Reads the three balance fields as strings and shows them. The raw, untrimmed values are the
     * ones kept in the fields and passed to the listener.
     */
    private fun decodeWalletDetail(xscData: JsonObject) {
        tournamentBalance = xscData["TOURNAMENT_BALANCE"].asString
        rewardPoints = xscData["REWARD_POINTS"].asString
        totalCredits = xscData["REMAINING_CREDITS"].asString
        binding.rewardPoint.text = rewardPoints
        // Drop a trailing zero-only fraction from the displayed amounts
        binding.walletBalance.text = totalCredits.replace("\\.00+$".toRegex(), "")
        // Same trimming as the wallet balance: "150.00" and "0.000" become "150" and "0", while
        // "150.50" and "150.0" stay as they are.
        binding.tournamentBalance.text = tournamentBalance.replace("\\.00+$".toRegex(), "")
        // This is an exact string match on the untrimmed value. "0", "0.0" or "0.000" would keep
        // the move button visible.
        if (tournamentBalance == "0.00"){
            binding.moveToWallet.visibility = View.GONE
        }else{
            binding.moveToWallet.visibility = View.VISIBLE
        }
    }

    private fun initRecyclerView() {
        binding.walletTransactionRecycler.layoutManager = LinearLayoutManager(context)
        binding.walletTransactionRecycler.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity is the listener. WalletActivity implements this interface by
            // swapping in the matching screen.
            mListener = context as OnFragmentInteractionListener
        } catch (e: Exception) {
            e.message?.let { Log.d("myLog", it) }
        }
    }

    /**
     * Each amount argument is the untrimmed totalCredits string from the wallet details.
     */
    interface OnFragmentInteractionListener {
        fun addMoneyFragment(availableAmount: String)
        fun withdrawMoneyFragment(availableAmount: String)
        fun sendMoneyFragment(availableAmount: String)
        fun moveTournamentAmountToWallet()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: String): WalletFragment {
            val fragment = WalletFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
