/*
 * Provides one shared Flag instance with kind 17 and key "passport-upgrade-status", whose value
 * class is the Kotlin class of UpgradeStatusRequestType.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.upgrader.UpgradeStatusRequestType;
import com.yandex.xplat.xflags.Flag;

import kotlin.jvm.internal.Reflection;

public final class RequestTypeHandler extends Flag {
    public static final RequestTypeHandler INSTANCE;
    static {
        // UpgradeStatusHandler.INSTANCE uses the same kind and key but a different value class.
        INSTANCE = new RequestTypeHandler(17, "passport-upgrade-status", Reflection.getOrCreateKotlinClass(UpgradeStatusRequestType.class));
    }

    public RequestTypeHandler(int kind, Object key, Object valueClass) {
        super(kind, key, valueClass);
    }
}
