/*
 * Keeps the app data provider and image engine component received at construction in two final
 * public fields; the class declares no methods beyond its constructor.
 */
package ru.yandex.searchplugin.morda.div;

import com.yandex.browser.YazekaAppProvider;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class DivImagesPreloaderDelegate {
    public final YazekaAppProvider mordaDataProvider;
    public final Yatagan$FeedSdkComponent$DoubleCheck mordaImageEngine;

    public DivImagesPreloaderDelegate(final YazekaAppProvider mordaDataProvider, final Yatagan$FeedSdkComponent$DoubleCheck mordaImageEngine) {
        this.mordaDataProvider = mordaDataProvider;
        this.mordaImageEngine = mordaImageEngine;
    }
}
