/*
 * Lets ViewModelProvider build SplashViewModel with the application and repository; modelClass is
 * never checked, so it must only be asked for that class.
 */
package com.brinerio.cd.splash

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class SplashVMProviderFactory(
    private val app: Application,
    private val repository: AppRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SplashViewModel(app, repository) as T
}
