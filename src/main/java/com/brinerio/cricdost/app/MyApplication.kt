/*
 * Hands the application to DataStoreUtil and PrefUtils when the process starts, before any
 * activity, service or receiver is created.
 */
package com.brinerio.cricdost.app

import android.app.Application
import com.brinerio.cricdost.utils.DataStoreUtil
import com.brinerio.cricdost.utils.PrefUtils

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        DataStoreUtil.context = this
        PrefUtils.init(this)
    }
}
