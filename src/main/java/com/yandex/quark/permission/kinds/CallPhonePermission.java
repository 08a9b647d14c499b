package com.yandex.quark.permission.kinds;

import com.yandex.quark.permissions.Permission;

/**
 * One class stands for several manifest permissions. The id given to the constructor picks which
 * string toAndroidManifestPermission returns.
 */
public final class CallPhonePermission implements Permission {

    public static final CallPhonePermission INSTANCE$1 = new CallPhonePermission(1);
    public static final CallPhonePermission INSTANCE$2 = new CallPhonePermission(2);
    public static final CallPhonePermission INSTANCE = new CallPhonePermission(0);
    public static final CallPhonePermission INSTANCE$3 = new CallPhonePermission(3);
    public static final CallPhonePermission INSTANCE$4 = new CallPhonePermission(4);
    public static final CallPhonePermission INSTANCE$5 = new CallPhonePermission(5);
    public static final CallPhonePermission INSTANCE$6 = new CallPhonePermission(6);
    public static final CallPhonePermission INSTANCE$7 = new CallPhonePermission(7);
    // Selects which manifest permission this instance stands for.
    public final int id;

    public CallPhonePermission(int i) {
        this.id = i;
    }

    @Override
    public final String toAndroidManifestPermission() {
        // Any id outside 0 to 6, negative ones included, falls to the default. For example,
        // INSTANCE$7 and new CallPhonePermission(99) both report WRITE_CALENDAR.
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
            default:
                return "android.permission.WRITE_CALENDAR";
        }
    }
}
