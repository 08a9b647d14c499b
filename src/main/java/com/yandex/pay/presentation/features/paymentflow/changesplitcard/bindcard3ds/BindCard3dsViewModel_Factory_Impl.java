/*
 * Builds a BindCard3dsViewModel on demand. Each create call pulls three dependencies from the
 * providers of the wrapped ExternalLinkViewModel_Factory and passes them to the view model
 * constructor.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.presentation.features.externallink.ExternalLinkViewModel_Factory;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;

public final class BindCard3dsViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
  public final ExternalLinkViewModel_Factory delegateFactory;

  public BindCard3dsViewModel_Factory_Impl(ExternalLinkViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create() {
    ExternalLinkViewModel_Factory delegateFactory = this.delegateFactory;
    DefaultStoreConfig storeConfig = (DefaultStoreConfig) delegateFactory.storeConfigProvider.get();
    // The value from the field named routerProvider is cast to WebViewFacadeProvider, and the next
    // line casts the webViewFacadeProvider value to the router type. A provider that returns any
    // other type makes its cast throw ClassCastException.
    WebViewFacadeProvider webViewFacadeProvider = (WebViewFacadeProvider) delegateFactory.routerProvider.get();
    BottomSheetRouterImpl router = (BottomSheetRouterImpl) delegateFactory.webViewFacadeProvider.get();
    return new BindCard3dsViewModel(storeConfig, webViewFacadeProvider, router);
  }
}
