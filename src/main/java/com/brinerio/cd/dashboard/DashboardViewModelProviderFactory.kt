/*
 * Builds the dashboard's view model from the application and repository it was given, returning a
 * DashboardViewModel whatever class is requested, so it serves that one type only.
 */
package com.brinerio.cd.dashboard

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class DashboardViewModelProviderFactory(
    private val app: Application,
    private val repository: AppRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DashboardViewModel(app, repository) as T
}
