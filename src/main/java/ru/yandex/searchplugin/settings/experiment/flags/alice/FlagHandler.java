/*
 * Contract for exposing one experiment flag: registering its internal flag in a roster list and
 * reading its current value from app preferences.
 */
package ru.yandex.searchplugin.settings.experiment.flags.alice;

import android.content.Context;

import java.util.ArrayList;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public interface FlagHandler {

    void addRosterFlag(ArrayList arrayList);

    Object getValue(Context context, AppPreferencesManagerImpl appPreferencesManagerImpl);
}
