/*
 * Supplies the IClock from CommonModule.INSTANCE with no dependencies, so one shared factory from
 * InstanceHolder serves every caller.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.timer.IClock;
import com.yandex.chatlist.UtilsKt;

import dagger.internal.Factory;

public final class CommonModule_ProvideClockFactory implements Factory<IClock> {
  @Override
  public IClock get() {
    return provideClock();
  }

  public static CommonModule_ProvideClockFactory create() {
    // The factory is shared but the clock is not. Each get calls the module again, so whether one
    // clock is reused depends on the module.
    return InstanceHolder.INSTANCE;
  }

  public static IClock provideClock() {
    IClock clock = CommonModule.INSTANCE.provideClock();
    UtilsKt.checkNotNullFromProvides(clock);
    return clock;
  }

  public static final class InstanceHolder {
    private static final CommonModule_ProvideClockFactory INSTANCE = new CommonModule_ProvideClockFactory();

    private InstanceHolder() {}
  }
}
