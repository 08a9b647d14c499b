/*
 * Holds one static EnvironmentConverter_Factory, built with argument 10, which the component
 * factory wraps in DoubleCheck.
 */
package com.yandex.pay.feature.bdui.impl.internal.data.network;

import com.yandex.pay.token.data.config.EnvironmentConverter_Factory;

public abstract class NetworkScopeManager_Factory$InstanceHolder {
    public static final EnvironmentConverter_Factory INSTANCE = new EnvironmentConverter_Factory(10);
}
