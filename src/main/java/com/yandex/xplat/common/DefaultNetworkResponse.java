/*
 * Immutable network reply: numeric status code, a caller-supplied success flag that is not derived
 * from the code, and the body.
 */
package com.yandex.xplat.common;

import ru.rustore.sdk.pushclient.ipc.b;

public final class DefaultNetworkResponse {
    public final int code;
    public final boolean isSuccessful;
    public final b body;

    public DefaultNetworkResponse(int code, boolean isSuccessful, b body) {
        this.code = code;
        this.isSuccessful = isSuccessful;
        this.body = body;
    }
}
