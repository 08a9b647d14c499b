/*
 * Holds a single ScreenEventNotifier_Factory, built with argument 27 when the class is first
 * initialized.
 */
package com.yandex.passport.internal.sloth.performers.webcard;

import com.yandex.divpro.core.ScreenEventNotifier_Factory;

public abstract class WebCardEventSender_Factory$InstanceHolder {
    public static final ScreenEventNotifier_Factory INSTANCE;

    static {
        INSTANCE = new ScreenEventNotifier_Factory(27);
    }
}
