package com.brinerio.cd.dashboard.cric360.ui.academy

import org.json.JSONArray

/**
 * This is file-level, so it outlives each fragment instance and keeps its entries until cleared.
 */
private val deletedImageArray = JSONArray()
