/*
 * Zero-argument function that returns the ActionHandler held by a DoubleCheck, so the handler is
 * fetched only when invoke is called.
 */
package com.yandex.feedsdk.actions.internal;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import flex.feature.action.handler.ActionHandler;

import kotlin.jvm.functions.Function0;

public final class FlexActions$$ExternalSyntheticLambda2 implements Function0 {
    public final int $r8$classId;
    /**
     * get is called on each invoke and its result is cast to ActionHandler. Anything else throws
     * ClassCastException at that point, not at construction.
     */
    public final Yatagan$FeedSdkComponent$DoubleCheck f$0;

    /**
     * The id is stored but has no effect on the result, because every case below does the same
     * thing.
     */
    public FlexActions$$ExternalSyntheticLambda2(Yatagan$FeedSdkComponent$DoubleCheck doubleCheck, int i) {
        this.$r8$classId = i;
        this.f$0 = doubleCheck;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        Yatagan$FeedSdkComponent$DoubleCheck doubleCheck = this.f$0;
        // Cases 0 through 8 and the default are identical, so only f$0 decides what comes back and
        // any id is accepted.
        switch (i) {
            case 0:
                return (ActionHandler) doubleCheck.get();
            case 1:
                return (ActionHandler) doubleCheck.get();
            case 2:
                return (ActionHandler) doubleCheck.get();
            case 3:
                return (ActionHandler) doubleCheck.get();
            case 4:
                return (ActionHandler) doubleCheck.get();
            case 5:
                return (ActionHandler) doubleCheck.get();
            case 6:
                return (ActionHandler) doubleCheck.get();
            case 7:
                return (ActionHandler) doubleCheck.get();
            case 8:
                return (ActionHandler) doubleCheck.get();
            default:
                return (ActionHandler) doubleCheck.get();
        }
    }
}
