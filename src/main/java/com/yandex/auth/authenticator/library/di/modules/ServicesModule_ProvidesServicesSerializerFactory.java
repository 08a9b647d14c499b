/*
 * Supplies a ServicesSerializer from ServicesModule.INSTANCE and needs no inputs, so the factory
 * itself is one shared instance.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.serializing.ServicesSerializer;

import dagger.internal.Factory;

public final class ServicesModule_ProvidesServicesSerializerFactory implements Factory<ServicesSerializer> {
  @Override
  public ServicesSerializer get() {
    return providesServicesSerializer();
  }

  public static ServicesModule_ProvidesServicesSerializerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServicesSerializer providesServicesSerializer() {
    return ServicesModule.INSTANCE.providesServicesSerializer();
  }

  public static final class InstanceHolder {
    /**
     * Lazy holder: the JVM creates INSTANCE when InstanceHolder is first initialized, on the first
     * create() call, and guarantees that this initialization runs only once across threads.
     */
    private static final ServicesModule_ProvidesServicesSerializerFactory INSTANCE = new ServicesModule_ProvidesServicesSerializerFactory();

    private InstanceHolder() {}
  }
}
