/*
 * Builds the backend-feedback view model without call-time arguments by pulling each constructor
 * dependency from a provider on every create() call.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.network.models.session.SessionId;

import javax.inject.Provider;

public final class BottomSheetBackendFeedBackViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
    /**
     * The providers are held in fields named controllers, supportedControllers, currentController
     * and listener, and each one is read as Provider.
     */
    public final BottomSheetBackendFeedBackViewModel_Factory_Impl$Providers delegateFactory;

    public BottomSheetBackendFeedBackViewModel_Factory_Impl(BottomSheetBackendFeedBackViewModel_Factory_Impl$Providers musicBarSwitch) {
        this.delegateFactory = musicBarSwitch;
    }

    @Override
    public final ViewModel create() {
        BottomSheetBackendFeedBackViewModel_Factory_Impl$Providers musicBarSwitch = this.delegateFactory;
        // Provider order must match the constructor: controllers gives the store config,
        // supportedControllers the session id, currentController the snackbar channel and listener
        // the bottom-sheet router.
        return new BottomSheetBackendFeedBackViewModel((DefaultStoreConfig) ((Provider) musicBarSwitch.controllers).get(), (SessionId) ((Provider) musicBarSwitch.supportedControllers).get(), (SnackbarDataChannel) ((Provider) musicBarSwitch.currentController).get(), (BottomSheetRouterImpl) ((Provider) musicBarSwitch.listener).get());
    }
}
