/*
 * Keeps one shared factory instance in a static field, created when this holder class is first
 * used.
 */
package com.yandex.iot.web.domain.loadUrlBarrier;

import com.yandex.divpro.core.ScreenEventNotifier_Factory;

public abstract class LoadUrlBarrierManager_Factory$InstanceHolder {
    public static final ScreenEventNotifier_Factory INSTANCE = new ScreenEventNotifier_Factory(17);
}
