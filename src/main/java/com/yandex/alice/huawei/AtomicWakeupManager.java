package com.yandex.alice.huawei;

import android.content.Context;

import com.google.common.math.LongMath;

import java.util.List;

public final class AtomicWakeupManager {
    public final Context context;

    public AtomicWakeupManager(Context context) {
        this.context = context;
    }

    /**
     * The result depends only on LongMath.isSupported for the stored context.
     */
    public final boolean isSupported() {
        List allowedPackages = WakeupManager.ALLOWED_PACKAGES;
        return LongMath.isSupported(this.context);
    }
}
