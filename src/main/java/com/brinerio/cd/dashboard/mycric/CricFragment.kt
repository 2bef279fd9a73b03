/*
 * Hosts a three-tab pager of matches, tournaments and teams, and drives the toolbar menu for it.
 * Each page change invalidates the options menu, so onPrepareOptionsMenu hides the filter item on
 * the teams tab. Search starts SearchActivity with a type chosen from the current tab. The filter
 * dialog finds the current tab fragment by its pager tag, reads the filter from that tab's resumed
 * list page into the shared filter field, lets the user pick one status, and on Done passes it to
 * the tab fragment's setFilter.
 */
package com.brinerio.cd.dashboard.mycric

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
import com.brinerio.cd.profile.tournament.TournamentListFragment
import com.brinerio.cd.profile.tournament.TournamentTabFragment
import com.brinerio.search.SearchActivity

class CricFragment : Fragment() {

    private var _binding: FragmentDashboardCdCricBinding? = null
    /**
     * Non-null view of the binding; it throws if used before onCreateView or after onDestroyView
     * clears it.
     */
    private val binding get() = _binding!!

    /**
     * Status chosen in the filter dialog; it is reloaded from the visible list each time the
     * dialog opens, and an empty value means no status is selected.
     */
    var filter = ""

    /**
     * Tab fragment that was current when the filter dialog was last opened; Done sends the filter
     * to it.
     */
    lateinit var currentFragment: Fragment

    companion object {
        /**
         * Tab titles; their count also sets the pager's page count, and positions 0, 1 and 2 match
         * the indexes tested in the menu handlers.
         */
        var tabs = arrayOf("MATCHES", "TOURNAMENTS","TEAMS")

        fun newInstance(): CricFragment {
            return CricFragment()
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashboardCdCricBinding.inflate(inflater, container, false)
        setupToolbar()
        binding.viewPager.adapter = SectionsPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Rebuild the menu so the filter item follows the selected tab
                requireActivity().invalidateOptionsMenu()
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupToolbar() {
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_match_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Index 2 is the teams page, which the filter dialog's Done handler does not cover, so the
        // item is hidden there.
        menu.findItem(R.id.menu_filter).isVisible =
            (binding.viewPager.currentItem != 2)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.menu_filter -> {
                openFilter()
                return false
            }

            R.id.menu_search -> {
                val intent = Intent(requireContext(), SearchActivity::class.java)
                // The extra tells SearchActivity what to search; for example, on the tournaments
                // tab (index 1) it gets type "tournament".
                when (binding.viewPager.currentItem) {
                    0 -> intent.putExtra("type", "match")
                    1 -> intent.putExtra("type", "tournament")
                    2 -> intent.putExtra("type", "team_search")
                }
                startActivity(intent)
                return true
            }
        }
        super.onOptionsItemSelected(item)
        return false
    }

    class SectionsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = tabs.size
        /**
         * Any position past 1 falls to the teams page.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> MatchTabFragment()
                1 -> TournamentTabFragment()
                else -> TeamTabFragment()
            }
        }
    }

    private fun getCurrFragment(): Fragment {
        // FragmentStateAdapter tags each page it adds as "f" followed by its item id, which here
        // is the position, so this finds the live page; the !! throws if that page has not been
        // added yet.
        return childFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)!!
    }

    private fun openFilter() {

        val builder = AlertDialog.Builder(context)

        val inflater = layoutInflater

        val dialogLayout: View = inflater.inflate(R.layout.status_filter, null)

        // The dialog is created here, but its view is set only just before show().
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        //LIVE , UPCOMING ,RECENT
        val all: CheckBox = dialogLayout.findViewById(R.id.all)
        val live: CheckBox = dialogLayout.findViewById(R.id.live)
        val upcoming: CheckBox = dialogLayout.findViewById(R.id.upcoming)
        val recent: CheckBox = dialogLayout.findViewById(R.id.recent)
        val done: TextView = dialogLayout.findViewById(R.id.filter_done)
        val cancel: ImageView = dialogLayout.findViewById(R.id.cancel)

        //LIVE , UPCOMING ,RECENT

        all.isChecked = false
        upcoming.isChecked = false
        recent.isChecked = false
        live.isChecked = false

        // Must be set before updateFilter, which reads it.
        currentFragment = getCurrFragment()

        updateFilter()

        // Case-insensitive match of the stored filter to one box; any unknown value falls back to
        // All.
        if (filter.equals("All", true)) {
            all.isChecked = true
        } else if (filter.equals("Live", true)) {
            live.isChecked = true
        } else if (filter.equals("Upcoming", true)) {
            upcoming.isChecked = true
        } else if (filter.equals("Recent", true)) {
            recent.isChecked = true
        } else {
            all.isChecked = true
        }

        // Listeners are added only after the initial ticks, so those ticks do not overwrite
        // filter. Ticking one box unticks the others first, which fires their listeners and blanks
        // filter, and then the new value is written last; for example, going from Live to Recent
        // leaves filter as "Recent".
        all.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                live.isChecked = false
                upcoming.isChecked = false
                recent.isChecked = false
                filter = "All"
            } else {
                // Unticking the selected box directly leaves no status, which Done treats as
                // nothing to apply.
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

        done.setOnClickListener {
            // An empty filter only closes the dialog, leaving the tab's current filter as it was.
            if (!filter.equals("", true)) {
                // The dialog closes here only when the current tab is a match or tournament tab.
                when (currentFragment) {
                    is MatchTabFragment -> {
                        (currentFragment as MatchTabFragment).setFilter(filter)
                        dialog.dismiss()
                    }
                    is TournamentTabFragment -> {
                        (currentFragment as TournamentTabFragment).setFilter(filter)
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

        dialog.setView(dialogLayout)

        dialog.show()
    }

    /**
     * Sets filter from the list page that is resumed inside currentFragment, because the tab
     * fragment's own child pager holds the lists; with no resumed list page, or one of another
     * type, it uses "All".
     */
    private fun updateFilter() {
        // The pages are tab fragments; the list shown is their resumed page.
        filter = when (val page = currentFragment.childFragmentManager.fragments.firstOrNull { it.isResumed }) {
            is MatchListFragment -> {
                page.filter
            }

            is TournamentListFragment -> {
                page.getFilter()
            }

            else -> {
                "All"
            }

        }
    }
}
