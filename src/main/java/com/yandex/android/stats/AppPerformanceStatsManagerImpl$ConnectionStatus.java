/*
 * Refreshes the manager's connection type from the active network when this queued state is
 * processed. No usable network gives "NONE", Wi-Fi gives "WIFI", and mobile networks are bucketed
 * by their subtype; any other type gives "UNKNOWN".
 */
package com.yandex.android.stats;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yandex.android.log.LogsProvider;

public final class AppPerformanceStatsManagerImpl$ConnectionStatus implements AppPerformanceStatsManagerImpl$State {
    public final AppPerformanceStatsManagerImpl manager;

    public AppPerformanceStatsManagerImpl$ConnectionStatus(AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl) {
        this.manager = appPerformanceStatsManagerImpl;
    }

    @Override
    public final void log(LogsProvider logsProvider) {
        AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl = this.manager;
        NetworkInfo networkInfo = null;
        // getSystemService can return null, in which case networkInfo stays null and the result is
        // "NONE".
        ConnectivityManager connectivityManager = (ConnectivityManager) appPerformanceStatsManagerImpl.mContext.getSystemService("connectivity");
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException unused) {
            }
        }
        String connectionType;
        if (networkInfo != null && networkInfo.isConnected()) {
            // 1 and 0 are the platform's TYPE_WIFI and TYPE_MOBILE network types.
            boolean isWifi = networkInfo.getType() == 1;
            boolean isMobile = networkInfo.getType() == 0;
            if (isWifi) {
                connectionType = "WIFI";
            } else if (isMobile) {
                // Subtypes follow the telephony network-type codes; for example 13 maps to
                // "MOBILE4G", and any unlisted code, including 0, falls back to "MOBILE".
                switch (networkInfo.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        connectionType = "MOBILE2G";
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        connectionType = "MOBILE3G";
                        break;
                    case 13:
                        connectionType = "MOBILE4G";
                        break;
                    default:
                        connectionType = "MOBILE";
                        break;
                }
            } else {
                connectionType = "UNKNOWN";
            }
        } else {
            connectionType = "NONE";
        }
        // AppLaunchStatus reads this value for its launch-status event, so it must be refreshed
        // before that state is processed.
        appPerformanceStatsManagerImpl.mConnectionType = connectionType;
    }
}
