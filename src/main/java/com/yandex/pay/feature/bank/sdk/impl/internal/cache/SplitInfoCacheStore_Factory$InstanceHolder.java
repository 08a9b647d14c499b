/*
 * Exposes one shared EnvironmentConverter_Factory, built with the argument 8 when this holder
 * class is first initialized.
 */
package com.yandex.pay.feature.bank.sdk.impl.internal.cache;

import com.yandex.pay.token.data.config.EnvironmentConverter_Factory;

public abstract class SplitInfoCacheStore_Factory$InstanceHolder {

    public static final EnvironmentConverter_Factory INSTANCE = new EnvironmentConverter_Factory(8);
}
