/*
 * Holds a handler created lazily, on the first read of the delegate's value.
 */
package com.yandex.feedsdk.analytics;

import com.yandex.io.all.AllLauncher$$ExternalSyntheticLambda0;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class AnalyticsDispatcher {
    public final Lazy handler$delegate = LazyKt.lazy(new AllLauncher$$ExternalSyntheticLambda0(11));
}
