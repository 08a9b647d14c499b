/*
 * Holds the context and preferences manager for the ads-in-zero-suggest settings and exposes a
 * SharedPreferences instance that is created only on the first getPrefs() call.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.LazyKt;
import kotlin.Lazy;

import ru.yandex.searchplugin.popup.AppWidgetPopupExternalSyntheticLambda1;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class AdsInZeroSuggestPrefs {
    public final AppPreferencesManagerImpl appPreferencesManager;
    public final Context context;
    public final Lazy prefs$delegate;

    public AdsInZeroSuggestPrefs(Context context, AppPreferencesManagerImpl appPreferencesManager) {
        this.appPreferencesManager = appPreferencesManager;
        this.context = context;
        // The lambda receives this instance; kotlin's lazy() defaults to synchronized mode, so
        // concurrent first calls share a single value.
        this.prefs$delegate = LazyKt.lazy(new AppWidgetPopupExternalSyntheticLambda1(this, 22));
    }

    public final SharedPreferences getPrefs() {
        // After the first call, every call returns the same cached object.
        return (SharedPreferences) this.prefs$delegate.getValue();
    }
}
