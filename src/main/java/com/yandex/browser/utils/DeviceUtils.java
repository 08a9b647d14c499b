/*
 * Reads two device security facts through system services looked up on Log.sApplicationContext:
 * whether a secure lock screen is set and whether storage encryption is active.
 */
package com.yandex.browser.utils;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;

import org.chromium.base.Log;

public final class DeviceUtils {
    /**
     * Check whether valid secure lock exists on the device.
     */
    public static boolean isDeviceSecure() {
        KeyguardManager keyguardManager = (KeyguardManager) Log.sApplicationContext.getSystemService("keyguard");
        return keyguardManager.isDeviceSecure();
    }
    public static boolean isStorageEncrypted() {
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) Log.sApplicationContext.getSystemService("device_policy");
        // Active, active per user and active with the default key all count as encrypted;
        // inactive, activating or unsupported statuses fall through to false.
        switch (devicePolicyManager.getStorageEncryptionStatus()) {
            case DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE:
            case DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER:
            case DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_DEFAULT_KEY:
                return true;
        }
        return false;
    }
}
