/*
 * Obtains clids from a companion preinstall app through its content provider and saves them to
 * ClidStorage. Once a success has been recorded in preferences, later calls return the stored
 * clids instead. Otherwise the method resolves the provider and requires both apps' first-install
 * times to be close. It reads a URI from the provider's first row, checks that read access to that
 * URI is granted, and parses the stream into PreinstallData. Any failure along the way returns
 * null.
 */
package com.yandex.clid.preinstallsatellite;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;

import androidx.core.os.BundleCompatApp;

import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.clid.ClidStorage;
import com.yandex.div.svg.SvgDecoder;
import com.yandex.report.ReportManager;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public final class PreinstallSatelliteInteractor {
    public final Application context;
    public final ExecutorsProvider executorsProvider;
    public final ClidStorage clidStorage;

    public PreinstallSatelliteInteractor(ExecutorsProvider executorsProvider, Application context,
                                         ClidStorage clidStorage, CommonPreferencesWrapperImpl commonPreferencesWrapper, SvgDecoder svgDecoder) {
        this.executorsProvider = executorsProvider;
        this.context = context;
        this.clidStorage = clidStorage;
    }

    /**
     * Returns null, never an empty map, when nothing is obtained. The received flag is set only
     * when a non-empty clid map arrives, so every earlier failure lets the next call try again.
     */
    public final Map fetchPreinstallClids() {
        Map clids;

        // This shortcut returns whatever ClidStorage holds, which may include clids saved from
        // other sources.
        boolean dataReceivedEarlierCheck = CommonPreferences.getBoolean("preinstall_satellite_data_received", false);
        if (dataReceivedEarlierCheck) {
            clids = this.clidStorage.getClids();
            return clids;
        }

        Application context = this.context;
        PackageManager packageManager = context.getPackageManager();

        int pid = Process.myPid();
        int uid = Process.myUid();
        int READ_URI_PERMISSION = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        String AUTHORITY = "com.yandex.preinstallsatellite.provider";
        String AUTHORITY_URI = "content://com.yandex.preinstallsatellite.provider/data";

        try {
            ProviderInfo providerInfo = packageManager.resolveContentProvider(AUTHORITY, 131072);
            if (providerInfo == null) {
                return null;
            }
            String packageNameOfPreinstallApp = providerInfo.packageName;

            long firstInstallTimeOfPreinstallApp = packageManager.getPackageInfo(packageNameOfPreinstallApp, 0).firstInstallTime;
            long firstInstallTimeOfApp = packageManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;

            // The satellite is trusted only if both apps were installed within one day of each other.
            boolean installedAroundSameTime = Math.abs(firstInstallTimeOfPreinstallApp - firstInstallTimeOfApp) <= 86400000;
            if (!installedAroundSameTime) {
                ReportManager.getReporter("main").logEvent("preinstall satellite not confirmed");
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        String uriString = null;
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = Uri.parse(AUTHORITY_URI);

            cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null) {
                // Only the first row's "content" column is read. A missing column throws and is
                // caught, leaving uriString null. The cursor is closed in finally on every path.
                int columnIndex = cursor.getColumnIndexOrThrow("content");
                boolean hasRowData = cursor.moveToFirst();

                uriString = hasRowData ? cursor.getString(columnIndex) : null;
            }
        } catch (Exception e) {
            uriString = null;
        } finally {
            BundleCompatApp.closeSilently(cursor);
        }
        String uriString_ = uriString;
        Uri uri = null;
        // Uri.parse yields a Uri for any non-null string, so the null check below catches only a
        // missing value.
        if (uriString_ != null) {
            uri = Uri.parse(uriString_);
        }
        if (uri == null) {
            return null;
        }
        // Checks read access for this process's own pid and uid, so the satellite must have
        // granted access to the URI it handed over.
        int permissionCheck = context.checkUriPermission(uri, pid, uid, READ_URI_PERMISSION);

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            ReportManager.getReporter("main").logEvent("preinstall satellite uri received");

            PreinstallData preinstallData = null;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                InputStream inputStream = contentResolver.openInputStream(uri);
                if (inputStream == null) {
                    return null;
                }
                // A parse or open failure is swallowed and leaves preinstallData null, which ends
                // in the final return null.
                preinstallData = SvgDecoder.parsePreinstallData(inputStream);
            } catch (Exception e) {
            }

            if (preinstallData != null) {
                boolean hasClids = !preinstallData.clids.isEmpty();

                if (hasClids) {
                    ReportManager.getReporter("main").logEvent("preinstall satellite clids received");
                    // The flag is set before the clids are saved, and the returned map is the same
                    // object held by preinstallData.
                    CommonPreferences.setBoolean("preinstall_satellite_data_received", true);

                    clids = preinstallData.clids;
                    for (Object clidobj : (Set) clids.entrySet()) {
                        Map.Entry clid = (Map.Entry) clidobj;
                        this.clidStorage.save((String) clid.getKey(), (String) clid.getValue());
                    }
                    return clids;
                }
            }
        }
        return null;
    }
}
