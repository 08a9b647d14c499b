package com.yandex.xplat.payment.sdk;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

public class CardFieldValidatorsTest {

    private static final Merchant BIN_ERROR = new Merchant("bin");

    private static CardBinRangeValidator bins(int... bounds) {
        ArrayList<CardBinRange> ranges = new ArrayList<>();
        for (int i = 0; i < bounds.length; i += 2) {
            ranges.add(new CardBinRange(bounds[i], bounds[i + 1]));
        }
        return new CardBinRangeValidator(ranges, BIN_ERROR);
    }

    private static Merchant number(CardFieldValidator validator, String value) {
        return validator.validate(new CardNumberField(value));
    }

    @Test
    public void binRangeCutsBoundsToPartialInput() {
        CardBinRangeValidator validator = bins(22000000, 22209999, 42760000, 42769999);
        assertNull(number(validator, "4276"));
        assertNull(number(validator, "42"));
        assertSame(BIN_ERROR, number(validator, "4277"));
    }

    @Test
    public void binRangeWithEightDigitsStopsAtFirstRangeAbove() {
        assertNull(number(bins(22000000, 22209999, 42760000, 42769999), "4276123456789012"));
        assertSame(BIN_ERROR, number(bins(22000000, 22209999, 42760000, 42769999), "3000000000000000"));
        // Ranges are taken as sorted: one starting above the BIN ends the search.
        assertSame(BIN_ERROR, number(bins(42760000, 42769999, 22000000, 22209999), "2200000012345678"));
    }

    @Test
    public void binRangeRejectsEmptyAndNonDigitInput() {
        CardBinRangeValidator validator = bins(0, 99999999);
        assertSame(BIN_ERROR, number(validator, ""));
        assertSame(BIN_ERROR, number(validator, "42x6"));
    }

    @Test
    public void numberLengthMustBeListed() {
        LengthCardNumberValidator validator = new LengthCardNumberValidator(new ArrayList<>(Arrays.asList(16, 19)));
        assertNull(number(validator, "1234567890123456"));
        assertSame(Merchant.default_, number(validator, "123456789012345"));
    }

    @Test
    public void compositeReturnsFirstErrorInOrder() {
        LengthCardNumberValidator all = bins(42760000, 42769999).composite();
        all.addValidator(new LengthCardNumberValidator(new ArrayList<>(Arrays.asList(16))));
        assertSame(BIN_ERROR, number(all, "1111"));
        assertSame(Merchant.default_, number(all, "4276"));
        assertNull(number(all, "4276000000000000"));
    }

    @Test
    public void expirationDateCheckedAgainstNow() {
        LengthCardNumberValidator validator = new LengthCardNumberValidator(2);
        int year = Calendar.getInstance().get(Calendar.YEAR) % 100;
        assertNull(validator.validate(new CardExpirationDateField("12", String.valueOf(year))));
        assertNull(validator.validate(new CardExpirationDateField("01", String.valueOf(year + 50))));
        assertSame(Merchant.default_, validator.validate(new CardExpirationDateField("12", String.valueOf(year - 1))));
        assertSame(Merchant.default_, validator.validate(new CardExpirationDateField("01", String.valueOf(year + 51))));
        assertSame(Merchant.default_, validator.validate(new CardExpirationDateField("13", String.valueOf(year + 1))));
        assertSame(Merchant.default_, validator.validate(new CardExpirationDateField("00", String.valueOf(year + 1))));
    }

    @Test
    public void minExpirationDateComparesYearThenMonth() {
        Merchant error = new Merchant("min");
        CardMinExpirationDateValidator validator = new CardMinExpirationDateValidator(25, 6, error);
        assertNull(validator.validate(new CardExpirationDateField("06", "25")));
        assertNull(validator.validate(new CardExpirationDateField("01", "26")));
        assertSame(error, validator.validate(new CardExpirationDateField("05", "25")));
        assertSame(error, validator.validate(new CardExpirationDateField("12", "24")));
        assertSame(error, validator.validate(new CardExpirationDateField("12", "xx")));
    }

    @Test
    public void cvnNeedsExactLength() {
        LengthCardCvnValidator validator = new LengthCardCvnValidator(3);
        assertNull(validator.validate(new CardCvnField("123")));
        assertSame(Merchant.default_, validator.validate(new CardCvnField("1234")));
        assertSame(Merchant.default_, validator.validate(new CardCvnField("12")));
    }
}
