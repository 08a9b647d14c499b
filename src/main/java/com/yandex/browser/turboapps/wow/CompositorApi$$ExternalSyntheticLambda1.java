/*
 * Runnable for CompositorApiImpl whose behavior is chosen by $r8$classId. Value 0 requests a
 * compositor update. Any other value runs every registered first-frame-swapped listener once, then
 * empties the list and sets firstFrameSwapped.
 */
package com.yandex.browser.turboapps.wow;

import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.tabs.turboapps.wow.CompositorApiImpl;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class CompositorApi$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CompositorApiImpl f$0;

    public /* synthetic */ CompositorApi$$ExternalSyntheticLambda1(CompositorApiImpl compositorApi, int classId) {
        this.$r8$classId = classId;
        this.f$0 = compositorApi;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.requestUpdate();
                return;
            default:
                CompositorApiImpl compositorApi = this.f$0;
                SingleIteratorObserverList listeners = compositorApi.firstFrameSwappedListeners;
                Iterator iterator = listeners.iterator();
                while (true) {
                    // The list's iterator is an ObserverList$ObserverListIterator, so the cast
                    // holds on each pass.
                    ObserverList$ObserverListIterator listenerIterator = (ObserverList$ObserverListIterator) iterator;
                    if (listenerIterator.hasNext()) {
                        ((Function0) listenerIterator.next()).invoke();
                    } else {
                        // Clearing only after the loop means every listener present at the start
                        // runs exactly once for this swap, and a second run finds an empty list.
                        listeners.clear();
                        // The flag is set last, once all listeners have run.
                        compositorApi.firstFrameSwapped = true;
                        return;
                    }
                }
        }
    }
}
