/*
 * Holds a list of Academy records, empty when none is supplied.
 */
package com.brinerio.cd.dashboard.cric360.data

data class AcademyList(
        val ACADEMY_LIST: List<Academy> = ArrayList()
)
