package com.yandex.pulse;

/**
 * Tells the measurement listeners about new measurements.
 */
public final class MeasurementBroadcasterImpl {
}
