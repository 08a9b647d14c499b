/*
 * Holds debug panel data in memory; the factory builds it only on first access to the lazy
 * delegate.
 */
package com.yandex.browser.debugpanel;

import com.yandex.browser.datausage.AggregatedBucketLazyFactory;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class DebugPanelDebugDataStorageInMem {

    public final Lazy storage$delegate = LazyKt.lazy(new AggregatedBucketLazyFactory(7));

}
