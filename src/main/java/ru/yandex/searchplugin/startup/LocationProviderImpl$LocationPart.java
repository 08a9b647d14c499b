/*
 * Caches a snapshot of cell and wifi data from a location info retriever and renews it on demand.
 * getLocationInfo returns the cached snapshot while it is valid. Otherwise it asks the retriever
 * to update and takes a new snapshot, all under the retriever's lock. Each snapshot judges its own
 * validity from its time and the network change counter that this object shares with it. The
 * constructor also schedules work with the network forecaster and a callback holding this part on
 * the UI thread.
 */
package ru.yandex.searchplugin.startup;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import com.yandex.android.websearch.net.NetworkForecaster;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.pay.base.api.YPay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ru.yandex.common.location.LocationInfoRetriever;
import ru.yandex.searchplugin.morda.MordaModule$$ExternalSyntheticLambda1;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

public final class LocationProviderImpl$LocationPart {
    public final LocationInfoRetriever mLocationInfoRetriever;
    public final Signal mWifiFilter;
    /**
     * Shared with every snapshot, so any change of its value makes all earlier snapshots expire at
     * once.
     */
    public final AtomicInteger mNetworkChangeCount;
    /**
     * Never null after construction; getLocationInfo replaces it under the retriever's lock.
     */
    public LocationProviderImpl$LocationPart$1 mCurrentData;

    public LocationProviderImpl$LocationPart(final Signal mWifiFilter, final LocationInfoRetriever mLocationInfoRetriever, final NetworkForecaster networkForecaster) {
        this.mNetworkChangeCount = new AtomicInteger(0);
        this.mWifiFilter = mWifiFilter;
        this.mLocationInfoRetriever = mLocationInfoRetriever;
        // An update time of -180000 makes the first snapshot already expired.
        this.mCurrentData = snapshotData(this.mLocationInfoRetriever, this.mWifiFilter, -180000L, this.mNetworkChangeCount);
        final LocationProviderImpl$LocationPart$2 callback = new LocationProviderImpl$LocationPart$2(this);
        // The scheduled work runs later on the UI thread; the constructor does not wait for it.
        YPay.runOnUiThread(new MordaModule$$ExternalSyntheticLambda1(20, networkForecaster, callback));
    }

    public static LocationProviderImpl$LocationPart$1 snapshotData(final LocationInfoRetriever locationInfoRetriever, final Signal signal, final long currentTime, final AtomicInteger networkChangeCount) {
        // The location info fields map by position: the two strings become mcc and mnc, the two
        // integers become lac and cid, and the list becomes mccList. Without location info these
        // values are null, and mccList is an empty list.
        final ProfileInfo locationInfo = locationInfoRetriever.mLocationInfo;
        final String lifecycle = (locationInfo == null) ? null : (String) locationInfo.mLifecycle;
        final String passportAccountsProvider = (locationInfo == null) ? null : (String) locationInfo.mPassportAccountsProvider;
        final Integer observers = (locationInfo == null) ? null : (Integer) locationInfo.mObservers;
        final Integer accountChangeListener = (locationInfo == null) ? null : (Integer) locationInfo.mAccountChangeListener;
        final List profileInfoBridge = (locationInfo == null) ? Collections.EMPTY_LIST : (List) locationInfo.mProfileInfoBridge;
        // Signal strength always comes from the retriever's signal level listener, even when there
        // is no location info.
        final int mSignalStrength = locationInfoRetriever.mSignalLevelListener.mSignalStrength;
        final List<ScanResult> mProfile = (locationInfo == null) ? null : (List<ScanResult>) locationInfo.mProfile;
        final List ssidList = mProfile;
        ArrayList<ScanResult> list;
        if (ssidList != null) {
            list = new ArrayList<>(ssidList.size());
            String s = null;
            // The connected BSSID is read through the wifi manager of the LocationProviderImpl
            // held in signal.listeners. A missing manager or a SecurityException leaves no BSSID,
            // so only the age filter applies.
            final WifiManager mWifiManager = ((LocationProviderImpl)signal.listeners).mWifiManager;
            WifiInfo connectionInfo;
            if (mWifiManager != null) {
                try {
                    connectionInfo = mWifiManager.getConnectionInfo();
                }
                catch (SecurityException ex) {
                    connectionInfo = null;
                }
            } else {
                connectionInfo = null;
            }
            if (connectionInfo != null) {
                s = connectionInfo.getBSSID();
            }
            // Keeps the connected access point and scan results younger than ten minutes.
            for (final ScanResult scanResult : mProfile) {
                // ScanResult.timestamp is in microseconds since boot, so dividing by 1000 gives
                // milliseconds on the elapsedRealtime clock. Example: at 2,000,000 ms, a timestamp
                // of 1,300,000,000 µs gives an age of 700,000 ms, so that result is dropped unless
                // it is the connected access point.
                final long n = SystemClock.elapsedRealtime() - (scanResult.timestamp / 1000L);
                if (!scanResult.BSSID.equals(s) && n >= 600000L) {
                    continue;
                }
                list.add(scanResult);
            }
        }
        else {
            list = null;
        }
        return new LocationProviderImpl$LocationPart$1(currentTime, networkChangeCount, lifecycle, passportAccountsProvider, observers, accountChangeListener, mSignalStrength, list, profileInfoBridge);
    }

    public final LocationProviderImpl$LocationPart$1 getLocationInfo() {
        // Locking on the retriever keeps concurrent callers from updating it twice and from
        // reading a half-replaced snapshot.
        synchronized (mLocationInfoRetriever) {
            // A result of zero or less covers both time expiry and the -1 returned after a network
            // change.
            if (this.mCurrentData.getTimeTillExpiration() <= 0L) {
                this.mLocationInfoRetriever.update();
                // The time is read after update returns, so the validity window starts once the
                // update has finished.
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                this.mCurrentData = snapshotData(this.mLocationInfoRetriever, this.mWifiFilter, elapsedRealtime, this.mNetworkChangeCount);
            }
            return this.mCurrentData;
        }
    }
}
