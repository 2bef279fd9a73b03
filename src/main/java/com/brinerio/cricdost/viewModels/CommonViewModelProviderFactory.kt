/*
 * Lets the viewModels delegate build a CommonViewModel with the application and the repository
 * that the screen passes in.
 */
package com.brinerio.cricdost.viewModels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class CommonViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom holds for CommonViewModel or a supertype of it; any other class is
        // refused.
        if (modelClass.isAssignableFrom(CommonViewModel::class.java)) {
            return CommonViewModel(app, appRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
