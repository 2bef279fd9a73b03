package com.brinerio.cd.profile.match

import com.brinerio.cricdost.models.MatchModel

/**
 * One page of a match list, as the XSCData of the match-list calls. NEXT_PAGE is the page to ask
 * for next.
 */
data class MatchList(
    val MATCH: List<MatchModel> = ArrayList(),
    val NEXT_PAGE: Int = 0
)
