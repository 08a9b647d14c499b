/*
 * Listens to browser loading by registering a ConfigUpdateObserver$BrowserLoadingListener as soon
 * as an instance is built, keeping a lazy country provider for that listener.
 */
package ru.yandex.searchplugin.config;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.loader.BrowserLoadingController;

public final class ConfigUpdateObserver {
    public final BrowserLoadingController browserLoadingController;
    public final Lazy countryProvider;

    public ConfigUpdateObserver(Lazy countryProvider, BrowserLoadingController browserLoadingController) {
        this.countryProvider = countryProvider;
        this.browserLoadingController = browserLoadingController;
        // Registration runs in the constructor, so each new instance adds one more listener to the
        // controller.
        ConfigUpdateObserver$BrowserLoadingListener loadingListener = new ConfigUpdateObserver$BrowserLoadingListener(this);
        browserLoadingController.addLoadingListener(loadingListener);
    }
}
