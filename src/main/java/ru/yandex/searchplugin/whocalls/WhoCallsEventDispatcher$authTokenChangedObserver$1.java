/*
 * Observes portal account token changes and hands events for the default portal to a background
 * job. Each matching event is wrapped, together with the dispatcher, in a SessionLoggerJob. That
 * job runs on the executor stored in the dispatcher's renderProps field.
 */
package ru.yandex.searchplugin.whocalls;

import com.yandex.android.log.SessionLoggerJob;
import com.yandex.browser.base.observer.Event;
import com.yandex.browser.base.observer.ThreadMode;
import com.yandex.browser.base.observer.ThreadMode$Traits;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.portal.auth.api.PortalAccountTokenEvent;
import com.yandex.browser.portal.auth.api.PortalAccountTokenObserver;
import com.yandex.browser.portal.auth.api.PortalType;

import io.noties.markwon.MarkwonVisitorImpl;

public final class WhoCallsEventDispatcher$authTokenChangedObserver$1 implements PortalAccountTokenObserver {
    public final MarkwonVisitorImpl this$0;

    public WhoCallsEventDispatcher$authTokenChangedObserver$1(MarkwonVisitorImpl dispatcher) {
        this.this$0 = dispatcher;
    }

    @Override
    public final void onEvent(Event event) {
        // The cast assumes only PortalAccountTokenEvent is delivered here; any other event type
        // throws ClassCastException.
        PortalAccountTokenEvent passportEvent = (PortalAccountTokenEvent) event;
        // Events whose portal types lack DEFAULT are dropped without scheduling any work.
        if (!passportEvent.getPortalType().contains(PortalType.DEFAULT)) {
            return;
        }
        ((PostTaskExecutors$ExecutorServiceWrapper) this.this$0.renderProps).execute(new SessionLoggerJob(this.this$0, passportEvent));
    }

    @Override
    public final ThreadMode threadMode() {
        return new ThreadMode$Traits(2);
    }
}
