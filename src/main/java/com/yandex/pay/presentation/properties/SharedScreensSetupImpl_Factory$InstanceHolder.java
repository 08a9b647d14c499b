/*
 * Keeps two static shared factories, ids 18 and 19, whose get() builds SharedScreensSetupImpl(0)
 * and VariantScreensProviderImpl(0), each new per call.
 */
package com.yandex.pay.presentation.properties;

import com.yandex.pay.token.data.config.EnvironmentConverter_Factory;

public abstract class SharedScreensSetupImpl_Factory$InstanceHolder {
    public static final EnvironmentConverter_Factory INSTANCE = new EnvironmentConverter_Factory(18);
    public static final EnvironmentConverter_Factory VARIANT_SCREENS_INSTANCE = new EnvironmentConverter_Factory(19);
}
