/*
 * Builds PushServiceHandlerStub objects, which take no dependencies, so one shared factory
 * instance serves every create call.
 */
package com.yandex.auth.authenticator.library.push;

import dagger.internal.Factory;

public final class PushServiceHandlerStub_Factory implements Factory<PushServiceHandlerStub> {
  @Override
  public PushServiceHandlerStub get() {
    return newInstance();
  }

  public static PushServiceHandlerStub_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushServiceHandlerStub newInstance() {
    return new PushServiceHandlerStub();
  }

  /**
   * This holder delays creating INSTANCE until create first reads it, and JVM class initialization
   * makes that creation happen once across threads.
   */
  public static final class InstanceHolder {
    private static final PushServiceHandlerStub_Factory INSTANCE = new PushServiceHandlerStub_Factory();

    private InstanceHolder() {}
  }
}
