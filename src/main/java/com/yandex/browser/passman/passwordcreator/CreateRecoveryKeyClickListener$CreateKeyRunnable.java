package com.yandex.browser.passman.passwordcreator;

import J.N;

import com.yandex.browser.passman.RecoveryKeyController;

import org.chromium.media.MediaDrmBridge$5;

/**
 * The recovery key creation request, run now or kept pending until the native controller exists.
 * Moved, body unchanged, out of com.google.mlkit.common.sdkinternal.zzfApp (kind 22), beside its
 * creators (CreateRecoveryKeyClickListener, FirstScreenCallbacks).
 */
public final class CreateRecoveryKeyClickListener$CreateKeyRunnable implements Runnable {
    public final RecoveryKeyController zzb;
    public final MediaDrmBridge$5 zza_2;

    public CreateRecoveryKeyClickListener$CreateKeyRunnable(RecoveryKeyController zzb, MediaDrmBridge$5 zza_2) {
        this.zzb = zzb;
        this.zza_2 = zza_2;
    }

    @Override
    public final void run() {
        RecoveryKeyController recoveryKeyController = this.zzb;
        long j2 = recoveryKeyController.mNativeRecoveryKeyController;
        MediaDrmBridge$5 drmCallback = this.zza_2;
        N.MCCZjesT(j2, recoveryKeyController, drmCallback);
    }
}
