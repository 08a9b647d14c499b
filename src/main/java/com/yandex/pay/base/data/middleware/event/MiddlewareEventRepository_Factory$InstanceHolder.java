/*
 * Holds a static HashEncoder_Factory built with the number 10, created once when the class loads.
 */
package com.yandex.pay.base.data.middleware.event;

import com.yandex.passport.internal.util.HashEncoder_Factory;

public abstract class MiddlewareEventRepository_Factory$InstanceHolder {
    public static final HashEncoder_Factory INSTANCE;

    static {
        INSTANCE = new HashEncoder_Factory(10);
    }

}
