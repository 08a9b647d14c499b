package com.yandex.browser.push.fcm

import org.chromium.components.gcm_driver.GCMDriver
import org.chromium.components.gcm_driver.GCMMessage

/**
 * Dispatches one GCM message on the UI thread. Moved, body unchanged, out of
 * com.google.mlkit.common.sdkinternal.zzbApp (kind 23), beside its only creator.
 */
class `FcmDriverDispatcher$DispatchRunnable`(
    @JvmField val zzb: FcmDriverDispatcher,
    @JvmField val zza: GCMMessage,
) : Runnable {
    override fun run() {
        val dispatcher = zzb
        val driver = zza
        // The message is dispatched only if tryStartSync(12) succeeds; otherwise the
        // process exits and the message is never delivered.
        if (!dispatcher.mLoadingController.tryStartSync(12)) {
            System.exit(-1)
        }
        GCMDriver.dispatchMessage(driver)
    }
}
