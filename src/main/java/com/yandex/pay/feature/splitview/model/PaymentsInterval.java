/*
 * PaymentsInterval is an immutable value pairing a repeat count with an integer unit code.
 * Equality compares both fields. The text form spells out the unit name.
 */
package com.yandex.pay.feature.splitview.model;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class PaymentsInterval {
    public final int count;
    public final int type;

    public PaymentsInterval(int count, int type) {
        this.count = count;
        this.type = type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PaymentsInterval) && this.count == ((PaymentsInterval) obj).count && this.type == ((PaymentsInterval) obj).type;
    }

    public int hashCode() {
        // The count's hash is multiplied by 31, then the value the shared helper derives from type
        // is added. For example, a count of 3 contributes 93 before the type term.
        return (Integer.hashCode(this.count) * 31) + ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.type);
    }

    public String toString() {
        String str;
        StringBuilder sb = TLocalIoTSource$$ExternalSyntheticOutline0.m(this.count, "PaymentsInterval(count=", ", type=");
        // Unit codes 1 to 4 map to DAYS, WEEKS, MONTHS and YEARS. Any other code prints the
        // literal text "null" rather than failing.
        int i = this.type;
        if (i == 1) {
            str = "DAYS";
        } else if (i == 2) {
            str = "WEEKS";
        } else if (i == 3) {
            str = "MONTHS";
        } else {
            str = i == 4 ? "YEARS" : "null";
        }
        return sb.append(str).append(")").toString();
    }
}
