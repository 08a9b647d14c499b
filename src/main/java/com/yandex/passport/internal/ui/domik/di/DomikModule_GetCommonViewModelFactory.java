/*
 * Dagger factory that serves one of two DomikModule values, chosen by providerId: 0 returns the
 * common view model, and any other id returns the login properties.
 */
package com.yandex.passport.internal.ui.domik.di;

import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.internal.properties.LoginProperties;

import dagger.internal.Factory;

public final class DomikModule_GetCommonViewModelFactory implements Factory {
  // 0 provides the common view model, anything else the login properties
  public final int providerId;
  public final DomikModule module;

  public DomikModule_GetCommonViewModelFactory(DomikModule module, int providerId) {
    this.providerId = providerId;
    this.module = module;
  }

  @Override
  public final Object get() {
    switch (providerId) {
      case 0:
        return module.commonViewModel;
      default: {
        LoginProperties loginProperties = module.loginProperties;
        // Only this branch is null-checked, so the common view model is returned unchecked.
        UtilsKt.checkNotNullFromProvides(loginProperties);
        return loginProperties;
      }
    }
  }
}
