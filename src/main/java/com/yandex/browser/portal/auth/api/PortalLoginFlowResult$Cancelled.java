/*
 * Singleton cancellation case of the login flow result. Equality is by type alone, so any instance
 * equals INSTANCE, and hashCode returns a fixed constant, which keeps it consistent with equals.
 */
package com.yandex.browser.portal.auth.api;

public final class PortalLoginFlowResult$Cancelled implements PortalLoginFlowResult {
    public static final PortalLoginFlowResult$Cancelled INSTANCE = new PortalLoginFlowResult$Cancelled();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PortalLoginFlowResult$Cancelled)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1501792829;
    }

    @Override
    public final String toString() {
        return "Cancelled";
    }
}
