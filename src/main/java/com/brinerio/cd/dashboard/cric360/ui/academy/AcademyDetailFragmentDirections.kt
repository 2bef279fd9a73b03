/*
 * Builds the navigation action that opens an academy for editing, passing its id as the only
 * Bundle argument.
 */
package com.brinerio.cd.dashboard.cric360.ui.academy

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brinerio.cd.R

class AcademyDetailFragmentDirections private constructor() {
  private data class ActionEditAcademy(
    public val academyId: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_edit_academy

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // AddAcademyFragment reads this same "academy_id" key and treats 0 as add mode.
        result.putInt("academy_id", this.academyId)
        return result
      }
  }

  public companion object {
    public fun actionEditAcademy(academyId: Int): NavDirections = ActionEditAcademy(academyId)
  }
}
