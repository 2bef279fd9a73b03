/*
 * Both Rewards actions go out through request, which tags the shared CommonViewModel with the
 * action type and adds the device key. Every Success is parsed as RewardsData, closes any open
 * claim dialog and redraws the whole page through showRewards. A successful claim therefore
 * refreshes the points and history from the server's answer. Errors only show a toast, so the
 * claim form stays open for another try.
 */
package com.brinerio.cd.rewards

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cd.R
import com.brinerio.cd.databinding.RewardCardBinding
import com.brinerio.cd.databinding.RewardClaimAddressPopupBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.cricdost.viewModels.CommonViewModel
import com.brinerio.cricdost.viewModels.CommonViewModelProviderFactory
import com.google.gson.Gson
import org.json.JSONObject

/**
 * The invite-and-earn page, opened from the drawer and the wallet: the referral code and link to share,
 * the reward points against the reward's price, a claim of the reward to a delivery address, and the
 * claims made. Its backend is mod Rewards (get-rewards, claim-reward), both answering the RewardsData.
 */
class InviteAndEarnActivity : AppCompatActivity() {

    private val viewModel: CommonViewModel by viewModels {
        CommonViewModelProviderFactory(application, AppRepository())
    }
    /**
     * Kept so that the Success observer can close the form once claim-reward answers. It is
     * replaced each time openClaimForm runs.
     */
    private var claimDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_and_earn)
        supportActionBar?.title = getString(R.string.invite_and_earn)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel.xscResponse.observe(this) { event ->
            when (val response = event.contentIfNotHandled) {
                is Resource.Success -> {
                    claimDialog?.dismiss()
                    showRewards(Gson().fromJson(response.data, RewardsData::class.java).XSCData)
                }
                is Resource.Error -> Utils.showToast(this, response.message)
                else -> {}
            }
        }
        // The referral code, points and cards are filled in only when this first get-rewards
        // answer arrives.
        request("get-rewards", JSONObject())
    }

    private fun request(actionType: String, subAction: JSONObject) {
        viewModel.apiType = actionType
        subAction.put("DEVICE_KEY", viewModel.deviceKey)
        viewModel.makeApiCall(mapOf("mod" to "Rewards", "actionType" to actionType, "subAction" to subAction.toString()), 0)
    }

    /** The reward card (progress, claim, share) first, then a card for each claim made. */
    private fun showRewards(data: RewardsData.XscData) {
        findViewById<TextView>(R.id.txt_referral_code).text = data.REFERRAL_CODE
        findViewById<TextView>(R.id.txt_reward_points).text = getString(R.string.reward_points_format, data.REWARD_POINTS)
        val cards = findViewById<LinearLayout>(R.id.reward_cards)
        // Clears the earlier cards, so a redraw after a claim does not stack a second set.
        cards.removeAllViews()
        // Inflated with attachToRoot true, so each binding is added to cards in the order it is
        // created, with the reward card first.
        val reward = RewardCardBinding.inflate(layoutInflater, cards, true)
        reward.rewardClaimImage.setImageResource(R.drawable.wallet_transaction)
        reward.rewardClaimPrize.text = getString(R.string.reward_claim)
        reward.rewardProgress.text = getString(R.string.reward_progress_format, data.REWARD_POINTS, data.PRICE_POINTS)
        reward.rewardInitiated.visibility = View.GONE
        reward.rewardCompleted.visibility = View.GONE
        reward.rewardClaimPrize.setOnClickListener {
            // Whether a claim is allowed comes from the server's CAN_CLAIM, not from comparing the
            // points here. When it is not allowed, the toast names the price.
            if (data.CAN_CLAIM) openClaimForm()
            else Utils.showToast(this, getString(R.string.reward_not_enough, data.PRICE_POINTS))
        }
        reward.shareReward.setOnClickListener {
            // Shares plain text through the system chooser, with the code and the full referral
            // link filled into invite_share_format.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_share_format, data.REFERRAL_CODE, data.REFERRAL_FULL_URL))
            startActivity(Intent.createChooser(send, getString(R.string.invite_and_earn)))
        }
        for (claim in data.CLAIM_HISTORY) {
            val card = RewardCardBinding.inflate(layoutInflater, cards, true)
            Utils.loadImage(card.rewardClaimImage, claim.IMAGE_URL, R.drawable.wallet_transaction)
            card.rewardClaimPrize.text = claim.NAME
            card.rewardProgress.text = getString(R.string.reward_claimed_format, claim.CLAIMED_POINTS)
            // The status is matched without regard to case. Any status other than INITIATED or
            // COMPLETED shows neither label.
            card.rewardInitiated.visibility = if (claim.HISTORY_STATUS.equals("INITIATED", true)) View.VISIBLE else View.GONE
            card.rewardCompleted.visibility = if (claim.HISTORY_STATUS.equals("COMPLETED", true)) View.VISIBLE else View.GONE
            // History cards reuse the reward card layout, so their share button is hidden.
            card.shareReward.visibility = View.GONE
        }
    }

    /** The delivery address for a claim; every field but the second address line is needed. */
    private fun openClaimForm() {
        val form = RewardClaimAddressPopupBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(form.root).create()
        form.toolbar.header.text = getString(R.string.reward_claim)
        form.toolbar.cancel.setOnClickListener { dialog.dismiss() }
        form.submit.setOnClickListener {
            val needed = listOf("ADDRESS_LINE1" to form.addLine1, "CITY" to form.addCity, "STATE" to form.addState,
                "PINCODE" to form.addPincode, "CONTACT" to form.addContact)
            // Fields are checked in list order, so when city and contact are both blank the toast
            // names city by its hint. Text that is only whitespace counts as blank.
            val empty = needed.firstOrNull { it.second.text.isBlank() }
            if (empty != null) {
                Utils.showToast(this, getString(R.string.reward_enter_field, empty.second.hint))
            } else {
                val address = JSONObject()
                (needed + ("ADDRESS_LINE2" to form.addLine2)).forEach { address.put(it.first, it.second.text.toString().trim()) }
                request("claim-reward", address)
            }
        }
        claimDialog = dialog
        dialog.show()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
