/*
 * Builds WalletViewModel with the given Application and repository, returning it for whatever
 * class is requested through an unchecked cast.
 */
package com.brinerio.cd.wallet.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class WalletViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WalletViewModel(app, appRepository) as T
    }

}
