/*
 * No-data state shared through INSTANCE; equals is not overridden, so matching works by reference.
 */
package com.yandex.browser.autofill.accessorysheet.content.viewmodel;

/**
 * No data has been loaded.
 */
public final class AccessorySheetDataState$Idle implements AccessorySheetDataState {

    public static final AccessorySheetDataState$Idle INSTANCE = new AccessorySheetDataState$Idle();
}
