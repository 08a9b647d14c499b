/*
 * Keeps one shared instance each of two factories, created when this class is first initialized.
 */
package com.yandex.iot.pulse.performance;

public abstract class MviSdkReporter_Factory$InstanceHolder {
    public static final AppmetricaHistogramRecorder_Factory INSTANCE$1 = new AppmetricaHistogramRecorder_Factory();
    public static final MviSdkReporter_Factory INSTANCE = new MviSdkReporter_Factory();
}
