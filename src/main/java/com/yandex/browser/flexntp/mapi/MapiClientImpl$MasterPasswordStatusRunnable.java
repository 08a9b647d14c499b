package com.yandex.browser.flexntp.mapi;

import J.N;

import com.yandex.browser.passman.MasterPasswordController;

import org.chromium.base.Callback;

/**
 * The master password protection status request, run once the native controller is ready.
 * Moved, body unchanged, out of com.google.mlkit.common.sdkinternal.zzfApp (kind 21), beside its
 * creator (MapiClientImpl.getMasterPasswordProtectionStatus).
 */
public final class MapiClientImpl$MasterPasswordStatusRunnable implements Runnable {
    public final MasterPasswordController zzb;
    public final Callback zza_2;

    public MapiClientImpl$MasterPasswordStatusRunnable(MasterPasswordController zzb, Callback zza_2) {
        this.zzb = zzb;
        this.zza_2 = zza_2;
    }

    @Override
    public final void run() {
        MasterPasswordController masterPasswordController = this.zzb;
        long j = masterPasswordController.mNativeMasterPasswordController;
        Callback callback = this.zza_2;
        N.M9aKumoW(j, masterPasswordController, callback);
    }
}
