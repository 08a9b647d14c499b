/*
 * Holds the main application component and two lazily resolved dependencies, one for blink timers
 * and one for browser loading. All three are passed in through the constructor and exposed as
 * public final fields.
 */
package ru.yandex.searchplugin.webview;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.yatagan.Lazy;

public final class BroWebViewPageApiFactoryProvider {
    public final Yatagan$YazekaAppMainApplicationComponent mainAppComponent;

    public BroWebViewPageApiFactoryProvider(Yatagan$YazekaAppMainApplicationComponent mainAppComponent, Lazy blinkTimers, Lazy browserLoading) {
       this.mainAppComponent = mainAppComponent;
       this.blinkTimers = blinkTimers;
       this.browserLoading = browserLoading;
    }

    public final Lazy blinkTimers;
    public final Lazy browserLoading;
}
