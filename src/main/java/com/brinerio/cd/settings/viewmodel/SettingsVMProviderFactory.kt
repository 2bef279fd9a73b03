/*
 * Lets ViewModelProvider build SettingsVM with the application and repository it cannot supply
 * itself; a request for any other class throws IllegalArgumentException.
 */
package com.brinerio.cd.settings.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class SettingsVMProviderFactory(
    private val app: Application,
    private val repository: AppRepository,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also true when a supertype of SettingsVM, such as ViewModel, is asked for.
        if (modelClass.isAssignableFrom(SettingsVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SettingsVM(app, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
