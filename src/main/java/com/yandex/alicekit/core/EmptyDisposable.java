/*
 * A Disposable whose close does nothing; it backs Disposable.NULL.
 */
package com.yandex.alicekit.core;

public final class EmptyDisposable implements Disposable {

    public EmptyDisposable() {
    }

    @Override
    public final void close() {
    }
}
