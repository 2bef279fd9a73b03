/*
 * Supplies the application and repository that RecipientViewModel's constructor needs; whatever
 * class is requested, a RecipientViewModel is returned under an unchecked cast, so use it only for
 * that class.
 */
package com.brinerio.cd.wallet.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class RecipientViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RecipientViewModel(app, appRepository) as T
    }
}
