/*
 * Exposes one static factory instance, created with argument 6 when the class first loads.
 */
package com.yandex.iot.common.app;

import com.yandex.divpro.core.ScreenEventNotifier_Factory;

public abstract class AppSessionIdHolder_Factory$InstanceHolder {

    public static final ScreenEventNotifier_Factory INSTANCE = new ScreenEventNotifier_Factory(6);
}
