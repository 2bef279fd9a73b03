/*
 * Lets the user type a query and send it to the server, and links to a page that lists earlier
 * queries. onCreateView inflates the view and then wires the three click handlers. Submitting
 * trims the text, then builds a JSON body from the device key held by the activity-scoped view
 * model and the query. That body goes out through Helper.makeRequestNew. While the request runs,
 * the progress indicator takes the submit button's place, and every callback puts the button back.
 */
package com.brinerio.organizer.contactus

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brinerio.cricdost.Helper
import com.brinerio.cricdost.VolleyCallback
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.organizer.OrganizerVMProviderFactory
import com.brinerio.organizer.R
import com.brinerio.organizer.contactus.myqueries.MyQueriesFragment
import com.brinerio.organizer.databinding.FragmentReachUsBinding
import org.json.JSONException
import org.json.JSONObject

class ReachUsFragment : Fragment() {

    lateinit var binding: FragmentReachUsBinding

    private val repository by lazy { AppRepository() }
    /**
     * Scoped to the activity, so this ContactInfoViewModel instance and its device key are shared
     * with other fragments of the same activity; the factory gets the lazily created repository.
     */
    private val viewModel: ContactInfoViewModel by activityViewModels {
        OrganizerVMProviderFactory(
            requireActivity().application,
            repository
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReachUsBinding.inflate(inflater, container, false)
        // Listeners are attached before the root is returned, so each time the view is recreated
        // the new binding gets its own listeners.
        handleClickEvents();
        return binding.root;

    }

    fun handleClickEvents() {
        with(binding) {
            box.setOnClickListener { boxClick() }
            submit.setOnClickListener { submitQuerys() }
            myQueries.setOnClickListener { openMyQueriesPage() }
        }
    }

    fun boxClick() {
        // Tapping the surrounding box moves focus to the text field and asks for the soft
        // keyboard; SHOW_IMPLICIT means the keyboard is requested, not forced.
        binding.queryEdt.requestFocus()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.queryEdt, InputMethodManager.SHOW_IMPLICIT)
    }

    fun openMyQueriesPage() {
        // Replaces whatever is in R.id.container with MyQueriesFragment and puts the transaction
        // on the back stack, so Back returns here.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container, MyQueriesFragment()).addToBackStack(null).commit()
    }

    fun submitQuerys() {
        // Trimming drops every leading and trailing char at or below space, so "  hi " becomes
        // "hi", and a field of only spaces or newlines sends nothing.
        val query = binding.queryEdt.text.toString().trim { it <= ' ' }
        if(query.isNotEmpty()){
            submitQueryApi(query)
        }
    }

    private fun submitQueryApi(query: String) {
        // Hiding submit before the request means it cannot be tapped again until one of the
        // callbacks below restores it.
        showProgressBar(true);
        val data = JSONObject()
        try {
            with(data) {
                put("DEVICE_KEY", viewModel.deviceKey)
                put("QUERIES", query)
            }
        }catch ( e:JSONException){
            e.printStackTrace();
        }
        val jsonObjectString = data.toString()

        Helper.makeRequestNew(
            "Users", "add-queries",
            jsonObjectString, "Submit query", activity, object :
                VolleyCallback {

            override fun onSuccess(json: JSONObject) {
                showProgressBar(false);
                try {
                    // Only success clears the field; on fail or error the typed text stays so it
                    // can be sent again.
                    binding.queryEdt.setText("");
                    Toast.makeText(activity, "Your query send successfully", Toast.LENGTH_SHORT).show();
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }

            override fun onFail(json: String) {
                showProgressBar(false)
            }

            override fun onError(result: String) {
                showProgressBar(false)
            }
        })
    }

    private fun showProgressBar(status: Boolean) {
        if(status){
            with(binding){
                showProgress.visibility = View.VISIBLE;
                // INVISIBLE rather than GONE keeps the button's space in the layout while the
                // progress indicator shows.
                submit.visibility = View.INVISIBLE;
            }
        }else{
            with(binding){
                showProgress.visibility = View.GONE;
                submit.visibility = View.VISIBLE;
            }
        }
    }
}
