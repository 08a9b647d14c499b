package com.yandex.browser.passman.reset

import J.N
import com.yandex.browser.passman.RecoveryKeyController
import org.chromium.base.Callback

/**
 * The recovery key request, run now or kept pending until the native side is ready. Moved, body
 * unchanged, out of com.google.mlkit.common.sdkinternal.zzbApp (kind 22), beside its creators
 * (ResetMasterPasswordController and ResetDialogViewController$1).
 */
class `ResetMasterPasswordController$RetrieveRecoveryKeyRunnable`(
    @JvmField val zzb: RecoveryKeyController,
    @JvmField val zza: Any?,
) : Runnable {
    override fun run() {
        val controller = zzb
        N.MiHHWZqj(
            controller.mNativeRecoveryKeyController,
            controller,
            (zza as Callback<*>)
        )
    }
}
