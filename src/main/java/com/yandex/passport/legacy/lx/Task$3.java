package com.yandex.passport.legacy.lx;

import java.util.concurrent.Callable;

/** A task whose value is the callable's. */
public final class Task$3 extends Task {
    public final Callable callable;

    public Task$3(Callable callable) {
        this.callable = callable;
    }

    @Override
    public Object call() throws Exception {
        return callable.call();
    }
}
