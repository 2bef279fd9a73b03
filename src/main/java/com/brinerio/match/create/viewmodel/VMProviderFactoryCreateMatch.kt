/*
 * Creates the create-match screens' view models for a ViewModelProvider. Only GroundCityViewModel
 * is known, built with the Application and repository given here; any other requested class ends
 * in IllegalArgumentException.
 */
package com.brinerio.match.create.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

/**
 * Builds the view models of the create-match forms from the Application and AppRepository.
 */
class VMProviderFactoryCreateMatch(
    private val app: Application,
    private val repository: AppRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when the requested class is a supertype of
        // GroundCityViewModel, and the unchecked cast then still holds.
        if (modelClass.isAssignableFrom(GroundCityViewModel::class.java)) {
            return GroundCityViewModel(app, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
