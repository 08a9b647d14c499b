/*
 * Stores the main application component and two providers. The constructor only assigns them.
 */
package ru.yandex.searchplugin.webview;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

public final class BroWebViewPageApiFactoryProvider {
    public final Yatagan$YazekaAppMainApplicationComponent mainAppComponent;

    /**
     * Both providers have the same type, so argument order matters. The second parameter becomes
     * blinkTimers and the third becomes browserLoading.
     */
    public BroWebViewPageApiFactoryProvider(Yatagan$YazekaAppMainApplicationComponent mainAppComponent, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl blinkTimers, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl browserLoading) {
       this.mainAppComponent = mainAppComponent;
       this.blinkTimers = blinkTimers;
       this.browserLoading = browserLoading;
    }

    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl blinkTimers;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl browserLoading;
}
