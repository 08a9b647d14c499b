/*
 * Relays boolean preference changes to listeners: the constructor passes itself and a string to N
 * and keeps the returned long, and onPreferenceChange hands each new value to every listener of
 * the observer's strategy.
 */
package com.yandex.browser.preferences;

import J.N;


import java.util.Iterator;

public final class PreferenceBooleanChangeRegistrar {
    public final PreferencesManager$NativeStringStrategy$ChangeObserver mPreferenceChangeObserver;

    public long mNativePreferenceBooleanChangeRegistrar;

    public PreferenceBooleanChangeRegistrar(String nativeRegistrar, PreferencesManager$NativeStringStrategy$ChangeObserver preferenceChangeObserver) {
        this.mPreferenceChangeObserver = preferenceChangeObserver;
        // The observer is assigned first because this is already passed out here, and
        // onPreferenceChange reads that field.
        this.mNativePreferenceBooleanChangeRegistrar = N.MEwXjP10(this, nativeRegistrar);
    }

    public final void onPreferenceChange(boolean newValue) {
        // f$0 must be a PreferencesManager$NativeStringStrategy or the cast throws
        // ClassCastException; listeners run in the list's iteration order.
        Iterator iterator = ((PreferencesManager$NativeStringStrategy) mPreferenceChangeObserver.f$0).mChangeListeners.iterator();
        while (iterator.hasNext()) {
            ((PreferenceHolder$ChangeListener) iterator.next()).onChanged(newValue);
        }
    }
}
