/*
 * Gives the view model provider an InsightViewModel built from the stored application and
 * repository, whatever view model class is requested.
 */
package com.brinerio.cd.profile.insights.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brinerio.cricdost.repository.AppRepository

class InsightViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        InsightViewModel(app, appRepository) as T
}
