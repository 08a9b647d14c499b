/*
 * Registers itself by calling N.MEwXjP10 with itself and the given string, and keeps the returned
 * long. Each boolean passed to onPreferenceChange is then forwarded to the change listeners
 * reached through the observer lambda.
 */
package com.yandex.browser.preferences;

import J.N;

import com.yandex.browser.popup.PopupWindow$$ExternalSyntheticLambda0;

import java.util.Iterator;

public final class PreferenceBooleanChangeRegistrar {
    public final PopupWindow$$ExternalSyntheticLambda0 mPreferenceChangeObserver;

    public long mNativePreferenceBooleanChangeRegistrar;

    public PreferenceBooleanChangeRegistrar(String nativeRegistrar, PopupWindow$$ExternalSyntheticLambda0 preferenceChangeObserver) {
        this.mPreferenceChangeObserver = preferenceChangeObserver;
        this.mNativePreferenceBooleanChangeRegistrar = N.MEwXjP10(this, nativeRegistrar);
    }

    /**
     * Casts the observer's f$0 to PreferencesManager$NativeStringStrategy, which throws
     * ClassCastException if it holds another type. It then calls onChanged with the boxed boolean
     * on each listener, in list order.
     */
    public final void onPreferenceChange(boolean newValue) {
        Iterator iterator = ((PreferencesManager$NativeStringStrategy) mPreferenceChangeObserver.f$0).mChangeListeners.iterator();
        while (iterator.hasNext()) {
            ((PreferenceHolder$ChangeListener) iterator.next()).onChanged(newValue);
        }
    }
}
