/*
 * Relays a changed preference value either to the strategy's native holder or into local storage,
 * depending on mode.
 */
package com.yandex.browser.preferences;

public final class PreferencesManager$AndroidNativeWrapperIntegerStrategy$ValueSyncListener
        implements PreferenceHolder$ChangeListener {
    // 0: pushes the value to the native holder, otherwise stores it locally
    public final int mode;
    public final PreferencesManager$AndroidNativeWrapperIntegerStrategy strategy;

    public PreferencesManager$AndroidNativeWrapperIntegerStrategy$ValueSyncListener(
            PreferencesManager$AndroidNativeWrapperIntegerStrategy strategy, int mode) {
        this.mode = mode;
        this.strategy = strategy;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0:
                {
                    Integer intValue = (Integer) value;
                    PreferencesManager$AndroidNativeWrapperIntegerStrategy strategy = this.strategy;
                    // The value reaches the native holder only once the browser process is ready;
                    // a change before that is not forwarded from here.
                    if (strategy.mBrowserLoadingController.isBrowserProcessReady()) {
                        strategy.mNativePreferenceHolder.store(intValue);
                    }
                    return;
                }
            // Other modes write through setIntegerPreference, which skips the native push, so the
            // write is not sent to the holder again.
            default:
                PreferencesManager$AndroidNativeWrapperIntegerStrategy.setIntegerPreference(this.strategy,
                        (Integer) value);
                return;
        }
    }
}
