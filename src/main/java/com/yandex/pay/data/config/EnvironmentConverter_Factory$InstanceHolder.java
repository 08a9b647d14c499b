/*
 * Holds one static BoltTypeHolder_Factory, built with the argument 27 when the class initializes.
 */
package com.yandex.pay.data.config;

import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;

public abstract class EnvironmentConverter_Factory$InstanceHolder {
    public static final BoltTypeHolder_Factory INSTANCE = new BoltTypeHolder_Factory(27);
}
