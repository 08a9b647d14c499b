/*
 * Contract for injecting an ActionScheduler through a single set method.
 */
package com.yandex.quark.dependencies;

import com.yandex.quark.alice.actions.schedule.ActionScheduler;

public abstract interface ActionSchedulerConsumer
{
  public abstract void set(ActionScheduler paramActionScheduler);
}
