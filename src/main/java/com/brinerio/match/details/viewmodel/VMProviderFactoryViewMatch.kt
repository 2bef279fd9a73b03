/*
 * Creates OversViewModel with the Application and AppRepository it was given, for the match
 * details screens. A request for any other view model class throws IllegalArgumentException.
 */
package com.brinerio.match.details.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class VMProviderFactoryViewMatch(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(OversViewModel::class.java)) {
            return OversViewModel(app, appRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
