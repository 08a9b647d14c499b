/*
 * Mutable record of one GSM cell: cell id, location area code, operator and country codes, signal
 * strength and SIM country ISO code, with a toString for logging. TelephonyInfo fills the fields
 * directly and uses Integer.MAX_VALUE and -1 as markers for unknown values.
 */
package org.chromium.components.yandex.user_country;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class TelephonyInfo$GsmCellInfo {
    public int cellId;
    public int countryCode;
    public String countryCodeIso;
    public int locationAreaCode;
    public int operatorId;
    public int signalStrength;

    public TelephonyInfo$GsmCellInfo() {
    }

    @Override
    public final String toString() {
        int cellId = this.cellId;
        int locationAreaCode = this.locationAreaCode;
        int operatorId = this.operatorId;
        int countryCode = this.countryCode;
        // A signalStrength of Integer.MAX_VALUE is the unknown marker and prints as "?". Any other
        // value, such as -73, prints as the number.
        String signalStrengthText = String.valueOf(
                this.signalStrength == Integer.MAX_VALUE ? "?" : (Object) Integer.valueOf(this.signalStrength));
        String countryCodeIso = this.countryCodeIso;
        StringBuilder builder = ZoomStateImpl$$ExternalSyntheticOutline0.m(cellId, "Cell id: ", ", LAC: ", ", MNC: ",
                locationAreaCode);
        PendingValue$$ExternalSyntheticOutline0.m(operatorId, countryCode, ", MCC: ", ", RSSI: ", builder);
        return ZoomStateImpl$$ExternalSyntheticOutline0.m(builder, signalStrengthText, ", MCC ISO: ", countryCodeIso);
    }
}
