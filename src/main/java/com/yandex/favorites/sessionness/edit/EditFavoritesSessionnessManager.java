/*
 * Records when an edit-favorites session ends by writing a future timestamp into common
 * preferences.
 */
package com.yandex.favorites.sessionness.edit;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.divpro.di.ViewModule;
import com.yandex.favorites.model.FavoritesPreferencesImpl;

import java.util.Date;

public final class EditFavoritesSessionnessManager {

    public final FavoritesPreferencesImpl preferences;

    public final Date endDate;

    public EditFavoritesSessionnessManager(FavoritesPreferencesImpl preferencesImpl, ViewModule module) {
        this.preferences = preferencesImpl;
        // Set to construction time and not changed here; resetTimer writes its deadline to
        // preferences, not to this field.
        this.endDate = new Date();
    }

    public final void resetTimer() {
        // The session ends three hours from now.
        long endTime = new Date().getTime() + 10800000;
        // Only touches the preferences object; the deadline itself is written through the static
        // CommonPreferences.setLong under a fixed key, in milliseconds (3 × 3600 × 1000 =
        // 10800000).
        this.preferences.getClass();
        CommonPreferences.setLong(endTime, "edit_favorites_session_end_time_timestamp");
    }
}
