/*
 * Presents a natively mirrored boolean preference inverted. Every read negates the stored value,
 * and every write is negated before it is stored locally and in the native holder. Example:
 * storing true writes false to both, and a stored false reads back as true.
 */
package com.yandex.browser.preferences;

import com.yandex.browser.loader.BrowserLoadingController;

public final class PreferencesManager$AndroidNativeWrapperInverseBooleanStrategy
        extends PreferencesManager$PermissionBooleanStrategy {
    public PreferencesManager$AndroidNativeWrapperInverseBooleanStrategy(RemotePreferenceHolder nativeHolder, BrowserLoadingController loadingController, Boolean def) {
        super(nativeHolder, loadingController, def);
    }

    @Override
    public final void store(Object value, String key) {
        store(key, (Boolean) value);
    }

    @Override
    public final Object retrieve(String key) {
        return retrieveBoolean(key);
    }

    @Override
    public final Boolean retrieveBoolean(String key) {
        return !super.retrieveBoolean(key).booleanValue();
    }

    @Override
    public final void store(String key, Boolean value) {
        // A null value throws NullPointerException when unboxed.
        super.store(key, Boolean.valueOf(!value.booleanValue()));
    }
}
