/*
 * Holds two EnvironmentConverter_Factory objects as static constants, created once when the class
 * loads, each built with a different integer argument.
 */
package com.yandex.pay.token.features.auth;

import com.yandex.pay.token.data.config.EnvironmentConverter_Factory;

public abstract class AuthRequestsManagerImpl_Factory$InstanceHolder {
    public static final EnvironmentConverter_Factory INSTANCE = new EnvironmentConverter_Factory(23);
    public static final EnvironmentConverter_Factory INSTANCE$1 = new EnvironmentConverter_Factory(24);
}
