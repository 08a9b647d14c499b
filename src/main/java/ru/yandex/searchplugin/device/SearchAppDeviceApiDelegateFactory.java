/*
 * Stores a lazily provided device-info dependency passed in at construction, without resolving it
 * here.
 */
package ru.yandex.searchplugin.device;

import com.yandex.yatagan.Lazy;

public final class SearchAppDeviceApiDelegateFactory {
    public final Lazy deviceInfoProvider;

    public SearchAppDeviceApiDelegateFactory(Lazy deviceInfoProvider) {
        this.deviceInfoProvider = deviceInfoProvider;
    }
}
