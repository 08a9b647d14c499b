/*
 * Holds two shared factory instances, created once when the class initializes and told apart only
 * by the integer passed to each constructor.
 */
package com.yandex.pay.token.presentation.properties;

import com.yandex.pay.token.data.config.EnvironmentConverter_Factory;

public abstract class SharedScreensSetupImpl_Factory$InstanceHolder {
    public static final EnvironmentConverter_Factory INSTANCE = new EnvironmentConverter_Factory(28);
    public static final EnvironmentConverter_Factory INSTANCE$1 = new EnvironmentConverter_Factory(29);
}
