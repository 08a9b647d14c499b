/*
 * Gives access to the session controller of a standalone cloud session.
 */
package com.yandex.browser.standalonecloud.di;

import com.yandex.browser.standalonecloud.StandaloneCloudSessionController;

public interface StandaloneCloudSessionComponent {
    StandaloneCloudSessionController getSessionController();
}
