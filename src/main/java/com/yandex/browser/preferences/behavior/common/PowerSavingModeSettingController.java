/*
 * On click, opens power-saving settings through the content router. On show, it resolves the lazy
 * controller and discards the result, so the controller is created once the preference is shown
 * rather than when this object is built.
 */
package com.yandex.browser.preferences.behavior.common;

import com.yandex.app.lib.preferences.behavior.PreferenceController;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.preferences.navigation.ContentRouter;

public final class PowerSavingModeSettingController implements PreferenceController {

    public final ContentRouter mContentRouter;
    public final Lazy mController;

    public PowerSavingModeSettingController(ContentRouter contentRouter,
                                            Lazy controller) {
        mContentRouter = contentRouter;
        mController = controller;
    }

    @Override
    public void onClick() {
        mContentRouter.openPowerSavingModeSettings();
    }

    @Override
    public void onShow() {
        mController.get();
    }
}
