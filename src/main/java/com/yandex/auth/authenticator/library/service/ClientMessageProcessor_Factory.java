/*
 * Supplies ClientMessageProcessor objects for Dagger. The factory has no dependencies and no
 * state, so create always returns one shared factory, while get() still builds a new processor on
 * every call.
 */
package com.yandex.auth.authenticator.library.service;

import dagger.internal.Factory;

public final class ClientMessageProcessor_Factory implements Factory<ClientMessageProcessor> {
  @Override
  public ClientMessageProcessor get() {
    return newInstance();
  }

  public static ClientMessageProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientMessageProcessor newInstance() {
    return new ClientMessageProcessor();
  }

  /**
   * INSTANCE is built when this holder class is first initialized, which happens on the first
   * create() call. Class initialization in the JVM runs once, which makes the shared factory lazy
   * and single.
   */
  public static final class InstanceHolder {
    private static final ClientMessageProcessor_Factory INSTANCE = new ClientMessageProcessor_Factory();

    private InstanceHolder() {}
  }
}
