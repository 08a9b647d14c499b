/*
 * Lifts a freeze feature state into the UI-level Freeze state as a one-argument function. The
 * construction-time integer selects either unconditional wrapping or merging into the state passed
 * in.
 */
package com.yandex.smartcamera.search2.arch;


import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature;
import kotlin.jvm.functions.Function1;

public final class FreezeStateMapper implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final FreezeFeature.State wrapped;

    /**
     * Selector 0 makes invoke return a new UI Freeze around wrapped regardless of the argument;
     * every other value takes the merge branch.
     */
    public /* synthetic */ FreezeStateMapper(FreezeFeature.State state, int i) {
        this.$r8$classId = i;
        this.wrapped = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        UiFeature.State.Freeze freeze = (UiFeature.State.Freeze) obj;
        switch (this.$r8$classId) {
            case 0:
                return new UiFeature.State.Freeze(this.wrapped);
            default:
                FreezeFeature.State wrappedState = this.wrapped;
                // Replace the current state only when both the new and the current one are present
                UiFeature.State.Freeze replaced = (wrappedState == null || freeze == null) ? null : new UiFeature.State.Freeze(wrappedState);
                // Example: a present current state and a null wrapped give back the current state;
                // a null current state gives null.
                return replaced == null ? freeze : replaced;
        }
    }
}
