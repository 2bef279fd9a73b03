/*
 * Exercises the wallet pages end to end for a signed-in user: balances, paged and filtered
 * history, adding money through the payment gateway, withdrawal to a bank account, sending money
 * confirmed by OTP, moving tournament balance, invite-and-earn, and the help and terms links.
 * Every test enters through openWallet, which goes dashboard, profile, wallet and then waits in
 * ready. ready is called again after each action that reloads the page, so the next check sees
 * finished data. State is set up beforehand through paid or AppRun.signUp. It is read back from
 * stub.server's wallets, users, otps and notifications, so each test checks both the screen and
 * the server.
 */
package com.brinerio.cd

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import com.brinerio.cd.profile.ProfileActivity
import com.brinerio.cd.rewards.InviteAndEarnActivity
import com.brinerio.cd.wallet.view.WalletActivity
import com.brinerio.cd.wallet.view.WalletFragment
import com.brinerio.cricdost.paymentgateway.PaymentGatewayActivity
import com.brinerio.cricdost.repository.AppRepository
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @get:Rule val stub = StubServerRule()

    /**
     * A getter, so each use asks the stub again for the signed-in user's record, whose fields are
     * read by key as DEVICE_KEY, USER_ID and MOBILE_NUMBER.
     */
    private val me get() = stub.signedIn()

    /** From the dashboard: the drawer header opens my profile, its wallet card the wallet. */
    private fun openWallet(before: () -> Unit = {}): WalletActivity {
        AppRun.startSignedIn().findViewById<View>(R.id.layout_header).performClick()
        // Runs once the dashboard is up, so the user is signed in. It also runs before the wallet
        // opens, so whatever it writes shows in the wallet's first load.
        before()
        AppRun.follow<ProfileActivity>().findViewById<View>(R.id.my_wallet_card).performClick()
        return AppRun.follow<WalletActivity>().also { ready(it) }
    }

    /** Waits until the wallet page shows its balances and history. */
    private fun ready(w: WalletActivity) = assertTrue(AppRun.settle {
        // All conditions must hold at once: the wallet fragment is in place, a balance is shown,
        // and both the first-load spinner and the load-more spinner are gone.
        w.supportFragmentManager.findFragmentById(R.id.container) is WalletFragment && text(w, R.id.wallet_balance).isNotEmpty()
            && !w.findViewById<View>(R.id.wallet_transaction_loading).isShown && !w.findViewById<View>(R.id.load_more_progress).isShown
    })

    private fun text(w: WalletActivity, id: Int) = w.findViewById<TextView>(id).text.toString()

    /**
     * Counts adapter items, not laid-out rows, so entries scrolled off screen still count.
     */
    private fun rows(w: WalletActivity) = w.findViewById<RecyclerView>(R.id.walletTransactionRecycler).adapter!!.itemCount

    /** A wallet page button (add, withdraw, send), then the amount typed and confirmed. */
    private fun amountStep(w: WalletActivity, button: Int, amount: String) {
        w.findViewById<View>(button).performClick()
        // Short fixed waits let the tapped button's panel appear, and then the confirmation act,
        // before the next step.
        AppRun.settle(100)
        w.findViewById<EditText>(R.id.amount_input).setText(amount)
        w.findViewById<View>(R.id.add_mny).performClick()
        AppRun.settle(100)
    }

    /** A payment the gateway reported earlier, as the add-money page reports it. */
    private fun paid(amount: Int, status: Int = 0) = runBlocking {
        // Each payment gets a fresh id from the stub, so repeated calls are separate transactions.
        // Status 0 credits the wallet: paid(500) followed by a 200 withdrawal leaves 300. Status 1
        // is listed as failed.
        val sub = JSONObject().put("DEVICE_KEY", me["DEVICE_KEY"].asString).put("TRANSACTION_ID", "pay_${stub.server.newId()}")
            .put("AMOUNT", amount).put("STATUS", status).put("PAYMENT_SIGNATURE", "signed")
        // runBlocking holds the test until the request returns, so the payment is on the server
        // before the wallet is opened.
        AppRepository().makeRequest(mapOf("mod" to "Wallet", "actionType" to "add-acount-money-to-wallet", "subAction" to sub.toString()))
    }

    @Test
    fun balancesComeFromMyLedger() {
        val w = openWallet()
        // A fresh signed-in user starts with 0 in the wallet, 1050 tournament balance and 120
        // reward points. The move and invite tests below work from these numbers.
        assertEquals("0", text(w, R.id.wallet_balance))
        assertEquals("1050", text(w, R.id.tournament_balance))
        assertEquals("120", text(w, R.id.reward_point))
    }

    @Test
    fun historyPagesAndFilters() {
        // Twelve payments make twelve history rows. The first page shows ten, and one Load more
        // brings the last two and hides the button because nothing remains.
        val w = openWallet { repeat(3) { paid(100) }; repeat(9) { paid(10, status = 1) } }
        assertEquals(10, rows(w))
        w.findViewById<View>(R.id.load_more).performClick()
        assertTrue(AppRun.settle { rows(w) == 12 })
        assertTrue(!w.findViewById<View>(R.id.load_more).isShown)
        w.findViewById<View>(R.id.filterLayout).performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.display_failed).performClick()
        // The failed filter keeps only the nine status-1 payments.
        assertTrue(AppRun.settle { rows(w) == 9 })
        w.findViewById<View>(R.id.filterLayout).performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.display_all).performClick()
        ready(w)
        // A page that fails stops its spinner and offers Load more again.
        stub.server.stop()
        w.findViewById<View>(R.id.load_more).performClick()
        ready(w)
        assertTrue(w.findViewById<View>(R.id.load_more).isShown)
    }

    @Test
    fun addMoneyThroughThePaymentGateway() {
        val w = openWallet()
        // An empty amount shows the minimum-amount message on the wallet page itself.
        amountStep(w, R.id.add_money, "")
        assertTrue(AppRun.visibleTexts(w.window.decorView).contains("Minimum amount should to be ₹ 1"))
        // The failing payment runs first and the successful one second. The balance therefore goes
        // 0 then 250, and the server history, newest first, reads SUCCESS, FAILURE.
        for (pays in listOf(false, true)) {
            // Set before the gateway activity is built below, as its outcome for this pass.
            PaymentGatewayActivity.paysNext = pays
            // The first pass reuses the panel left open by the empty attempt and only retypes the
            // amount; the second opens it again through add_money.
            if (pays) amountStep(w, R.id.add_money, "250") else w.findViewById<EditText>(R.id.amount_input).setText("250").also {
                w.findViewById<View>(R.id.add_mny).performClick()
            }
            // The gateway start is only recorded. The test therefore builds the gateway activity
            // from that intent and hands its result code and data back to the wallet, against the
            // same request intent.
            val pay = AppRun.nextStarted()!!
            val gateway = shadowOf(Robolectric.buildActivity(PaymentGatewayActivity::class.java, pay).setup().get())
            shadowOf(w).receiveResult(pay, gateway.resultCode, gateway.resultIntent)
            ready(w)
            // The page reports the outcome with a fragment tagged PaymentSuccess or PaymentFailed.
            assertNotNull(w.supportFragmentManager.findFragmentByTag(if (pays) "PaymentSuccess" else "PaymentFailed"))
            assertEquals(if (pays) "250" else "0", text(w, R.id.wallet_balance))
        }
        assertEquals(listOf("SUCCESS", "FAILURE"), stub.server.wallets[me["USER_ID"].asString]!!.history.map { it["STATUS"].asString })
        // The successful top-up appears in the on-screen history as My Wallet, 250.00 and SUCCESS.
        assertTrue(AppRun.visibleTexts(w.findViewById(R.id.walletTransactionRecycler)).containsAll(listOf("My Wallet", "250.00", "SUCCESS")))
    }

    @Test
    fun withdrawToANewBankAccountThenToTheSavedOne() {
        // 500 is paid in first, so withdrawals of 200 and then 100 leave 300 and then 200.
        val w = openWallet { paid(500) }
        amountStep(w, R.id.withdraw_money, "200")
        assertTrue(AppRun.settle { w.findViewById<View>(R.id.withdraw_layout).isShown })
        // The account number is typed twice and must match. A complete IFSC code then makes the
        // page look up and show the bank's branch before the form is sent.
        w.findViewById<EditText>(R.id.acc_no).setText("501234567890")
        w.findViewById<EditText>(R.id.re_enter_acc_no).setText("501234567890")
        w.findViewById<EditText>(R.id.ifsc).setText("HRBK0000101")
        assertTrue(AppRun.settle { w.findViewById<View>(R.id.ifsc_detail).isShown })
        assertEquals("Harbour Bank, Bengaluru, Bengaluru Urban", text(w, R.id.ifsc_detail))
        w.findViewById<EditText>(R.id.email_id).setText("asha@example.com")
        w.findViewById<View>(R.id.withdraw).performClick()
        ready(w)
        assertEquals("300", text(w, R.id.wallet_balance))
        // A second withdrawal shows the saved account instead of the new-account form, so one tap
        // on withdraw_account_btn sends it.
        amountStep(w, R.id.withdraw_money, "100")
        assertTrue(AppRun.settle { w.findViewById<View>(R.id.account_layout).isShown && w.findViewById<View>(R.id.bank_detail).isShown })
        assertEquals("501234567890", text(w, R.id.account_number))
        w.findViewById<View>(R.id.withdraw_account_btn).performClick()
        ready(w)
        assertEquals("200", text(w, R.id.wallet_balance))
        // The history row names the account and stays PENDING.
        assertTrue(AppRun.visibleTexts(w.findViewById(R.id.walletTransactionRecycler)).containsAll(listOf("AC NO:501234567890", "PENDING")))
    }

    @Test
    fun sendMoneyIsConfirmedByTheOtp() {
        // Ravi and Meera are signed up beforehand, so they can appear in the list of people to
        // pay.
        val w = openWallet { paid(500); AppRun.signUp("Ravi Kumar", "9000000002"); AppRun.signUp("Meera Das", "9000000003") }
        amountStep(w, R.id.send_money, "150")
        val list = w.findViewById<RecyclerView>(R.id.transferToRecyclerView)
        assertTrue(AppRun.settle { list.adapter?.itemCount == 3 })
        w.findViewById<EditText>(R.id.searchPlayerName).setText("ravi")
        // Typing ravi narrows the list to one item. childCount is waited on too, so the row is
        // laid out before it is clicked.
        assertTrue(AppRun.settle { list.adapter?.itemCount == 1 && list.childCount == 1 })
        list.getChildAt(0).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val button = dialog.findViewById<TextView>(R.id.btn_send_money)
        button.performClick()
        assertTrue(AppRun.settle { button.text == "Verify" && button.isShown })
        val otp = stub.server.otps[me["MOBILE_NUMBER"].asString]!!
        // A wrong code built from the real one: add one and wrap within three digits, so 123 gives
        // 124 and 999 gives 000. It therefore never equals a three-digit OTP.
        dialog.findViewById<EditText>(R.id.otp_input).setText("%03d".format((otp.toInt() + 1) % 1000))
        button.performClick()
        // The wrong code only brings a toast. The dialog stays, so the right code is entered and
        // sent with the same button.
        assertTrue(AppRun.settle { ShadowToast.getTextOfLatestToast() == "Invalid OTP" })
        dialog.findViewById<EditText>(R.id.otp_input).setText(otp)
        button.performClick()
        ready(w)
        // Sending 150 out of 500 leaves 350. On the server, Ravi's wallet is credited 150, and his
        // first notification is a money-received one.
        assertEquals("350", text(w, R.id.wallet_balance))
        val ravi = stub.server.users.values.first { it["FULL_NAME"].asString == "Ravi Kumar" }["USER_ID"].asString
        assertEquals(150.0, stub.server.wallets[ravi]!!.credit, 0.0)
        assertEquals("WALLET_MONEY_RECEIVED", stub.server.notifications[ravi]!!.first()["TYPE"].asString)
    }

    @Test
    fun moveTournamentBalanceToWallet() {
        val w = openWallet()
        w.findViewById<View>(R.id.move_to_wallet).performClick()
        AppRun.settle(100)
        val list = w.findViewById<RecyclerView>(R.id.recycler_view)
        // Two choices are listed, and the first one is taken.
        assertTrue(AppRun.settle { list.childCount == 2 })
        list.getChildAt(0).performClick()
        w.findViewById<View>(R.id.submit_layout).performClick()
        ready(w)
        // The first choice moves 750: the wallet goes from 0 to 750 and the tournament balance
        // from 1050 to 300.
        assertEquals("750", text(w, R.id.wallet_balance))
        assertEquals("300", text(w, R.id.tournament_balance))
    }

    @Test
    fun inviteAndEarnSharesTheCodeAndClaimsAReward() {
        openWallet().findViewById<View>(R.id.invite_friends).performClick()
        val page = AppRun.follow<InviteAndEarnActivity>()
        val code = page.findViewById<TextView>(R.id.txt_referral_code)
        assertTrue(AppRun.settle { code.text.isNotEmpty() })
        // Starts from the 120 points every new user has.
        assertEquals("120 reward points", page.findViewById<TextView>(R.id.txt_reward_points).text)
        page.findViewById<View>(R.id.shareReward).performClick()
        // The share tap starts a chooser. The shared text sits in the intent wrapped inside it as
        // EXTRA_INTENT, and carries the referral code and an invite link on the stub server.
        val shared = AppRun.nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared.contains(code.text) && shared.contains(stub.server.url() + "invite/"))
        page.findViewById<View>(R.id.rewardClaimPrize).performClick()
        val form = ShadowAlertDialog.getLatestAlertDialog()
        // Every address field except the contact number is filled, so the first submit stops at
        // the contact-number toast.
        listOf(R.id.addLine1, R.id.addCity, R.id.addState, R.id.addPincode).zip(listOf("12 Hill Road", "Pune", "Maharashtra", "411001"))
            .forEach { (id, value) -> form.findViewById<EditText>(id).setText(value) }
        form.findViewById<View>(R.id.submit).performClick()
        assertEquals("Enter Contact number", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.addContact).setText("9000000001")
        form.findViewById<View>(R.id.submit).performClick()
        // The claim costs 100 points, taking 120 down to 20. The prize card then shows the item,
        // its cost and Claim initiated.
        assertTrue(AppRun.settle { page.findViewById<TextView>(R.id.txt_reward_points).text == "20 reward points" })
        assertTrue(AppRun.visibleTexts(page.findViewById(R.id.reward_cards)).containsAll(listOf("Cricket kit bag", "100 points", "Claim initiated")))
    }

    /** Taps an item of the popup menu on screen (the last window shown). */
    private fun tapPopupItem(position: Int) {
        // Depth-first search for the first ListView at or under a view; it returns null when there
        // is none.
        fun list(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        // A popup is its own window, outside the activity's view tree. The window manager's list
        // of root views is therefore read by reflection, and the last one is taken as the popup.
        val windows = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        // With a null view and id 0, performItemClick still calls the list's item listener for
        // that position, as a tap would.
        list(ReflectionHelpers.getField<List<View>>(windows, "mViews").last())!!.performItemClick(null, position, 0)
    }

    @Test
    fun helpAndTermsOpenTheirPages() {
        val w = openWallet()
        w.findViewById<View>(R.id.context_menu).performClick()
        AppRun.settle(100)
        // The first popup item is help, which opens a wa.me chat link; the help button inside the
        // add-money panel opens the same one.
        tapPopupItem(0)
        assertEquals("https://wa.me/919000012345", AppRun.nextStarted()!!.dataString)
        w.findViewById<View>(R.id.add_money).performClick()
        AppRun.settle(100)
        w.findViewById<View>(R.id.help).performClick()
        assertEquals("https://wa.me/919000012345", AppRun.nextStarted()!!.dataString)
        // Back closes the add-money panel and returns to the main wallet page, which ready waits
        // for.
        w.onBackPressed()
        ready(w)
        // Add and send open one terms page and withdraw opens another. Each panel is opened, its
        // read_more followed, and then closed with back.
        for ((button, url) in listOf(R.id.add_money to "https://www.walletapp.example/wallet-terms-conditions.html",
                R.id.send_money to "https://www.walletapp.example/wallet-terms-conditions.html",
                R.id.withdraw_money to "https://www.sportsapp.example/wallet-terms-conditions.html")) {
            w.findViewById<View>(button).performClick()
            AppRun.settle(100)
            w.findViewById<View>(R.id.read_more).performClick()
            assertEquals(url, AppRun.nextStarted()!!.dataString)
            w.onBackPressed()
            ready(w)
        }
    }
}
