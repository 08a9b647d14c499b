/*
 * Immutable value holding the card-number text, a flag for whether its validation status should be
 * shown, and that ValidationStatus. Equality covers all three fields, so two instances with the
 * same text, flag and status compare equal. hashCode folds the same three fields through a shared
 * helper.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;

public final class CardNumberField {
    public final String cardNumber;
    public final boolean showValidationStatus;
    public final ValidationStatus validationStatus;

    public CardNumberField(String cardNumber, boolean showValidationStatus, ValidationStatus validationStatus) {
        this.cardNumber = cardNumber;
        this.showValidationStatus = showValidationStatus;
        this.validationStatus = validationStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CardNumberField) {
                CardNumberField field = (CardNumberField) o;
                // Compares the string first and the flag second, and consults the status only when
                // both match. A null cardNumber throws here instead of returning false, so callers
                // must pass non-null values.
                if (this.cardNumber.equals(field.cardNumber) && this.showValidationStatus == field.showValidationStatus) {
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
        // The status hash is added to the helper's result over the number's hash times 31 and the
        // flag.
        return this.validationStatus.hashCode() + PendingValue$$ExternalSyntheticOutline0.m(this.cardNumber.hashCode() * 31, 31, this.showValidationStatus);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The number is wrapped as CardNumber(value=...) inside the outer text before the status
        // is appended.
        return LogLevel$EnumUnboxingLocalUtility.m("CardNumberField(cardNumber=", TLocalIoTSource$$ExternalSyntheticOutline0.m("CardNumber(value=", this.cardNumber, ")"), this.showValidationStatus, ", showValidationStatus=", ", validationStatus=") + this.validationStatus + ")";
    }
}
