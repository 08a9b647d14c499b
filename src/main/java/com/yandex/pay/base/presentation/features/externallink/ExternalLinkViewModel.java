/*
 * View model for the external-link screen: it starts in the initial UI state, keeps a web view
 * facade provider, and dispatches an open intent as soon as it is constructed.
 */
package com.yandex.pay.base.presentation.features.externallink;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.chatlist.UtilsKt;
import com.yandex.pay.core.mvi.BaseViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;

public final class ExternalLinkViewModel extends BaseViewModel<ExternalLinkUiState, Object> {
    public final WebViewFacadeProvider webViewFacadeProvider;

    public ExternalLinkViewModel(DefaultStoreConfig storeConfig, SavedStateHandle savedState,
            FullscreenRouterImpl router, WebViewFacadeProvider webViewFacadeProvider) {
        // The base class receives the initial state together with the store config and the
        // fullscreen router used for navigation.
        super(ExternalLinkUiState.Initial.INSTANCE, storeConfig, router);
        // The provider is assigned before the intent is dispatched, so it is already set if the
        // intent reads it through the view model it receives.
        this.webViewFacadeProvider = webViewFacadeProvider;
        // Starts the initial intent with the saved state
        intent(new ExternalLinkOpenIntent(savedState, this));
    }
}
