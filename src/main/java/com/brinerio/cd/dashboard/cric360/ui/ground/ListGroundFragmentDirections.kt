/*
 * Builds the navigation actions that leave the ground list: one to a ground's detail screen
 * carrying its id, and one to the add-ground screen with no arguments.
 */
package com.brinerio.cd.dashboard.cric360.ui.ground

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brinerio.cd.R

class ListGroundFragmentDirections private constructor() {
  private data class ActionViewGround(
    val groundId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_view_ground

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The receiving screen must read the id under this same key.
        result.putInt("ground_id", this.groundId)
        return result
      }
  }

  companion object {
    fun actionViewGround(groundId: Int): NavDirections = ActionViewGround(groundId)

    fun actionAddGround(): NavDirections = ActionOnlyNavDirections(R.id.action_add_ground)
  }
}
