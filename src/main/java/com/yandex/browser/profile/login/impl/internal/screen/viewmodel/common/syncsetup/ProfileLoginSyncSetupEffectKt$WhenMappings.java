/*
 * Translates Lifecycle.Event ordinals into small switch codes: 1 for ON_RESUME, 2 for ON_PAUSE,
 * and 0 for every other event.
 */
package com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncsetup;

import androidx.lifecycle.Lifecycle;

public abstract class ProfileLoginSyncSetupEffectKt$WhenMappings {

    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        // Each store is guarded, so a constant missing at runtime leaves its slot at 0 instead of
        // failing class initialization.
        try {
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError ok) {
        }
        try {
            iArr[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError ok) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
