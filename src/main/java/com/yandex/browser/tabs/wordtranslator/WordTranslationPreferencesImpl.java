/*
 * Holds the word-translation-enabled preference for one activity's lifetime. The stored value is
 * read once at construction, and a change listener is registered on the same preference. The
 * instance also registers for the activity's destroy callback, where it unregisters that listener.
 */
package com.yandex.browser.tabs.wordtranslator;

import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.tabs.PreferenceChangeAdapter;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class WordTranslationPreferencesImpl implements ActivityDestroy {

    public final PreferencesManager mPreferencesManager;
    /**
     * Kept in a final field because removeChangeListener must receive this exact adapter instance.
     */
    public final PreferenceChangeAdapter mPreferenceListener
            = new PreferenceChangeAdapter(this, 27);
    
    public boolean mTranslationEnabled;

    public WordTranslationPreferencesImpl(PreferencesManager mPreferencesManager, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mPreferencesManager = mPreferencesManager;
        mTranslationEnabled = (Boolean) mPreferencesManager.mWordTranslationEnabled.retrieve();
        mPreferencesManager.mWordTranslationEnabled.addChangeListener(this.mPreferenceListener);
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        this.mPreferencesManager.mWordTranslationEnabled.removeChangeListener(this.mPreferenceListener);
    }
}
