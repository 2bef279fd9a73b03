/*
 * A ViewModelProvider factory that hands the Application and the shared AppRepository to each new
 * NotificationViewModel it creates.
 */
package com.brinerio.cd.notification

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

/**
 * Builds the notification screen's view model with the application and the shared repository.
 */
class NotificationVMProviderFactory(
    private val app: Application,
    private val repository: AppRepository,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class that NotificationViewModel can be assigned to is accepted; any other class
        // throws.
        if (modelClass.isAssignableFrom(NotificationViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NotificationViewModel(app, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
