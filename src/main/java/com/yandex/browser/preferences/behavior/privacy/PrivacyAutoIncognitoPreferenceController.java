/*
 * Drives a switch preference backed by the first holder passed in. The base class is given that
 * holder. A PreferenceChangeAdapter is attached to the same holder at construction and detached
 * when the lifecycle reports destroy, so the listener lives exactly as long as the controller.
 */
package com.yandex.browser.preferences.behavior.privacy;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.behavior.base.DefaultSwitchPreferenceController;
import com.yandex.browser.tabs.PreferenceChangeAdapter;

public final class PrivacyAutoIncognitoPreferenceController extends DefaultSwitchPreferenceController {
    public final PreferenceHolder autoIncognitoAlwaysEnabledPreferenceHolder;
    public final PreferenceHolder preferenceHolderShowBubbles;
    public final PreferenceChangeAdapter toggleSwitchObserver;

    public PrivacyAutoIncognitoPreferenceController(Lifecycle lifecycle, PreferenceHolder autoIncognitoAlwaysEnabledPreferenceHolder, PreferenceHolder preferenceHolderShowBubbles) {
        super(lifecycle, autoIncognitoAlwaysEnabledPreferenceHolder);
        this.autoIncognitoAlwaysEnabledPreferenceHolder = autoIncognitoAlwaysEnabledPreferenceHolder;
        this.preferenceHolderShowBubbles = preferenceHolderShowBubbles;
        // The adapter wraps this controller with selector 16. It is kept in a final field so
        // onDestroy can remove the very instance that was added.
        this.toggleSwitchObserver = new PreferenceChangeAdapter(this, 16);
        autoIncognitoAlwaysEnabledPreferenceHolder.addChangeListener(this.toggleSwitchObserver);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        super.onDestroy(lifecycleOwner);
        // Runs after the base class teardown. Without it, the listener would stay registered on
        // the holder after the controller is destroyed.
        this.autoIncognitoAlwaysEnabledPreferenceHolder.removeChangeListener(this.toggleSwitchObserver);
    }
}
