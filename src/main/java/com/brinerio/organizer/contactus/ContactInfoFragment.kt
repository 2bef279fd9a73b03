/*
 * Shows an organizer's address, contact email and phone number, fetched through a view model
 * shared with the hosting activity. When its view is created it subscribes to two LiveData streams
 * from that view model, then shows a progress indicator and starts the request. Successful data
 * arrives on organizerInfo and fills the text fields. Failures arrive only on xscResponse and are
 * shown as a toast. Both outcomes hide the progress indicator.
 */
package com.brinerio.organizer.contactus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.organizer.OrganizerVMProviderFactory
import com.brinerio.organizer.databinding.FragmentContactInfoBinding
import org.json.JSONException

class ContactInfoFragment : Fragment() {

    lateinit var binding: FragmentContactInfoBinding
    private var mParam1: String? = null
    private var mParam2: String? = null

    private val repository: AppRepository by lazy { AppRepository() }
    /**
     * Scoped to the hosting activity, so this instance is shared with other fragments of that
     * activity and outlives this fragment's view; the factory receives the application and the
     * lazily built repository.
     */
    private val viewModel: ContactInfoViewModel by activityViewModels {
        OrganizerVMProviderFactory(requireActivity().application, repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mParam1 = it.getString(ARG_PARAM1)
            mParam2 = it.getString(ARG_PARAM2)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContactInfoBinding.inflate(inflater, container, false)
        // Observers attach before the request starts. Because LiveData redelivers its latest value
        // to a new observer, a result kept from an earlier request also refills a recreated view.
        observerResponse()
        setInfoDetails()
        return binding.root
    }


    fun observerResponse() {
        // Only the first element of "XSCData" is read. All three getString calls run before any
        // text is set, so a single missing key throws and leaves every field unchanged. The
        // exception is logged, and the progress bar is still hidden because that happens first. An
        // empty value keeps the layout's existing text for that field.
        viewModel.organizerInfo.observe(viewLifecycleOwner) { response ->
            try {
                showProgressBar(false)
                val responseArr = response.getJSONArray("XSCData")
                if (responseArr.length() > 0) {
                    val address = responseArr.getJSONObject(0).getString("ADDRESS") ?: ""
                    val contactEmalId =
                        responseArr.getJSONObject(0).getString("P_CONTACT_EMAIL") ?: ""
                    val phoneNo =
                        responseArr.getJSONObject(0).getString("P_CONTACT_NUMBER") ?: ""

                    if (address.isNotEmpty()) {
                        binding.location.text = address
                    }
                    if (contactEmalId.isNotEmpty()) {
                        binding.email.text = contactEmalId
                    }
                    if (phoneNo.isNotEmpty()) {
                        binding.phoneNo.text = phoneNo
                    }

                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        // Only errors are handled here, since success data comes through organizerInfo. Loading
        // and success events are ignored.
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            val response = event.contentIfNotHandled
            if (response is Resource.Error) {
                showProgressBar(false)
                Utils.showToast(requireContext(), response.message)
            }
        }
    }


    private fun setInfoDetails() {
        showProgressBar(true)
        viewModel.makeDetailsApiCall()
    }

    /**
     * While loading, INVISIBLE keeps the details' layout space reserved. When loading ends, GONE
     * removes the spinner from the layout entirely.
     */
    private fun showProgressBar(status: Boolean) {
        if (status) {
            binding.showProgress.visibility = View.VISIBLE
            binding.showDetails.visibility = View.INVISIBLE
        } else {
            binding.showProgress.visibility = View.GONE
            binding.showDetails.visibility = View.VISIBLE
        }
    }


    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ContactInfoFragment.
         */

        fun newInstance(param1: String?, param2: String?) =
            ContactInfoFragment().apply {
                // Arguments are stored in the bundle so onCreate can read them back after the
                // system recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
