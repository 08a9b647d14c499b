/*
 * Takes a one-time snapshot of the GSM cells reported by the telephony service and serves it by
 * cell id. The constructor first builds a record for the serving cell from the cell location, the
 * network operator string and the SIM country. It then adds one record per GSM entry from
 * getAllCellInfo, and replaces the serving cell's record when the ids match. Nothing is refreshed
 * later.
 */
package org.chromium.components.yandex.user_country;

import android.content.Context;
import android.telephony.CellIdentityGsm;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.SparseArray;

import java.util.List;
import java.util.Locale;

import org.chromium.base.Log;

public final class TelephonyInfo {
    public final int mCurrentCellId;
    /**
     * Keyed by cell id. The entry for mCurrentCellId is always present, under Integer.MAX_VALUE
     * when the serving cell's id is unknown.
     */
    public final SparseArray mGsmCellsInfo = new SparseArray();

    public TelephonyInfo(Context context) {
        TelephonyInfo$GsmCellInfo currentCell = new TelephonyInfo$GsmCellInfo();
        // These markers remain in the results wherever a source below yields nothing.
        currentCell.cellId = Integer.MAX_VALUE;
        currentCell.locationAreaCode = -1;
        currentCell.operatorId = -1;
        currentCell.countryCode = -1;
        currentCell.signalStrength = Integer.MAX_VALUE;
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService("phone");
        CellLocation cellLocation = null;
        List<CellInfo> cellInfo = null;
        // A missing permission or missing service data leaves both sources null instead of failing
        // construction.
        try {
            cellLocation = telephonyManager.getCellLocation();
            cellInfo = telephonyManager.getAllCellInfo();
        } catch (NullPointerException | SecurityException e) {
        }
        if (cellLocation != null && (cellLocation instanceof GsmCellLocation)) {
            GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
            currentCell.cellId = gsmCellLocation.getCid();
            currentCell.locationAreaCode = gsmCellLocation.getLac();
        }
        String networkOperator = telephonyManager.getNetworkOperator();
        // The operator string starts with the three-digit country code, and the operator code
        // follows it. For "25001", countryCode becomes 250 and operatorId becomes 1. The literal
        // "null" is rejected, and a part that fails to parse stays -1.
        if (networkOperator != null && networkOperator.length() >= 3 && !networkOperator.equals("null")) {
            String normalizedString = getNormalizedString(networkOperator.substring(0, 3));
            int countryCode = -1;
            if (normalizedString != null) {
                try {
                    countryCode = Integer.parseInt(normalizedString);
                } catch (NumberFormatException e) {
                    // A malformed code stays -1.
                }
            }
            currentCell.countryCode = countryCode;
            int parseInt = -1;
            String normalizedOperator = getNormalizedString(networkOperator.substring(3));
            if (normalizedOperator != null) {
                try {
                    parseInt = Integer.parseInt(normalizedOperator);
                } catch (NumberFormatException e) {
                    // A malformed code stays -1.
                }
            }
            currentCell.operatorId = parseInt;
        }
        currentCell.countryCodeIso =
                getNormalizedString(telephonyManager.getSimCountryIso());
        // Storing the serving cell first keeps it present even when no cell info list is
        // available.
        this.mGsmCellsInfo.put(
                currentCell.cellId, currentCell);
        if (cellInfo != null) {
            for (CellInfo cell : cellInfo) {
                if (cell instanceof CellInfoGsm) {
                    CellInfoGsm cellInfoGsm = (CellInfoGsm) cell;
                    CellIdentityGsm cellIdentity = cellInfoGsm.getCellIdentity();
                    int cid = cellIdentity.getCid();
                    int lac = cellIdentity.getLac();
                    int mnc = cellIdentity.getMnc();
                    int mcc = cellIdentity.getMcc();
                    int dbm = cellInfoGsm.getCellSignalStrength().getDbm();
                    // Only the entry whose id matches the serving cell gets the SIM ISO code; all
                    // others carry null.
                    String countryCodeIso =
                            cid == currentCell.cellId
                                    ? currentCell.countryCodeIso
                                    : null;
                    TelephonyInfo$GsmCellInfo gsmCell =
                            new TelephonyInfo$GsmCellInfo();
                    gsmCell.cellId = cid;
                    gsmCell.locationAreaCode = lac;
                    gsmCell.operatorId = mnc;
                    gsmCell.countryCode = mcc;
                    gsmCell.signalStrength = dbm;
                    gsmCell.countryCodeIso = countryCodeIso;
                    // A repeated id overwrites the earlier record. A match with the serving cell
                    // replaces the marker-filled record with this fuller one, which has a measured
                    // signal in dBm.
                    this.mGsmCellsInfo.put(cid, gsmCell);
                    if (cid == currentCell.cellId) {
                        currentCell = gsmCell;
                    }
                }
            }
        }
        // That replacement keeps the same id, so this is the id from the cell location, or
        // Integer.MAX_VALUE.
        this.mCurrentCellId = currentCell.cellId;
    }

    public static TelephonyInfo create() {
        return new TelephonyInfo(Log.sApplicationContext);
    }

    public static String getCurrentCountryCodeIso() {
        return getNormalizedString(
                ((TelephonyManager) Log.sApplicationContext.getSystemService("phone"))
                        .getSimCountryIso());
    }

    /**
     * Maps both null and "" to null so callers test one case; otherwise upper-cases in the default
     * locale, so "ru" becomes "RU".
     */
    public static String getNormalizedString(String str) {
        if (str == null) {
            return null;
        }
        if (str.length() == 0) {
            return null;
        }
        return str.toUpperCase(Locale.getDefault());
    }

    /**
     * SparseArray keeps its keys sorted, so the ids come out in ascending order.
     */
    public final int[] getCellIds() {
        SparseArray sparseArray = this.mGsmCellsInfo;
        int size = sparseArray.size();
        int[] cellIds = new int[size];
        for (int i = 0; i < size; i++) {
            cellIds[i] = sparseArray.keyAt(i);
        }
        return cellIds;
    }

    /**
     * The id must come from getCellIds. For any other id, get returns null and this getter, like
     * the ones below, throws NullPointerException.
     */
    public final int getCountryCode(int i) {
        return ((TelephonyInfo$GsmCellInfo) this.mGsmCellsInfo.get(i)).countryCode;
    }

    public final String getCountryCodeIso(int i) {
        return ((TelephonyInfo$GsmCellInfo) this.mGsmCellsInfo.get(i)).countryCodeIso;
    }

    public final int getCurrentCellId() {
        return this.mCurrentCellId;
    }

    public final int getLocationAreaCode(int i) {
        return ((TelephonyInfo$GsmCellInfo) this.mGsmCellsInfo.get(i)).locationAreaCode;
    }

    public final int getOperatorId(int i) {
        return ((TelephonyInfo$GsmCellInfo) this.mGsmCellsInfo.get(i)).operatorId;
    }

    public final int getSignalStrength(int i) {
        return ((TelephonyInfo$GsmCellInfo) this.mGsmCellsInfo.get(i)).signalStrength;
    }
}
