/*
 * Holds one static ScreenEventNotifier_Factory, built with the argument 22 when the class is
 * initialized and shared by every reader of INSTANCE.
 */
package com.yandex.passport.internal.network.mappers;

import com.yandex.divpro.core.ScreenEventNotifier_Factory;

public abstract class EnvironmentDataMapper_Factory$InstanceHolder {

    public static final ScreenEventNotifier_Factory INSTANCE = new ScreenEventNotifier_Factory(22);
}
