/*
 * Refreshes three widget entries whenever the screen resumes. Each onResume calls updatePreference
 * once per entry, in the order 2x1, 4x4, 4x1, keyed by the key that entry's appearance reports.
 * The constructor only stores the lifecycle and the entries and does not register the object. It
 * receives onResume only after being added as an observer to a lifecycle.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.widget.internal;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;

public final class WidgetPreferencesScreen implements DefaultLifecycleObserver {

    public final PreferenceFragmentInitializer initializer;
    public final Lifecycle lifecycle;
    public final PreferenceBehavior widget2x1;
    public final PreferenceBehavior widget4x1;
    public final PreferenceBehavior widget4x4;

    public WidgetPreferencesScreen(PreferenceFragmentInitializer initializer, Lifecycle lifecycle, PreferenceBehavior widget2x1, PreferenceBehavior widget4x1, PreferenceBehavior widget4x4) {
        this.initializer = initializer;
        this.lifecycle = lifecycle;
        this.widget2x1 = widget2x1;
        this.widget4x1 = widget4x1;
        this.widget4x4 = widget4x4;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Each update uses the key reported by that entry's own appearance, so the order of the
        // three calls does not change which preference each one updates.
        PreferenceBehavior widget2x1 = this.widget2x1;
        int keyRes = widget2x1.appearance.getKeyRes();
        this.initializer.updatePreference(keyRes, widget2x1);
        int keyRes2 = this.widget4x4.appearance.getKeyRes();
        this.initializer.updatePreference(keyRes2, this.widget4x4);
        int keyRes3 = this.widget4x1.appearance.getKeyRes();
        this.initializer.updatePreference(keyRes3, this.widget4x1);
    }
}
