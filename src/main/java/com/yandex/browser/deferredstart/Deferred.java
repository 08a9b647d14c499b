/*
 * Pairs an Optional provider with a delay, where the one-argument constructor fixes the delay at
 * zero.
 */
package com.yandex.browser.deferredstart;

import com.yandex.yatagan.Optional;

public final class Deferred {
    public final Optional provider;
    public final long delay;

    public Deferred(Optional optional) {
        this(optional, 0L);
    }

    public Deferred(Optional optional, long j) {
        this.provider = optional;
        this.delay = j;
    }
}
