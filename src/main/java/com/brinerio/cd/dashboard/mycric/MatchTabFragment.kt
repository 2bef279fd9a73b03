/*
 * Shows two match list pages in a pager with its own sub-tab styling, and passes a status filter
 * to whichever page is visible. Both pages are MatchListFragment instances that differ only in the
 * first argument given to newInstance, so setFilter can cast the current page to that type.
 */
package com.brinerio.cd.dashboard.mycric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brinerio.cd.R
import com.brinerio.cd.databinding.FragmentProfileMatchTabBinding
import com.brinerio.cd.profile.match.MatchListFragment

class MatchTabFragment : Fragment() {

    private lateinit var binding: FragmentProfileMatchTabBinding

    companion object {

        /**
         * Titles for the two sub-tabs; their count is the page count.
         */
        var tabs = arrayOf(
            "MY MATCHES",
            "ALL MATCHES"
        )

        private const val ARG_USERID = "user_id"
        private const val ARG_TYPE = "type"

        private var userId: String = ""

        fun newInstance() = MatchTabFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentProfileMatchTabBinding.inflate(inflater, container, false)

        setupToolbar()

        binding.viewPager.adapter = SectionsPagerAdapter(this)

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        // Styling is applied after the mediator has attached, and fixed mode makes both tabs share
        // the width.
        setupTabLayout()

        return binding.root
    }

    private fun setupTabLayout() {
        binding.tabLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.sub_tab_background_color
            )
        )
        binding.tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.sub_tab_selected_color
            )
        )
        binding.tabLayout.setTabTextColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.sub_tab_unselected_color
            ),
            ContextCompat.getColor(
                requireContext(),
                R.color.sub_tab_selected_color
            )
        )
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
    }

    private fun setupToolbar() {
        // Hides the toolbar included in this layout, so only the tab strip shows above the pages.
        binding.toolbar.container.visibility = View.GONE
    }


    class SectionsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = tabs.size
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                // Position 0 lists with "MY_MATCHES" and any other position with "CD_MATCHES"; the
                // other two arguments are the same for both.
                MatchListFragment.newInstance("MY_MATCHES", "ALL", "")
            } else {
                MatchListFragment.newInstance("CD_MATCHES", "ALL", "")
            }
        }
    }

     /**
      * Called from the parent's filter dialog; it needs the view created and the current page
      * already added under its pager tag, "f" plus the position.
      */
     fun setFilter(filter :String) {
        val currFragment = childFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)

        (currFragment as MatchListFragment).setFilter(filter)

    }
}
