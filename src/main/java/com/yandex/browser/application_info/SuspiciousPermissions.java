/*
 * Maps a fixed set of Android permission names to single-bit flags in a long, and folds a
 * package's requested permissions into one bitmask. The static initializer fills two mirrored
 * HashMaps through addPermission, one keyed by flag and one by name. fromManifestPermissions reads
 * the name-keyed map. Bits 0 through 48 are each used exactly once, so any mask can be decoded bit
 * by bit back into names through FLAG_TO_PERMISSION.
 */
package com.yandex.browser.application_info;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

public final class SuspiciousPermissions {
    /**
     * Reverse of PERMISSION_TO_FLAG, for turning a set bit back into its permission name.
     */
    public static final HashMap<Long, String> FLAG_TO_PERMISSION = new HashMap<>();
    public static final HashMap<String, Long> PERMISSION_TO_FLAG = new HashMap<>();
    /**
     * Writes to both maps together. Reusing a mask or a name would overwrite one map's entry and
     * leave a stale entry in the other, so each call needs a new bit and a new name.
     */
    public static void addPermission(long mask, String permission) {
        FLAG_TO_PERMISSION.put(mask, permission);
        PERMISSION_TO_FLAG.put(permission, mask);
    }

    /**
     * ORs together the flags of the listed permissions; unknown names add 0, so an empty list
     * gives 0. Example: CAMERA (1L << 13 = 8192) with ACCESS_FINE_LOCATION (1L << 3 = 8) gives
     * 8200, and listing CAMERA twice leaves it at 8200.
     */
    public static long fromManifestPermissions(@NonNull final List<String> permissions) {
        long result = 0;
        for (String permission : permissions) {
            // The null check is needed because unboxing the null returned for an untracked name
            // would throw a NullPointerException.
            result |= PERMISSION_TO_FLAG.get(permission) == null ? 0 : PERMISSION_TO_FLAG.get(permission);
        }
        return result;
    }

    static {
        // ACCESS_LOCATION_PERMISSION
        addPermission(1L << 1, "android.permission.ACCESS_BACKGROUND_LOCATION");
        // Bit positions follow the alphabetical order of all 49 names across the whole table, not
        // these groups, so the bits in one group are not contiguous.
        addPermission(1L << 2, "android.permission.ACCESS_COARSE_LOCATION");
        addPermission(1L << 3, "android.permission.ACCESS_FINE_LOCATION");

        // CALLING_APPS_PERMISSION
        addPermission(1L << 0, "android.permission.ACCEPT_HANDOVER");
        addPermission(1L << 5, "android.permission.ADD_VOICEMAIL");
        addPermission(1L << 6, "android.permission.ANSWER_PHONE_CALLS");
        addPermission(1L << 12, "android.permission.CALL_PHONE");
        addPermission(1L << 20, "android.permission.MODIFY_PHONE_STATE");
        addPermission(1L << 22, "android.permission.PROCESS_OUTGOING_CALLS");
        addPermission(1L << 25, "android.permission.READ_CALL_LOG");
        addPermission(1L << 29, "android.permission.READ_PHONE_NUMBERS");
        addPermission(1L << 30, "android.permission.READ_PHONE_STATE");
        addPermission(1L << 31, "android.permission.READ_PRIVILEGED_PHONE_STATE");
        addPermission(1L << 42, "android.permission.USE_SIP");
        addPermission(1L << 44, "android.permission.WRITE_CALL_LOG");

        // SMS_PERMISSION
        addPermission(1L << 32, "android.permission.READ_SMS");
        // Bits 32 and up need the long literal 1L: with an int, 1 << 34 is masked to 1 << 2 and
        // would collide with ACCESS_COARSE_LOCATION.
        addPermission(1L << 34, "android.permission.RECEIVE_MMS");
        addPermission(1L << 35, "android.permission.RECEIVE_SMS");
        addPermission(1L << 36, "android.permission.RECEIVE_WAP_PUSH");
        addPermission(1L << 40, "android.permission.SEND_SMS");

        // CAMERA_MICROPHONE_PERMISSION
        addPermission(1L << 10, "android.permission.BODY_SENSORS");
        addPermission(1L << 11, "android.permission.BODY_SENSORS_BACKGROUND");
        addPermission(1L << 13, "android.permission.CAMERA");
        addPermission(1L << 14, "android.permission.CAPTURE_AUDIO_OUTPUT");
        addPermission(1L << 37, "android.permission.RECORD_AUDIO");

        // STORAGE_PERMISSION
        addPermission(1L << 19, "android.permission.MANAGE_EXTERNAL_STORAGE");
        addPermission(1L << 27, "android.permission.READ_EXTERNAL_STORAGE");
        addPermission(1L << 46, "android.permission.WRITE_EXTERNAL_STORAGE");

        // CONTACTS_CALENDAR_PERMISSION
        addPermission(1L << 24, "android.permission.READ_CALENDAR");
        addPermission(1L << 26, "android.permission.READ_CONTACTS");
        addPermission(1L << 43, "android.permission.WRITE_CALENDAR");
        addPermission(1L << 45, "android.permission.WRITE_CONTACTS");

        // NETWORK_PERMISSION
        addPermission(1L << 9, "android.permission.BLUETOOTH_ADMIN");
        addPermission(1L << 15, "android.permission.CHANGE_NETWORK_STATE");
        addPermission(1L << 16, "android.permission.CHANGE_WIFI_STATE");

        // SYSTEM_CHANGES_PERMISSION
        addPermission(1L << 4, "android.permission.ACCESS_NOTIFICATION_POLICY");
        addPermission(1L << 7, "android.permission.AUTHENTICATE_ACCOUNTS");
        addPermission(1L << 8, "android.permission.BIND_ACCESSIBILITY_SERVICE");
        addPermission(1L << 17, "android.permission.GET_ACCOUNTS");
        addPermission(1L << 21, "android.permission.PACKAGE_USAGE_STATS");
        addPermission(1L << 23, "android.permission.QUERY_ALL_PACKAGES");
        addPermission(1L << 28, "android.permission.READ_FRAME_BUFFER");
        addPermission(1L << 33, "android.permission.RECEIVE_BOOT_COMPLETED");
        addPermission(1L << 41, "android.permission.TEMPORARY_ENABLE_ACCESSIBILITY");
        addPermission(1L << 47, "android.permission.WRITE_SECURE_SETTINGS");
        // Bit 48 is the highest position in use; a new permission can take any free bit up to 63.
        addPermission(1L << 48, "android.permission.WRITE_SETTINGS");

        // INSTALL_PACKAGES_PERMISSION
        addPermission(1L << 18, "android.permission.INSTALL_PACKAGES");
        addPermission(1L << 38, "android.permission.REQUEST_DELETE_PACKAGES");
        addPermission(1L << 39, "android.permission.REQUEST_INSTALL_PACKAGES");
    }
}
