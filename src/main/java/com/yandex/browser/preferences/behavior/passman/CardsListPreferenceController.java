package com.yandex.browser.preferences.behavior.passman;

import com.yandex.app.lib.preferences.behavior.PreferenceController;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController;

/**
 * Issues one unlock request per click. The request code depends on classId.
 */
public final class CardsListPreferenceController implements PreferenceController {

    // Selects which unlock request this controller issues on click.
    public final int classId;
    public final Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController mUnlockStateController;

    @Override
    public void onClick() {
        // classId 0 requests 3 and classId 1 requests 2. Any other value, negatives included,
        // requests 1.
        switch(classId) {
            case 0: {
                mUnlockStateController.requestUnlock(3);
                return;
            }
            case 1: {
                mUnlockStateController.requestUnlock(2);
                return;
            } default: {
                mUnlockStateController.requestUnlock(1);
            }
        }
    }

    public CardsListPreferenceController(Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController unlockStateController, int id) {
        classId = id;
        mUnlockStateController = unlockStateController;
    }
}
