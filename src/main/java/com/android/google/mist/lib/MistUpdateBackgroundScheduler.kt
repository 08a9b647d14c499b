/*
 * Reacts to the browser's deferred start: when the MIST_UPDATER config enables scheduling, it
 * switches on automatic APK updates in preferences. It keeps no state of its own beyond the
 * injected Application and PreferencesManager.
 */
package com.android.google.mist.lib

import android.app.Application
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.lib.LibBroStatics
import com.yandex.browser.lib.SearchAppApplicationInfo
import com.yandex.browser.lib.app.commons.bridges.AppBridges
import com.yandex.browser.preferences.PreferencesManager

class MistUpdateBackgroundScheduler(
    val context: Application,
    val preferencesManager: PreferencesManager,
) : DeferredActivityStart {

    override fun onDeferredBrowserStart() {
        val feature = Features.MIST_UPDATER
        if (ConfigCore.getParam(feature, "scheduling", false)) {
            // exists() guards the write, so a stored value, true or false, is never replaced; only
            // a missing preference receives the default true.
            if (!preferencesManager.apkAutoUpdate.exists()) {
                preferencesManager.apkAutoUpdate.store(true)
                // The updater is a stub: the schedule parameters are read but handed nowhere.
                context.packageName
                LibBroStatics.getApplicationInfo()
                SearchAppApplicationInfo.applicationId
                AppBridges.INSTANCE.mBuildConfig.versionName
                emptyMap<String, String>()
                ArrayList<String>(0)
                emptySet<String>().iterator()
                ConfigCore.getLongParam(feature, "update_period_ms")
            }
        }
    }
}
