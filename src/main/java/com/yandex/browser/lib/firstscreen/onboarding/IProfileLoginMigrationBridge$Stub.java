/*
 * Abstract Binder base for IProfileLoginMigrationBridge that declares no transaction handling of
 * its own.
 */
package com.yandex.browser.lib.firstscreen.onboarding;

import android.os.Binder;

public abstract class IProfileLoginMigrationBridge$Stub extends Binder implements IProfileLoginMigrationBridge {
    public static final int $r8$clinit;

    static {
        $r8$clinit = 0;
    }
}
