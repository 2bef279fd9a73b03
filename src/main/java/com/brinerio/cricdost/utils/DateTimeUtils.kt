/*
 * Converts between date text and epoch time; each function makes a new formatter on every call,
 * and only localDTFormat is one shared instance.
 */
package com.brinerio.cricdost.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Dates as the server sends them (API_DATE_FORMAT) and as the app shows them, read and written in UTC as the
 * date picker gives them. Time stamps are in seconds where they are read from text, in milliseconds where
 * they are formatted.
 */
object DateTimeUtils {

    const val API_DATE_FORMAT = "yyyy-MM-dd"

    /**
     * Unlike the functions below, this formatter keeps the device's default time zone.
     */
    val localDTFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Parses in UTC and drops the milliseconds by integer division: "1970-01-02" with
     * API_DATE_FORMAT is 86400000 ms, so 86400. Text that does not fit the format makes parse
     * throw.
     */
    fun getTimeStampFromUtc(date: String, format: String): Long =
        SimpleDateFormat(format, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .parse(date)!!.time / 1000

    fun getLocalDateFormat(timeInMillis: Long): String? =
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(timeInMillis)

    fun getApiDateFormat(timeInMillis: Long): String? =
        SimpleDateFormat(API_DATE_FORMAT, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(timeInMillis)
}
