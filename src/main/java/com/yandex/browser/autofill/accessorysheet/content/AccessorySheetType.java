package com.yandex.browser.autofill.accessorysheet.content;

/**
 * The sheets of the keyboard accessory. The sheet controller picks each sheet's factory by
 * ordinal, so the order is fixed: passwords, cards, personal data.
 */
public enum AccessorySheetType {
    PASSWORDS("passwords"),
    CARDS("cards"),
    PERSONAL_DATA("personal_data");

    private final String mReportType;

    AccessorySheetType(String reportType) {
        mReportType = reportType;
    }

    /** The sheet's name in reports. */
    public String toReportType() {
        return mReportType;
    }
}
