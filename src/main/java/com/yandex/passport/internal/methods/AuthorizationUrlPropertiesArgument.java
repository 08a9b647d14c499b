/*
 * Pairs a handler chosen by the caller with a value; the key and the Bundle writing all come from
 * HandlerArgument.
 */
package com.yandex.passport.internal.methods;

public final class AuthorizationUrlPropertiesArgument
extends HandlerArgument {
    public AuthorizationUrlPropertiesArgument(ArgumentHandler argumentHandler, Object object) {
        super(argumentHandler, object);
    }
}
