/*
 * Selects the tournament tab's page whose title matches a filter, ignoring case.
 */
package com.brinerio.cd.dashboard.mycric

import androidx.viewpager2.widget.ViewPager2
import com.brinerio.cd.R
import com.brinerio.cd.profile.tournament.TournamentTabFragment

/**
 * The tournament tab has one page per status (LIVE, UPCOMING, RECENT, ALL), so the status chosen in
 * CricFragment's filter dialog selects the page of that name. Before the tab has a view it does
 * nothing.
 */
fun TournamentTabFragment.setFilter(filter: String) {
    val index = TournamentTabFragment.tabs.indexOfFirst { it.equals(filter, ignoreCase = true) }
    // A filter with no matching title gives -1 and leaves the current page as it is.
    if (index >= 0) view?.findViewById<ViewPager2>(R.id.view_pager)?.currentItem = index
}
