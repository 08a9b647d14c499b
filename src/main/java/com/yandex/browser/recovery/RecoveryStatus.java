package com.yandex.browser.recovery;

/**
 * The recovery run's pending status: the options the recovery used and the stack trace of the
 * crash that led to it. The crash reporting start-up attaches it to the session, stores it as
 * recovery_status_options / recovery_status_stack_trace, and reports it on the next run.
 */
public final class RecoveryStatus {
    public final RecoveryOptions options;
    public final String stackTrace;

    public RecoveryStatus(RecoveryOptions options, String stackTrace) {
        this.options = options;
        this.stackTrace = stackTrace;
    }
}
