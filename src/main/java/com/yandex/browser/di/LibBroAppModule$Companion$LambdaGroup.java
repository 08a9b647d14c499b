package com.yandex.browser.di;

import J.N;
import com.yandex.browser.preferences.NativeDelegateStrategy$PrefServiceValueProvider;
import com.yandex.browser.preferences.NativeDelegateStrategy$PrefServiceValueSetter;
import org.chromium.components.prefs.PrefService;

/**
 * The boolean PrefService value provider and setter (kinds 28 and 29, which the native boolean
 * preference strategies create), moved out of LibBroAppModule$Companion$$ExternalSyntheticLambda0.
 * Neither method branches on the kind.
 */
public final class LibBroAppModule$Companion$LambdaGroup implements NativeDelegateStrategy$PrefServiceValueProvider, NativeDelegateStrategy$PrefServiceValueSetter {
    public final int $r8$classId;

    public LibBroAppModule$Companion$LambdaGroup(int classId) {
        this.$r8$classId = classId;
    }

    @Override // com.yandex.browser.preferences.NativeDelegateStrategy.PrefServiceValueProvider
    public Object get(PrefService prefService, String str) {
        return N.MzIXnlkD(prefService.mNativePrefServiceAndroid, str);
    }

    @Override // com.yandex.browser.preferences.NativeDelegateStrategy.PrefServiceValueSetter
    public void set(PrefService prefService, String str, Object obj) {
        // Only Boolean values work here. Any other type throws ClassCastException, and null fails
        // on unboxing.
        prefService.setBoolean(str, ((Boolean) obj).booleanValue());
    }
}
