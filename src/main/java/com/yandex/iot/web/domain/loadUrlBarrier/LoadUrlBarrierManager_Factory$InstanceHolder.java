/*
 * Holds one static factory instance, created when this holder class is initialized.
 */
package com.yandex.iot.web.domain.loadUrlBarrier;

public abstract class LoadUrlBarrierManager_Factory$InstanceHolder {
    public static final LoadUrlBarrierManager_Factory INSTANCE = new LoadUrlBarrierManager_Factory();
}
