/*
 * Callbacks for sheet visibility changes, plus optional height-change callbacks that do nothing by
 * default.
 */
package com.yandex.browser.autofill.accessorysheet;

public interface AutofillAccessorySheetObserver {
    void onAccessorySheetVisibilityChanged();

    default void onAccessorySheetHeightChanged() {
    }
}
