@file:JvmName("CommonInit")

package com.yandex.browser.root

import com.google.mlkit.common.internal.zzfApp as zzf
import com.yandex.browser.lib.app.commons.bridges.AppBridges
import com.yandex.browser.lib.app.commons.bridges.`BuildConfigBridge$Defaults`

// Moved, body unchanged, out of coil.util._FileSystems; its callers are the process roots here.
fun initializeCommon() {
    val bridges = AppBridges.INSTANCE
    val buildConfig = `BuildConfigBridge$Defaults`()
    val ntpPreferencesBridge = zzf(26)
    // Bridges may be set up only once; a second call throws instead of replacing them.
    synchronized(bridges) {
        if (bridges.mLocked) {
            throw IllegalStateException("Bridge already locked!")
        } else {
            bridges.mBuildConfig = buildConfig
            bridges.mSovetnikNativePrefsBridge = ntpPreferencesBridge
            bridges.mLocked = true
        }
    }
    org.chromium.base.Log.sProvider = CommonInitPreferences()

    bridges.mBuildConfig.shouldThrowAssertions()
}
