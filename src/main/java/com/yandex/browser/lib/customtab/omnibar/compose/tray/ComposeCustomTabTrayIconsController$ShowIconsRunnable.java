package com.yandex.browser.lib.customtab.omnibar.compose.tray;

import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The runnable that publishes the tray icons picked for the requested ones.
 * Moved out of the shared ZeroSerpPreloader$$ExternalSyntheticLambda0 (its kind 20), body unchanged.
 */
public final class ComposeCustomTabTrayIconsController$ShowIconsRunnable implements Runnable {
    public final ComposeCustomTabTrayIconsController mOwner;

    public ComposeCustomTabTrayIconsController$ShowIconsRunnable(ComposeCustomTabTrayIconsController owner) {
        mOwner = owner;
    }

    @Override
    public final void run() {
        ComposeCustomTabTrayIconsController composeCustomTabTrayIconsController = (ComposeCustomTabTrayIconsController) mOwner;
        List icons = composeCustomTabTrayIconsController.trayIconsPicker.getIcons(composeCustomTabTrayIconsController.requestedToBeShownIcons);
        MutableStateFlow stateFlowImpl = composeCustomTabTrayIconsController._trayIcons;
        stateFlowImpl.getClass();
        stateFlowImpl.setValue(icons);
        return;
    }
}
