package com.yandex.feedsdk.analytics;

import com.yandex.io.all.AllLauncher$$ExternalSyntheticLambda0;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.SynchronizedLazyImpl;

public final class AnalyticsDispatcher {
    /**
     * A synchronized lazy, so the handler is built once, on first access.
     */
    public final SynchronizedLazyImpl handler$delegate = LazyKt__LazyJVMKt.lazy(new AllLauncher$$ExternalSyntheticLambda0(11));
}
