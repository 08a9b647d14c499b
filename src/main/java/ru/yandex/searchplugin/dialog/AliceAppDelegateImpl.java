/*
 * Keeps lazily provided startup-manager and user-preferences dependencies passed in at
 * construction; neither is resolved here.
 */
package ru.yandex.searchplugin.dialog;

import com.yandex.yatagan.Lazy;

public final class AliceAppDelegateImpl {
    public final Lazy mStartupManager;
    public final Lazy mUserPreferencesManager;

    public AliceAppDelegateImpl(Lazy startupManager, Lazy userPreferencesManager) {
        this.mStartupManager = startupManager;
        this.mUserPreferencesManager = userPreferencesManager;
    }
}
