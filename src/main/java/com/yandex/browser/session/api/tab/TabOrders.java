/*
 * Holds two final sequences of TabSavableData, one in default order and one in access order.
 */
package com.yandex.browser.session.api.tab;

public final class TabOrders {
    public final Iterable<TabSavableData> accessOrder;
    public final Iterable<TabSavableData> defaultOrder;

    /**
     * The first argument is the default order and the second is the access order, the reverse of
     * the field declaration order.
     */
    public TabOrders(Iterable<TabSavableData> iterable, Iterable<TabSavableData> iterable2) {
        this.defaultOrder = iterable;
        this.accessOrder = iterable2;
    }
}
