/*
 * Provides one shared set of bridge objects, created with the default build config before INSTANCE
 * is published; mLocked is volatile so its writes are visible across threads.
 */
package com.yandex.browser.lib.app.commons.bridges;

import com.google.mlkit.common.internal.zzfApp;

public final class AppBridges {
    public static final AppBridges INSTANCE;
    public volatile boolean mLocked;
    public zzfApp mSovetnikNativePrefsBridge;
    public BuildConfigBridge mBuildConfig;

    static {
        AppBridges appBridges = new AppBridges();
        appBridges.mBuildConfig = BuildConfigBridge.DEFAULTS;
        INSTANCE = appBridges;
    }
}
