/*
 * Checked exception that carries only a message string.
 */
package com.yandex.browser.lib.net;

public final class NetworkException extends Exception {
    public NetworkException(String str) {
        super(str);
    }
}
