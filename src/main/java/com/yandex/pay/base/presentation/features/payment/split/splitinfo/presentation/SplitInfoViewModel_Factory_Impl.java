/*
 * Builds a SplitInfoViewModel from a saved state handle. The router and store config come from two
 * fields of the held PopupReset, and the isUpgraded flag comes from the handle.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.onboarding.PopupReset;
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.SplitInfoUiState;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;

import javax.inject.Provider;

public final class SplitInfoViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    public final PopupReset delegateFactory;

    public SplitInfoViewModel_Factory_Impl(PopupReset popupReset) {
        this.delegateFactory = popupReset;
    }

    @Override
    public final ViewModel create(SavedStateHandle savedStateHandle) {
        PopupReset popupReset = this.delegateFactory;
        // Both fields are cast to Provider before get. They must hold providers that yield a
        // FullscreenRouterImpl and a DefaultStoreConfig respectively, or create throws
        // ClassCastException.
        FullscreenRouterImpl fullscreenRouterImpl = (FullscreenRouterImpl) ((Provider) popupReset.popupsShownState).get();
        DefaultStoreConfig defaultStoreConfig = (DefaultStoreConfig) ((Provider) popupReset.resets).get();
        // A missing key or a null value falls back to false, and a stored Boolean true gives
        // isUpgraded true. A non-Boolean value under this key fails the cast.
        Boolean bool = (Boolean) savedStateHandle.get("isUpgraded");
        return new SplitInfoViewModel(new SplitInfoUiState(bool != null ? bool.booleanValue() : false), defaultStoreConfig, fullscreenRouterImpl);
    }
}
