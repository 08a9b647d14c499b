/*
 * Reading INSTANCE initializes the class, which takes the RecoveryService root lock and then runs
 * the common initialization.
 */
package com.yandex.browser.root;

public final class RecoveryServiceRoot {
    public static final RecoveryServiceRoot INSTANCE;

    public void ensureProcessInitialized() {
    }

    static {
        RecoveryServiceRoot root = new RecoveryServiceRoot();
        RootLock.lock("RecoveryService");
        CommonInit.initializeCommon();
        INSTANCE = root;
    }
}
