/*
 * Reports a bottom sheet animation through callbacks held by a MapiClientImpl. When the animation
 * starts, the listener publishes an Intermediate panel state carrying the start trigger reason
 * through requestModifier. When it ends, it passes the target Y position to baseClient, then the
 * end trigger reason to mapiResponseMapper. Repeat and cancel events do nothing here.
 */
package com.yandex.browser.lib.slidepanel.details.bottomsheet;

import android.animation.Animator;

import com.galraro.mvi.Store$wireWith$3;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.lib.slidepanel.details.PanelContentState$Intermediate;
import com.yandex.browser.lib.slidepanel.details.TriggerReason;
import com.yandex.browser.tabs.TabControllerFragmentBasedLayout$1;

public final class Animator$start$$inlined$addListener$default$1 implements Animator.AnimatorListener {
    public final TriggerReason $startTriggerReason$inlined;
    public final TriggerReason $triggerReason$inlined;
    public final MapiClientImpl this$0;
    public final float toY$inlined;

    public Animator$start$$inlined$addListener$default$1(MapiClientImpl mapiClientImpl, float f, TriggerReason triggerReason, TriggerReason triggerReason2) {
        this.this$0 = mapiClientImpl;
        this.toY$inlined = f;
        this.$triggerReason$inlined = triggerReason;
        this.$startTriggerReason$inlined = triggerReason2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        MapiClientImpl mapiClientImpl = this.this$0;
        Store$wireWith$3 store$wireWith$3 = (Store$wireWith$3) mapiClientImpl.baseClient;
        Float valueOf = Float.valueOf(this.toY$inlined);
        store$wireWith$3.invoke(valueOf, Boolean.TRUE);
        ((TabControllerFragmentBasedLayout$1) mapiClientImpl.mapiResponseMapper).invoke(this.$triggerReason$inlined);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
    }

    /**
     * The start reason can differ from the end reason, because the two are stored separately.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        ((TabControllerFragmentBasedLayout$1) this.this$0.requestModifier).invoke(new PanelContentState$Intermediate(this.$startTriggerReason$inlined));
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
    }
}
