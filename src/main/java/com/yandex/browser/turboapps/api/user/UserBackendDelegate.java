/*
 * Bundles the UUID, device id and region providers that UserBackendImpl reaches through its lazy
 * delegate. It is a plain holder with no logic of its own.
 */
package com.yandex.browser.turboapps.api.user;

import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;
import com.yandex.clid.ClidIntentReporter;

public final class UserBackendDelegate {
    public final DeviceIdProvider deviceIdProvider;
    public final ClidIntentReporter userRegionProvider;
    public final UuidProvider uuidProvider;

    public UserBackendDelegate(UuidProvider uuidProvider, DeviceIdProvider deviceIdProvider, ClidIntentReporter userRegionProvider) {
        this.uuidProvider = uuidProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.userRegionProvider = userRegionProvider;
    }
}
