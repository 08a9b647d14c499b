/*
 * Failed FindResult variant, carrying the exception that stopped a session lookup.
 */
package com.yandex.browser.dfm.session;

public final class ActiveSession$FailedFindResult implements ActiveSession$FindResult {
    public final Exception exception;

    public ActiveSession$FailedFindResult(Exception exc) {
        this.exception = exc;
    }
}
