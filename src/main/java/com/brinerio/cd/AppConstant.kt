/*
 * Holds the intent-extra key and the integer page codes that SecondaryActivity reads from its
 * starting intent to pick which fragment to show.
 */
package com.brinerio.cd

object AppConstant {
    const val PAGE_TYPE = "pageType"
    const val PAGE_TYPE_INSIGHT = 1
    const val PAGE_TYPE_BATSMAN_TOP_PERFORMANCE = 2
    const val PAGE_TYPE_BOWLING_TOP_PERFORMANCE = 3
    const val PAGE_TYPE_PROFILE_TIMELINE = 4
    const val PAGE_TYPE_PROFILE_REQUEST = 5
    const val PAGE_TYPE_PROFILE_OTHERS = 6
    const val PAGE_TYPE_SUBSCRIBE_PRO = 7
    const val PAGE_TYPE_APP_PROFILE = 8
    const val PAGE_TYPE_VIDEOS = 9
    const val PAGE_TYPE_GALLERY = 10
    const val PAGE_TYPE_CONTACT_US = 11
}
