/*
 * Collects a snapshot of cellular and Wi-Fi location data and publishes it through the volatile
 * mLocationInfo field. update() parses the operator code into MCC and MNC, then reads LAC and CID
 * from the cell info list or, failing that, from the legacy cell location. It then reads cached
 * Wi-Fi scan results and briefly blocks on the SignalLevelListener monitor until a signal callback
 * or a timeout. Each stage swallows its own failures, so a missing permission or a platform error
 * leaves only that stage's values null.
 */
package ru.yandex.common.location;

import android.app.Application;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import androidx.core.os.BundleCompatApp;
import androidx.core.util.Pair;

import com.yandex.android.permissions.PermissionHelper;
import com.yandex.android.websearch.util.Safe;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.utils.DaggerKt;

import java.util.List;

public final class LocationInfoRetriever {
    public final SignalLevelListener mSignalLevelListener;
    /**
     * Replaced with a whole new object on each update, so a reader on another thread sees either
     * the old snapshot or the complete new one.
     */
    public volatile ProfileInfo mLocationInfo;
    public final Context mContext;

    public LocationInfoRetriever(Application application) {
        mContext = application.getApplicationContext();
        Looper.myLooper();
        mSignalLevelListener = new SignalLevelListener(mContext);
    }

    /**
     * Returns the first LTE (TAC, CI) or GSM (LAC, CID) pair whose values pass the range check,
     * scanning in list order; returns null when the list is empty or no entry qualifies.
     */
    public static Pair getModernLacAndCid(TelephonyManager tm) {
        List<CellInfo> cellInfos = tm.getAllCellInfo();
        if (!Safe.isEmpty(cellInfos)) {
            for (CellInfo cellInfo : cellInfos) {
                if (cellInfo instanceof CellInfoLte) {
                    CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                    int lac = cellInfoLte.getCellIdentity().getTac();
                    int cid = cellInfoLte.getCellIdentity().getCi();
                    // TAC must fit 16 bits and CI 28 bits (0xFFFFFFF = 268435455), so the
                    // platform's Integer.MAX_VALUE for an unavailable field is skipped, and the
                    // scan moves to the next entry.
                    if (lac >= 0 && lac <= 0xFFFF && cid >= 0 && cid <= 0xFFFFFFF) {
                        return new Pair(lac, cid);
                    }
                } else if (cellInfo instanceof CellInfoGsm) {
                    CellInfoGsm gsm = (CellInfoGsm) cellInfo;
                    int lac = gsm.getCellIdentity().getLac();
                    int cid = gsm.getCellIdentity().getCid();
                    // For GSM both LAC and CID must fit 16 bits, so a CID of 70000 rejects the
                    // entry.
                    if (lac >= 0 && lac <= 0xFFFF && cid >= 0 && cid <= 0xFFFF) {
                        return new Pair(lac, cid);
                    }
                }
            }
        }
        return null;
    }

    public final void update() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        WifiManager wm = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String mcc = null;
        String mnc = null;
        Integer lac = null;
        Integer cid = null;
        List<ScanResult> wifiAps = null;
        // An exception anywhere in this block keeps whatever was already parsed, for example MCC
        // and MNC set while LAC and CID stay null.
        try {
            String networkOperator = tm.getNetworkOperator();
            // For "25001" this gives mcc "250" and mnc "01". A bare three-digit code, the literal
            // "null", or any non-digit character leaves both null.
            if (networkOperator != null && networkOperator.length() > 3 && !"null".equals(networkOperator) && TextUtils.isDigitsOnly(networkOperator)) {
                mcc = networkOperator.substring(0, 3);
                mnc = networkOperator.substring(3);
            }

            Pair cellId = null;
            if (BundleCompatApp.hasAllPermissions(mContext, PermissionHelper.LOCATION_FOREGROUND)) {
                cellId = getModernLacAndCid(tm);
            }
            if (cellId != null) {
                lac = (Integer) (cellId.first);
                cid = (Integer) (cellId.second);
            } else if (BundleCompatApp.hasAllPermissions(mContext, PermissionHelper.LOCATION_FOREGROUND)) {
                CellLocation cl = tm.getCellLocation();
                if (cl instanceof GsmCellLocation) {
                    GsmCellLocation gsmCellLocation = (GsmCellLocation) cl;
                    lac = gsmCellLocation.getLac();
                    cid = gsmCellLocation.getCid();
                }
            }

            tm.getNetworkCountryIso();
        } catch (Exception e) {
            // ignore
        }

        if (wm != null) {
            try {
                boolean wifiEnabled = false;
                // A SecurityException here is treated the same as Wi-Fi being off.
                try {
                    wifiEnabled = wm.isWifiEnabled();
                } catch (SecurityException ignored) { }

                if (wifiEnabled) {
                    if (BundleCompatApp.hasAllPermissions(mContext, PermissionHelper.LOCATION_FOREGROUND)) {
                        // Reads the last cached scan; no new scan is started here.
                        wifiAps = wm.getScanResults();
                    }
                }
            } catch (Exception e) {
                // ignore
            }
        }

        try {
            if (BundleCompatApp.hasAllPermissions(mContext, PermissionHelper.READ_PHONE_STATE)) {
                // The wait is on the same monitor the listener notifies. The callback blocks on
                // that monitor until wait() releases it, so a notify cannot be lost between
                // registering and waiting. Without READ_PHONE_STATE, no wait happens at all.
                synchronized (mSignalLevelListener) {
                    TelephonyManager listenerTm = mSignalLevelListener.mTelephonyManager;
                    if (listenerTm != null) {
                        listenerTm.listen(mSignalLevelListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTH);
                    }
                    // wait until the listener reports the signal strength
                    mSignalLevelListener.wait(5000);
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up can still see the interruption.
            Thread.currentThread().interrupt();
        }

        List mccs = DaggerKt.getMccList(mContext);
        // mLifecycle receives the MCC, mPassportAccountsProvider the MNC, mObservers the LAC,
        // mAccountChangeListener the CID, mProfile the Wi-Fi scan results and mProfileInfoBridge
        // the MCC list.
        ProfileInfo info = new ProfileInfo();
        info.mLifecycle = mcc;
        info.mPassportAccountsProvider = mnc;
        info.mObservers = lac;
        info.mAccountChangeListener = cid;
        info.mProfile = wifiAps;
        info.mProfileInfoBridge = mccs;
        mLocationInfo = info;
    }
}
