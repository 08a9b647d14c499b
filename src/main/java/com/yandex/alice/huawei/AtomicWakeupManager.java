/*
 * Reports whether the device's Huawei wakeup proxy supports the Alisa phrase for the stored
 * context.
 */
package com.yandex.alice.huawei;

import android.content.Context;

import com.huawei.wakeup.proxy.sdk.WakeupProxy;

import java.util.List;

public final class AtomicWakeupManager {
    public final Context context;

    public AtomicWakeupManager(Context context) {
        this.context = context;
    }

    /**
     * The result depends only on WakeupProxy.isSupportAlisa for the stored context.
     */
    public final boolean isSupported() {
        List allowedPackages = WakeupManager.ALLOWED_PACKAGES;
        return WakeupProxy.isSupportAlisa(this.context);
    }
}
