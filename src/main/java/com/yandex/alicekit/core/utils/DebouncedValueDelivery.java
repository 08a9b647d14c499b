package com.yandex.alicekit.core.utils;

import com.yandex.alice.proximity.Mode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hands the value a {@link Debouncer} held back to its consumer, once the wait is over.
 */
final class DebouncedValueDelivery implements Function0<Unit> {
    private final Debouncer debouncer;
    private final Mode value;

    DebouncedValueDelivery(Debouncer debouncer, Mode value) {
        this.debouncer = debouncer;
        this.value = value;
    }

    @Override
    public Unit invoke() {
        debouncer.onNewValue.accept(value);
        return Unit.INSTANCE;
    }
}
