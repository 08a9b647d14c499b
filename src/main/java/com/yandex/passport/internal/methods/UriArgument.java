/*
 * Binds an ArgumentHandler to a value; all behavior comes from HandlerArgument.
 */
package com.yandex.passport.internal.methods;

public final class UriArgument extends HandlerArgument {
    public UriArgument(ArgumentHandler argumentHandler, Object obj) {
        super(argumentHandler, obj);
    }
}
