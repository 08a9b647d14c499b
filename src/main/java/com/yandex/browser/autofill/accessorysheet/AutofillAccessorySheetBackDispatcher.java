/*
 * Stores the accessory sheet controller passed at construction in a public final field and adds no
 * behavior of its own.
 */
package com.yandex.browser.autofill.accessorysheet;

public final class AutofillAccessorySheetBackDispatcher {
    public final AutofillAccessorySheetController accessorySheetController;

    public AutofillAccessorySheetBackDispatcher(AutofillAccessorySheetController accessorySheetController) {
        this.accessorySheetController = accessorySheetController;
    }
}
