/*
 * Failure state shared through INSTANCE; equals is Object's, so matching works by reference.
 */
package com.yandex.browser.autofill.accessorysheet.content.viewmodel;

/**
 * Data loading failed.
 */
public final class AccessorySheetDataState$Failed implements AccessorySheetDataState {

    public static final AccessorySheetDataState$Failed INSTANCE = new AccessorySheetDataState$Failed();
}
