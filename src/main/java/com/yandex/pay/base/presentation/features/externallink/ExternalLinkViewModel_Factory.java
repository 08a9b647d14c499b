/*
 * Keeps the three providers that ExternalLinkViewModel_Factory_Impl reads on every create call.
 */
package com.yandex.pay.base.presentation.features.externallink;

import javax.inject.Provider;

public final class ExternalLinkViewModel_Factory {
  public final Provider storeConfigProvider;

  public final Provider routerProvider;

  public final Provider webViewFacadeProvider;

  public ExternalLinkViewModel_Factory(dagger.internal.Provider storeConfigProvider,
      Provider routerProvider,
      Provider webViewFacadeProvider) {
    // The dagger.internal.Provider argument is stored in a javax.inject.Provider field, which that
    // type extends.
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.webViewFacadeProvider = webViewFacadeProvider;
  }
}
