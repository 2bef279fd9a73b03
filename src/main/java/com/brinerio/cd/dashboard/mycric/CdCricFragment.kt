/*
 * Hosts a three-tab pager of match, tournament and team lists, with a toolbar menu whose filter
 * and search actions apply to the tab on screen. Changing page invalidates the options menu, so
 * the filter item is shown or hidden again for the new tab. The filter dialog copies the visible
 * list fragment's current filter into the shared filter field and lets the user pick one status
 * from mutually exclusive boxes. On Done it writes that status back to the fragment. Search starts
 * SearchActivity with a type extra chosen by tab index.
 */
package com.brinerio.cd.dashboard.mycric

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.brinerio.cd.R
import com.brinerio.cd.databinding.FragmentDashboardCdCricBinding
import com.brinerio.cd.profile.match.MatchListFragment
import com.brinerio.cd.profile.team.TeamListFragment
import com.brinerio.cd.profile.tournament.TournamentListFragment
import com.brinerio.search.SearchActivity

class CdCricFragment : Fragment() {

    companion object {
        /**
         * Tab titles in page order; the array's size also sets the adapter's page count, so adding
         * a title needs a matching createFragment branch.
         */
        var tabs: Array<String> = arrayOf("MATCHES", "TOURNAMENTS", "TEAMS")

        fun newInstance(): CdCricFragment {
            return CdCricFragment()
        }
    }

    private var _binding: FragmentDashboardCdCricBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!
    /**
     * Assigned by openFilter each time the dialog opens and read by updateFilter and the Done
     * handler, so reading it before the first dialog throws.
     */
    lateinit var currentFragment: Fragment
    /**
     * Status chosen in the filter dialog; an empty string means no box is checked.
     */
    var filter: String = ""

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance remains.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's menu callbacks below are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashboardCdCricBinding.inflate(inflater, container, false)

        setupToolbar()

        val viewPager = binding.viewPager
        viewPager.adapter = SectionsPagerAdapter(this)
        // Labels each tab from the tabs array by its position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Makes onPrepareOptionsMenu run again so the filter item's visibility follows the
                // newly selected page.
                requireActivity().invalidateOptionsMenu()
            }
        })

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_match_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Index 2 is the TEAMS page, which offers no filter; on page 0 or 1 flag is true and the
        // filter item shows.
        val flag = binding.viewPager.currentItem != 2
        menu.findItem(R.id.menu_filter).isVisible = flag
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> {
                openFilter()
            }
            R.id.menu_search -> {
                val intent = Intent(requireContext(), SearchActivity::class.java)
                // The type extra follows the pager position: 0 for matches, 1 for tournaments, 2
                // for teams.
                when (binding.viewPager.currentItem) {
                    0 -> intent.putExtra("type", "match")
                    1 -> intent.putExtra("type", "tournament")
                    2 -> intent.putExtra("type", "team_search")
                }
                startActivity(intent)
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
        return false
    }

    private fun getCurrFragment(): Fragment {
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which equals the
        // position when getItemId is not overridden, so page 1 is "f1"; the !! throws if that page
        // has not been created yet.
        return childFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)!!
    }

    private fun openFilter() {

        val alertDialog = AlertDialog.Builder(context)
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.status_filter, null)
        val dialog = alertDialog.create()

        // Makes the dialog's own frame transparent so only the inflated layout's background shows.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        val all: CheckBox = view.findViewById(R.id.all)
        val live: CheckBox = view.findViewById(R.id.live)
        val upcoming: CheckBox = view.findViewById(R.id.upcoming)
        val recent: CheckBox = view.findViewById(R.id.recent)
        val filterDone: TextView = view.findViewById(R.id.filter_done)
        val cancel: ImageView = view.findViewById(R.id.cancel)

        // Clearing and preselecting happen before any listener is attached, so these assignments
        // leave filter unchanged.
        all.isChecked = false
        upcoming.isChecked = false
        recent.isChecked = false
        live.isChecked = false

        currentFragment = getCurrFragment()
        // Loads the visible fragment's current filter so the dialog opens showing it; matching
        // ignores case, so "live" checks Live, and any unrecognised value checks All.
        updateFilter()
        when {
            filter.equals("All", ignoreCase = true) -> all.isChecked = true
            filter.equals("Live", ignoreCase = true) -> {
                live.isChecked = true
            }
            filter.equals("Upcoming", ignoreCase = true) -> {
                upcoming.isChecked = true
            }
            filter.equals("Recent", ignoreCase = true) -> {
                recent.isChecked = true
            }
            else -> all.isChecked = true
        }

        // Each listener unchecks the other three boxes, which fires their listeners with false and
        // clears filter, so its own value must be assigned after the unchecking; checking Live
        // while All is on ends with filter "Live".
        all.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                live.isChecked = false
                upcoming.isChecked = false
                recent.isChecked = false
                filter = "All"
            } else {
                // Unchecking the only checked box leaves filter empty, which Done treats as no
                // change.
                filter = ""
            }
        }

        live.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                all.isChecked = false
                upcoming.isChecked = false
                recent.isChecked = false
                filter = "Live"
            } else {
                filter = ""
            }
        }

        upcoming.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                all.isChecked = false
                live.isChecked = false
                recent.isChecked = false
                filter = "Upcoming"
            } else {
                filter = ""
            }
        }

        recent.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                all.isChecked = false
                upcoming.isChecked = false
                live.isChecked = false
                filter = "Recent"
            } else {
                filter = ""
            }
        }

        filterDone.setOnClickListener {
            // Only the match and tournament lists receive a filter; an empty selection just closes
            // the dialog without touching the fragment.
            if (!filter.equals("", ignoreCase = true)) {
                when (currentFragment) {
                    is MatchListFragment -> {
                        (currentFragment as MatchListFragment).filter = filter
                        dialog.dismiss()
                    }
                    is TournamentListFragment -> {
                        (currentFragment as TournamentListFragment).setFilter(filter)
                        dialog.dismiss()
                    }
                }
            } else {
                dialog.dismiss()
            }
        }

        cancel.setOnClickListener {
            dialog.dismiss()
        }

        // The content view is attached after create() and before show().
        dialog.setView(view)
        dialog.show()
    }

    private fun updateFilter() {
        // Pages other than the match and tournament lists report All.
        filter = when (currentFragment) {
            is MatchListFragment -> (currentFragment as MatchListFragment).filter
            is TournamentListFragment -> (currentFragment as TournamentListFragment).getFilter()
            else -> {
                "All"
            }
        }
    }

    private fun setupToolbar() {
    }

    /**
     * Creates pages on demand by position; any index beyond 1 yields the team list.
     */
    class SectionsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> MatchListFragment.newInstance("CD_MATCHES", "ALL", "")
                1 -> TournamentListFragment.newInstance("CD_TOURNAMENTS", "ALL")
                else -> TeamListFragment.newInstance("CD_TEAMS", false)
            }
        }
    }

}
