/*
 * Creates the profile screens' view models, each built with the same Application and AppRepository
 * that were passed to the factory. create checks the requested class against each known view model
 * in turn and returns the first match, cast to T.
 */
package com.brinerio.cd.profile

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cd.profile.career.CareerViewModel
import com.brinerio.cd.profile.detail.PlayerViewModel
import com.brinerio.cd.profile.match.MatchListViewModel
import com.brinerio.cd.profile.request.RequestViewModel
import com.brinerio.cd.profile.team.TeamListViewModel
import com.brinerio.cd.profile.timeline.TimelineViewModel
import com.brinerio.cd.profile.tournament.TournamentListViewModel
import com.brinerio.cricdost.repository.AppRepository

class ProfileVMProviderFactory(
    private val app: Application,
    private val repository: AppRepository,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom asks whether the requested class is a supertype of the candidate. A
        // request for ViewModel::class.java itself therefore matches this first branch and yields
        // a ProfileViewModel.
        return if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
            ProfileViewModel(app, repository) as T
        } else if (modelClass.isAssignableFrom(TeamListViewModel::class.java)) {
            TeamListViewModel(app, repository) as T
        } else if (modelClass.isAssignableFrom(MatchListViewModel::class.java)) {
            MatchListViewModel(app, repository) as T
        } else if (modelClass.isAssignableFrom(TournamentListViewModel::class.java)) {
            TournamentListViewModel(app, repository) as T
        } else if (modelClass.isAssignableFrom(CareerViewModel::class.java)) {
            CareerViewModel(app, repository) as T
        } else if (modelClass.isAssignableFrom(PlayerViewModel::class.java)) {
            PlayerViewModel(app, repository) as T
        } else if (modelClass.isAssignableFrom(TimelineViewModel::class.java)) {
            TimelineViewModel(app, repository) as T
        } else if (modelClass.isAssignableFrom(RequestViewModel::class.java)) {
            RequestViewModel(app, repository) as T
        } else if (modelClass.isAssignableFrom(UpdateProfileViewModel::class.java)) {
            UpdateProfileViewModel(app, repository) as T
        } else {
            // Any class not matched above also gets a ProfileViewModel, with the unchecked cast to
            // T done here.
            ProfileViewModel(app, repository) as T
        }
    }

}
