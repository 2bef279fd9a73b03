/*
 * Hosts the wallet screens in one container and swaps them in answer to the listener callbacks of
 * each fragment it implements. Every navigation method goes through switchFragments, which
 * replaces the container's current fragment with a fade. None of them adds to the back stack, so
 * onBackPressed decides where back leads. onCreate starts on the wallet overview.
 */
package com.brinerio.cd.wallet.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.brinerio.cd.R

class WalletActivity : AppCompatActivity(), WalletFragment.OnFragmentInteractionListener,
    MoveToWalletFragment.OnFragmentInteractionListener,
    RecipientFragment.OnFragmentInteractionListener, SendMoneyFragment.OnFragmentInteractionListener,
    BankDetailFragment.OnFragmentInteractionListener,
    WithdrawWalletMoneyFragment.OnFragmentInteractionListener,
    AddWalletMoneyFragment.OnFragmentInteractionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        openWalletFragment()
    }

    /**
     * replace removes whatever fragment holds R.id.container, so only one wallet screen is shown
     * at a time. mTag tags the new fragment, and it also names the back-stack entry when
     * canAddToBackStack is true.
     */
    private fun switchFragments(fragment: Fragment, mTag: String, canAddToBackStack: Boolean) {
        val mFragmentManager: FragmentManager = supportFragmentManager
        val mFragmentTransaction = mFragmentManager.beginTransaction()
        mFragmentTransaction.replace(R.id.container, fragment, mTag)
        mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        if (canAddToBackStack) {
            mFragmentTransaction.addToBackStack(mTag)
        }
        // commit() schedules the transaction to run later on the main thread. The Fragment library
        // does not allow it after the activity has saved its state.
        mFragmentTransaction.commit()
    }

    override fun openWalletFragment() {
        switchFragments(WalletFragment(), "Wallet", false)
    }

    override fun selectPlayerToSendMoney(sendAmount: String) {
        // The amount string goes through unchanged as the first factory argument, and the second
        // is always empty; the methods below follow the same pattern.
        switchFragments(RecipientFragment.newInstance(sendAmount, ""), "Select-Recipient", false)
    }

    override fun openBankFragment(withdrawAmount: String) {
        switchFragments(BankDetailFragment.newInstance(withdrawAmount, ""), "Bank-Confirmation", false)
    }

    override fun addMoneyFragment(availableAmount: String) {
        switchFragments(AddWalletMoneyFragment.newInstance(availableAmount, ""), "Add-Money", false)
    }

    override fun withdrawMoneyFragment(availableAmount: String) {
        switchFragments(WithdrawWalletMoneyFragment.newInstance(availableAmount, ""), "Withdraw-Money", false)
    }

    override fun sendMoneyFragment(availableAmount: String) {
        switchFragments(SendMoneyFragment.newInstance(availableAmount, ""), "Send-Money", false)
    }

    override fun moveTournamentAmountToWallet() {
        switchFragments(MoveToWalletFragment(), "move-to-wallet", false)
    }

    /**
     * findFragmentById returns the fragment now shown in the container. No wallet screen is put on
     * the back stack, so the default handling reached from WalletFragment closes the activity.
     */
    override fun onBackPressed() {
        val f = supportFragmentManager.findFragmentById(R.id.container)
        if (f is WalletFragment) {
            super.onBackPressed()
        } else {
            // Every other screen returns to the overview, and so does an empty container, where f
            // is null.
            openWalletFragment()
        }
    }

}
