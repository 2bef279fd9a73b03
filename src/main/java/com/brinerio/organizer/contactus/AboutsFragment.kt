/*
 * Shows an organizer's about-us text, fetched through a view model shared with the host activity.
 * onCreateView inflates the binding, subscribes to two LiveData streams, then shows the progress
 * indicator and starts the request. A successful reply arrives on organizerInfo, where the first
 * element of the XSCData array supplies ABOUT_US. A failed request arrives on xscResponse as a
 * message shown in a toast. Both paths hide the progress indicator again.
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
import com.brinerio.organizer.databinding.FragmentAboutOrganizerBinding
import org.json.JSONArray
import org.json.JSONException

class AboutsFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it before that throws.
     */
    lateinit var binding : FragmentAboutOrganizerBinding

    private val repository: AppRepository by lazy {
        AppRepository()
    }
    /**
     * Scoped to the activity, so every fragment using activityViewModels in the same activity gets
     * this instance; the factory receives the application and the lazily built repository.
     */
    private val viewModel: AboutsViewModel by activityViewModels {
        OrganizerVMProviderFactory(requireActivity().application, repository)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAboutOrganizerBinding.inflate(inflater,container,false)
        // Observers are registered before the request starts; LiveData also redelivers its latest
        // value to a new observer, so a recreated view gets an earlier result.
        observeResponse()
        setAboutUs()
        return binding.root
    }
    fun observeResponse(){
        viewModel.organizerInfo.observe(viewLifecycleOwner) {

            // Runs for every organizerInfo value, even when parsing below fails.
            showProgressBar(false)

            try {
                // getJSONArray throws JSONException if XSCData is missing or not an array; the
                // catch below then leaves the text unchanged.
                val jsonArray: JSONArray = it.getJSONArray("XSCData");

                if(jsonArray.length()>0){
                    val jsonObject = jsonArray.getJSONObject(0)
                    // getString also throws when ABOUT_US is absent; an empty value keeps whatever
                    // text the view already shows.
                    val aboutUs=jsonObject.getString("ABOUT_US");
                    if(aboutUs.length>0)
                        binding.aboutUs.setText(aboutUs);
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Only Error results act here; Loading and Success are ignored, since success content
        // comes through organizerInfo.
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            val response = event.contentIfNotHandled
            if (response is Resource.Error) {
                showProgressBar(false)
                Utils.showToast(requireContext(), response.message)
            }
        }
    }
    private fun setAboutUs(){

        showProgressBar(true)
        viewModel.makeDetailsApiCall()
    }
    /**
     * INVISIBLE keeps the detail area's layout space while loading, whereas GONE drops the
     * progress view from the layout entirely.
     */
    private fun showProgressBar(status: Boolean){
        if (status){
            binding.showProgress.visibility = View.VISIBLE
            binding.showDetail.visibility = View.INVISIBLE
        }else{
            binding.showProgress.visibility = View.GONE
            binding.showDetail.visibility = View.VISIBLE

        }
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment AboutsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AboutsFragment().apply {
                // Packs both strings into the arguments bundle under the keys declared below.
                val args = Bundle()
                args.putString(ARG_PARAM1, param1)
                args.putString(ARG_PARAM2, param2)
                arguments = args
            }
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }


}
