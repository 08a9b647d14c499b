/*
 * Holds a back-reference to the promo controller so that it can be registered with, and later
 * removed from, the tab list promo events dispatcher's listener list.
 */
package com.yandex.browser.tabs;

public final class TabListContextMenuPromoController$ExtraPromoEventsListener {

    public final TabListContextMenuPromoController this$0;

    public TabListContextMenuPromoController$ExtraPromoEventsListener(
            final TabListContextMenuPromoController tabListContextMenuPromoController) {
        this.this$0 = tabListContextMenuPromoController;
    }

}
