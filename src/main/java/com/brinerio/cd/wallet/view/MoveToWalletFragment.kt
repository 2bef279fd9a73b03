/*
 * Shows the user's tournament balances and moves the one they pick into the wallet. When the view
 * is created it sets up the list, the observers and the click handlers, then asks for the
 * tournament list. Tapping a row stores that tournament's id and amount in the view model, and the
 * submit button sends them. Both requests go through the same view model call and come back on one
 * shared response stream, so the view model's apiType, set just before each call, decides how a
 * result is handled. A successful move shows a success sheet and returns to the wallet screen.
 */
package com.brinerio.cd.wallet.view

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinerio.cd.databinding.FragmentMoveToWalletBinding
import com.brinerio.cd.wallet.adapter.WalletTournamentAdapter
import com.brinerio.cd.wallet.viewmodel.WalletTournamentViewModel
import com.brinerio.cd.wallet.viewmodel.WalletTournamentViewModelProviderFactory
import com.brinerio.cricdost.paymentgateway.PaymentSuccessBottomSheet
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MoveToWalletFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onAttach only when the host activity implements the interface. Otherwise the failed
     * cast is only logged and the field stays uninitialized.
     */
    private lateinit var mListener: OnFragmentInteractionListener
    private var _binding: FragmentMoveToWalletBinding? = null
    private val repository: AppRepository by lazy {
        AppRepository()
    }
    // remembers the selected tournament and its balance for the move request
    private val adapter = WalletTournamentAdapter{ tourmentData ->
        viewModel.tournamentId = tourmentData.TOURNAMENT_ID
        // The amount is kept as text because the submit check tests it with isNotEmpty and the
        // move request sends it as a string.
        viewModel.amount = tourmentData.AMOUNT.toString()
    }
    /**
     * Reads _binding and asserts it is non-null, so it can only be used after onCreateView has set
     * _binding.
     */
    private val binding get() = _binding!!

    /**
     * Created on first access through the factory, which needs the host activity's application and
     * the repository. The adapter callback reads it only when a row is tapped, which is after the
     * fragment is attached.
     */
    private val viewModel: WalletTournamentViewModel by viewModels {
        WalletTournamentViewModelProviderFactory(requireActivity().application, repository)
    }

    interface OnFragmentInteractionListener {
        fun openWalletFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentMoveToWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are registered before getWalletTeam starts the request, so the request's
        // Loading and Success states reach the progress indicators.
        initRecyclerView()
        observeResponse()
        handleClickEvents()

        //show tournament team data
        getWalletTeam()
    }

    private fun initRecyclerView(){
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun handleClickEvents(){
        binding.backButton.setOnClickListener {
            mListener.openWalletFragment()
        }
        binding.submitLayout.setOnClickListener {
            // The submit only goes ahead when both indicators are hidden, meaning no list or move
            // request is pending. This ignores repeated taps while a move is in flight.
            if(binding.submitProgress.visibility==View.GONE && binding.progressBar.visibility==View.GONE){
                if(viewModel.tournamentId.isNotEmpty() && viewModel.amount.isNotEmpty()){ moveMoneyToWalletApiCall() }
                else { Utils.showSnackBar(binding.root,"Select tournament to move amount to wallet") }
            }
        }
    }

    private fun observeResponse(){
        viewModel.walletTournamentTeamData.observe(viewLifecycleOwner){ it ->
            adapter.submitList(it.XSCData)
        }
        // Each event is read once through contentIfNotHandled. An event that was already handled
        // yields null and falls into the empty else branch.
        viewModel.xscResponse.observe(viewLifecycleOwner){ it ->
            when (val response = it.contentIfNotHandled) {
                is Resource.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.submitProgress.visibility = View.GONE
                    binding.submitLabel.visibility = View.VISIBLE
                    // A TeamList success only clears the indicators. Only a move result opens the
                    // success sheet and navigates back.
                    if (viewModel.apiType.equals("MoveAmountToWallet", true)) {
                        // For a move, the reply's XSCData is read as a plain string and passed as
                        // both of the first two arguments of the success sheet, together with the
                        // moved amount.
                        val message = response.data?.asJsonObject?.get("XSCData")?.asString!!
                        val successBottomSheet = PaymentSuccessBottomSheet.newInstance(message, message, "Move tournament balance to wallet", viewModel.amount)
                        successBottomSheet.show(requireActivity().supportFragmentManager, "PaymentSuccess")
                        mListener.openWalletFragment()
                    }
                }
                is Resource.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.submitProgress.visibility = View.GONE
                    binding.submitLabel.visibility = View.VISIBLE
                }
                is Resource.Loading -> {
                    // apiType picks the indicator. TeamList shows the full-screen progress bar,
                    // while a move swaps the submit label for its own spinner, which also blocks
                    // further submits through the check in handleClickEvents.
                    if (viewModel.apiType.equals("TeamList", true)) {
                        binding.progressBar.visibility = View.VISIBLE
                    }else{
                        binding.submitProgress.visibility = View.VISIBLE
                        binding.submitLabel.visibility = View.GONE
                    }
                }
                else -> { }
            }
        }
    }

    private fun getWalletTeam() {
        // Builds a subAction JSON holding only the device key. apiType is set to TeamList before
        // the call so the shared observer knows which request answered.
        var jsonString: String
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
        }catch (ex: Exception){
            Log.e("error", ex.toString())
        }
        jsonString = jsonObject.toString()

        viewModel.apiType = "TeamList"
        val map: HashMap<String, Any> = HashMap()
        map["mod"] = "Wallet"
        map["actionType"] = "list-tournament"
        map["subAction"] = jsonString
        viewModel.makeApiCall(map)
    }

    /**
     * Sends the device key together with the amount and tournament id stored by the adapter
     * callback. apiType MoveAmountToWallet makes the Success branch show the sheet.
     */
    private fun moveMoneyToWalletApiCall() {
        var jsonString: String
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("AMOUNT", viewModel.amount)
            jsonObject.put("TOURNAMENT_ID", viewModel.tournamentId)
        }catch (ex: Exception){
            Log.e("error", ex.toString())
        }
        jsonString = jsonObject.toString()

        viewModel.apiType = "MoveAmountToWallet"
        val map: HashMap<String, Any> = HashMap()
        map["mod"] = "Wallet"
        map["actionType"] = "money-to-wallet"
        map["subAction"] = jsonString
        viewModel.makeApiCall(map)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws when the host does not implement OnFragmentInteractionListener. That
            // failure is caught and logged, and mListener is left unset.
            mListener = context as OnFragmentInteractionListener
        } catch (e: Exception) {
            e.message?.let { Log.d("myLog", it) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MoveToWalletFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
