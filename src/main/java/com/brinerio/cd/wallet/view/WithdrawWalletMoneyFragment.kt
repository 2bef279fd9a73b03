package com.brinerio.cd.wallet.view

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinerio.cd.databinding.FragmentWithdrawWalletMoneyBinding
import com.brinerio.cricdost.utils.Utils

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_AMOUNT = "amount"
/**
 * WalletActivity always passes an empty string for this argument.
 */
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [WithdrawWalletMoneyFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class WithdrawWalletMoneyFragment : Fragment() {
    // TODO: Rename and change types of parameters
    private var amount: String? = null
    private var param2: String? = null
    /**
     * The host must implement the listener. It is assigned in onAttach, before any click handler
     * can run.
     */
    private lateinit var mListener: OnFragmentInteractionListener
    private var _binding: FragmentWithdrawWalletMoneyBinding? = null
    /**
     * Valid only while the view exists, from onCreateView onward; reading it while null throws.
     */
    private val binding get() = _binding!!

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
        _binding = FragmentWithdrawWalletMoneyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The amount is shown as passed, not reformatted. A missing argument shows a zero balance.
        if (amount != null) {
            binding.avlBalance.text = Utils.currencySymbol + " $amount"
        } else {
            binding.avlBalance.text = Utils.currencySymbol + " 0.00"
        }

        handleClickEvents()
    }

    private fun handleClickEvents() {
        binding.addMny.setOnClickListener {
            val amt = binding.amountInput.text.toString()
            val withdrawAmount = amt.trim()
            // only whole positive amounts without separators are accepted
            if (withdrawAmount.contains("-") || withdrawAmount.contains(",") || withdrawAmount.contains(".") || withdrawAmount.contains(" ")) {
                Utils.showToast(context, "Enter valid amount")
            } else if (withdrawAmount.isNullOrBlank() || withdrawAmount.toInt() < 1) {
                Utils.showSnackBar(binding.root, "Minimum amount should to be ${Utils.currencySymbol} 1")
            } else {
                // The balance check is skipped when the amount is missing or not numeric. For
                // example, with balance "100.50", input "101" is rejected and "100" passes.
                val availableAmount = amount?.toDoubleOrNull()
                if (availableAmount != null && withdrawAmount.toDouble() > availableAmount) {
                    Utils.showSnackBar(binding.root, "Insufficient balance in wallet")
                } else {
                    // The trimmed text, not a parsed number, is forwarded to the bank screen.
                    mListener.openBankFragment(withdrawAmount)
                }
            }

        }

        binding.backButton.setOnClickListener {
            mListener.openWalletFragment()
        }
        binding.readMore.setOnClickListener {
            context?.let {
                val webpage = "https://www.sportsapp.example/wallet-terms-conditions.html"
                Utils.openCDWeb(it,webpage)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = context as OnFragmentInteractionListener
        } catch (e: Exception) {
            e.message?.let { Log.d("myLog", it) }
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnFragmentInteractionListener {
        // TODO: Update argument type and name
        fun openWalletFragment()
        fun openBankFragment(withdrawAmount: String)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param amount Available wallet amount.
         * @param param2 Parameter 2.
         * @return A new instance of fragment WithdrawWalletMoneyFragment.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance(amount: String, param2: String) =
            WithdrawWalletMoneyFragment().apply {
                // Values go through the arguments Bundle so they survive when the framework
                // recreates the fragment with its no-arg constructor.
                arguments = Bundle().apply {
                    putString(ARG_AMOUNT, amount)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
