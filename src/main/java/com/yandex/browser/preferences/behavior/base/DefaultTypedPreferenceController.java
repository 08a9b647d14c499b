/*
 * Connects a PreferenceHolder to a preference row. Reads and writes go straight to the holder. At
 * most one change listener, wrapped in a PreferenceChangeAdapter, is registered on the holder at a
 * time. The controller observes the given lifecycle from construction, and onDestroy detaches the
 * current adapter from the holder.
 */
package com.yandex.browser.preferences.behavior.base;

import androidx.core.util.Consumer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.app.lib.preferences.behavior.TypedPreferenceController;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.tabs.PreferenceChangeAdapter;

public abstract class DefaultTypedPreferenceController implements TypedPreferenceController, DefaultLifecycleObserver {
    /**
     * The adapter currently registered on the holder. It is null until onPreferenceValueChanged is
     * first called.
     */
    public PreferenceChangeAdapter mChangeListener;
    public final PreferenceHolder mHolder;

    public DefaultTypedPreferenceController(Lifecycle lifecycle, PreferenceHolder preferenceHolder) {
        this.mHolder = preferenceHolder;
        // This registration is what makes onDestroy run, and onDestroy is where the adapter is
        // detached from the holder.
        lifecycle.addObserver(this);
    }

    @Override
    public Object getPreferenceValue() {
        return this.mHolder.retrieve();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        PreferenceChangeAdapter currentListener = this.mChangeListener;
        if (currentListener != null) {
            this.mHolder.removeChangeListener(currentListener);
        }
    }

    @Override
    public void onPreferenceValueChanged(Consumer changeListener) {
        PreferenceChangeAdapter currentListener = this.mChangeListener;
        PreferenceHolder preferenceHolder = this.mHolder;
        // Removing the previous adapter first keeps a single listener per controller. Without it,
        // calling this twice would leave two adapters on the holder.
        if (currentListener != null) {
            preferenceHolder.removeChangeListener(currentListener);
        }
        this.mChangeListener = new PreferenceChangeAdapter(changeListener, 11);
        preferenceHolder.addChangeListener(this.mChangeListener);
    }

    @Override
    public void updatePreferenceValue(Object value) {
        this.mHolder.store(value);
    }
}
