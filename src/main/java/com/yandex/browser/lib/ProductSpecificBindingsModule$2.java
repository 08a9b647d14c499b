/*
 * Carries one DivPopupDataHolder, captured at construction in the final field val$dataHolder; the
 * class has no behaviour of its own.
 */
package com.yandex.browser.lib;

import com.yandex.browser.popup.div.DivPopupDataHolder;

public final class ProductSpecificBindingsModule$2 {
    public final DivPopupDataHolder val$dataHolder;

    public ProductSpecificBindingsModule$2(DivPopupDataHolder dataHolder) {
        this.val$dataHolder = dataHolder;
    }
}
