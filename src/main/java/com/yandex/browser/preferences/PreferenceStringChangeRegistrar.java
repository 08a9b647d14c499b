/*
 * Relays string preference changes to listeners: the constructor passes itself and a string to N
 * and keeps the returned long, and onPreferenceChange hands each new value to every listener of
 * the observer's strategy.
 */
package com.yandex.browser.preferences;

import J.N;


import java.util.Iterator;

public final class PreferenceStringChangeRegistrar {
    public final PreferencesManager$NativeStringStrategy$ChangeObserver mPreferenceChangeObserver;

    public long mNativePreferenceStringChangeRegistrar;

    public PreferenceStringChangeRegistrar(String nativeRegistrar, PreferencesManager$NativeStringStrategy$ChangeObserver preferenceChangeObserver) {
        this.mPreferenceChangeObserver = preferenceChangeObserver;
        // The observer is assigned first because this is already passed out here, and
        // onPreferenceChange reads that field.
        this.mNativePreferenceStringChangeRegistrar = N.MmBRwiRJ(this, nativeRegistrar);
    }

    public final void onPreferenceChange(String newValue) {
        // This is the same listener list the boolean registrar uses, so each listener's onChanged
        // receives both strings and booleans; f$0 must be a NativeStringStrategy.
        Iterator iterator = ((PreferencesManager$NativeStringStrategy) mPreferenceChangeObserver.f$0).mChangeListeners.iterator();
        while (iterator.hasNext()) {
            ((PreferenceHolder$ChangeListener) iterator.next()).onChanged(newValue);
        }
    }
}
