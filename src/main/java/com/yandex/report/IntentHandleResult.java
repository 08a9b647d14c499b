package com.yandex.report;

/**
 * Outcome of handling a launch intent: either Handled with the handler's name or NotHandled with a
 * reason, each rendering itself as a string for reporting.
 */
public interface IntentHandleResult {

    /**
     * Shared Handled instance with the placeholder name "unknown"; it equals handled("unknown")
     * because equality compares names only.
     */
    Handled HANDLED = new Handled("unknown");

    static Handled handled(String by) {
        return new Handled(by);
    }

    static NotHandled notHandled(String reason) {
        return new NotHandled(reason);
    }

    String valueForReporting();

    final class Handled implements IntentHandleResult {

        public final String by;

        public Handled(String by) {
            this.by = by;
        }

        @Override
        public boolean equals(Object o) {
            // by must be non-null, otherwise equals and hashCode throw.
            return o instanceof Handled && by.equals(((Handled) o).by);
        }

        @Override
        public int hashCode() {
            return by.hashCode();
        }

        @Override
        public String toString() {
            return "Handled(by=" + by + ")";
        }

        @Override
        public String valueForReporting() {
            return "Handled by '" + by + "'";
        }
    }

    final class NotHandled implements IntentHandleResult {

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
            // concat throws on a null reason; for reason "timeout" the result reads "Not handled.
            // Reason: timeout".
            return "Not handled. Reason: ".concat(reason);
        }
    }
}
