/*
 * Shows the user's tournaments as a tabbed ViewPager2 whose pages and tab titles both come from
 * the companion tabs array by position. The adapter and the TabLayoutMediator each index tabs, so
 * a label and its page always match. Each page is a TournamentListFragment given the
 * "MY_TOURNAMENTS" key and its tab's label.
 */
package com.brinerio.cd.profile.tournament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.brinerio.cd.databinding.FragmentProfileTournTabBinding

class TournamentTabFragment : Fragment() {
    companion object {
        /**
         * The order here sets both the page count and the label passed to each page, so reordering
         * changes tabs and page content together.
         */
        var tabs: Array<String> = arrayOf(
            "LIVE",
            "UPCOMING",
            "RECENT",
            "ALL"
        )

        fun newInstance(): TournamentTabFragment {
            return TournamentTabFragment()
        }
    }

    /**
     * Assigned in onCreateView, so setupToolbar must only run after that assignment.
     */
    private lateinit var binding: FragmentProfileTournTabBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfileTournTabBinding.inflate(inflater, container, false)
        binding.toolbar.title.setText("My Tournaments")

        binding.viewPager.adapter = SectionsPagerAdapter(this)
        // The adapter must already be set, because attach throws if the ViewPager2 has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
            tab.text = tabs[pos]
        }.attach()

        setupToolbar()

        return binding.root
    }

    //to setup the toolbar
    private fun setupToolbar() {
        //hide the menu
        binding.toolbar.imgMenu.visibility = View.GONE
        //on click of back
        binding.toolbar.imgBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    class SectionsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {

            // Position 1, for example, opens a list for "UPCOMING".
            return TournamentListFragment.newInstance("MY_TOURNAMENTS", tabs[position])
        }

    }
}
