package com.lanlavel.mfjys

import android.app.Application
import android.content.pm.PackageManager
import api.ApiClient
import app.analytics.AppContext
import app.util.MmkvStore
import com.tencent.mmkv.MMKV

/**
 * The application: opens the MMKV store, keeps the app context, and sets the server base URL.
 * The build's URL (manifest meta-data BASE_URL) is stored as MMKV "baseUrl" when none is stored
 * yet; a URL set on the hidden settings page stays.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        // This application is the context from now on (init keeps an earlier one).
        AppContext.appContext = applicationContext
        ApiClient.app = this
        if (MmkvStore.getString("baseUrl", "").isNullOrEmpty()) {
            val metaData = try {
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            MmkvStore.putString("baseUrl", metaData?.getString("BASE_URL"))
        }
        ApiClient.init(this)
    }
}
