/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.yandex.pulse.measurement;

public interface MeasurementListener {
}
