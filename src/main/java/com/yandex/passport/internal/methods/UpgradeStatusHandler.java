/*
 * Provides one shared Flag instance with kind 17 and key "passport-upgrade-status", typed by the
 * Kotlin class of PassportAccountUpgradeStatus.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.api.PassportAccountUpgradeStatus;
import com.yandex.xplat.xflags.Flag;

import kotlin.jvm.internal.Reflection;

public final class UpgradeStatusHandler extends Flag {
    public static final UpgradeStatusHandler INSTANCE;
    static {
        // getOrCreateKotlinClass turns the Java class object into the KClass passed as valueClass.
        INSTANCE = new UpgradeStatusHandler(17, "passport-upgrade-status", Reflection.getOrCreateKotlinClass(PassportAccountUpgradeStatus.class));
    }

    public UpgradeStatusHandler(int kind, Object key, Object valueClass) {
        super(kind, key, valueClass);
    }
}
