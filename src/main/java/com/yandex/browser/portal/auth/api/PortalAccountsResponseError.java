/*
 * Immutable holder for a numeric error code with a brief message and a separate sensitive message,
 * each stored unchanged.
 */
package com.yandex.browser.portal.auth.api;

public final class PortalAccountsResponseError {
    public final String briefMessage;
    public final int code;
    public final String sensitiveMessage;

    public PortalAccountsResponseError(int code, String briefMessage, String sensitiveMessage) {
        this.code = code;
        this.briefMessage = briefMessage;
        this.sensitiveMessage = sensitiveMessage;
    }
}
