package com.yandex.browser.passman.reset

import J.N
import com.yandex.browser.passman.MasterPasswordController

/**
 * The master password reset, run once the native side is ready. Moved, body unchanged, out of
 * com.google.mlkit.common.sdkinternal.zzbApp (kind 21), beside its only creator.
 */
class `ResetDialogController$ResetRunnable`(
    @JvmField val zzb: MasterPasswordController,
    @JvmField val zza: Any?,
) : Runnable {
    override fun run() {
        val controller = zzb
        N.MDkgtAmx(
            controller.mNativeMasterPasswordController,
            controller,
            zza
        )
    }
}
