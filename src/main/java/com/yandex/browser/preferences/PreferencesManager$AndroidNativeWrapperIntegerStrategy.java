/*
 * Keeps an integer preference in local Android storage and mirrors writes to a native preference
 * holder once the browser process is ready. The constructor registers a loading listener with the
 * controller and a change listener on the holder's key, both bound to this instance.
 * setIntegerPreference writes a value under the holder's key locally without forwarding it, so a
 * value that arrives does not echo back to the holder.
 */
package com.yandex.browser.preferences;

import com.yandex.browser.loader.BrowserLoadingController;

public final class PreferencesManager$AndroidNativeWrapperIntegerStrategy extends PreferencesManager$AndroidIntStrategy {
    public final BrowserLoadingController mBrowserLoadingController;
    public final PreferenceHolder mNativePreferenceHolder;

    public PreferencesManager$AndroidNativeWrapperIntegerStrategy(PreferenceHolder nativeHolder, BrowserLoadingController loadingController) {
        super(0, 0);
        this.mNativePreferenceHolder = nativeHolder;
        this.mBrowserLoadingController = loadingController;
        loadingController.addLoadingListener(new PreferencesManager$AndroidNativeWrapperIntegerStrategy$BrowserLoadingListener(this));
        addChangeListener(nativeHolder.key, new PreferencesManager$AndroidNativeWrapperIntegerStrategy$ValueSyncListener(this, 0));
    }

    public static void setIntegerPreference(PreferencesManager$AndroidNativeWrapperIntegerStrategy strategy, Integer value) {
        strategy.storeLocally(value, strategy.mNativePreferenceHolder.key);
    }

    @Override
    public final void store(Object obj, String str) {
        // The value is cast to Integer, so a non-Integer value fails with ClassCastException.
        store((Integer) obj, str);
    }

    @Override
    public final void store(Integer value, String key) {
        super.store(value, key);
        // Before the browser process is ready, only the local copy changes and the holder is not
        // written here.
        if (this.mBrowserLoadingController.isBrowserProcessReady()) {
            this.mNativePreferenceHolder.store(value);
        }
    }

    // Stores only in the local preferences, without forwarding to the native holder
    private void storeLocally(Integer value, String key) {
        super.store(value, key);
    }
}
