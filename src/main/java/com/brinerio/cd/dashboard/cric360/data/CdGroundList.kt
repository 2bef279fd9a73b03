/*
 * Wraps a list of grounds, defaulting to an empty list when omitted.
 */
package com.brinerio.cd.dashboard.cric360.data

data class CdGroundList(
    val GROUND_LIST: List<CdGround> = ArrayList()
)
