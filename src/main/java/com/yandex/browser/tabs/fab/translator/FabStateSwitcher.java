package com.yandex.browser.tabs.fab.translator;

import com.yandex.camera.CameraApi;

/**
 * Handed to a FAB view state so that it can switch the FAB to another state through the FAB's
 * state helper.
 */
public final class FabStateSwitcher {
    public final CameraApi stateHelper;

    public FabStateSwitcher(CameraApi stateHelper) {
        this.stateHelper = stateHelper;
    }
}
