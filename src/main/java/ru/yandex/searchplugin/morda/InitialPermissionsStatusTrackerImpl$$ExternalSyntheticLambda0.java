/*
 * Listener that writes "COMPLETED" under "initial_permissions_status" in CommonPreferences when
 * the request observable reports that it has finished.
 */
package ru.yandex.searchplugin.morda;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

public final class InitialPermissionsStatusTrackerImpl$$ExternalSyntheticLambda0
        implements InitialPermissionsRequestObservable$Listener {
    @Override
    public final void onRequestFinished() {
        CommonPreferences.setString("initial_permissions_status", "COMPLETED");
    }
}
