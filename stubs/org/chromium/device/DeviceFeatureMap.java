// Stand-in for the browser engine's DeviceFeatureMap (its native library is not available).
package org.chromium.device;

public class DeviceFeatureMap {
    public static org.chromium.base.FeatureMap sInstance;
}
