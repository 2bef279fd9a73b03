/*
 * Creates an InsightTopPerformanceViewModel from the held Application and AppRepository, whatever
 * modelClass is asked for, and casts it to T without a check.
 */
package com.brinerio.cd.profile.insights.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class InsightTopPerformanceViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return InsightTopPerformanceViewModel(app, appRepository) as T
    }
}
