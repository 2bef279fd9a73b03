/*
 * Builds the navigation actions that leave the profile screen. Each companion function returns a
 * NavDirections that pairs an action id from R.id with an argument Bundle. The career and
 * edit-profile actions carry no arguments and use ActionOnlyNavDirections, while the three list
 * actions use private data classes whose getArguments writes their values under fixed string keys.
 */
package com.brinerio.cd.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brinerio.cd.R

class MyProfileFragmentDirections private constructor() {
  public companion object {
    public fun actionViewTournList(userId: String): NavDirections = ActionViewTournList(userId)

    public fun actionViewMatchList(userId: String): NavDirections = ActionViewMatchList(userId)

    public fun actionViewTeamList(type: String, toolbar: Boolean): NavDirections =
        ActionViewTeamList(type, toolbar)

    public fun actionViewCareer(): NavDirections = ActionOnlyNavDirections(R.id.action_view_career)

    public fun actionEditProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_edit_profile)
  }

  private data class ActionViewTournList(
    public val userId: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_view_tourn_list

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The destination reads this value under the key "user_id", so renaming the key changes
        // the argument name it receives.
        result.putString("user_id", this.userId)
        return result
      }
  }

  private data class ActionViewMatchList(
    public val userId: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_view_match_list

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("user_id", this.userId)
        return result
      }
  }

  private data class ActionViewTeamList(
    public val type: String,
    public val toolbar: Boolean,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_view_team_list

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Both values are always written, and being a data class, two directions with the same
        // type and toolbar compare equal.
        result.putString("type", this.type)
        result.putBoolean("toolbar", this.toolbar)
        return result
      }
  }
}
