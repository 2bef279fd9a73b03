/*
 * Shows a non-cancelable form dialog that gives a user a paid badge of the type passed in as the
 * page type, with the name and mobile number filled in from the arguments. onCreateDialog builds
 * and shows the AlertDialog, wires the toolbar and submit button, starts observing the view
 * model's single response stream, binds the unit spinner to unitList and then requests the unit
 * list. The unit-list request and the badge update both go through viewModel.makeApi, so the one
 * observer tells the answers apart by the shape of XSCData. A successful update posts a "review"
 * fragment result with refresh set to true and then dismisses the dialog.
 */
package com.brinerio.cd.dashboard.cric360.ui.officials

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.brinerio.cd.R
import com.brinerio.cd.dashboard.cric360.adapter.PerUnitSpinnerAdapter
import com.brinerio.cd.dashboard.cric360.data.PerUnit
import com.brinerio.cd.dashboard.cric360.viewmodel.CricVMProviderFactory
import com.brinerio.cd.dashboard.cric360.viewmodel.officials.OfficialsAddViewModel
import com.brinerio.cd.databinding.DialogAddOfficialBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import org.json.JSONObject

/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
private const val ARG_USER_ID = "user_id"
private const val ARG_USER_NAME = "user_name"
private const val ARG_USER_MOBILE = "user_mobile"
private const val ARG_PAGE_TYPE = "page_type"

class DialogAddOfficials : DialogFragment() {

    private lateinit var alertDialog: AlertDialog
    private lateinit var binding: DialogAddOfficialBinding
    private val repository by lazy { AppRepository() }
    private lateinit var spinnerAdapter: PerUnitSpinnerAdapter

    /**
     * These defaults hold when arguments are absent, and onCreate falls back to the same values
     * key by key, so userId stays "0" when no id was passed.
     */
    private var userId: String = "0"
    private var userName: String = ""
    private var userMobile: String = ""
    private var pageType: String = ""
    /**
     * Backs the spinner and is empty until the unit list arrives. The observer then clears it and
     * refills it in place instead of replacing it.
     */
    val unitList = ArrayList<PerUnit>()

    /**
     * The factory receives the lazily built repository, so the repository is created on first
     * access to viewModel.
     */
    private val viewModel by viewModels<OfficialsAddViewModel> {
        CricVMProviderFactory(requireActivity().application, repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getString(ARG_USER_ID, "0")
            userName = it.getString(ARG_USER_NAME, "")
            userMobile = it.getString(ARG_USER_MOBILE, "")
            pageType = it.getString(ARG_PAGE_TYPE, "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogAddOfficialBinding.inflate(layoutInflater)
        alertDialog = AlertDialog.Builder(requireContext()).create()
        alertDialog.window!!.setBackgroundDrawableResource(R.color.transparent)

        setupToolbar()
        handleClickEvents()

        alertDialog.setView(binding.root)

        // The dialog is shown here, before it is returned. It is made non-cancelable, so only the
        // toolbar cancel or a successful add closes it.
        alertDialog.show()
        alertDialog.setCancelable(false)
        alertDialog.window!!.setBackgroundDrawable(null)

        observeResponse()

        binding.txtName.setText(userName)
        binding.txtMobile.setText(userMobile)

        // setAmountUnitList must run before getAvailableUnitList, because the observer calls
        // notifyDataSetChanged on the lateinit spinnerAdapter when the units come back.
        setAmountUnitList()
        getAvailableUnitList()

        return alertDialog
    }

    fun setupToolbar() {
        // For example, a page type of UMPIRE gives the header "ADD UMPIRE".
        binding.toolbar.header.setText("ADD $pageType")
        binding.toolbar.cancel.visibility = View.VISIBLE
        binding.toolbar.cancel.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    private fun observeResponse() {
        // When getContentIfNotHandled yields null, no is-check matches and the else branch ignores
        // the result.
        viewModel.xscResponse.observe(this) { result ->
            when (val content = result.getContentIfNotHandled()) {
                is Resource.Success -> {
                    val data = content.data
                    if (data != null) {
                        // An XSCData array carries the unit list; anything else answers the badge update
                        if (data["XSCData"].isJsonArray) {
                            val unitArray: JsonArray = data["XSCData"].asJsonArray
                            unitList.clear()
                            val size = unitArray.size()
                            if (size > 0) {
                                for (i in 0 until size) {
                                    // Each element is mapped onto PerUnit. An empty array leaves
                                    // the spinner with no items, and registerOfficial then sends
                                    // nothing.
                                    val unit =
                                        Gson().fromJson(unitArray[i].asJsonObject, PerUnit::class.java)
                                    unitList.add(unit)
                                }
                            }

                            spinnerAdapter.notifyDataSetChanged()
                        } else {
                            Utils.showToast(requireContext(), "New $pageType Added")
                            // A parent listening for "review" receives the refresh flag before
                            // this dialog closes.
                            setFragmentResult("review", bundleOf("refresh" to true))
                            dismiss()
                        }
                    }
                }
                is Resource.Error -> {
                }
                is Resource.Loading -> {
                }
                else -> {}
            }
        }
    }

    private fun handleClickEvents() {
        binding.positiveButton.setOnClickListener {
            // The blank check uses the trimmed text, but the untrimmed text is sent, so " 50 "
            // passes and is posted as " 50 ".
            if (binding.edtAmount.text.toString().trim().isNotEmpty())
                registerOfficial(binding.edtAmount.text.toString())
            else
                Utils.showToast(activity, "Enter Amount")
        }
    }

    private fun registerOfficial(amount: String) {
        val actionType = "update-user-badge"
        val subAction = JSONObject()
        subAction.put("DEVICE_KEY", viewModel.deviceKey)
        subAction.put("BADGE_TYPE", pageType)
        // The as? cast with return aborts the whole submission, silently, when no PerUnit is
        // selected, for example before the unit list has loaded.
        subAction.put(
            "UNIT", (binding.spnPerUnit.selectedItem as? PerUnit ?: return).UNIT_ID
        )
        subAction.put("AMOUNT", amount)
        subAction.put("USER_ID", userId)
        subAction.put("DESCRIPTION", binding.edtDescription.text.toString())
        // subAction is embedded as its JSON text through the string template, not as a nested
        // object.
        val body = mapOf("mod" to "Users", "actionType" to actionType, "subAction" to "$subAction")

        // The answer arrives in observeResponse, where an XSCData that is not an array is taken as
        // the update succeeding.
        viewModel.makeApi(body)
    }

    private fun setAmountUnitList() {
        spinnerAdapter = PerUnitSpinnerAdapter(
            requireContext(), R.layout.spinner_item_per_unit, unitList
        )
        binding.spnPerUnit.adapter = spinnerAdapter
    }

    private fun getAvailableUnitList() {
        val actionType = "get-unit-list"
        val subAction = JSONObject()
        subAction.put("DEVICE_KEY", viewModel.deviceKey)
        val body = mapOf("mod" to "Users", "actionType" to actionType, "subAction" to "$subAction")

        viewModel.makeApi(body)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            userId: String = "0",
            userPhone: String,
            userName: String,
            officialType: String
        ) = DialogAddOfficials().apply {
            // userPhone is stored under the mobile key. officialType becomes pageType, which is
            // both the BADGE_TYPE sent and the header text.
            arguments = bundleOf(
                Pair(ARG_USER_ID, userId),
                Pair(ARG_USER_NAME, userName),
                Pair(ARG_USER_MOBILE, userPhone),
                Pair(ARG_PAGE_TYPE, officialType)
            )
        }
    }
}
