/*
 * Undoes a scroll-trigger activation by taking the trigger's listener out of its activator's map
 * and detaching it from the document engine's scroll listeners. Both branches follow the same
 * steps and differ only in which activator and trigger types they cast to.
 */
package com.yandex.browser.flexntp.triggers;

import androidx.recyclerview.widget.RecyclerView;

public final class MordaScrollTriggerActivator$$ExternalSyntheticLambda0
implements TriggerActivation {
    // 0: scroll trigger activator, otherwise: scroll offset trigger activator
    public final int kind;
    public final Object activator;
    public final MordaTrigger trigger;

    public MordaScrollTriggerActivator$$ExternalSyntheticLambda0(Object activator, MordaTrigger trigger, int kind) {
        this.kind = kind;
        this.activator = activator;
        this.trigger = trigger;
    }

    @Override
    public final void deactivate() {
        switch (this.kind) {
            case 0: {
                MordaScrollTriggerActivator mordaScrollTriggerActivator = (MordaScrollTriggerActivator) this.activator;
                MordaScrollTrigger mordaScrollTrigger = (MordaScrollTrigger) this.trigger;
                // Removing from the map first makes a second deactivate a no-op, because the map
                // then returns null and the engine is not touched again.
                MordaScrollTriggerActivator$TriggerScrollListener listener = (MordaScrollTriggerActivator$TriggerScrollListener) mordaScrollTriggerActivator.triggerToListenerMap.remove(mordaScrollTrigger);
                if (listener != null) {
                    mordaScrollTriggerActivator.feedSdkComponent.cacheDocumentEngine().removeOnScrollListener(listener);
                }
                return;
            }
            default: {
                MordaScrollOffsetTriggerActivator mordaScrollOffsetTriggerActivator = (MordaScrollOffsetTriggerActivator) this.activator;
                MordaScrollOffsetTrigger mordaScrollOffsetTrigger = (MordaScrollOffsetTrigger) this.trigger;
                // Same remove-then-detach order as the first branch, so a repeated call, or a
                // trigger that was never registered, finds nothing to remove.
                RecyclerView.OnScrollListener listener = (RecyclerView.OnScrollListener) mordaScrollOffsetTriggerActivator.triggerToListenerMap.remove(mordaScrollOffsetTrigger);
                if (listener != null) {
                    mordaScrollOffsetTriggerActivator.feedSdkComponent.cacheDocumentEngine().removeOnScrollListener(listener);
                }
                return;
            }
        }
    }
}
