/*
 * Service-created callback that does nothing on creation. It holds an ObserverList of destroy
 * listeners and a ListenerList$1 built over that same list.
 */
package com.yandex.browser.base.lifecycle;

import com.yandex.android.websearch.util.ListenerList$1;

import org.chromium.base.ObserverList;

public final class ServiceCallbackDispatcher implements ServiceCreated {
    public final ObserverList mDestroyListeners = new ObserverList();
    public final ListenerList$1 mDestroyListenersBackward = new ListenerList$1(this.mDestroyListeners);

    @Override
    public final void onServiceCreated() {
    }
}
