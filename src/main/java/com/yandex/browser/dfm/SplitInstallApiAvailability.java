/*
 * Exposes a process-wide flag for whether the split-install API can be used. A Kotlin lazy
 * computes it once on first access and reuses it afterwards.
 */
package com.yandex.browser.dfm;

import com.yandex.browser.datausage.AggregatedBucket$$ExternalSyntheticLambda0;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class SplitInstallApiAvailability {

    public static final Lazy isAvailable$delegate = LazyKt.lazy(new AggregatedBucket$$ExternalSyntheticLambda0(10));

    public static final boolean isAvailable() {
        return (Boolean) isAvailable$delegate.getValue();
    }
}
