/*
 * Holds an observable value seeded from the constructor's int, and can be stored as user data so
 * others can read or observe it.
 */
package com.yandex.browser.neuroeditor;

import org.chromium.base.UserData;
import org.chromium.base.supplier.ObservableSupplierImpl;

public final class PromptModeActiveStateTabHelper extends ObservableSupplierImpl implements UserData {
    public PromptModeActiveStateTabHelper(int initialValue) {
        super(initialValue);
    }
}
