/*
 * Singleton failure case of a login activity launch result, carrying no details. Any instance of
 * the class equals any other, and hashCode returns a fixed constant, so equal values always hash
 * alike; toString returns "Failure".
 */
package com.yandex.browser.portal.auth.api.login.activity;

public final class PortalLoginFlowActivityLaunchResult$Failure implements PortalLoginFlowActivityLaunchResult {
    public static final PortalLoginFlowActivityLaunchResult$Failure INSTANCE = new PortalLoginFlowActivityLaunchResult$Failure();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PortalLoginFlowActivityLaunchResult$Failure)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1996865830;
    }

    @Override
    public final String toString() {
        return "Failure";
    }
}
