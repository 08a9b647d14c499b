/*
 * Holds one shared factory instance, EnvironmentConverter_Factory built with the argument 22,
 * created once when this holder class is initialized.
 */
package com.yandex.pay.token.di.activity.features;

import com.yandex.pay.token.data.config.EnvironmentConverter_Factory;

public abstract class FeaturesModule_Companion_ProvideFeaturesComponentsStoreFactory$InstanceHolder {

    public static final EnvironmentConverter_Factory INSTANCE = new EnvironmentConverter_Factory(22);
}
