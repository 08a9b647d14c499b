package com.yandex.browser.debugpanel;

import com.yandex.browser.datausage.AggregatedBucket$$ExternalSyntheticLambda0;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.SynchronizedLazyImpl;

public final class DebugPanelDebugDataStorageInMem {

    /**
     * Created on first access. Synchronized, so only one instance is built across threads.
     */
    public final SynchronizedLazyImpl storage$delegate = LazyKt__LazyJVMKt.lazy(new AggregatedBucket$$ExternalSyntheticLambda0(7));

}
