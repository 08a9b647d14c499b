/*
 * Caches a boolean availability flag that a thread-safe lazy initializer computes once, on first
 * access.
 */
package com.yandex.browser.dfm;

import com.yandex.browser.datausage.AggregatedBucketLazyFactory;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class SplitInstallApiAvailability {

    public static final Lazy isAvailable$delegate = LazyKt.lazy(new AggregatedBucketLazyFactory(10));

    public static final boolean isAvailable() {
        // Later calls reuse the cached Boolean.
        return (Boolean) isAvailable$delegate.getValue();
    }
}
