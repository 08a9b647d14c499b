/*
 * Detaches the two preference listeners that the reader preference controller registered when the
 * activity is destroyed, so the preference holders stop calling into a controller that belongs to
 * a dead activity.
 */
package com.yandex.browser.tabs.alicereader;

import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.ioc.ActivityDestroy;

public final class ActivityDestroyListener implements ActivityDestroy {

    public final PreferencesManager preferences;

    public final PreferenceChangeListener aliceReaderEnabledListener;

    public final PreferenceChangeListener activeVoiceAssistantListener;

    public ActivityDestroyListener(PreferencesManager preferences,
            PreferenceChangeListener aliceReaderEnabledListener,
            PreferenceChangeListener activeVoiceAssistantListener) {
        this.preferences = preferences;
        this.aliceReaderEnabledListener = aliceReaderEnabledListener;
        this.activeVoiceAssistantListener = activeVoiceAssistantListener;
    }

    @Override
    public final void onActivityDestroy() {
        PreferencesManager preferencesManager = this.preferences;
        preferencesManager.aliceReaderEnabled.removeChangeListener(aliceReaderEnabledListener);
        preferencesManager.activeVoiceAssistant.removeChangeListener(activeVoiceAssistantListener);
    }
}
