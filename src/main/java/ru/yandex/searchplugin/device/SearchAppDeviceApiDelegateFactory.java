/*
 * Stores the provider passed at construction in the public final field deviceInfoProvider; the
 * class has no behavior of its own.
 */
package ru.yandex.searchplugin.device;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

public final class SearchAppDeviceApiDelegateFactory {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl deviceInfoProvider;

    public SearchAppDeviceApiDelegateFactory(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl deviceInfoProvider) {
        this.deviceInfoProvider = deviceInfoProvider;
    }
}
