/*
 * Card field validator whose behaviour depends on classId. Mode 0 accepts a card number only if
 * its length is in an allowed list. Mode 1 runs child validators in order and returns the first
 * failure. Every other mode checks an expiry date against a reference YSDate. Every mode returns
 * null for a valid field and Merchant.default_ for an invalid one. The lengths field holds either
 * an ArrayList or a YSDate, and each branch casts it to match its mode.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.YSDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import kotlin.text.StringsKt;

public final class LengthCardNumberValidator extends CardFieldValidator {
    public final int classId;
    /**
     * Stores the allowed lengths (Integer) in mode 0, the child validators in mode 1 and the
     * reference YSDate in mode 2.
     */
    public final Object lengths;

    /**
     * Mode 2 gets a fixed YSDate and every other mode gets an empty list. In mode 0, an empty list
     * makes every number fail.
     */
    public LengthCardNumberValidator(int classId) {
        super();
        this.classId = classId;
        switch (classId) {
            case 2:
                this.lengths = new YSDate(0);
                break;
            default:
                this.lengths = new ArrayList();
                break;
        }
    }

    /**
     * Builds mode 0 directly from a ready list of allowed Integer lengths.
     */
    public LengthCardNumberValidator(ArrayList arrayList) {
        super();
        this.classId = 0;
        this.lengths = arrayList;
    }

    /**
     * Meant for mode 1 and adds to the end, so validators run in the order they were added.
     */
    public void addValidator(CardFieldValidator validator) {
        ((ArrayList) this.lengths).add(validator);
    }

    @Override
    public Merchant validate(CardField field) {
        switch (this.classId) {
            case 0:
                CardNumberField field2 = (CardNumberField) field;
                // Integer.valueOf boxes the length so that contains compares it by value. For
                // lengths [16, 18], a 16-digit number passes and a 17-digit number fails.
                return ((ArrayList) this.lengths).contains(Integer.valueOf(field2.value.length())) ? null : Merchant.default_;
            case 1:
                // Stops at the first child that reports an error. An empty list, or all children
                // passing, gives null.
                Iterator it2 = ((ArrayList) this.lengths).iterator();
                while (it2.hasNext()) {
                    Merchant validate = ((CardFieldValidator) it2.next()).validate(field);
                    if (validate != null) {
                        return validate;
                    }
                }
                return null;
            default:
                CardExpirationDateField field3 = (CardExpirationDateField) field;
                YSDate mockedDate = (YSDate) this.lengths;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(mockedDate.value));
                // Calendar field 1 is YEAR, reduced to two digits, and field 2 is the zero-based
                // MONTH, hence the +1.
                int mockedCurrentYear = calendar.get(1) % 100;
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(new Date(mockedDate.value));
                int mockedCurrentMonth = calendar2.get(2) + 1;
                String month = field3.month;
                String year = field3.year;
                // A year or month that is not numeric becomes 0. A month of 0 always fails, and a
                // year of 0 fails unless the reference year is also 0.
                Integer intOrNull = StringsKt.toIntOrNull(year);
                int intValue = intOrNull != null ? intOrNull.intValue() : 0;
                // The year must fall between the reference year and 50 years after it. With a
                // reference of 30, "30" through "80" pass and "81" fails. The comparison uses
                // plain two-digit values, so a range past 99 does not wrap.
                if (intValue >= mockedCurrentYear && intValue <= mockedCurrentYear + 50) {
                    Integer intOrNull2 = StringsKt.toIntOrNull(month);
                    int intValue2 = intOrNull2 != null ? intOrNull2.intValue() : 0;
                    // In the reference year itself the month may not be earlier than the reference
                    // month. With a reference of 30 and month 5, "30" with month "04" fails, "30"
                    // with "05" passes, and "31" with "01" passes.
                    if (intValue2 <= 12 && intValue2 >= 1 && (intValue != mockedCurrentYear || intValue2 >= mockedCurrentMonth)) {
                        return null;
                    }
                }
                return Merchant.default_;
        }
    }
}
