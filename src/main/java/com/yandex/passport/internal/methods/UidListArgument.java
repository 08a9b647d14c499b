/*
 * Binds an ArgumentHandler to a value; all behavior comes from HandlerArgument.
 */
package com.yandex.passport.internal.methods;

public final class UidListArgument extends HandlerArgument {
    public UidListArgument(ArgumentHandler argumentHandler, Object obj) {
        super(argumentHandler, obj);
    }
}
