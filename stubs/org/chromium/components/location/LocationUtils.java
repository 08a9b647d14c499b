// Stand-in for the browser engine's LocationUtils: location permission and system setting checks on the platform's APIs (its native library is not available).
package org.chromium.components.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Process;

import org.chromium.base.Log;

public class LocationUtils {
    private static LocationUtils sInstance;

    public static LocationUtils getInstance() {
        if (sInstance == null) {
            sInstance = new LocationUtils();
        }
        return sInstance;
    }

    /** Whether the application holds the permission. */
    public static boolean hasPermission(String permission) {
        return Log.sApplicationContext.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether location is turned on in the system settings; a "no_share_location" user restriction counts as off. */
    public static boolean isSystemLocationSettingEnabled() {
        if (((android.os.UserManager) Log.sApplicationContext.getSystemService(Context.USER_SERVICE)).hasUserRestriction("no_share_location")) {
            return false;
        }
        LocationManager manager = (LocationManager) Log.sApplicationContext.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled();
    }
}
