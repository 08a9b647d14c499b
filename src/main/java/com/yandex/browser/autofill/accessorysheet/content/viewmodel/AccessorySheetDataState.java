package com.yandex.browser.autofill.accessorysheet.content.viewmodel;

/**
 * Marker interface for accessory sheet data states.
 */
public interface AccessorySheetDataState {
}
