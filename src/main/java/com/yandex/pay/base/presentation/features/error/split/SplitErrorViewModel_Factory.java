/*
 * Holds the three providers that SplitErrorViewModel_Factory_Impl reads on each create call; the
 * constructor stores them unchanged.
 */
package com.yandex.pay.base.presentation.features.error.split;

import javax.inject.Provider;

public final class SplitErrorViewModel_Factory {
  public final Provider storeConfigProvider;

  public final Provider routerProvider;

  /**
   * Supplies the cache whose flag picks the view model's initial error state.
   */
  public final Provider tfaCodeChallengeFailedCacheProvider;

  public SplitErrorViewModel_Factory(Provider storeConfigProvider,
      Provider routerProvider,
      Provider tfaCodeChallengeFailedCacheProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.tfaCodeChallengeFailedCacheProvider = tfaCodeChallengeFailedCacheProvider;
  }
}
