/*
 * Checks that a card number's leading digits fall inside one of the configured BIN ranges. It
 * returns null on a match and validationError otherwise. Up to eight leading characters are parsed
 * as an integer. When fewer than eight digits are typed, each range is shortened to the same
 * number of digits before comparing.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.TypeSupport;

import java.util.ArrayList;

import kotlin.text.StringsKt;

final public class CardBinRangeValidator extends CardFieldValidator {

    public final ArrayList<CardBinRange> ranges;
    public final Merchant validationError;

    public CardBinRangeValidator(ArrayList<CardBinRange> ranges, Merchant validationError) {
        this.ranges = ranges;
        this.validationError = validationError;
    }

    @Override
    public final Merchant validate(CardField field) {
        String cardNumber = ((CardNumberField) field).value;
        // An empty number fails at once, before any parsing.
        if (cardNumber.length() < 1) {
            return validationError;
        }

        String binStr = TypeSupport.substring(0, 8, cardNumber);
        // Any non-numeric prefix, such as "4a", fails here.
        Integer bin = StringsKt.toIntOrNull(binStr);
        if (bin == null) {
            return validationError;
        }

        if (binStr.length() < 8) {
            // The bounds are truncated, not the bin padded: for "4276" (four missing digits), the
            // range 42760000..42769999 becomes 4276..4276 and matches. This branch checks every
            // range.
            int zeros = 8 - binStr.length();
            for (int index = 0, size = ranges.size(); index < size; ++index) {
                CardBinRange range = ranges.get(index);
                int from = range.from;
                int to = range.to;
                for (int i = zeros; i > 0; --i) {
                    from /= 10;
                    to /= 10;
                }
                if (bin >= from && bin <= to) {
                    return null;
                }
            }
        } else {
            // With eight digits the scan stops with an error at the first range whose start
            // exceeds bin, so ranges must be sorted ascending by from.
            for (int index = 0, size = ranges.size(); index < size; ++index) {
                CardBinRange range = ranges.get(index);
                if (bin < range.from) {
                    return validationError;
                } else if (bin >= range.from && bin <= range.to) {
                    return null;
                }
            }
        }

        return validationError;
    }
}
