/*
 * Supplies ExecutionResultsReceiver objects for Dagger. The factory keeps no state, so create
 * always hands out the same factory object, yet get() builds a new receiver on every call.
 */
package com.yandex.auth.authenticator.library.service;

import dagger.internal.Factory;

public final class ExecutionResultsReceiver_Factory implements Factory<ExecutionResultsReceiver> {
  @Override
  public ExecutionResultsReceiver get() {
    return newInstance();
  }

  public static ExecutionResultsReceiver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExecutionResultsReceiver newInstance() {
    return new ExecutionResultsReceiver();
  }

  /**
   * The nested holder delays building INSTANCE until create() first touches it. The JVM
   * initializes a class at most once, so the shared factory is created only once.
   */
  public static final class InstanceHolder {
    private static final ExecutionResultsReceiver_Factory INSTANCE = new ExecutionResultsReceiver_Factory();

    private InstanceHolder() {}
  }
}
