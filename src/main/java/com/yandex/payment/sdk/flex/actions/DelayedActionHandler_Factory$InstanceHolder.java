/*
 * Holds five shared ScreenLock_Factory instances, each built once at class load with its own
 * integer argument, 20 through 24, in the order of the field suffixes.
 */
package com.yandex.payment.sdk.flex.actions;

import com.yandex.smartcam.screen.ScreenLock_Factory;

public abstract class DelayedActionHandler_Factory$InstanceHolder {

    public static final ScreenLock_Factory INSTANCE = new ScreenLock_Factory(20);

    public static final ScreenLock_Factory INSTANCE$1 = new ScreenLock_Factory(21);

    public static final ScreenLock_Factory INSTANCE$2 = new ScreenLock_Factory(22);

    public static final ScreenLock_Factory INSTANCE$3 = new ScreenLock_Factory(23);

    public static final ScreenLock_Factory INSTANCE$4 = new ScreenLock_Factory(24);
}
