/*
 * Lifecycle observer that links a default-browser appearance to its default-state controller. On
 * each resume it requests the current state with its callback, and on stop it removes that same
 * callback from the controller's external callbacks. The two constructors accept two appearance
 * classes of the same shape and record which one in classId. Each method then casts the stored
 * appearance back to that class.
 */
package com.yandex.browser.preferences.behavior.common;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.lib.setdefault.state.DefaultStateCallback;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;
import com.yandex.browser.setdefault.popup.SetDefaultIntentHandler$$ExternalSyntheticLambda0;

public final class DefaultBrowserPreferenceAppearance$DefaultStateObserver implements DefaultLifecycleObserver {
    /**
     * 1 for the ru.yandex.searchplugin appearance and 0 for the com.yandex.browser one. Every
     * method switches on it, so each branch's cast matches the constructor that was used.
     */
    public final int classId;
    public final PreferenceAppearance appearance;
    /**
     * A single callback is created per observer. The same instance given to requestState in
     * onResume is the one removed in onStop, which a fresh callback per call could not match.
     */
    public final DefaultStateCallback observer;

    public DefaultBrowserPreferenceAppearance$DefaultStateObserver(ru.yandex.searchplugin.modernsettings.behaviors.common.DefaultBrowserPreferenceAppearance defaultBrowserPreferenceAppearance) {
        this.classId = 1;
        this.appearance = defaultBrowserPreferenceAppearance;
        // The callback captures the appearance, so state results can be delivered back to it.
        this.observer = new SetDefaultIntentHandler$$ExternalSyntheticLambda0(defaultBrowserPreferenceAppearance, 6);
    }

    public DefaultBrowserPreferenceAppearance$DefaultStateObserver(DefaultBrowserPreferenceAppearance defaultBrowserPreferenceAppearance) {
        this.classId = 0;
        this.appearance = defaultBrowserPreferenceAppearance;
        this.observer = new SetDefaultIntentHandler$$ExternalSyntheticLambda0(defaultBrowserPreferenceAppearance, 5);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner lifecycleOwner) {
        switch (this.classId) {
            case 0:
                ((DefaultStateController) ((DefaultBrowserPreferenceAppearance) this.appearance).defaultStateController).requestState((SetDefaultIntentHandler$$ExternalSyntheticLambda0) this.observer);
                return;
            default:
                ((ru.yandex.searchplugin.modernsettings.behaviors.common.DefaultBrowserPreferenceAppearance) this.appearance).defaultStateController.requestState((SetDefaultIntentHandler$$ExternalSyntheticLambda0) this.observer);
                return;
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
        switch (this.classId) {
            case 0:
                DefaultStateController defaultStateController = (DefaultStateController) ((DefaultBrowserPreferenceAppearance) this.appearance).defaultStateController;
                DefaultStateCallback defaultStateCallback = this.observer;
                // Removal is done by identity through the controller's mExternalCallbacks list,
                // using the same observer instance that was passed to requestState.
                defaultStateController.mExternalCallbacks.removeObserver((SetDefaultIntentHandler$$ExternalSyntheticLambda0) defaultStateCallback);
                return;
            default:
                ru.yandex.searchplugin.modernsettings.behaviors.common.DefaultBrowserPreferenceAppearance defaultBrowserPreferenceAppearance = (ru.yandex.searchplugin.modernsettings.behaviors.common.DefaultBrowserPreferenceAppearance) this.appearance;
                defaultBrowserPreferenceAppearance.defaultStateController.mExternalCallbacks.removeObserver((SetDefaultIntentHandler$$ExternalSyntheticLambda0) this.observer);
                return;
        }
    }
}
