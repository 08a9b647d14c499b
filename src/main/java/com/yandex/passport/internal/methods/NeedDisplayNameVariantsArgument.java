package com.yandex.passport.internal.methods;

/**
 * Pairs a handler chosen by the caller with a value; the key and the Bundle writing come from
 * HandlerArgument.
 */
public final class NeedDisplayNameVariantsArgument
extends HandlerArgument {
    public NeedDisplayNameVariantsArgument(ArgumentHandler argumentHandler, Object object) {
        super(argumentHandler, object);
    }
}
