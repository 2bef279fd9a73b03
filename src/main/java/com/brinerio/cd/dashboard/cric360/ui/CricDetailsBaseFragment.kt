package com.brinerio.cd.dashboard.cric360.ui

/**
 * Because it is private to this file, it does not clash with the same name in CricBaseFragment.
 */
private const val ARG_PARAM1 = "PAGE_TYPE"
