/*
 * Keeps the current OrderByUrlDetails in an AtomicReference, so one value is read or swapped
 * atomically.
 */
package com.yandex.pay.domain.repositories.order.url;

import com.yandex.pay.base.core.models.order.OrderByUrlDetails;

import java.util.concurrent.atomic.AtomicReference;

public final class OrderByUrlDetailsCache {
    public AtomicReference<OrderByUrlDetails> orderByUrlDetailsRef;
}
