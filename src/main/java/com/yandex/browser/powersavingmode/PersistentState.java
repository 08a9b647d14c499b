/*
 * Gives access to power saving preferences and, on construction, prunes any stored feature names
 * listed in AffectedFeature.REMOVED_NAMES.
 */
package com.yandex.browser.powersavingmode;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.root.MainRoot$3;

import java.util.Set;

public final class PersistentState {
    public final MainRoot$3 mPreferencesAccessor;

    public PersistentState() {
        MainRoot$3 mainRoot$3 = new MainRoot$3();
        this.mPreferencesAccessor = mainRoot$3;
        // Drop stored names of features that no longer exist.
        Set stringSet = CommonPreferences.getStringSet("power_saving_mode.enabled_features");
        // removeAll returns true only if something was dropped, so the set is written back only
        // when it changed; for example, a stored {sync, animations} is saved as {animations}.
        if (stringSet.removeAll(AffectedFeature.REMOVED_NAMES)) {
            CommonPreferences.setStringSet("power_saving_mode.enabled_features", stringSet);
        }
    }
}
