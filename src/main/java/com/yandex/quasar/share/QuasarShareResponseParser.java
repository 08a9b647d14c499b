package com.yandex.quasar.share;

import com.yandex.quasar.ble.BlePowerStatus$$ExternalSyntheticLambda0;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.SynchronizedLazyImpl;

public final class QuasarShareResponseParser {
    /**
     * The adapter is built on first access under a lock, so it is created only once across
     * threads.
     */
    public final SynchronizedLazyImpl adapter$delegate = LazyKt__LazyJVMKt.lazy(new BlePowerStatus$$ExternalSyntheticLambda0(5));
}
