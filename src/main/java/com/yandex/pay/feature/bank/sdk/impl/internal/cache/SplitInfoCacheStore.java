/*
 * Holds one public AtomicReference field, left null until some caller assigns it.
 */
package com.yandex.pay.feature.bank.sdk.impl.internal.cache;

import java.util.concurrent.atomic.AtomicReference;

public final class SplitInfoCacheStore {

    /**
     * Raw AtomicReference, so the held value's type is not checked at compile time.
     */
    public AtomicReference splitInfoRef;
}
