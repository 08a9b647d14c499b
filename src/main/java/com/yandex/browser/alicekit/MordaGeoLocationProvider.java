package com.yandex.browser.alicekit;

import com.yandex.alicekit.core.location.GeoLocationProvider;

/**
 * Narrows the alicekit location provider so that getLocation returns this package's
 * AliceKitGeoLocation type.
 */
public interface MordaGeoLocationProvider extends GeoLocationProvider {
    AliceKitGeoLocation getLocation();
}
