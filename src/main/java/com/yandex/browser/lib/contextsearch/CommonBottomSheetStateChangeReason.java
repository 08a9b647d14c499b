/*
 * Lists common reasons for bottom sheet state changes. Each carries a fixed label, most in
 * source/action form, and getStringReason returns it.
 */
package com.yandex.browser.lib.contextsearch;

public enum CommonBottomSheetStateChangeReason implements BottomSheetStateChangeReason {
    NOT_DEFINED("NOT_DEFINED"),
    OTHER("OTHER"),
    ACTIVITY_HIDDEN("ACTIVITY/hidden"),
    BOTTOM_SHEET_SWIPE("BOTTOM_SHEET/swipe"),
    BACK_BUTTON("BACK/click"),
    CLOSE_BUTTON("CLOSE_BUTTON/click"),
    OVERLAY("OVERLAY/click"),
    DATA_CHANGED("BOTTOM_SHEET/data_changed");

    /**
     * Labels are separate from the constant names, so renaming a constant leaves its reported
     * label unchanged.
     */
    public final String stringReason;

    CommonBottomSheetStateChangeReason(String stringReason) {
        this.stringReason = stringReason;
    }

    @Override
    public final String getStringReason() {
        return stringReason;
    }
}
