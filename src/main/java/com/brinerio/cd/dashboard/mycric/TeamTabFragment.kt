/*
 * Shows two team lists in a ViewPager2 under fixed sub-tabs, one built with "MY_TEAMS" and one
 * with "CD_TEAMS". onCreateView inflates the binding, hides the embedded toolbar container, and
 * attaches tabs titled from the tabs array by position. It then restyles the tab layout with the
 * sub-tab colours.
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
import com.brinerio.cd.databinding.FragmentProfileTournTabBinding
import com.brinerio.cd.profile.team.TeamListFragment

class TeamTabFragment : Fragment() {

    /**
     * Assigned in onCreateView, so setupToolbar and setupTabLayout must be called after the
     * inflate.
     */
    private lateinit var binding: FragmentProfileTournTabBinding

    companion object {

        fun newInstance(): TeamTabFragment {
            return TeamTabFragment()
        }

        /**
         * Its size gives the page count and its order must match the branches in createFragment.
         */
        var tabs = arrayOf("MY TEAMS", "ALL TEAMS")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentProfileTournTabBinding.inflate(inflater, container, false)
        setupToolbar()

        val pager = binding.viewPager
        pager.adapter = SectionsPagerAdapter(this)

        val tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = tabs[position]
            }
        tabLayoutMediator.attach()

        setupTabLayout()


        return binding.root
    }

    private fun setupTabLayout() {
        binding.tabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.sub_tab_background_color))
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(),R.color.sub_tab_selected_color))
        // The first colour is for unselected tab text and the second for the selected tab.
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(),R.color.sub_tab_unselected_color),ContextCompat.getColor(requireContext(),R.color.sub_tab_selected_color))
        // Fixed mode spreads both tabs across the full width instead of letting them scroll.
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
    }

    private fun setupToolbar() {
        binding.toolbar.container.visibility = View.GONE

    }

    class SectionsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            // Every position other than 0 produces the "CD_TEAMS" list.
            return when(position){
                0 -> TeamListFragment.newInstance("MY_TEAMS",false)
                else -> TeamListFragment.newInstance("CD_TEAMS",false)
            }
        }
    }
}
