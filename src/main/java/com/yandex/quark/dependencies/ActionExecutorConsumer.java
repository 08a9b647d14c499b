/*
 * Contract for injecting an ActionExecutor through a single set method.
 */
package com.yandex.quark.dependencies;

import com.yandex.quark.alice.actions.executor.ActionExecutor;

public abstract interface ActionExecutorConsumer
{
  public abstract void set(ActionExecutor paramActionExecutor);
}
