/*
 * Checks the card-entry form's input through a set of injected validators held as public fields.
 * Only the card-number length check is implemented here: the entered number is matched to a card
 * network pattern, and its digit count is tested against that pattern's allowed lengths.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardNetworkPattern;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker;

import kotlin.text.StringsKt;

public final class ValidationFacade {

    public final CardNetworkWithPatternChecker cardNetworkChecker;
    public final NumberLengthValidator numberLengthValidator;
    public final LuhnValidator luhnValidator;
    public final QrJsApiModule expiryDateNonEmptyValidator;
    public final ExpiryDateValidator expiryDateValidator;
    public final CvvLengthValidator cvvLengthValidator;

    /**
     * Each argument is stored as given, with qrJsApiModule kept as expiryDateNonEmptyValidator and
     * webUiModule as expiryDateValidator.
     */
    public ValidationFacade(
            CardNetworkWithPatternChecker cardNetworkChecker,
            NumberLengthValidator numberLengthValidator,
            LuhnValidator luhnValidator,
            QrJsApiModule qrJsApiModule,
            ExpiryDateValidator webUiModule,
            CvvLengthValidator cvvLengthValidator) {
        this.cardNetworkChecker = cardNetworkChecker;
        this.numberLengthValidator = numberLengthValidator;
        this.luhnValidator = luhnValidator;
        this.expiryDateNonEmptyValidator = qrJsApiModule;
        this.expiryDateValidator = webUiModule;
        this.cvvLengthValidator = cvvLengthValidator;
    }

    public final boolean validateCardNumberLength(String str) {
        // The lookup receives the raw input, spaces included, and the result's pattern supplies
        // the set of valid lengths.
        CardNetworkPattern cardNetworkPattern = this.cardNetworkChecker.lookup(str).getPattern();
        // getClass() throws NullPointerException when the validator is null, so a missing
        // numberLengthValidator fails here even though the length test below does not call it.
        this.numberLengthValidator.getClass();
        // Card numbers may be entered with spaces between digit groups
        String digits = StringsKt.replace(str, " ", "", false);
        // For example, "4111 1111 1111 1111" becomes 16 digits and passes only if the pattern's
        // valid lengths include 16.
        return cardNetworkPattern.getValidLengths().contains(digits.length());
    }
}
