package com.yandex.browser.lib.app.commons.bridges;

public final class AppBridges {
    /**
     * Process-wide singleton whose mBuildConfig holds the defaults until it is replaced.
     */
    public static final AppBridges INSTANCE;
    /**
     * Declared volatile so a write on one thread is seen by readers on other threads.
     */
    public volatile boolean mLocked;
    /**
     * Set once by initializeCommon; its readers only check that it is set, so no member of its
     * class is used here.
     */
    public Object mSovetnikNativePrefsBridge;
    public BuildConfigBridge mBuildConfig;

    static {
        AppBridges appBridges = new AppBridges();
        appBridges.mBuildConfig = BuildConfigBridge.DEFAULTS;
        INSTANCE = appBridges;
    }
}
