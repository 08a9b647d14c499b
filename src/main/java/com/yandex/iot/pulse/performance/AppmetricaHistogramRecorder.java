/*
 * Final class with no fields or methods, so its instances carry no state.
 */
package com.yandex.iot.pulse.performance;

public final class AppmetricaHistogramRecorder {
}
