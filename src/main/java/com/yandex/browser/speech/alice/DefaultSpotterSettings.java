/*
 * Keeps a list of SpotterStateHolder observers and listens to the spotterUseAlicePhrase preference
 * through a PreferenceChangeAdapter whose target is this object. The preference listener is added
 * in the constructor and removed in onActivityDestroy, so the subscription lasts as long as the
 * activity. Observers are added and removed through the generic Observable interface, which casts
 * each argument to SpotterStateHolder.
 */
package com.yandex.browser.speech.alice;

import com.yandex.browser.tabs.PreferenceChangeAdapter;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import org.chromium.base.ObserverList;

public final class DefaultSpotterSettings implements Observable, ActivityDestroy {
    public final PreferencesManager mPreferencesManager;
    public final PreferenceChangeAdapter mSpotterUseAlicePhraseListener;
    /**
     * Holds only SpotterStateHolder instances, as the casts in addObserver and removeObserver
     * ensure.
     */
    public final ObserverList mSpotterStateObservers = new ObserverList();

    public DefaultSpotterSettings(PreferencesManager preferencesManager, ActivityCallbackDispatcher activityCallbackDispatcher) {
        mPreferencesManager = preferencesManager;
        // Kept in a field so that onActivityDestroy removes this same instance; a newly created
        // adapter would not match the registered one.
        PreferenceChangeAdapter spotterUseAlicePhraseListener = new PreferenceChangeAdapter(this, 19);
        mSpotterUseAlicePhraseListener = spotterUseAlicePhraseListener;
        preferencesManager.spotterUseAlicePhrase.addChangeListener(spotterUseAlicePhraseListener);
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object obj) {
        // Only SpotterStateHolder is accepted here; any other type throws ClassCastException.
        SpotterStateHolder spotterStateObserver = (SpotterStateHolder) obj;
        mSpotterStateObservers.addObserver(spotterStateObserver);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        PreferencesManager preferencesManager = mPreferencesManager;
        preferencesManager.spotterUseAlicePhrase.removeChangeListener(mSpotterUseAlicePhraseListener);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object obj) {
        SpotterStateHolder spotterStateObserver = (SpotterStateHolder) obj;
        mSpotterStateObservers.removeObserver(spotterStateObserver);
    }
}
