/*
 * Immutable record of six strings about a form field, built by
 * AutofillKeyboardAccessoryViewBridge.createAutofillStatistics.
 */
package com.yandex.browser.autofill;

public final class AutofillStatistics {
    public final String mFieldIdentifier;
    public final String mFieldName;
    public final String mFieldType;
    public final String mFormName;
    public final String mFormsSeen;
    public final String mStatusStatistics;

    /**
     * The parameter order is field type, identifier, field name, form name, forms seen and status.
     * Because all six are strings, swapped arguments at a call site compile without error and
     * mislabel the values.
     */
    public AutofillStatistics(String str, String str2, String str3, String str4, String str5, String str6) {
        this.mFieldType = str;
        this.mFieldIdentifier = str2;
        this.mFieldName = str3;
        this.mFormName = str4;
        this.mFormsSeen = str5;
        this.mStatusStatistics = str6;
    }
}
