/*
 * Keeps one shared ScreenEventNotifier_Factory, built with id 3, created when this holder class is
 * first initialized.
 */
package com.yandex.divpro.divkit;

import com.yandex.divpro.core.ScreenEventNotifier_Factory;

public abstract class DivPlayerFactoryWrapper_Factory$InstanceHolder {
    public static final ScreenEventNotifier_Factory INSTANCE = new ScreenEventNotifier_Factory(3);
}
