/*
 * Shows the admin list in a two-column grid, fetched through a view model that is shared with the
 * host activity. onCreateView builds the adapter over adminList, shows the progress bar and starts
 * the request, then registers the observers. Data comes back through organizerInfo as JSON and is
 * parsed into adminList, while failures come through xscResponse as an error message. Both paths
 * hide the progress bar. adminList is the same instance the adapter reads, so it is cleared and
 * refilled in place and never replaced.
 */
package com.brinerio.organizer.contactus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.organizer.OrganizerVMProviderFactory
import com.brinerio.organizer.databinding.FragmentAdminListBinding

class AdminListFragment : Fragment() {
    private var adminListAdapter: AdminListAdapter? = null
    private val adminList = ArrayList<AdminModel>()
    lateinit var binding: FragmentAdminListBinding
    private val repository: AppRepository by lazy { AppRepository() }
    private val viewModel: AdminListViewModel by activityViewModels {
        OrganizerVMProviderFactory(requireActivity().application, repository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAdminListBinding.inflate(inflater, container, false)

        // setAdapter must run before observerResponse, because the organizerInfo observer
        // dereferences adminListAdapter with !!.
        setAdapter()
        getAdminList()
        observerResponse()
        return binding.root
    }
    private fun setAdapter() {
        adminListAdapter = AdminListAdapter(requireContext(), adminList)
        val dataLayoutManager = GridLayoutManager(activity, 2)
        binding.adminList.layoutManager = dataLayoutManager
        binding.adminList.adapter = adminListAdapter
    }

    fun observerResponse() {
        // Each emission replaces the whole list, so clearing first keeps rows from a previous
        // emission from being duplicated.
        viewModel.organizerInfo.observe(viewLifecycleOwner, Observer{
            showProgressBar(false)
            adminList.clear()
            try {
                // A missing "XSCData" key or a bad element throws a JSON exception, which is
                // caught below.
                val jsonArray = it.getJSONArray("XSCData")
                val jsonArrayLen = jsonArray.length()
                // The do-while body always runs once, so this guard keeps an empty array from
                // calling getJSONObject(0); with a length of 3 the loop reads indices 0, 1 and 2.
                if(jsonArrayLen>0){
                    var index = 0
                    do {
                        val jsonObj = jsonArray.getJSONObject(index)
                        adminList.add(AdminModel(jsonObj))
                        index++
                    } while (index < jsonArrayLen)
                }
                // The contents were replaced wholesale, so the whole data set is reported as
                // changed.
                adminListAdapter!!.notifyDataSetChanged()
            }catch (e: Exception) {
                e.printStackTrace()
            }
        })
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            val response = event.contentIfNotHandled
            // Only errors are handled here, and a successful response is left to the organizerInfo
            // observer.
            if (response is Resource.Error) {
                showProgressBar(false)
                Utils.showToast(requireContext(), response.message)
            }
        }
    }

    private fun getAdminList() {
        //make api call
        showProgressBar(true)
        viewModel.makeDetailsApiCall()
    }
    private fun showProgressBar(status: Boolean) {
        if(status){
            binding.showProgress.visibility = View.VISIBLE
            // INVISIBLE keeps the grid's space in the layout while loading, whereas the progress
            // bar uses GONE when hidden.
            binding.adminList.visibility = View.INVISIBLE
        }else{
            binding.showProgress.visibility = View.GONE
            binding.adminList.visibility = View.VISIBLE
        }
    }
}
