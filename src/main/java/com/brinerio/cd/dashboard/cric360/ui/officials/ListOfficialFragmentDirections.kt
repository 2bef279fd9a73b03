/*
 * Builds the navigation action from the officials list to a single official: the factory wraps an
 * id and a type into NavDirections for action_view_official, which carries them as "official_id"
 * and "official_type".
 */
package com.brinerio.cd.dashboard.cric360.ui.officials

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brinerio.cd.R

class ListOfficialFragmentDirections private constructor() {
  private data class ActionViewOfficial(
    public val officialId: Int,
    public val officialType: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_view_official

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("official_id", this.officialId)
        result.putString("official_type", this.officialType)
        return result
      }
  }

  public companion object {
    public fun actionViewOfficial(officialId: Int, officialType: String): NavDirections =
        ActionViewOfficial(officialId, officialType)
  }
}
