package com.brinerio.cd.profile.request

/**
 * The XSCData of the requests call: the requests the user received.
 */
data class ProfileRequests(
    val RECEIVED: List<MyRequests> = ArrayList()
) {
    /**
     * One received request.
     */
    class MyRequests
}
