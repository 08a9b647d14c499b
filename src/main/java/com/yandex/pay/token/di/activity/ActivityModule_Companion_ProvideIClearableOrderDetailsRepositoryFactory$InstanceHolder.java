/*
 * Holds one shared factory instance, EnvironmentConverter_Factory built with the argument 21,
 * created once when this holder class is initialized.
 */
package com.yandex.pay.token.di.activity;

import com.yandex.pay.token.data.config.EnvironmentConverter_Factory;

public abstract class ActivityModule_Companion_ProvideIClearableOrderDetailsRepositoryFactory$InstanceHolder {

    public static final EnvironmentConverter_Factory INSTANCE = new EnvironmentConverter_Factory(21);
}
