package com.yandex.browser.protect.status;

import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.protect.icons.SimpleProtectIcon$$ExternalSyntheticLambda1;

public final class ProtectStatusObservable {

    public final SingleIteratorObserverList mObservers = new SingleIteratorObserverList();
    /**
     * The notifier passes this value to observers as the previous status. It is overwritten only
     * after they have all been called.
     */
    public ProtectStatus mLastProtectStatus = ProtectStatus.LOWER_PRIORITY;

    public final void addObserver(SimpleProtectIcon$$ExternalSyntheticLambda1 observer) {
        mObservers.addObserver(observer);
    }

    /** Told of each new status; the callers that register a lambda or a named observer use it. */
    public interface Observer {
        void onProtectStatusChanged(ProtectStatus protectStatus);
    }

    public final void addObserver(Observer observer) {
        mObservers.addObserver(observer);
    }

}
