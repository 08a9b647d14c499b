/*
 * Immutable snapshot of one cell reading: mcc, mnc, cid, lac, signal strength and a millisecond
 * timestamp.
 */
package com.yandex.android.websearch.net;

public final class RawCellInfoRetriever$1 {
    public final long val$timestampMs;
    public final int val$mcc;
    public final int val$mnc;
    public final int val$cid;
    public final int val$lac;
    public final int val$signalStrength;

    /**
     * The timestamp comes last in the parameters but is stored first, so callers must keep this
     * argument order.
     */
    public RawCellInfoRetriever$1(int mcc, int mnc, int cid, int lac, int signalStrength, long timestampMs) {
        this.val$timestampMs = timestampMs;
        this.val$mcc = mcc;
        this.val$mnc = mnc;
        this.val$cid = cid;
        this.val$lac = lac;
        this.val$signalStrength = signalStrength;
    }
}
