/*
 * Shows one contact-us query and lets the user resend or delete it through server requests. The
 * query text, type, id and sender name arrive in the arguments bundle built by newInstance and are
 * copied into fields in onCreate. onCreateView fills the layout, swaps the action rows when a
 * sender is present, posts a read-query request and wires the buttons. Each request builds a JSON
 * body with the view model's device key and sends it through Helper.makeRequestNew; a successful
 * resend or delete leaves the screen with a back press.
 */
package com.brinerio.organizer.contactus.myqueries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.brinerio.cricdost.Helper
import com.brinerio.cricdost.VolleyCallback
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.organizer.OrganizerVMProviderFactory
import com.brinerio.organizer.R
import com.brinerio.organizer.contactus.ContactUsViewModel
import com.brinerio.organizer.databinding.QueriesDetailsLayoutBinding
import org.json.JSONException
import org.json.JSONObject

class QueriesDetailsFragment : Fragment() {
    /**
     * These keys must match the literal strings newInstance writes; otherwise onCreate finds
     * nothing and keeps the defaults of empty strings and id 0.
     */
    private val ARG_QUERIES = "param1"
    private val ARG_QUERIES_TYPE = "param2"
    private val ARG_QUERIES_ID = "param3"
    private val ARG_QUERIES_FROM = "param4"
    private var queries = ""
    private var queriesType = ""
    private var queriesId=0
    private var queriesFrom = ""

    private val repository by lazy { AppRepository() }
    /**
     * The factory calls requireActivity, so the view model, and with it deviceKey, can only be
     * reached while the fragment is attached; every request method reads it.
     */
    private val viewModel: ContactUsViewModel by viewModels {
        OrganizerVMProviderFactory(
            requireActivity().application,
            repository
        )
    }

    /**
     * These are copied from the binding in onCreateView and stay null until then, which is what
     * the later !! uses depend on.
     */
    var queryText: TextView? = null
    var whoFrom: TextView? = null
    var showSubmit: LinearLayout? = null
    var showReSend: LinearLayout? = null
    var showReplay: LinearLayout? = null

    companion object {

        /**
         * Puts the query text, type, id and sender name into the arguments under param1 to param4.
         */
        fun newInstance(queries: String,type:String,queriesId:Int,queriesFrom: String) =
                QueriesDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putString("param1", queries)
                        putString("param2", type)
                        putInt("param3",queriesId)
                        putString("param4",queriesFrom)

                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an arguments bundle the fields keep their initial empty values and id 0, so the
        // query text is left as in the layout and the sent-query rows are not chosen.
        arguments?.let {
            queries = it.getString(ARG_QUERIES,"")
            queriesType = it.getString(ARG_QUERIES_TYPE,"")
            queriesId = it.getInt(ARG_QUERIES_ID,0)
            queriesFrom = it.getString(ARG_QUERIES_FROM,"")



        }
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = QueriesDetailsLayoutBinding.inflate(inflater, container, false)
        queryText = binding.queryText
        whoFrom = binding.whoFrom
        showSubmit = binding.showSubmit
        showReSend = binding.showResend
        showReplay = binding.showReplay


        if (queries.isNotEmpty()){
            queryText!!.text = queries
        }

        // A sender means this is a sent query: only offer re-sending it
        if (queriesFrom.isNotEmpty()){
            // For a sender of "Support" the label reads "To: Support".
            whoFrom!!.text = "To: $queriesFrom"

           showSubmit!!.visibility = View.GONE
           showReplay!!.visibility = View.GONE
           showReSend!!.visibility = View.VISIBLE


        }



        // This runs every time the view is created and sends the same id again; the response is
        // not used here.
        readQueries()
        handleClickEvents(binding)

        return binding.root
    }
    fun handleClickEvents(binding: QueriesDetailsLayoutBinding){
        binding.resendQueries.setOnClickListener { reSendQueries() }
        binding.deleteQueries.setOnClickListener { deleteQueries() }
        binding.goBack.setOnClickListener { requireActivity().onBackPressed() }

    }
    fun reSendQueries(){

        reSendTheQueries()
    }

    fun deleteQueries(){
        deleteTheQueries()
    }

    /**
     * Posts the stored query text, not its id, under the add-queries action.
     */
    private fun reSendTheQueries() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("QUERIES", queries)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val data = jsonObject.toString()

        Helper.makeRequestNew(
                "Users",
                "add-queries",
                data,
                "resend query",
                activity,
                object : VolleyCallback {
                    override fun onSuccess(json: JSONObject) {

                        // The safe call skips the back press if the fragment was detached before
                        // the response came back.
                        activity?.onBackPressed()

                    }

                    override fun onError(result: String) {
                    }

                    override fun onFail(json: String) {
                    }
                })
    }
    /**
     * The query is named only by queriesId and the device key, so an id of 0 from a missing
     * argument is sent unchanged.
     */
    private fun deleteTheQueries() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("ID", queriesId)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val data = jsonObject.toString()

        Helper.makeRequestNew(
                "Users",
                "delete-queries",
                data,
                "delete query",
                activity,
                object : VolleyCallback {
                    override fun onSuccess(json: JSONObject) {

                        activity?.onBackPressed()

                    }

                    override fun onError(result: String) {
                    }

                    override fun onFail(json: String) {
                    }
                })
    }
    /**
     * Sends the same body shape as deletion, DEVICE_KEY and ID, to the read-query action; all
     * three callbacks are empty, so the view does not change when it returns.
     */
    private fun readQueries() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("DEVICE_KEY", viewModel.deviceKey)
            jsonObject.put("ID", queriesId)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val data = jsonObject.toString()

        Helper.makeRequestNew(
                "Users",
                "read-query",
                data,
                "read query",
                activity,
                object : VolleyCallback {
                    override fun onSuccess(json: JSONObject) {
                    }

                    override fun onError(result: String) {
                    }

                    override fun onFail(json: String) {
                    }
                })
    }


}
