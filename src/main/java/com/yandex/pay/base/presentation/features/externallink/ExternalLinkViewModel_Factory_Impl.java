/*
 * Creates ExternalLinkViewModel instances from a SavedStateHandle. Each create call takes fresh
 * values from the delegate's three providers, so the providers, not this class, decide how those
 * objects are scoped.
 */
package com.yandex.pay.base.presentation.features.externallink;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;

public final class ExternalLinkViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
  public final ExternalLinkViewModel_Factory delegateFactory;

  public ExternalLinkViewModel_Factory_Impl(ExternalLinkViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create(SavedStateHandle savedState) {
    ExternalLinkViewModel_Factory delegateFactory = this.delegateFactory;
    DefaultStoreConfig storeConfig = (DefaultStoreConfig) delegateFactory.storeConfigProvider.get();
    // Fails with ClassCastException if the router provider yields something other than a
    // FullscreenRouterImpl.
    FullscreenRouterImpl router = (FullscreenRouterImpl) delegateFactory.routerProvider.get();
    WebViewFacadeProvider webViewFacadeProvider = (WebViewFacadeProvider) delegateFactory.webViewFacadeProvider.get();
    // savedState is handed on unchanged; the view model passes it into its first intent.
    return new ExternalLinkViewModel(storeConfig, savedState, router, webViewFacadeProvider);
  }
}
