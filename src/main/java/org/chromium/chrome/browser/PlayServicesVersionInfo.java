/*
 * Builds a diagnostic line about Google Play services, such as SDK=X; Installed=Y; Access=3p. It
 * combines the compiled SDK version, the installed package version and whether the services can be
 * used.
 */
package org.chromium.chrome.browser;

import android.content.pm.PackageInfo;

import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Locale;

import org.chromium.base.Log;
import org.chromium.base.PackageUtils;
import org.chromium.components.externalauth.ExternalAuthUtils;
import org.chromium.components.externalauth.UserRecoverableErrorHandler;

public final class PlayServicesVersionInfo {
    public static String getGmsInfo() {
        long j = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        PackageInfo packageInfo = PackageUtils.getPackageInfo("com.google.android.gms", 0);
        // A missing package gives -1, which is clamped to 0, so the line then reads Installed=0.
        int i = packageInfo != null ? packageInfo.versionCode : -1;
        if (i < 0) {
            i = 0;
        }
        long j2 = i;
        ExternalAuthUtils.sInstance.getClass();
        if (ExternalAuthUtils.canUseGooglePlayServices(new UserRecoverableErrorHandler())) {
            Log.sApplicationContext.getPackageName();
        }
        // Access is 3p when Play services can be used, and none otherwise.
        String str = ExternalAuthUtils.canUseGooglePlayServices(new UserRecoverableErrorHandler()) ? "3p" : "none";
        StringBuilder sb = new StringBuilder();
        Locale locale = Locale.US;
        sb.append("SDK=" + j + "; ");
        sb.append("Installed=" + j2 + "; ");
        sb.append("Access=" + str);
        return sb.toString();
    }
}
