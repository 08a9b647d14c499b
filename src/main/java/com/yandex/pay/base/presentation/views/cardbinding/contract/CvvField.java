/*
 * Immutable value for the CVV input: the entered text, whether its validation status should be
 * displayed, and the ValidationStatus itself. equals, hashCode and toString all read the three
 * fields, in the same way as CardNumberField.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;

public final class CvvField {
    public final String cvv;
    public final boolean needShowValidationStatus;
    public final ValidationStatus validationStatus;

    public CvvField(String cvv, boolean needShowValidationStatus, ValidationStatus validationStatus) {
        this.cvv = cvv;
        this.needShowValidationStatus = needShowValidationStatus;
        this.validationStatus = validationStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CvvField) {
                CvvField field = (CvvField) o;
                // Short-circuits on cvv and then the flag before comparing statuses. A null cvv or
                // validationStatus throws NullPointerException rather than returning false.
                if (this.cvv.equals(field.cvv) && this.needShowValidationStatus == field.needShowValidationStatus) {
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
        // The hash mixes the cvv hash times 31 with the flag through the helper, then adds the
        // status hash.
        return this.validationStatus.hashCode() + PendingValue$$ExternalSyntheticOutline0.m(this.cvv.hashCode() * 31, 31, this.needShowValidationStatus);
    }

    @Override // java.lang.Object
    public final String toString() {
        return LogLevel$EnumUnboxingLocalUtility.m("CvvField(cvv=", TLocalIoTSource$$ExternalSyntheticOutline0.m("Cvv(value=", this.cvv, ")"), this.needShowValidationStatus, ", needShowValidationStatus=", ", validationStatus=") + this.validationStatus + ")";
    }
}
