/*
 * Holds the order token in an AtomicReference shared across threads.
 */
package com.yandex.pay.domain.repositories.ordertoken;

import com.yandex.pay.core.models.OrderToken;

import java.util.concurrent.atomic.AtomicReference;

public final class OrderTokenCache {
    public AtomicReference<OrderToken> orderTokenRef;

    // Stores the token only while no token has been saved yet.
    public final void save(String str) {
        AtomicReference atomicReference = this.orderTokenRef;
        OrderToken orderToken = str != null ? new OrderToken(str) : null;
        do {
            // A null string yields a null token and leaves the slot empty; a failed swap means a
            // token already exists, so the loop exits without overwriting it.
            if (atomicReference.compareAndSet(null, orderToken)) {
                return;
            }
        } while (atomicReference.get() == null);
    }
}
