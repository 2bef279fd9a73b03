/*
 * Builds NavDirections for the three list destinations reached from the base fragment. Each
 * private data class pairs one action id with a Bundle that carries the page type under the
 * "page_type" key. Callers get these objects only through the companion's factory functions, which
 * return the NavDirections interface type.
 */
package com.brinerio.cd.dashboard.cric360.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brinerio.cd.R

/**
 * The private constructor leaves this class as a holder for its companion factories.
 */
class CricBaseFragmentDirections private constructor() {
    private data class ActionViewOfficialsList(
        val pageType: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_view_officials_list

        /**
         * Builds a new Bundle on each call, so changes a caller makes to it do not touch this
         * object.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("page_type", this.pageType)
                return result
            }
    }

    private data class ActionViewGroundList(
        val pageType: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_view_ground_list

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("page_type", this.pageType)
                return result
            }
    }

    private data class ActionViewAcademyList(
        val pageType: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_view_academy_list

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("page_type", this.pageType)
                return result
            }
    }

    companion object {
        fun actionViewOfficialsList(pageType: String): NavDirections =
            ActionViewOfficialsList(pageType)

        fun actionViewGroundList(pageType: String): NavDirections =
            ActionViewGroundList(pageType)

        fun actionViewAcademyList(pageType: String): NavDirections =
            ActionViewAcademyList(pageType)
    }
}
