/*
 * Filters incoming portal account events so that implementers receive, through
 * onDefaultAccountStateChanged, only those whose portal types include DEFAULT.
 */
package com.yandex.browser.portal.auth.api;

import com.yandex.browser.base.observer.Event;

public interface DefaultPortalAccountObserver extends PortalAccountObserver {
    void onDefaultAccountStateChanged(PortalAccountEvent portalAccountEvent);

    @Override // com.yandex.browser.base.observer.Observer
    default void onEvent(Event event) {
        // The cast throws ClassCastException if an event of any other type is delivered.
        PortalAccountEvent portalAccountEvent = (PortalAccountEvent) event;
        if (portalAccountEvent.getPortalType().contains(PortalType.DEFAULT)) {
            onDefaultAccountStateChanged(portalAccountEvent);
        }
    }
}
