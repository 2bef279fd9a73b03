/*
 * Builds the organizer screens' view models and gives each the Application and AppRepository
 * passed to this factory. create compares the requested class against the listed view model types
 * in order and constructs the first match. Any class that matches none of them gets an
 * AppProfileViewModel.
 */
package com.brinerio.organizer

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brinerio.cricdost.repository.AppRepository
import com.brinerio.organizer.contactus.AboutsViewModel
import com.brinerio.organizer.contactus.AdminListViewModel
import com.brinerio.organizer.contactus.ContactInfoViewModel
import com.brinerio.organizer.contactus.ContactUsViewModel
import com.brinerio.organizer.gallery.GalleryViewModel

class OrganizerVMProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {

    /**
     * Needed because each new instance is cast to the generic T, which type erasure stops the
     * compiler from checking.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is the listed type or one of its supertypes, so
        // order decides broad requests; for example, asking for ViewModel::class.java matches the
        // first branch and returns AppVideosViewModel.
        return when {
            modelClass.isAssignableFrom(AppVideosViewModel::class.java) -> {
                AppVideosViewModel(app, appRepository) as T
            }
            modelClass.isAssignableFrom(ContactUsViewModel::class.java) -> {
                ContactUsViewModel(app, appRepository) as T
            }
            modelClass.isAssignableFrom(AdminListViewModel::class.java) -> {
                AdminListViewModel(app, appRepository) as T
            }
            modelClass.isAssignableFrom(AboutsViewModel::class.java) -> {
                AboutsViewModel(app, appRepository) as T
            }
            modelClass.isAssignableFrom(ContactInfoViewModel::class.java) -> {
                ContactInfoViewModel(app, appRepository) as T
            }
            modelClass.isAssignableFrom(GalleryViewModel::class.java) -> {
                GalleryViewModel(app, appRepository) as T
            }
            modelClass.isAssignableFrom(GeneralViewModel::class.java) -> {
                GeneralViewModel(app, appRepository) as T
            }
            else -> {
                // Reached for every class not listed above, including AppProfileViewModel itself.
                AppProfileViewModel(app, appRepository) as T
            }
        }
    }
}
