package com.yandex.browser.autofill.accessorysheet.content.viewmodel;

/**
 * The sheet is hidden.
 */
public final class AccessorySheetVisibilityState$Hidden {

    /**
     * The class uses identity equality, so a state equal to INSTANCE never equals
     * SECONDARY_INSTANCE, even though both are Hidden.
     */
    public static final AccessorySheetVisibilityState$Hidden INSTANCE = new AccessorySheetVisibilityState$Hidden();

    // A second, distinct instance of the same class.
    public static final AccessorySheetVisibilityState$Hidden SECONDARY_INSTANCE = new AccessorySheetVisibilityState$Hidden();
}
