/*
 * Keeps three shared, eagerly created factory instances as static constants; the class has no
 * other members.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.divpro.core.ScreenEventNotifier_Factory;
import com.yandex.passport.internal.util.HashEncoder_Factory;

public abstract class RestartActorInstanceHolder {
    /**
     * INSTANCE and INSTANCE_1 share one type and differ only in the integer given to the
     * constructor.
     */
    public static final ScreenEventNotifier_Factory INSTANCE = new ScreenEventNotifier_Factory(28);
    public static final ScreenEventNotifier_Factory INSTANCE_1 = new ScreenEventNotifier_Factory(29);
    public static final HashEncoder_Factory INSTANCE_2 = new HashEncoder_Factory(1);
}
