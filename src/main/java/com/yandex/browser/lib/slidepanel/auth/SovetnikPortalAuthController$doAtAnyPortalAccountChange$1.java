/*
 * Forwards each portal account event to a wired store action. onEvent casts the event to
 * PortalAccountEvent, so any other event type throws ClassCastException, then passes the event and
 * false to the action.
 */
package com.yandex.browser.lib.slidepanel.auth;

import com.galraro.mvi.Store$wireWith$3;
import com.yandex.browser.base.observer.Event;
import com.yandex.browser.base.observer.Observer;
import com.yandex.browser.portal.auth.api.PortalAccountEvent;

public final class SovetnikPortalAuthController$doAtAnyPortalAccountChange$1 implements Observer {
    public final SovetnikPortalAuthController controller;
    public final Store$wireWith$3 action;

    public SovetnikPortalAuthController$doAtAnyPortalAccountChange$1(SovetnikPortalAuthController controller, Store$wireWith$3 action) {
        this.controller = controller;
        this.action = action;
    }

    @Override
    public final void onEvent(Event event) {
        PortalAccountEvent event2 = (PortalAccountEvent) event;
        // Calling getClass here throws NullPointerException if controller is null, before the
        // action runs.
        controller.getClass();
        action.invoke(event2, false);
    }
}
