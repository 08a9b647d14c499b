// Stand-in for the browser engine's LocationProviderGmsCore..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.device.geolocation;

public class LocationProviderGmsCore$$ExternalSyntheticLambda0 {
    public LocationProviderGmsCore$$ExternalSyntheticLambda0() {
    }

    public LocationProviderGmsCore$$ExternalSyntheticLambda0(int p0) {
    }
}
