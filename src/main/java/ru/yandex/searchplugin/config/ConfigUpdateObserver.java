/*
 * At construction, registers a loading listener with the browser loading controller, wrapping this
 * observer so that the listener can reach the country provider and the loading controller.
 */
package ru.yandex.searchplugin.config;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.root.MainRoot2;

public final class ConfigUpdateObserver {
    public final BrowserLoadingController browserLoadingController;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl countryProvider;

    public ConfigUpdateObserver(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl countryProvider, BrowserLoadingController browserLoadingController) {
        this.countryProvider = countryProvider;
        this.browserLoadingController = browserLoadingController;
        // Both fields are assigned before this escapes into the listener, so the listener never
        // sees them unset even though construction has not yet finished.
        MainRoot2 loadingListener = new MainRoot2(this, 26);
        browserLoadingController.addLoadingListener(loadingListener);
    }
}
