/*
 * Listens for power-saving mode changes and pushes the controller's current enabled flag into an
 * image state switcher, so the switcher follows the value read at each change.
 */
package com.yandex.browser.omnibar.bars.tool;

import com.yandex.browser.powersavingmode.PowerSavingModeController;
import com.yandex.browser.powersavingmode.PowerSavingModeController$Observer;
import com.yandex.browser.utils.stateswitcher.ImageStateSwitcher;

public final class BottomToolbarMenu$$ExternalSyntheticLambda1 implements PowerSavingModeController$Observer {
    public final BottomToolbarMenu view;
    public final ImageStateSwitcher switcher;

    public BottomToolbarMenu$$ExternalSyntheticLambda1(BottomToolbarMenu view, ImageStateSwitcher switcher) {
        this.view = view;
        this.switcher = switcher;
    }

    @Override
    public final void onPowerSavingModeStateChanged() {
        // The view's loadingTask field is cast to PowerSavingModeController, so it must hold that
        // type or this throws ClassCastException.
        Boolean enabled = ((PowerSavingModeController) view.loadingTask).isEnabled();
        switcher.transit(enabled, false, false);
    }

}
