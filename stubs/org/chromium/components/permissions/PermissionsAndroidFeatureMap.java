// Stand-in for the browser engine's PermissionsAndroidFeatureMap (its native library is not available).
package org.chromium.components.permissions;

public class PermissionsAndroidFeatureMap {
    public static Object sInstance;
}
