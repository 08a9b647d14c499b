/*
 * Sends a new ShowFail result to each observer on a failed show. While observers is null,
 * onFailShow does nothing.
 */
package com.yandex.divpro.core;

import com.yandex.smartcam.screen.fullscreens.DivProControllerScreenObserverFlowCallbackFlow1Observer1;
import com.yandex.smartcam.screen.fullscreens.DivProScreenResult$ShowFail;

import java.util.Iterator;
import java.util.Set;

public final class ScreenEventNotifier {
    public Set observers;

    public final void onFailShow() {
        Set set = this.observers;
        if (set != null) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                ((DivProControllerScreenObserverFlowCallbackFlow1Observer1) it.next()).send(new DivProScreenResult$ShowFail());
            }
        }
    }
}
