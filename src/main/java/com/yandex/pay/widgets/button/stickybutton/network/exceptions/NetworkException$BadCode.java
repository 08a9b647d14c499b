/*
 * Throwable carrying a fixed message about a bad server response, returned by getMessage instead
 * of Throwable's own message.
 */
package com.yandex.pay.widgets.button.stickybutton.network.exceptions;


public final class NetworkException$BadCode extends Throwable {
    public final String message;

    public NetworkException$BadCode(String message, boolean flag) {
        this.message = message;
    }

    public NetworkException$BadCode(String body) {
        this("Server response with empty body", false);
    }

    public NetworkException$BadCode(String body, int code) {
        // For code 500 the message reads "Server response with code: 500".
        this("Server response with code: " + code, false);
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
