/*
 * Source of GeoLocation values, which callers pull on demand through one getter.
 */
package com.yandex.alicekit.core.location;

public interface GeoLocationProvider {
    GeoLocation getLocation();
}
