/*
 * Continuation for the suspending feed request. Each resume stores the resumed value, sets the
 * label's sign bit and calls getFeaturesFeed_IoAF18A on the held manager, passing itself as the
 * continuation. A suspension is passed upward; any other value goes through
 * ResultBoxAppKt.boxResult.
 */
package com.yandex.smartcamera.features.feed.v2;

import com.yandex.pulse.metrics.MetricsStateManager;

import kotlin.ResultBoxAppKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeaturesFeedV2Repository$getFeaturesFeed$1 extends ContinuationImpl {
    public int label;
    public Object result;
    public final MetricsStateManager manager;

    public FeaturesFeedV2Repository$getFeaturesFeed$1(MetricsStateManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as being resumed
        label |= 0x80000000;
        Object featuresFeed = manager.getFeaturesFeed_IoAF18A(this);
        // Returning COROUTINE_SUSPENDED unchanged tells the caller the request is still pending
        // and this continuation will be resumed later.
        if (featuresFeed == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return featuresFeed;
        }
        return ResultBoxAppKt.boxResult(featuresFeed);
    }
}
