/*
 * Immutable value pairing an ExpiryDate with a flag for whether to display its validation status,
 * plus the ValidationStatus. equals hands the date comparison to the ExpiryDate implementation.
 * Two NonEmpty dates therefore match by month and year, while Empty matches only its shared
 * instance.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class ExpiryDateField {
    public final ExpiryDate expiryDate;
    public final boolean needShowValidationStatus;
    public final ValidationStatus validationStatus;

    public ExpiryDateField(ExpiryDate expiryDate, boolean needShowValidationStatus, ValidationStatus validationStatus) {
        this.expiryDate = expiryDate;
        this.needShowValidationStatus = needShowValidationStatus;
        this.validationStatus = validationStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ExpiryDateField) {
                ExpiryDateField field = (ExpiryDateField) o;
                // Compares the date, then the flag, then the status. Any null field makes this
                // throw instead of returning false.
                if (this.expiryDate.equals(field.expiryDate) && this.needShowValidationStatus == field.needShowValidationStatus) {
                    return this.validationStatus.equals(field.validationStatus);
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Reuses the date's own hashCode, so NonEmpty dates with equal month and year feed the
        // same value into the helper.
        return this.validationStatus.hashCode() + PendingValue$$ExternalSyntheticOutline0.m(this.expiryDate.hashCode() * 31, 31, this.needShowValidationStatus);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Appends each field in declaration order, and nested values print through their own
        // toString.
        StringBuilder sb = new StringBuilder("ExpiryDateField(expiryDate=");
        sb.append(this.expiryDate);
        sb.append(", needShowValidationStatus=");
        sb.append(this.needShowValidationStatus);
        sb.append(", validationStatus=");
        sb.append(this.validationStatus);
        sb.append(")");
        return sb.toString();
    }
}
