/*
 * Holds the application's BigWidgetPreferences, obtained through getInstance, and a list for
 * widget update times that starts empty.
 */
package ru.yandex.searchplugin.widgets.big;

import android.app.Application;

import java.util.LinkedList;

import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetPreferences;

public final class BigWidgetUpdateBanManagerImpl {
    public final BigWidgetPreferences mPreferencesManager;
    public final LinkedList mUpdateTimes = new LinkedList();

    public BigWidgetUpdateBanManagerImpl(Application application) {
        this.mPreferencesManager = BigWidgetPreferences.getInstance(application);
    }
}
