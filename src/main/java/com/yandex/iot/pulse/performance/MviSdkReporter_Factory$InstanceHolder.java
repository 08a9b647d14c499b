/*
 * Holds two shared ScreenEventNotifier_Factory instances. They are built once at class
 * initialization with the arguments 11 and 12.
 */
package com.yandex.iot.pulse.performance;

import com.yandex.divpro.core.ScreenEventNotifier_Factory;

public abstract class MviSdkReporter_Factory$InstanceHolder {
    public static final ScreenEventNotifier_Factory INSTANCE$1 = new ScreenEventNotifier_Factory(11);
    public static final ScreenEventNotifier_Factory INSTANCE = new ScreenEventNotifier_Factory(12);
}
