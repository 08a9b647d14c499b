/*
 * A media cover backed by a CompletableDeferred. equals, hashCode and toString all delegate to
 * that deferred, so two wrappers are equal only when their deferreds are equal.
 */
package com.yandex.iot.media.control.core;

import kotlinx.coroutines.CompletableDeferred;

public final class AsyncMediaCover implements MediaCover {
    public final CompletableDeferred promise;

    public AsyncMediaCover(CompletableDeferred promise) {
        this.promise = promise;
    }

    public final int hashCode() {
        return this.promise.hashCode();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AsyncMediaCover)) {
            return false;
        }
        return this.promise.equals(((AsyncMediaCover) other).promise);
    }

    public final String toString() {
        return "AsyncMediaCover(promise=" + this.promise + ')';
    }
}
