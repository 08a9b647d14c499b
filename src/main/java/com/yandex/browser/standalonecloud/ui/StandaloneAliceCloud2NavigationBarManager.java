/*
 * Turns the cloud UI's override amount into a two-state navigation bar color switch on the session
 * controller.
 */
package com.yandex.browser.standalonecloud.ui;

import com.yandex.browser.speech.alice.cloud.second.AliceCloud2NavigationBarManager;
import com.yandex.browser.standalonecloud.StandaloneCloudSessionControllerImpl;

/**
 * Switches the navigation bar color while the override value is above 0.1.
 */
public final class StandaloneAliceCloud2NavigationBarManager implements AliceCloud2NavigationBarManager {
    public final StandaloneCloudSessionControllerImpl sessionController;

    public StandaloneAliceCloud2NavigationBarManager(StandaloneCloudSessionControllerImpl standaloneCloudSessionControllerImpl) {
        this.sessionController = standaloneCloudSessionControllerImpl;
    }

    @Override
    public final void putOverride(float amount) {
        // The test is strict: an amount of exactly 0.1 counts as removal and passes true, while
        // 0.11 passes false to updateNavBarColor.
        if (amount > 0.1d) {
            this.sessionController.updateNavBarColor(false);
        } else {
            removeOverride();
        }
    }

    @Override
    public final void removeOverride() {
        this.sessionController.updateNavBarColor(true);
    }
}
