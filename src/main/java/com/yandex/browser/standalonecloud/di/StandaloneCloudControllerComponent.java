package com.yandex.browser.standalonecloud.di;

import com.yandex.browser.standalonecloud.StandaloneCloudSessionController;

/**
 * The session component used when the full one is not built (dialog disabled or keyguard locked):
 * it only hands out the controller it was given.
 */
public final class StandaloneCloudControllerComponent implements StandaloneCloudSessionComponent {
    public final StandaloneCloudSessionController sessionController;

    public StandaloneCloudControllerComponent(StandaloneCloudSessionController sessionController) {
        this.sessionController = sessionController;
    }

    @Override
    public StandaloneCloudSessionController getSessionController() {
        return sessionController;
    }
}
