/*
 * Abstract Binder base for ISyncOnboardingBridge that declares no transaction handling of its own.
 */
package com.yandex.browser.lib.firstscreen.onboarding;

import android.os.Binder;

public abstract class ISyncOnboardingBridge$Stub extends Binder implements ISyncOnboardingBridge {
    public static final int $r8$clinit;

    static {
        $r8$clinit = 0;
    }
}
