package com.yandex.passport.internal.methods;

/**
 * Pairs a handler chosen by the caller with a value, with no extra behaviour.
 */
public final class IsClientBoundArgument
extends HandlerArgument {
    public IsClientBoundArgument(ArgumentHandler argumentHandler, Object object) {
        super(argumentHandler, object);
    }
}
