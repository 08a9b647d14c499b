package com.yandex.browser.lib.messenger.websdk;

import android.app.UiModeManager;
import kotlin.jvm.functions.Function0;

/**
 * DarkThemeWrapper's lazy initializer of the UiModeManager.
 * Moved out of the shared AliceEnabledStateHolderLambda (its kind 5), body unchanged.
 */
public final class DarkThemeWrapper$UiModeManagerInitializer implements Function0 {
    public final DarkThemeWrapper mOwner;

    public DarkThemeWrapper$UiModeManagerInitializer(DarkThemeWrapper owner) {
        mOwner = owner;
    }

    @Override
    public final Object invoke() {
        // "uimode" is the value of Context.UI_MODE_SERVICE.
        return (UiModeManager) ((DarkThemeWrapper) mOwner).activity.getSystemService("uimode");
    }
}
