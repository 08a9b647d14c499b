package com.yandex.alicekit.core.interfaces;

/**
 * A started load that can be cancelled.
 */
public interface LoadReference {
    void cancel();
}
