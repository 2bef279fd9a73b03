/*
 * Shows the user's matches, tournaments and teams as three pages of a ViewPager2, with tab titles
 * taken from the shared tabs array by position. Each page change invalidates the options menu, so
 * onPrepareOptionsMenu hides the filter item on the teams page. Search launches SearchActivity
 * with a "type" extra chosen from the current page. Filter reads the current child page's filter,
 * shows a dialog of mutually exclusive checkboxes, and passes the chosen value back through that
 * page's setFilter. The menu handlers read binding, so they depend on the view existing between
 * onCreateView and onDestroyView.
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
import com.brinerio.cd.databinding.FragmentDashboardMycricBinding
import com.brinerio.cd.profile.match.MatchListFragment
import com.brinerio.cd.profile.team.TeamListFragment
import com.brinerio.cd.profile.tournament.TournamentListFragment
import com.brinerio.search.SearchActivity

class MyCricFragment : Fragment()  {

    /**
     * Set to null in onDestroyView so the fragment does not keep the destroyed view hierarchy
     * alive.
     */
    private var _binding: FragmentDashboardMycricBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    companion object {

        fun newInstance(): MyCricFragment {
            return MyCricFragment()
        }

        /**
         * Its size sets the adapter's page count and its entries label tabs by index, so its order
         * must match createFragment and the position checks in the search and menu code.
         */
        var tabs = arrayOf("MATCHES", "TOURNAMENTS", "TEAMS")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed for the options-menu callbacks below to be called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The parent is not attached here because the fragment manager adds the returned root to
        // the container itself.
        _binding = FragmentDashboardMycricBinding.inflate(inflater, container, false)

        setupToolbar()

        val pager = binding.viewPager
        pager.adapter = SectionsPagerAdapter(this)

        // One tab is created per adapter page; for example, position 1 gets the label
        // "TOURNAMENTS".
        val tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = tabs[position]
            }
        tabLayoutMediator.attach()

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Makes onPrepareOptionsMenu run again, so filter visibility follows the selected
                // page.
                requireActivity().invalidateOptionsMenu()
            }
        })



        return binding.root
    }

    private fun setupToolbar() {
    }

    /**
     * Position 0 gives matches and 1 gives tournaments; every other position falls to the teams
     * list.
     */
    class SectionsPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            when (position) {
                0 -> {
                    return MatchListFragment.newInstance("MY_MATCHES","ALL","")
                }
                1 -> {
                    return TournamentListFragment.newInstance("MY_TOURNAMENTS","ALL")
                }
                else -> {
                    return TeamListFragment.newInstance("MY_TEAMS",false)
                }
            }
        }
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_match_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> {
                openFilter()
            }
            R.id.menu_search -> {
                var intent = Intent(requireContext(), SearchActivity::class.java)
                // Maps the page index to the search type; a position outside 0..2 would start the
                // search without a type extra.
                val pos =  binding.viewPager.getCurrentItem()
                when(pos) {
                    0 -> intent.putExtra("type","match")
                    1 -> intent.putExtra("type","tournament")
                    2 -> intent.putExtra("type","team_search")
                }
                startActivity(intent)
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val pos =  binding.viewPager.getCurrentItem()
        // The filter item is shown only on the match and tournament pages, the only two that
        // openFilter passes a value to.
        if(pos!= 2){
            menu.findItem(R.id.menu_filter).isVisible = true
        } else{
            menu.findItem(R.id.menu_filter).isVisible = false
        }
    }
    /**
     * Shared by the checkbox listeners and updateFilterFromCurrentFragment; an empty string means
     * no box is checked.
     */
    var filter =""
    /**
     * Assigned in openFilter before any listener or updateFilterFromCurrentFragment reads it.
     */
    private lateinit var currentFragment: Fragment

    private fun openFilter() {
        val mBuilder = AlertDialog.Builder(context)
        val layoutInflater = layoutInflater
        val mView = layoutInflater.inflate(R.layout.status_filter, null)

        val dialog = mBuilder.create()
        val window = dialog!!.getWindow()
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val all = mView.findViewById<CheckBox>(R.id.all)
        val live = mView.findViewById<CheckBox>(R.id.live)
        val upcoming = mView.findViewById<CheckBox>(R.id.upcoming)
        val recent = mView.findViewById<CheckBox>(R.id.recent)
        val filterDone = mView.findViewById<TextView>(R.id.filter_done)
        val cancel = mView.findViewById<ImageView>(R.id.cancel)
        // The boxes are reset before the listeners are attached, so these resets cannot overwrite
        // filter.
        all.isChecked = false
        upcoming.isChecked = false
        recent.isChecked = false
        live.isChecked = false
        // This must come first, because updateFilterFromCurrentFragment reads currentFragment.
        currentFragment = getCurrFragment()
        updateFilterFromCurrentFragment()
        // Matching ignores case, and any value that is not recognised, including an empty one,
        // checks All without changing filter.
        if (filter.equals("All", ignoreCase = true)) {
            all.isChecked = true
        } else if (filter.equals("Live", ignoreCase = true)) {
            live.isChecked = true
        } else if (filter.equals("Upcoming", ignoreCase = true)) {
            upcoming.isChecked = true
        } else if (filter.equals("Recent", ignoreCase = true)) {
            recent.isChecked = true
        } else {
            all.isChecked = true
        }
        // Unchecking the other boxes fires their listeners, which set filter to "". This box's
        // assignment runs last, so it wins. For example, with Live checked, tapping All first sets
        // filter to "" through Live's listener and then to "All". Unchecking the checked box
        // leaves filter as "".
        all.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                live.isChecked = false
                upcoming.isChecked = false
                recent.isChecked = false
                filter = "All"
            } else filter = ""
        }
        live.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                all.isChecked = false
                upcoming.isChecked = false
                recent.isChecked = false
                filter = "Live"
            } else filter = ""
        }

        upcoming.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                all.isChecked = false
                live.isChecked = false
                recent.isChecked = false
                filter = "Upcoming"
            } else filter = ""
        }

        recent.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                all.isChecked = false
                upcoming.isChecked = false
                live.isChecked = false
                filter = "Recent"
            } else filter = ""
        }
        filterDone.setOnClickListener {
            // When every box is unchecked, the dialog just closes and the page's filter stays as
            // it was.
            if (!filter.equals("",ignoreCase = true)) {
                if(currentFragment is MatchListFragment) {
                    (currentFragment as MatchListFragment).setFilter(filter)
                    dialog.dismiss()
                } else if(currentFragment is TournamentListFragment) {
                    (currentFragment as TournamentListFragment).setFilter(filter)
                    dialog.dismiss()
                }
            }
            else{
                dialog.dismiss()
            }
        }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog!!.setView(mView)
        dialog.show()
    }
    private fun updateFilterFromCurrentFragment() {
        // The teams page and any other fragment default to "All".
        filter = if(currentFragment is MatchListFragment) {
            (currentFragment as MatchListFragment).getFilter()
        } else if (currentFragment is TournamentListFragment) {
            (currentFragment as TournamentListFragment).getFilter()
        } else {
            "All"
        }
    }

    // FragmentStateAdapter tags its child fragments as "f" + item id
    private fun getCurrFragment(): Fragment {
        // Throws a NullPointerException if the current page's fragment has not been created yet.
        return childFragmentManager.findFragmentByTag("f" + binding.viewPager.getCurrentItem())!!
    }
}
