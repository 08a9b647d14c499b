/*
 * Relays changes of the active voice assistant preference to registered listeners for as long as
 * an activity lives. The constructor subscribes a change dispatcher to that preference and
 * registers with the activity callback dispatcher, and onActivityDestroy removes the preference
 * subscription.
 */
package com.yandex.browser.preferences;

import androidx.annotation.NonNull;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.root.PreferenceChangeDispatcher;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import org.chromium.base.ObserverList;

public final class VoiceAbilitiesDispatcher implements Observable<VoiceAbilitiesDispatcher$Listener>, ActivityDestroy {
    @NonNull
    public final PreferencesManager mPreferencesManager;
    public final PreferenceChangeDispatcher mChangeListener = new PreferenceChangeDispatcher(this, 4);
    public final ObserverList mObserverList = new ObserverList();

    public VoiceAbilitiesDispatcher(@NonNull final PreferencesManager preferencesManager,
                                    @NonNull final ActivityCallbackDispatcher dispatcher) {
        this.mPreferencesManager = preferencesManager;
        this.mPreferencesManager.activeVoiceAssistant.addChangeListener(this.mChangeListener);
        dispatcher.addListener(this);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public void addObserver(@NonNull VoiceAbilitiesDispatcher$Listener listener) {
        this.mObserverList.addObserver(listener);
        // A new observer gets the current value immediately, so it does not have to wait for the
        // next change.
        listener.onChanged(this.mPreferencesManager.getActiveVoiceAssistant());
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public void onActivityDestroy() {
        // Only the preference subscription is dropped here, and listeners already in mObserverList
        // stay registered.
        this.mPreferencesManager.activeVoiceAssistant.removeChangeListener(this.mChangeListener);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public void removeObserver(@NonNull VoiceAbilitiesDispatcher$Listener listener) {
        this.mObserverList.removeObserver(listener);
    }
}
