/*
 * Binds an ArgumentHandler to a value; all behavior comes from HandlerArgument.
 */
package com.yandex.passport.internal.methods;

public final class UidPairArgument extends HandlerArgument {
    public UidPairArgument(ArgumentHandler argumentHandler, Object obj) {
        super(argumentHandler, obj);
    }
}
