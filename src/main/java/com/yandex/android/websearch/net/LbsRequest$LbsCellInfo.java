/*
 * Immutable values of one cell entry, which LbsRequest writes under the countrycode, operatorid,
 * cellid, lac, signal_strength and age keys of its gsm_cells JSON array.
 */
package com.yandex.android.websearch.net;

public final class LbsRequest$LbsCellInfo {
    public final long mAge;
    public final int mCid;
    public final int mLac;
    public final int mMcc;
    public final int mMnc;
    public final int mSignalStrength;

    public LbsRequest$LbsCellInfo(int mcc, int mnc, int cid, int lac, int signalStrength, long age) {
        this.mMcc = mcc;
        this.mMnc = mnc;
        this.mCid = cid;
        this.mLac = lac;
        this.mSignalStrength = signalStrength;
        this.mAge = age;
    }
}
