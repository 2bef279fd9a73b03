/*
 * Wraps officials under USER_LIST, defaulting to an empty list.
 */
package com.brinerio.cd.dashboard.cric360.data

import java.util.ArrayList

data class OfficialsList(val USER_LIST:List<Official> = ArrayList())
