/*
 * Builds the navigation action to the ground edit screen, packing the ground id under "ground_id",
 * the key GroundDetailFragment reads.
 */
package com.brinerio.cd.dashboard.cric360.ui.ground

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brinerio.cd.R

/**
 * Never instantiated; callers use actionEditGround only.
 */
class GroundDetailFragmentDirections private constructor() {
  private data class ActionEditGround(
    public val groundId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_edit_ground

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("ground_id", this.groundId)
        return result
      }
  }

  companion object {
    public fun actionEditGround(groundId: Int): NavDirections = ActionEditGround(groundId)
  }
}
