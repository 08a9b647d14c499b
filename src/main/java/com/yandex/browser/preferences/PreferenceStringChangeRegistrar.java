/*
 * Registers itself by calling N.MmBRwiRJ with itself and the given string, and keeps the returned
 * long. Each string passed to onPreferenceChange is then forwarded to the change listeners reached
 * through the observer lambda.
 */
package com.yandex.browser.preferences;

import J.N;

import com.yandex.browser.popup.PopupWindow$$ExternalSyntheticLambda0;

import java.util.Iterator;

public final class PreferenceStringChangeRegistrar {
    public final PopupWindow$$ExternalSyntheticLambda0 mPreferenceChangeObserver;

    public long mNativePreferenceStringChangeRegistrar;

    public PreferenceStringChangeRegistrar(String nativeRegistrar, PopupWindow$$ExternalSyntheticLambda0 preferenceChangeObserver) {
        this.mPreferenceChangeObserver = preferenceChangeObserver;
        this.mNativePreferenceStringChangeRegistrar = N.MmBRwiRJ(this, nativeRegistrar);
    }

    /**
     * Casts the observer's f$0 to PreferencesManager$NativeStringStrategy, which throws
     * ClassCastException if it holds another type. It then passes the new string, which may be
     * null, to onChanged on each listener in list order.
     */
    public final void onPreferenceChange(String newValue) {
        Iterator iterator = ((PreferencesManager$NativeStringStrategy) mPreferenceChangeObserver.f$0).mChangeListeners.iterator();
        while (iterator.hasNext()) {
            ((PreferenceHolder$ChangeListener) iterator.next()).onChanged(newValue);
        }
    }
}
