/*
 * A Closeable handle to be released, plus a shared NULL instance whose close does nothing.
 */
package com.yandex.alicekit.core;

import java.io.Closeable;

public interface Disposable extends Closeable {
    Disposable NULL = new EmptyDisposable();
}
