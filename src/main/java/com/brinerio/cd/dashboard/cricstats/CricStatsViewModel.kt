/*
 * Holds a fixed placeholder string in LiveData that the UI observes through the read-only text
 * property.
 */
package com.brinerio.cd.dashboard.cricstats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CricStatsViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is notifications Fragment"
    }
    val text: LiveData<String> = _text
}
