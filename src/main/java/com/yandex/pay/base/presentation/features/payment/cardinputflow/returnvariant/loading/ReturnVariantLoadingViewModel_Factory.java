/*
 * Keeps three untyped providers, for the store config, the user details use case and the router,
 * in public final fields that the constructor sets once; nothing in this class calls them.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading;

import javax.inject.Provider;

/**
 * Only holds the providers. ReturnVariantLoadingViewModel_Factory_Impl reads them each time it
 * creates a view model.
 */
public final class ReturnVariantLoadingViewModel_Factory {
  public final Provider storeConfigProvider;

  public final Provider getUserDetailsUseCaseProvider;

  public final Provider routerProvider;

  /**
   * The Provider types are raw, so a reader of these fields gets plain objects and must cast them.
   */
  public ReturnVariantLoadingViewModel_Factory(Provider storeConfigProvider,
      Provider getUserDetailsUseCaseProvider,
      Provider routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.routerProvider = routerProvider;
  }
}
