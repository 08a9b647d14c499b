/*
 * Decides whether the reader is available by combining the reader toggle with the active voice
 * assistant preference, and pushes each change to registered observers. The constructor adds one
 * change listener per preference and hands both to an activity destroy listener for later removal.
 * It then computes the initial state. Each preference change reruns invalidateAvailability, which
 * notifies observers only when the computed value differs from the stored one.
 */
package com.yandex.browser.tabs.alicereader;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.ioc.ActivityCallbackDispatcher;

import java.util.Iterator;

public final class AliceReaderPreferenceController implements Observable {

    public final PreferencesManager mPreferencesManager;

    /**
     * Starts false, and addObserver sends no initial callback, so an observer added later only
     * hears about transitions that happen after it was added.
     */
    public boolean mIsEnabled;

    public final SingleIteratorObserverList mObservers = new SingleIteratorObserverList();

    public AliceReaderPreferenceController(PreferencesManager aliceReaderPreferences,
            ActivityCallbackDispatcher activityDestroyDispatcher) {
        mPreferencesManager = aliceReaderPreferences;
        PreferenceChangeListener activeVoiceAssistantChangeListener =
                new PreferenceChangeListener(this, 0);
        aliceReaderPreferences.activeVoiceAssistant.addChangeListener(
                activeVoiceAssistantChangeListener);
        PreferenceChangeListener aliceReaderEnabledChangeListener =
                new PreferenceChangeListener(this, 1);
        aliceReaderPreferences.aliceReaderEnabled.addChangeListener(
                aliceReaderEnabledChangeListener);
        activityDestroyDispatcher.addListener(new ActivityDestroyListener(aliceReaderPreferences,
                aliceReaderEnabledChangeListener, activeVoiceAssistantChangeListener));
        // Runs after both listeners are in place. The observer list is still empty here, so this
        // call only sets mIsEnabled.
        invalidateAvailability();
    }

    @Override
    public final void addObserver(Object observer) {
        mObservers.addObserver((ReaderPreferenceObserver) observer);
    }

    public final void invalidateAvailability() {
        boolean isAliceReaderEnabled;
        PreferencesManager preferencesManager = mPreferencesManager;
        // The reader is available only when enabled and Alice (value 1) is the active assistant.
        if ((Boolean) preferencesManager.aliceReaderEnabled.retrieve()) {
            int intValue = ((Integer) preferencesManager.activeVoiceAssistant.retrieve()).intValue();
            isAliceReaderEnabled = true;
            if (intValue != 1) {
                isAliceReaderEnabled = false;
            }
        } else {
            isAliceReaderEnabled = false;
        }
        // Equal values return early, so a change that leaves availability as it was triggers no
        // init or reset. For example, switching the assistant from 2 to 3 while the toggle is off
        // does nothing.
        if (isAliceReaderEnabled == mIsEnabled) {
            return;
        }
        mIsEnabled = isAliceReaderEnabled;
        Iterator iterator = mObservers.iterator();
        while (iterator.hasNext()) {
            ReaderPreferenceObserver observer = (ReaderPreferenceObserver) iterator.next();
            boolean isEnabled = mIsEnabled;
            // The flag is stored on the helper before initReaderIfEnabled or resetReader runs, so
            // either call can read the new value.
            AliceReaderInitHelper aliceReaderInitHelper = observer.helper;
            aliceReaderInitHelper.mIsReaderEnabledInPreferences = isEnabled;
            if (isEnabled) {
                aliceReaderInitHelper.initReaderIfEnabled();
            } else {
                aliceReaderInitHelper.resetReader();
            }
        }
    }

    @Override
    public final void removeObserver(Object observer) {
        mObservers.removeObserver((ReaderPreferenceObserver) observer);
    }
}
