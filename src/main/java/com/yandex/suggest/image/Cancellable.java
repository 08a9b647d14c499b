package com.yandex.suggest.image;

/**
 * A load that can be stopped before it ends.
 */
public interface Cancellable {
    void cancel();
}
