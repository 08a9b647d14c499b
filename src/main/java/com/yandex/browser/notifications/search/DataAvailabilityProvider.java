/*
 * Holds the state the search notification is built from: the voice assistant value and the
 * search-selected flag. It also holds the listener list that DataAvailabilityController notifies
 * when either value changes.
 */
package com.yandex.browser.notifications.search;

import android.app.Application;

import androidx.core.content.ContextCompat;

import com.yandex.browser.preferences.PreferencesManager;

import org.chromium.base.ObserverList;

public final class DataAvailabilityProvider {
    public int mAssistant;
    public final ObserverList mListeners = new ObserverList();
    public boolean mYandexSearchSelected = true;

    public DataAvailabilityProvider(Application application, PreferencesManager sharedPreferencesManager) {
        // checkSelfPermission returns 0 for a granted permission; without RECORD_AUDIO the
        // assistant starts at 0.
        boolean hasRecordAudioPermission = ContextCompat.checkSelfPermission(application, "android.permission.RECORD_AUDIO") == 0;
        int assistantSet = 0;
        if (hasRecordAudioPermission) {
            mAssistant = sharedPreferencesManager.getActiveVoiceAssistant();
            assistantSet = 1;
        }
        if (assistantSet == 0) {
            mAssistant = 0;
        }
    }
}
