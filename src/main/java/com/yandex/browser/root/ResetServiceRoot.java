/*
 * On first class initialization it takes the ResetService root lock, runs common init, and then
 * publishes INSTANCE.
 */
package com.yandex.browser.root;

public final class ResetServiceRoot {
    public static final ResetServiceRoot INSTANCE;

    public void ensureProcessInitialized() {
    }

    static {
        ResetServiceRoot root = new ResetServiceRoot();
        RootLock.lock("ResetService");
        CommonInit.initializeCommon();
        INSTANCE = root;
    }
}
