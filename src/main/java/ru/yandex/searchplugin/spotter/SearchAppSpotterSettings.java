/*
 * Keeps the list of spotter state observers and ties a preference listener to them for the
 * activity's lifetime. The constructor registers the listener on the app preferences and
 * subscribes to activity destroy, where the listener is removed again, so preference changes reach
 * observers only between those two points. spotterModel reads the user preferences to report which
 * spotter model applies.
 */
package ru.yandex.searchplugin.spotter;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.speech.alice.SpotterStateHolder;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;

public final class SearchAppSpotterSettings implements Observable, ActivityDestroy {
    public final ObserverList mSpotterStateObservers;
    /**
     * Kept in a field because SharedPreferences holds its listeners weakly; without a strong
     * reference the listener could be garbage collected and stop firing.
     */
    public final SearchAppSpotterSettings$$ExternalSyntheticLambda0 mPreferenceChangeListener;
    public final AppPreferencesManagerImpl mAppPreferencesManager;
    public final UserPreferencesManagerImpl mUserPreferencesManager;

    public SearchAppSpotterSettings(final UserPreferencesManagerImpl userPreferencesManager, final AppPreferencesManagerImpl appPreferencesManagerImpl, final ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mSpotterStateObservers = new ObserverList();
        this.mUserPreferencesManager = userPreferencesManager;
        this.mAppPreferencesManager = appPreferencesManagerImpl;
        this.mPreferenceChangeListener = new SearchAppSpotterSettings$$ExternalSyntheticLambda0(this);
        this.mAppPreferencesManager.mSharedPreferences.registerOnSharedPreferenceChangeListener(this.mPreferenceChangeListener);
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void addObserver(final Object o) {
        this.mSpotterStateObservers.addObserver(o);
    }

    @Override
    public final void removeObserver(final Object o) {
        // Only SpotterStateHolder observers can be removed. Any other observer type fails the cast.
        this.mSpotterStateObservers.removeObserver((SpotterStateHolder) o);
    }

    public final int spotterModel() {
        // Returns 0 when the spotter is off, and 1 only when it is on and the stored activation
        // phrase is exactly "yandex"; a missing phrase reads as null and gives 0.
        return(!this.mUserPreferencesManager.isSpotterEnabledFast())?0: ("yandex".equals(this.mUserPreferencesManager.mSharedPreferences.mSharedPreferences.getString("searchapp_spotter_activation_phrase", null))?1:0);
    }

    @Override
    public final void onActivityDestroy() {
        // Undoes the registration made in the constructor; the same listener instance must be
        // passed for the removal to take effect.
        this.mAppPreferencesManager.mSharedPreferences.unregisterOnSharedPreferenceChangeListener(this.mPreferenceChangeListener);
    }
}
