package com.yandex.pulse.processcpu;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One measurement of the processes' CPU use; canceled tells it that its result is no longer
 * wanted.
 */
public final class MeasurementTask {
    public final AtomicBoolean canceled = new AtomicBoolean(false);
}
