/*
 * Holds one static factory with classId 0, which creates ScreenEventNotifier instances.
 */
package com.yandex.divpro.core;

public abstract class ScreenEventNotifier_Factory$InstanceHolder {
    public static final ScreenEventNotifier_Factory INSTANCE = new ScreenEventNotifier_Factory(0);
}
