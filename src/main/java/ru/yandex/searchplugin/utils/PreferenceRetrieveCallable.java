package ru.yandex.searchplugin.utils;

import com.yandex.browser.preferences.PreferenceHolder;

import java.util.concurrent.Callable;

/**
 * Reads a preference's current value; callers run it on the UI thread through
 * runOnUiThreadBlocking.
 */
public final class PreferenceRetrieveCallable implements Callable<Object> {
    public final PreferenceHolder preferenceHolder;

    public PreferenceRetrieveCallable(PreferenceHolder preferenceHolder) {
        this.preferenceHolder = preferenceHolder;
    }

    @Override
    public final Object call() {
        return preferenceHolder.retrieve();
    }
}
