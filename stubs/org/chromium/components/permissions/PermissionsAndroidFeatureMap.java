// Stand-in for the browser engine's PermissionsAndroidFeatureMap (its native library is not available).
package org.chromium.components.permissions;

public class PermissionsAndroidFeatureMap extends org.chromium.base.FeatureMap {
    public static final PermissionsAndroidFeatureMap sInstance = new PermissionsAndroidFeatureMap();
}
