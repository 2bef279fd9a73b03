/*
 * Takes an amount to send, checks it against the wallet balance passed in, and hands it to the
 * host activity to choose a recipient. The balance comes from the arguments and is only shown and
 * compared. The entered text goes through a format check, a minimum check and a balance check, in
 * that order, before selectPlayerToSendMoney is called.
 */
package com.brinerio.cd.wallet.view

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinerio.cd.databinding.FragmentSendMoneyBinding
import com.brinerio.cricdost.utils.Utils

private const val ARG_AMOUNT = "amount"
private const val ARG_PARAM2 = "param2"

class SendMoneyFragment : Fragment() {
    /**
     * The wallet balance as text. When it is null, the screen shows 0.00.
     */
    private var amount: String? = null
    private var param2: String? = null
    private lateinit var mListener: OnFragmentInteractionListener
    private var _binding: FragmentSendMoneyBinding? = null
    private val binding get() = _binding!!

    interface OnFragmentInteractionListener {
        fun openWalletFragment()
        fun selectPlayerToSendMoney(sendAmount: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            amount = it.getString(ARG_AMOUNT)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentSendMoneyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //show wallet amount
        if(amount != null){
            binding.avlBalance.text = Utils.currencySymbol +" "+ amount
        }else{
            binding.avlBalance.text = Utils.currencySymbol + " 0.00"
        }
        handleClickEvents()
    }

    private fun handleClickEvents(){

        binding.addMny.setOnClickListener {
            val sendAmount = binding.amountInput.text.toString().trim()
            // Rejects any minus sign, comma, dot or space, so whole numbers are the only input
            // that gets through. For example, "10.5" and "1,000" both show Enter valid amount.
            if (sendAmount.contains("-") || sendAmount.contains(",") || sendAmount.contains(".")  || sendAmount.contains(" ")) {
                Utils.showToast(context, "Enter valid amount")
            }else if(sendAmount.isBlank() || sendAmount.toInt() < 1) {
                Utils.showSnackBar(binding.root,"Minimum amount should to be ${Utils.currencySymbol} 1")
            }else{
                val amount = sendAmount.toDouble()
                val wallet = this@SendMoneyFragment.amount?.toDoubleOrNull()
                // For example, a balance of "250.50" with an input of "300" gives 300.0 > 250.5,
                // so the balance is reported as insufficient. If the balance cannot be parsed,
                // this check is skipped.
                if(wallet != null && amount > wallet){
                    Utils.showSnackBar(binding.root,"Insufficient balance in wallet")
                }else {
                    // Passes the trimmed text, not the parsed number.
                    mListener.selectPlayerToSendMoney(sendAmount)
                }
            }
        }

        binding.backButton.setOnClickListener {
            mListener.openWalletFragment()
        }
        binding.readMore.setOnClickListener {
            context?.let {
                Utils.openCDWeb(it, "https://www.walletapp.example/wallet-terms-conditions.html")
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // When the host does not implement the interface, the cast failure is only logged and
            // mListener is left unset.
            mListener = context as OnFragmentInteractionListener
        } catch (e: Exception) {
            e.message?.let { Log.d("myLog", it) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(amount: String, param2: String) =
            SendMoneyFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_AMOUNT, amount)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
