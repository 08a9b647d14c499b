/*
 * Runs every Runnable in observers each time the preference reports a change; the constructor
 * subscribes this object to both the preference and the lifecycle, and onDestroy drops the
 * preference subscription.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;

import org.chromium.base.ObserverList;

/**
 * Runs every registered Runnable when the preference changes, from creation until the lifecycle
 * is destroyed (the same subscription the browser's preference appearances make).
 */
public final class PreferenceChangeObservers implements PreferenceHolder$ChangeListener, DefaultLifecycleObserver {
    /**
     * onChanged casts each entry to Runnable, so anything else added here fails at the next
     * change.
     */
    public final ObserverList observers = new ObserverList();
    public final PreferenceHolder mPreference;

    public PreferenceChangeObservers(Lifecycle lifecycle, PreferenceHolder preference) {
        mPreference = preference;
        preference.addChangeListener(this);
        lifecycle.addObserver(this);
    }

    @Override
    public void onChanged(Object newValue) {
        for (Object observer : observers) {
            ((Runnable) observer).run();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Without this removal, changes after the owner is destroyed would still run the
        // observers.
        mPreference.removeChangeListener(this);
    }
}
