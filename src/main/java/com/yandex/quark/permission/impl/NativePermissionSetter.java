/*
 * Forwards the outcome of a permission request to native code, under a permission name taken from
 * RequestPermissionsMapper.knownByAlice. The granted permission is first looked up directly. If it
 * has no name there, its Android manifest permission string selects a permission kind, which is
 * looked up instead. When neither lookup yields a name, the result is dropped without logging or a
 * native call. Otherwise it is logged at debug level and passed to setPermission.
 */
package com.yandex.quark.permission.impl;

import com.yandex.quark.contracts.internal.alice.scenario.permissions.RequestPermissionsMapper;
import com.yandex.quark.contracts.internal.permission.PermissionsListener;
import com.yandex.quark.core.common.internal.logger.QuarkProxyLogger;
import com.yandex.quark.jni.interfaces.QuarkNative;
import com.yandex.quark.permission.kinds.CallPhonePermission;
import com.yandex.quark.permission.kinds.UndefinedAndroidPermission;
import com.yandex.quark.permissions.Permission;
import com.yandex.quark.permissions.PermissionGrant;

import java.util.Map;

public final class NativePermissionSetter implements PermissionsListener {
    public final QuarkNative quarkNative;
    public final QuarkProxyLogger logger;

    public NativePermissionSetter(QuarkNative quarkNative, QuarkProxyLogger logger) {
        this.quarkNative = quarkNative;
        this.logger = logger;
    }

    /**
     *  Propagates permission request result to the native device state
     */
    @Override
    public final void onPermissionRequestComplete(PermissionGrant permissionsGrant) {
        Permission type = permissionsGrant.getType();
        boolean isGranted = permissionsGrant.isGranted();
        Map knownByAlice = (Map) RequestPermissionsMapper.knownByAlice;
        // getOrDefault with null behaves as get: a missing key yields null, which triggers the
        // fallback below.
        String permissionName = (String) knownByAlice.getOrDefault(type, null);
        if (permissionName == null) {
            // Fall back to the Android permission kind matching the manifest permission
            Object androidPermission;
            switch (type.toAndroidManifestPermission()) {
                case "android.permission.READ_CALENDAR":
                    androidPermission = CallPhonePermission.READ_CALENDAR;
                    break;
                case "android.permission.POST_NOTIFICATIONS":
                    androidPermission = CallPhonePermission.POST_NOTIFICATIONS;
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                    androidPermission = CallPhonePermission.ACCESS_FINE_LOCATION;
                    break;
                case "android.permission.WRITE_CALENDAR":
                    androidPermission = CallPhonePermission.WRITE_CALENDAR;
                    break;
                case "android.permission.SCHEDULE_EXACT_ALARM":
                    androidPermission = CallPhonePermission.SCHEDULE_EXACT_ALARM;
                    break;
                case "android.permission.READ_CONTACTS":
                    androidPermission = CallPhonePermission.READ_CONTACTS;
                    break;
                // Any manifest permission outside the six listed cases gets a fresh
                // UndefinedAndroidPermission as the lookup key.
                default:
                    androidPermission = new UndefinedAndroidPermission();
                    break;
            }
            // This lookup may still return null, and the check below handles that case.
            permissionName = (String) knownByAlice.getOrDefault(androidPermission, null);
        }
        if (permissionName != null) {
            String message = "Setting permission " + permissionName + " in device state to " + isGranted;
            logger.debug("Permissions", message);
            // Only a name found in the map reaches native code, and the grant flag is passed
            // through unchanged.
            quarkNative.setPermission(permissionName, isGranted);
        }
    }

}
