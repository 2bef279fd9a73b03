/*
 * Builds this package's view models by matching the requested class against a fixed list and
 * constructing the match with the shared Application and AppRepository. A new view model that
 * takes these two arguments is only built with them once it has its own branch here.
 */
package com.brinerio.cd.dashboard.cric360.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brinerio.cd.dashboard.cric360.viewmodel.academy.AcademyAddViewModel
import com.brinerio.cd.dashboard.cric360.viewmodel.academy.AcademyDetailViewModel
import com.brinerio.cd.dashboard.cric360.viewmodel.academy.AcademyListViewModel
import com.brinerio.cd.dashboard.cric360.viewmodel.ground.GroundAddViewModel
import com.brinerio.cd.dashboard.cric360.viewmodel.ground.GroundDetailViewModel
import com.brinerio.cd.dashboard.cric360.viewmodel.ground.GroundListViewModel
import com.brinerio.cd.dashboard.cric360.viewmodel.officials.OfficialsAddViewModel
import com.brinerio.cd.dashboard.cric360.viewmodel.officials.OfficialsDetailViewModel
import com.brinerio.cd.dashboard.cric360.viewmodel.officials.OfficialsListViewModel
import com.brinerio.cricdost.repository.AppRepository

/**
 * Both constructor arguments are kept for the factory's lifetime and handed unchanged to every
 * view model it creates.
 */
class CricVMProviderFactory(private val app: Application, private val repository: AppRepository) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked because generics are erased, so the returned type is only as
     * right as the branch that matched. A class that matches no branch gets an
     * AcademyListViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried top to bottom, and isAssignableFrom is true when modelClass is the
        // listed class or one of its supertypes. A request for a broad supertype is therefore
        // answered by the first listed class that extends it, so reordering branches can change
        // the result.
        when {
            modelClass.isAssignableFrom(AcademyListViewModel::class.java) -> {
                return AcademyListViewModel(app, repository) as T
            }
            modelClass.isAssignableFrom(AcademyDetailViewModel::class.java) -> {
                return AcademyDetailViewModel(app, repository) as T
            }
            modelClass.isAssignableFrom(GroundListViewModel::class.java) -> {
                return GroundListViewModel(app, repository) as T
            }
            modelClass.isAssignableFrom(GroundDetailViewModel::class.java) -> {
                return GroundDetailViewModel(app, repository) as T
            }
            modelClass.isAssignableFrom(OfficialsListViewModel::class.java) -> {
                return OfficialsListViewModel(app, repository) as T
            }
            modelClass.isAssignableFrom(OfficialsDetailViewModel::class.java) -> {
                return OfficialsDetailViewModel(app, repository) as T
            }
            // ReviewViewModel and WriteReviewViewModel live in this same package, which is why
            // they have no import above.
            modelClass.isAssignableFrom(ReviewViewModel::class.java) -> {
                return ReviewViewModel(app, repository) as T
            }
            modelClass.isAssignableFrom(WriteReviewViewModel::class.java) -> {
                return WriteReviewViewModel(app, repository) as T
            }
            modelClass.isAssignableFrom(AcademyAddViewModel::class.java) -> {
                return AcademyAddViewModel(app, repository) as T
            }
            modelClass.isAssignableFrom(GroundAddViewModel::class.java) -> {
                return GroundAddViewModel(app, repository) as T
            }
            modelClass.isAssignableFrom(OfficialsAddViewModel::class.java) -> {
                return OfficialsAddViewModel(app, repository) as T
            }
            else -> return AcademyListViewModel(app, repository) as T
        }
    }
}
