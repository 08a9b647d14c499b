/*
 * Static shared factory with id 0; its get() builds a new EnvironmentConverter.
 */
package com.yandex.pay.token.data.config;

public abstract class EnvironmentConverter_Factory$InstanceHolder {
    public static final EnvironmentConverter_Factory INSTANCE = new EnvironmentConverter_Factory(0);
}
