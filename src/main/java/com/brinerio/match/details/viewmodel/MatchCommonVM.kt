/*
 * Carries one value shared between the match activity and its fragments. It holds no value until
 * the host sets one.
 */
package com.brinerio.match.details.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the screens of one match (activity scope). The host posts the time of the match's
 * latest update to lastUpdateTime, and every screen that observes it reloads its data.
 */
class MatchCommonVM : ViewModel() {
    val lastUpdateTime = MutableLiveData<Long>()
}
