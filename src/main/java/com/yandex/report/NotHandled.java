package com.yandex.report;

/**
 * Equality and hash depend only on reason, which must be non-null.
 */
public final class NotHandled implements IntentHandleResult {

    public final String reason;

    public NotHandled(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NotHandled && reason.equals(((NotHandled) o).reason);
    }

    @Override
    public int hashCode() {
        return reason.hashCode();
    }

    @Override
    public String toString() {
        return "NotHandled(reason=" + reason + ")";
    }

    @Override
    public String valueForReporting() {
        // concat throws NullPointerException on a null reason. "x" produces "Not handled. Reason:
        // x".
        return "Not handled. Reason: ".concat(reason);
    }
}
