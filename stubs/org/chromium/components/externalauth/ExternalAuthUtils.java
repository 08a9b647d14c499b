// Stand-in for the browser engine's ExternalAuthUtils (its native library is not available).
package org.chromium.components.externalauth;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.chromium.base.Log;

public class ExternalAuthUtils {
    public static final ExternalAuthUtils sInstance = new ExternalAuthUtils();

    /** True when Google Play services can be used; otherwise the handler gets the error code. */
    public static boolean canUseGooglePlayServices(UserRecoverableErrorHandler errorHandler) {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(Log.sApplicationContext);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        }
        errorHandler.handleError(Log.sApplicationContext, result);
        return false;
    }
}
