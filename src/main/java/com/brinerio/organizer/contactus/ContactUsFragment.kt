/*
 * Hosts a four-tab pager of info, admins, about and reach-us pages under a title and a progress
 * spinner, and fills the title from the organizer details request. onCreateView links the tabs to
 * the pager, registers the observers, then starts the request through the shared view model. A
 * successful body arrives on organizerInfo, where the first XSCData element's APP_NAME replaces
 * the title when it is non-empty. Error events arrive on xscResponse and are shown as a toast.
 * Both paths hide the spinner.
 */
package com.brinerio.organizer.contactus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager

import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.Resource
import com.brinerio.cricdost.utils.Utils
import com.brinerio.organizer.OrganizerVMProviderFactory
import com.brinerio.organizer.databinding.ContactUsLayoutBinding

class ContactUsFragment : Fragment() {

    private val repository: AppRepository by lazy {
        AppRepository()
    }
    /**
     * Scoped to the host activity, so the instance and its last organizerInfo value outlive this
     * fragment's view; a recreated view's observer receives that cached value straight away.
     */
    private val viewModel: ContactUsViewModel by activityViewModels {
        OrganizerVMProviderFactory(
            requireActivity().application, repository
        )
    }

    lateinit var binding: ContactUsLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContactUsLayoutBinding.inflate(inflater, container, false)

        // The adapter is assigned afterwards in setupViewPager, and TabLayout builds the tabs from
        // it once it is set.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        setupViewPager(binding.viewPager)
        // Shows the spinner until organizerInfo emits, on a response with XSCStatus 0, or the
        // request fails.
        observerResponse()
        setInfoDetails()
        return binding.root
    }

    private fun setupViewPager(viewPager: ViewPager?) {
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(ContactInfoFragment(), "INFO")
        adapter.addFragment(AdminListFragment(), "ADMINS")
        adapter.addFragment(AboutsFragment(), "ABOUT US")
        adapter.addFragment(ReachUsFragment(), "REACH US")
        viewPager!!.adapter = adapter
    }

    fun observerResponse() {
        viewModel.organizerInfo.observe(viewLifecycleOwner) {
            showProgressBar(false)
            val xscData = it["XSCData"].asJsonArray
            // An empty XSCData array leaves the title as it is, but the spinner is still hidden
            // above.
            if (xscData.size() > 0) {
                val obj = xscData[0].asJsonObject;
                obj.get("APP_NAME").asString?.let {
                    if (it.isNotEmpty()) {
                        binding.title.text = it
                    }
                }
            }
        }
        viewModel.xscResponse.observe(viewLifecycleOwner) { event ->
            val response = event.contentIfNotHandled
            // Loading and Success events are ignored here, since success is handled through
            // organizerInfo.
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

    private fun showProgressBar(status: Boolean) {
        // The title is hidden with INVISIBLE, which keeps its layout space, while the spinner is
        // removed with GONE.
        if (status) {
            binding.showProgress.visibility = View.VISIBLE
            binding.title.visibility = View.INVISIBLE
        } else {
            binding.showProgress.visibility = View.GONE
            binding.title.visibility = View.VISIBLE
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, and the
     * other pages stay at STARTED.
     */
    inner class ViewPagerAdapter(manager: FragmentManager?) : FragmentStatePagerAdapter(
        manager!!,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        /**
         * These two lists are kept parallel by addFragment, and the index is the page position;
         * for example, position 2 gives AboutsFragment with the title "ABOUT US".
         */
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }
}
