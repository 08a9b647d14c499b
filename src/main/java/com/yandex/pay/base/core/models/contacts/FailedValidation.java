/*
 * Records one failed field check: which field, EMAIL or PHONE, and an integer reason code.
 * Instances are compared by value.
 */
package com.yandex.pay.base.core.models.contacts;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class FailedValidation {

    public final Field field;

    // 1 = EMPTY, 2 = INVALID
    public final int reason;

    public FailedValidation(final Field field, final int reason) {
        this.field = field;
        this.reason = reason;
    }

    @Override
    public boolean equals(final Object other) {
        // Field is an enum, so reference comparison with == is exact.
        return this == other || (other instanceof FailedValidation
                && field == ((FailedValidation) other).field
                && reason == ((FailedValidation) other).reason);
    }

    @Override
    public int hashCode() {
        // The field's hash is multiplied by 31, then the value derived from reason is added. The
        // field must be non-null here.
        int result = field.hashCode();
        result = 31 * result + ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(reason);
        return result;
    }

    @Override
    public String toString() {
        // Codes other than 1 and 2 print as null; for example, reason 0 gives reason=null.
        return "FailedValidation(field=" + field + ", reason="
                + (reason != 1 ? (reason != 2 ? "null" : "INVALID") : "EMPTY") + ")";
    }
}
