/*
 * Failed result of submitting contact changes, carrying an integer reason code that toString
 * renders as a name.
 */
package com.yandex.pay.base.core.models.contacts;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class ContactSubmitChangesState$Error implements ContactSubmitChangesState {

    // 1 = INVALID_EMAIL, 2 = INVALID_PHONE, 3 = UNKNOWN
    public final int reason;

    /**
     * Any int is accepted; codes outside 1 to 3 print as null.
     */
    public ContactSubmitChangesState$Error(final int reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(final Object other) {
        return this == other || (other instanceof ContactSubmitChangesState$Error
                && reason == ((ContactSubmitChangesState$Error) other).reason);
    }

    @Override
    public int hashCode() {
        // The hash is derived from the code through a helper rather than from the raw int. Equal
        // codes still give equal hashes.
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(reason);
    }

    @Override
    public String toString() {
        // Example: reason 2 fails the first test, passes the second and prints
        // Error(reason=INVALID_PHONE).
        return "Error(reason=" + (reason != 1 ?
                        (reason != 2 ? (reason != 3 ? "null" : "UNKNOWN") : "INVALID_PHONE") :
                        "INVALID_EMAIL") + ")";
    }
}
