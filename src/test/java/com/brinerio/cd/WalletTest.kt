package com.brinerio.cd

import android.view.View
import android.widget.TextView
import com.brinerio.cd.profile.ProfileActivity
import com.brinerio.cd.wallet.view.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @get:Rule val stub = StubServerRule()

    /** From the dashboard: the drawer header opens my profile, its wallet card the wallet, whose balances then load. */
    private fun openWallet(): WalletActivity {
        AppRun.startSignedIn().findViewById<View>(R.id.layout_header).performClick()
        AppRun.follow<ProfileActivity>().findViewById<View>(R.id.my_wallet_card).performClick()
        return AppRun.follow<WalletActivity>().also { w -> AppRun.settle { text(w, R.id.wallet_balance).isNotEmpty() } }
    }

    private fun text(a: WalletActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun balancesComeFromMyLedger() {
        val wallet = openWallet()
        assertEquals("0", text(wallet, R.id.wallet_balance))
        assertEquals("1050", text(wallet, R.id.tournament_balance))
        assertEquals("120", text(wallet, R.id.reward_point))
    }
}
