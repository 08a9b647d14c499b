/*
 * Checked exception wrapping a cause; its message is the cause's toString().
 */
package com.yandex.smartcamera.multiplatform.networking;

public final class NetworkError extends Exception {
    public NetworkError(Throwable cause) {
        super(cause);
    }
}
