/*
 * Pairs a handler chosen by the caller with a value, with no extra behaviour.
 */
package com.yandex.passport.internal.methods;

public final class RequestTypeArgument
extends HandlerArgument {
    public RequestTypeArgument(ArgumentHandler argumentHandler, Object object) {
        super(argumentHandler, object);
    }
}
