/*
 * Holds a handler and a value: the argument's name is the handler's key, getValue returns the
 * value unchanged, and putToBundle hands the value to handler.serialize.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

public abstract class HandlerArgument
extends Argument {
    public final ArgumentHandler handler;
    public final Object value;

    public HandlerArgument(ArgumentHandler argumentHandler, Object object) {
        // getKey is called here, so a null handler throws a NullPointerException at construction
        // rather than on first use.
        super(argumentHandler.getKey());
        this.handler = argumentHandler;
        this.value = object;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void putToBundle(Bundle bundle) {
        this.handler.serialize(bundle, this.value);
    }
}
