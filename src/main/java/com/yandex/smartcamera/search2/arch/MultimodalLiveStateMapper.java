/*
 * Lifts a multimodal-live feature state into the UI-level MultimodalLive state as a one-argument
 * function. The integer passed at construction decides whether invoke always wraps the held state
 * or only replaces a state that is already present.
 */
package com.yandex.smartcamera.search2.arch;

import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature;

import kotlin.jvm.functions.Function1;

public final class MultimodalLiveStateMapper implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final MultimodalLiveFeature.State wrapped;

    /**
     * 0 selects unconditional wrapping; any other selector, including negatives, selects the merge
     * branch.
     */
    public /* synthetic */ MultimodalLiveStateMapper(MultimodalLiveFeature.State state, int i) {
        this.$r8$classId = i;
        this.wrapped = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cast happens for every branch, so an argument of a different non-null type throws even
        // when branch 0 would ignore it.
        UiFeature.State.MultimodalLive multimodalLive = (UiFeature.State.MultimodalLive) obj;
        switch (this.$r8$classId) {
            case 0:
                return new UiFeature.State.MultimodalLive(this.wrapped);
            default:
                MultimodalLiveFeature.State wrappedState = this.wrapped;
                // Replace the current state only when both the new and the current one are present
                UiFeature.State.MultimodalLive replaced = (wrappedState == null || multimodalLive == null) ? null : new UiFeature.State.MultimodalLive(wrappedState);
                // Falls back to the incoming state, so a null wrapped never clears an existing UI
                // state and a missing UI state is not created here.
                return replaced == null ? multimodalLive : replaced;
        }
    }
}
