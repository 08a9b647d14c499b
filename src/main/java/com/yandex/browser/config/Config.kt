/*
 * Answers process-wide configuration questions from three sources. The swappable sConfigCore
 * serves the version-tag and foldable checks, the build config behind AppBridges.INSTANCE serves
 * the app-flavour flags, and CommonPreferences serves the debug and test settings. Until init
 * runs, the version checks read an EmptyConfigCore.
 */
package com.yandex.browser.config

import android.app.Application


import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.lib.app.commons.bridges.AppBridges

object Config {
    /**
     * Volatile so that a core installed by init on one thread is seen by readers on other threads.
     */
    @JvmField
    @Volatile
    var sConfigCore: ConfigCore = EmptyConfigCore()

    @JvmStatic
    val isStable: Boolean
        get() = sConfigCore.versionTag == 3

    @JvmStatic
    val isBeta: Boolean
        get() = sConfigCore.versionTag == 1

    @JvmStatic
    val isTrustTestEnvEnabled: Boolean
        get() {
            return CommonPreferences.getBoolean("trust_testenv_enabled", false)
        }

    @JvmStatic
    fun isYazekaApp(): Boolean {
        return sConfigCore.versionTag == 12
    }

    @JvmStatic
    fun isYandexAuto(): Boolean {
        return AppBridges.INSTANCE.mBuildConfig.isYandexAuto
    }

    @JvmStatic
    fun isSearchApp(): Boolean {
        return AppBridges.INSTANCE.mBuildConfig.isSearchApp
    }

    @JvmStatic
    fun isBrowser(): Boolean {
        return AppBridges.INSTANCE.mBuildConfig.isBrowser
    }

    @JvmStatic
    fun isStartApp(): Boolean {
        return AppBridges.INSTANCE.mBuildConfig.isStartApp
    }

    @JvmStatic
    fun isDebugPanelEnabled(): Boolean = false

    @JvmStatic
    fun canShowSyncUi(): Boolean {
        return AppBridges.INSTANCE.mBuildConfig.canShowSyncUi()
    }

    @JvmStatic
    fun appDeeplinkScheme(): String {
        return AppBridges.INSTANCE.mBuildConfig.appDeeplinkScheme
    }

    @JvmStatic
    fun init(application: Application) {
        // Only a call that still finds the empty core does any work; later calls leave the
        // installed core and the display scaling untouched.
        if (sConfigCore is EmptyConfigCore) {
            AutoDisplayScaling.onConfigurationChanged(application, null)
            sConfigCore = ContextConfigCore(application)
        }
    }

    @JvmStatic
    val isFoldable: Boolean
        get() = sConfigCore.isDeviceFoldable

    @JvmStatic
    val debugSuggestUrl: String
        get() = CommonPreferences.getStringOrEmpty("debug_suggest_url").trim { it <= ' ' }

    @JvmStatic
    val debugSerpHostUrl: String
        get() = CommonPreferences.getStringOrEmpty("debug_serp_host").trim { it <= ' ' }

    @JvmStatic
    fun isFileDownloadSupported(): Boolean {
        return !isYandexAuto()
    }
}
