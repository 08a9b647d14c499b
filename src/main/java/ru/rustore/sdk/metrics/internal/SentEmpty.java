package ru.rustore.sdk.metrics.internal;

import io.ktor.util.CharsetKt;

public final class SentEmpty extends CharsetKt {
    /**
     * This type holds no state, so use the single shared INSTANCE.
     */
    public static final SentEmpty INSTANCE = new SentEmpty();
}
