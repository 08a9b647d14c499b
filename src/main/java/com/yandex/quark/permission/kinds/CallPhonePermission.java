/*
 * Maps a small set of Android runtime permissions onto one class. Each instance carries an integer
 * id, and toAndroidManifestPermission turns that id into a manifest permission string. Shared
 * static instances serve as the keys callers pass around, and the lowercase and uppercase names
 * alias the same objects.
 */
package com.yandex.quark.permission.kinds;

import com.yandex.quark.permissions.Permission;

/**
 * Does not override equals or hashCode, so instances compare by identity: new
 * CallPhonePermission(3) is a different key from POST_NOTIFICATIONS even though both yield the
 * same string.
 */
public final class CallPhonePermission implements Permission {

    public static final CallPhonePermission INSTANCE$1 = new CallPhonePermission(1);
    public static final CallPhonePermission INSTANCE$2 = new CallPhonePermission(2);
    /**
     * Id 0 has only this one name. The order of declaration does not matter, since each field is
     * built independently.
     */
    public static final CallPhonePermission INSTANCE = new CallPhonePermission(0);
    public static final CallPhonePermission INSTANCE$3 = new CallPhonePermission(3);
    public static final CallPhonePermission INSTANCE$4 = new CallPhonePermission(4);
    public static final CallPhonePermission INSTANCE$5 = new CallPhonePermission(5);
    public static final CallPhonePermission INSTANCE$6 = new CallPhonePermission(6);
    public static final CallPhonePermission INSTANCE$7 = new CallPhonePermission(7);
    // The kinds by the names the permission mappers use; each name is one of the instances above,
    // so lookups by either name meet the same key. internetConnectionInfo is the one kind that no
    // other name covers (coarse location, which Wi-Fi connection info needs).
    public static final CallPhonePermission internetConnectionInfo = INSTANCE$1;
    public static final CallPhonePermission location = INSTANCE$2;
    public static final CallPhonePermission ACCESS_FINE_LOCATION = INSTANCE$2;
    public static final CallPhonePermission postNotifications = INSTANCE$3;
    public static final CallPhonePermission POST_NOTIFICATIONS = INSTANCE$3;
    public static final CallPhonePermission readCalendar = INSTANCE$4;
    public static final CallPhonePermission READ_CALENDAR = INSTANCE$4;
    public static final CallPhonePermission readContacts = INSTANCE$5;
    public static final CallPhonePermission READ_CONTACTS = INSTANCE$5;
    public static final CallPhonePermission scheduleExactAlarm = INSTANCE$6;
    public static final CallPhonePermission SCHEDULE_EXACT_ALARM = INSTANCE$6;
    public static final CallPhonePermission writeCalendar = INSTANCE$7;
    public static final CallPhonePermission WRITE_CALENDAR = INSTANCE$7;
    // Selects which manifest permission this instance stands for.
    public final int id;

    /**
     * The id is stored without a range check.
     */
    public CallPhonePermission(int i) {
        this.id = i;
    }

    @Override
    public final String toAndroidManifestPermission() {
        switch (this.id) {
            case 0:
                return "android.permission.CALL_PHONE";
            case 1:
                return "android.permission.ACCESS_COARSE_LOCATION";
            case 2:
                return "android.permission.ACCESS_FINE_LOCATION";
            case 3:
                return "android.permission.POST_NOTIFICATIONS";
            case 4:
                return "android.permission.READ_CALENDAR";
            case 5:
                return "android.permission.READ_CONTACTS";
            case 6:
                return "android.permission.SCHEDULE_EXACT_ALARM";
            // Catches id 7 and also any unlisted id, such as -1 or 8, so those ids return the
            // WRITE_CALENDAR permission too.
            default:
                return "android.permission.WRITE_CALENDAR";
        }
    }
}
