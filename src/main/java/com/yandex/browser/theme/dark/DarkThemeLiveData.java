/*
 * Exposes the dark theme's enabled flag as LiveData. It registers a kind-8 dispatcher on the theme
 * in onActive and removes it in onInactive, so pushed updates happen only while the LiveData has
 * active observers.
 */
package com.yandex.browser.theme.dark;

import androidx.lifecycle.LiveData;

public final class DarkThemeLiveData extends LiveData {
    public final DarkTheme darkTheme;
    public final DarkThemeObserverDispatcher observer;

    public DarkThemeLiveData(DarkTheme darkTheme) {
        super(Boolean.valueOf(darkTheme.isEnabled()));
        this.darkTheme = darkTheme;
        this.observer = new DarkThemeObserverDispatcher(this, 8);
    }

    @Override
    public final Object getValue() {
        return this.darkTheme.isEnabled();
    }

    // Widened so that DarkThemeObserverDispatcher, the observer this class creates, can push values.
    @Override
    public final void setValue(Object value) {
        // LiveData.setValue requires the main thread, so theme notifications that reach this
        // LiveData must arrive there.
        super.setValue(value);
    }

    @Override
    public final void onActive() {
        this.darkTheme.addObserver(this.observer);
    }

    @Override
    public final void onInactive() {
        this.darkTheme.removeObserver(this.observer);
    }
}
