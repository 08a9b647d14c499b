/*
 * Represents a failed argument parse as an integer reason code, with equality based on that code
 * and a toString that names the three known codes.
 */
package com.yandex.pay.presentation.activity.intentparser.parseresult;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class ArgsParseResult$Failure {

    /**
     * Reason codes start at 1, and equals and toString both work on the raw int values.
     */
    public static final int MISSING_SESSION_KEY = 1;

    public static final int MISSING_PAY_CONFIG = 2;

    public static final int MISSING_PAYMENT_DATA = 3;

    public final int reason;

    /**
     * Any int is accepted; values outside 1–3 are stored as given and only change how toString
     * prints.
     */
    public ArgsParseResult$Failure(int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArgsParseResult$Failure)) {
            return false;
        }
        ArgsParseResult$Failure other = (ArgsParseResult$Failure) o;
        // Equality depends only on reason, so two failures with the same code are equal.
        return reason == other.reason;
    }

    @Override
    public final int hashCode() {
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(reason);
    }

    @Override
    public String toString() {
        String reason;

        switch (this.reason) {
            case MISSING_SESSION_KEY:
                reason = "MISSING_SESSION_KEY";
                break;
            case MISSING_PAY_CONFIG:
                reason = "MISSING_PAY_CONFIG";
                break;
            case MISSING_PAYMENT_DATA:
                reason = "MISSING_PAYMENT_DATA";
                break;
            // Any other code, e.g. 0, prints as Failure(reason=null).
            default:
                reason = "null";
                break;
        }

        return "Failure(reason=" + reason + ")";
    }
}
