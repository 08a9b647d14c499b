/*
 * Pairs two raw Iterables, a default order and an access order; the constructor takes the default
 * order first.
 */
package com.yandex.browser.session.api.tab;

public final class TabOrders {
    public final Iterable accessOrder;
    public final Iterable defaultOrder;

    public TabOrders(Iterable iterable, Iterable iterable2) {
        this.defaultOrder = iterable;
        this.accessOrder = iterable2;
    }
}
