/*
 * Lifts a realtime feature state into the UI-level Realtime state as a one-argument function. The
 * constructor's integer selects between wrapping the held state outright and substituting it into
 * a state that is already present.
 */
package com.yandex.smartcamera.search2.arch;

import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature;

import kotlin.jvm.functions.Function1;

public final class RealtimeStateMapper implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final RealtimeFeature.State wrapped;

    /**
     * Selector 0 means invoke ignores its argument and returns a new UI Realtime around wrapped;
     * other values merge.
     */
    public /* synthetic */ RealtimeStateMapper(RealtimeFeature.State state, int i) {
        this.$r8$classId = i;
        this.wrapped = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        UiFeature.State.Realtime realtime = (UiFeature.State.Realtime) obj;
        switch (this.$r8$classId) {
            case 0:
                return new UiFeature.State.Realtime(this.wrapped);
            default:
                RealtimeFeature.State wrappedState = this.wrapped;
                // Replace the current state only when both the new and the current one are present
                UiFeature.State.Realtime replaced = (wrappedState == null || realtime == null) ? null : new UiFeature.State.Realtime(wrappedState);
                // Example: current state R with wrapped null yields R; wrapped W with current null
                // yields null; both present yields a new Realtime holding W.
                return replaced == null ? realtime : replaced;
        }
    }
}
