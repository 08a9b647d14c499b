// Stand-in for the browser engine's BatteryMonitorImpl (its native library is not available).
package org.chromium.device.battery;

public class BatteryMonitorImpl {
    /** The last status the battery manager reported. */
    public org.chromium.device.mojom.BatteryStatus mStatus;

    /** True while a status waits for the next query. */
    public boolean mHasStatusToReport;

    /** The pending query's responder, answered once with the next status. */
    public org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder mCallback;
}
