/*
 * Keeps one shared factory instance, created when this holder class is first used.
 */
package com.yandex.passport.internal.network.mappers;

public abstract class EnvironmentDataMapper_Factory$InstanceHolder {

    public static final EnvironmentDataMapper_Factory INSTANCE = new EnvironmentDataMapper_Factory();
}
