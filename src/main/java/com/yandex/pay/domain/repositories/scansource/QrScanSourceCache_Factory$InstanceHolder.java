/*
 * Keeps one shared EnvironmentConverter_Factory, created once at class initialization with the
 * argument 6.
 */
package com.yandex.pay.domain.repositories.scansource;

import com.yandex.pay.token.data.config.EnvironmentConverter_Factory;

public abstract class QrScanSourceCache_Factory$InstanceHolder {
    public static final EnvironmentConverter_Factory INSTANCE = new EnvironmentConverter_Factory(6);
}
