/*
 * Rejects an expiry date earlier than the configured minimum year and month. The year is compared
 * first, and the month only when the years are equal. It returns validationError on failure and
 * null otherwise.
 */
package com.yandex.xplat.payment.sdk;

import kotlin.text.StringsKt;

public final class CardMinExpirationDateValidator extends CardFieldValidator {

    public final int minExpirationYear;
    public final int minExpirationMonth;
    public final Merchant  validationError;

    public CardMinExpirationDateValidator(int minExpirationYear, int minExpirationMonth, Merchant validationError) {
        this.minExpirationYear = minExpirationYear;
        this.minExpirationMonth = minExpirationMonth;
        this.validationError = validationError;
    }

    @Override
    public final Merchant validate(CardField field) {
        CardExpirationDateField expirationDate = (CardExpirationDateField) field;
        Integer year = StringsKt.toIntOrNull(expirationDate.year);
        // An unparsable year counts as 0, so it fails whenever minExpirationYear is positive.
        int safeYear = year != null ? year: 0;
        if (safeYear < minExpirationYear) {
            return validationError;
        } else if (safeYear == minExpirationYear) {
            Integer month =StringsKt.toIntOrNull(expirationDate.month);
            // With a minimum of 2025/6, year "2025" with month "5" fails and "06" passes. Year
            // "2026" passes even with an unparsable month, since the month is read only on equal
            // years.
            int safeMonth = month != null ? month: 0;
            return safeMonth < minExpirationMonth ? validationError: null;
        } else {
            return null;
        }
    }
}
