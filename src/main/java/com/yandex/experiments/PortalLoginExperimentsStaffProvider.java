/*
 * Publishes whether the current portal account is a staff account as a StateFlow. The constructor
 * seeds the flow from the facade's account, then registers an observer that recomputes the flag on
 * every account event, so readers see the latest value without polling. Consumers get only the
 * read-only view of the mutable flow.
 */
package com.yandex.experiments;

import com.yandex.browser.base.observer.Event;
import com.yandex.browser.base.observer.Observer;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Event adapter for login staff status of portal library.
 */
public final class PortalLoginExperimentsStaffProvider implements ExperimentsLoginStaffProvider {

    public final MutableStateFlow _isLoginStaff;
    public final StateFlow isLoginStaff;

    public PortalLoginExperimentsStaffProvider(final PortalAccountFacadeImpl portalAccountFacade) {
        PortalAccountInfo accountInfo = portalAccountFacade.getAccountInfo();
        // A missing account counts as not staff, so the initial value is false until an account
        // with staff status appears.
        _isLoginStaff = (MutableStateFlow) StateFlowKt.MutableStateFlow(accountInfo != null && accountInfo.isStaff());
        isLoginStaff = FlowKt.asStateFlow(_isLoginStaff);

        portalAccountFacade.addAccountObserver(new Observer() {
            @Override
            public void onEvent(Event event) {
                // Recompute the staff flag from the current account and publish it atomically.
                Object previous;
                boolean staff;
                do {
                    previous = _isLoginStaff.getValue();
                    PortalAccountInfo info = portalAccountFacade.getAccountInfo();
                    staff = info != null && info.isStaff();
                } while (!_isLoginStaff.compareAndSet(previous, staff));
            }
        });
    }

    @Override
    public final StateFlow isLoginStaff() {
        return isLoginStaff;
    }
}
