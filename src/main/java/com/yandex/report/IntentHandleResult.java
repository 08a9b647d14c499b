package com.yandex.report;

public interface IntentHandleResult {

    /**
     * Shared instance for cases where the handler is not named; it reports as handled by
     * 'unknown'.
     */
    Handled HANDLED = new Handled("unknown");

    static Handled handled(String by) {
        return new Handled(by);
    }

    static NotHandled notHandled(String reason) {
        return new NotHandled(reason);
    }

    String valueForReporting();
}
