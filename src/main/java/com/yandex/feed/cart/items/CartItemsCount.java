/*
 * Wraps a cart item count as a value object whose equality rests on the count alone.
 */
package com.yandex.feed.cart.items;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class CartItemsCount {

    public final int count;

    public CartItemsCount(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CartItemsCount) {
            return this.count == ((CartItemsCount) obj).count;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returning the count itself gives equal objects equal hash codes; for example, two
        // instances with count 3 both hash to 3.
        return this.count;
    }

    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(this.count, "CartItemsCount(count=", ")");
    }
}
