// Stand-in for the browser engine's LocationProvider (its native library is not available).
package org.chromium.device.geolocation;

public class LocationProvider {
}
