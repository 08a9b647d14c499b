/*
 * Supplies TimeZoneDetailsProvider objects for Dagger. The factory has no dependencies, so create
 * returns one shared factory, while get() builds a new TimeZoneDetailsProvider on every call.
 */
package com.yandex.auth.authenticator.library.support;

import dagger.internal.Factory;

public final class TimeZoneDetailsProvider_Factory implements Factory<TimeZoneDetailsProvider> {
  @Override
  public TimeZoneDetailsProvider get() {
    return newInstance();
  }

  public static TimeZoneDetailsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeZoneDetailsProvider newInstance() {
    return new TimeZoneDetailsProvider();
  }

  /**
   * INSTANCE is set when this holder class is initialized, which first happens inside create().
   * The JVM runs that initialization once.
   */
  public static final class InstanceHolder {
    private static final TimeZoneDetailsProvider_Factory INSTANCE = new TimeZoneDetailsProvider_Factory();

    private InstanceHolder() {}
  }
}
