/*
 * Builds navigation actions from the academy list: one opens an academy by id, the other opens the
 * add form.
 */
package com.brinerio.cd.dashboard.cric360.ui.academy

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brinerio.cd.R

class ListAcademyFragmentDirections private constructor() {
  private data class ActionViewAcademy(
    public val academyId: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_view_academy

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The destination reads this "academy_id" key.
        result.putInt("academy_id", this.academyId)
        return result
      }
  }

  public companion object {
    public fun actionViewAcademy(academyId: Int): NavDirections = ActionViewAcademy(academyId)

    /**
     * Carries only the action id, so the add form gets no academy_id and stays in add mode.
     */
    public fun actionAddAcademy(): NavDirections = ActionOnlyNavDirections(R.id.action_add_academy)
  }
}
