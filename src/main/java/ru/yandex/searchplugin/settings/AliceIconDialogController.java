/*
 * Holds the lazily supplied preferences manager and a flag recording whether the confirm Alice
 * icon dialog is showing.
 */
package ru.yandex.searchplugin.settings;

import com.yandex.yatagan.Lazy;

public final class AliceIconDialogController {
    public final Lazy mAppPreferencesManagerProvider;
    public boolean mIsConfirmAliceIconShowing;

    public AliceIconDialogController(Lazy appPreferencesManagerProvider) {
        this.mAppPreferencesManagerProvider = appPreferencesManagerProvider;
    }
}
