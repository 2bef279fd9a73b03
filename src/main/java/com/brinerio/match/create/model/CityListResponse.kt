package com.brinerio.match.create.model

/**
 * The reply of the city lookup: XSCStatus 0 = ok, XSCMessage, and XSCData, the names of the
 * cities that match the typed text.
 */
data class CityListResponse(
    val XSCStatus: Int = 0,
    val XSCMessage: String = "",
    val XSCData: ArrayList<String> = ArrayList()
)
