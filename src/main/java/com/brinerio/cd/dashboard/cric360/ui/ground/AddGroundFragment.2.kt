package com.brinerio.cd.dashboard.cric360.ui.ground

import org.json.JSONArray

/**
 * Package-wide and process-lived: entries stay until removed, across fragment instances.
 */
internal val deletedImageArray = JSONArray()
