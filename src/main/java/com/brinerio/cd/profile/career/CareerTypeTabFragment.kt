/*
 * Builds a tabbed career screen with a back-button toolbar and a ViewPager2 that has one page per
 * match type, each page a CareerRolesTabFragment. The companion object holds state shared by every
 * instance: the player id and the parallel types and tabs arrays, which the adapter and tab
 * mediator both index by page position. onCreateView inflates the binding, sets up the toolbar,
 * starts an async read of the stored player id, then attaches the adapter and tab titles.
 */
package com.brinerio.cd.profile.career

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.brinerio.cd.databinding.FragmentProfileCareerTypeTabBinding
import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.cricdost.utils.PrefUtils
import kotlinx.coroutines.launch

class CareerTypeTabFragment : Fragment() {
    private lateinit var binding: FragmentProfileCareerTypeTabBinding
    private val repository by lazy { AppRepository() }

    companion object {
        /**
         * Shared by all instances. It stays "0" until the preference read sets it, and each page
         * gets the value it holds when that page is created.
         */
        var playerId = "0"
        /**
         * Indexed in parallel with tabs: position 2 gives the title "Total" and the type
         * "total_matches". The page count comes from tabs.size, so types needs at least that many
         * entries.
         */
        var types = arrayOf("cd_matches", "general_matches", "total_matches")
        var tabs = arrayOf("CricDost", "General Match", "Total")
        fun newInstance(): CareerTypeTabFragment {
            return CareerTypeTabFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCareerTypeTabBinding.inflate(inflater, container, false)

        setupToolbar()

        // Runs on the fragment's lifecycleScope, so pages created before this finishes get the
        // earlier playerId value.
        lifecycleScope.launch {
            playerId = PrefUtils.getPlayerId("0")
        }

        val viewPager = binding.viewPager
        viewPager.adapter = SectionsPagerAdapter(this)
        // The adapter is set first, so the mediator can label each tab from tabs by its position.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { t, p -> t.text = tabs[p] }.attach()

        // The add-match button is hidden on every page selection, whatever the position.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 1) {
                    binding.fabAddMatch.visibility = View.GONE
                } else {
                    binding.fabAddMatch.visibility = View.GONE
                }
            }
        })

        binding.fabAddMatch.setOnClickListener {

        }

        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.title.text = "My Career"
        // When the fragment is detached, activity is null and the click does nothing.
        binding.toolbar.imgBack.setOnClickListener { activity?.onBackPressed() }
        binding.toolbar.imgMenu.visibility = View.GONE
    }

    /**
     * This is a nested class, not inner, so it reads the companion's tabs, types and playerId, not
     * fragment fields.
     */
    class SectionsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            return CareerRolesTabFragment.newInstance(playerId, types[position])
        }
    }
}
