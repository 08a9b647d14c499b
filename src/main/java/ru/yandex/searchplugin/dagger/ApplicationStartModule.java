package ru.yandex.searchplugin.dagger;

import android.app.Application;
import android.content.SharedPreferences;

import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;

/**
 * The start component's module: the providers the root hands in (a: startup manager, b: experiment
 * flags registry, c: metrics reporter, d: startup histogram strategy, e and f: optional parts), and
 * the user preferences binding.
 */
public final class ApplicationStartModule {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    /**
     * The application is taken as the binding's callers pass it; the manager is built over the
     * shared preferences and the two providers in the order they are passed.
     */
    public static UserPreferencesManagerImpl provideUserPreferencesManager(SharedPreferences sharedPreferences,
            Application application, Lazy contentFiltrationLevelTrackerProvider,
            Lazy choiceScreenFlagOverrides, GeoSettingsManager geoSettingsManager) {
        return new UserPreferencesManagerImpl(sharedPreferences, contentFiltrationLevelTrackerProvider,
                choiceScreenFlagOverrides, geoSettingsManager);
    }
}
