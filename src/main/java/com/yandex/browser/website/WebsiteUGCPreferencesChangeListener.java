/*
 * Dispatches a preference change to one of two targets chosen by classId. For 0 it runs each
 * Runnable registered on a WebsiteUGCPreferences; otherwise it forwards the new value to the dark
 * theme status updater.
 */
package com.yandex.browser.website;

import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;

import java.util.ArrayList;

import ru.yandex.searchplugin.morda.promo.DarkThemeEnabledStatusImpl;

public final class WebsiteUGCPreferencesChangeListener implements PreferenceHolder$ChangeListener {

    // 0: target is a WebsiteUGCPreferences, otherwise a DarkThemeEnabledStatusImpl.
    public final int classId;
    public final Object target;

    public WebsiteUGCPreferencesChangeListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object arg) {
        switch (this.classId) {
            case 0: {
                WebsiteUGCPreferences preferences = (WebsiteUGCPreferences) this.target;
                ArrayList listeners = (ArrayList) preferences.mUnreadNotificationsPreferenceListenersList;
                // Size is read once, so a Runnable appended during this pass does not run until
                // the next change.
                int size = listeners.size();
                for (int index = 0; index < size; index++) {
                    ((Runnable) listeners.get(index)).run();
                }
                return;
            }
            default:
                final DarkThemeEnabledStatusImpl darkThemeEnabledStatusImpl = (DarkThemeEnabledStatusImpl) this.target;
                // The changed value must be an Integer here; any other type fails the cast.
                darkThemeEnabledStatusImpl.updateDarkTheme((Integer) arg);
                return;
        }
    }
}
