package com.yandex.pay.widgets.button.stickybutton.network.exceptions;

import NAlice.NAliceApi.ServerCodeMessage;

/**
 * Extends Throwable rather than Exception, so catch (Exception e) handlers do not catch it.
 */
public final class NetworkException$BadCode extends Throwable {
    public final String message;

    public NetworkException$BadCode(String message, boolean flag) {
        this.message = message;
    }

    public NetworkException$BadCode(String body) {
        this("Server response with empty body", false);
    }

    public NetworkException$BadCode(String body, int code) {
        this(ServerCodeMessage.format(code, "Server response with code: "), false);
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
