/*
 * Holds one process-wide Context; reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.brinerio.cricdost.utils

import android.content.Context

/**
 * The application context, set by MyApplication, for code that has no context of its own.
 */
object DataStoreUtil {
    lateinit var context: Context
}
