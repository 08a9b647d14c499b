package com.yandex.browser.preferences.behavior.passman;

import com.yandex.app.lib.preferences.behavior.OnDisabledClickListener;
import com.yandex.app.lib.preferences.behavior.PreferenceController;
import com.yandex.browser.preferences.navigation.ContentRouter;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController;

/**
 * classId decides both the click action and the type that mUnlockStateController must have.
 */
public final class PasswordsListPreferenceController implements PreferenceController {

    public final Object mUnlockStateController;

    @Override
    public void onClick() {
        // Kind 0 needs a Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController and every other kind needs a ContentRouter. A mismatch
        // throws ClassCastException on click.
        switch(classId) {
            case 0: {
            ((Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController) mUnlockStateController).requestUnlock(0);
                return;
            } default: {
            ((ContentRouter) mUnlockStateController).openBlockerExtensions();
            }
        }
    }

    @Override
    public OnDisabledClickListener getOnDisabledClickListener() {
        // Every kind returns null, so disabled clicks never get a listener.
        switch(classId) {
            case 0: {
        return null;
            } default: {
            return null;
            }
        }
    }

    // Selects which behaviour this controller runs.
    public final int classId;
    public PasswordsListPreferenceController(Object unlockStateController, int id) {
        classId = id;
        mUnlockStateController = unlockStateController;
    }
}
