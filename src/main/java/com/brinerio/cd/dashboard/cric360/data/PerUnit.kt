/*
 * Pairs a unit's ID and name with whether it is selected.
 */
package com.brinerio.cd.dashboard.cric360.data

data class PerUnit(val UNIT_ID:String,val UNIT:String, val IS_SELECTED:Boolean)
