/*
 * Minimal recovery-service process setup: loading the class claims the root lock and prepares file
 * systems once.
 */
package com.yandex.browser.root;

import coil.util._FileSystems;

public final class RecoveryServiceRoot {
    public static final RecoveryServiceRoot INSTANCE;

    public void ensureProcessInitialized() {
    }

    static {
        RecoveryServiceRoot root = new RecoveryServiceRoot();
        RootLock.lock("RecoveryService");
        _FileSystems.initializeCommon();
        INSTANCE = root;
    }
}
