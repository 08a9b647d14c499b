/*
 * View model whose state type is SplitInfoUiState and whose second type argument is left as
 * Object. It declares nothing beyond its constructor.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation;

import com.yandex.pay.base.presentation.features.payment.split.splitinfo.SplitInfoUiState;
import com.yandex.pay.core.mvi.BaseViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.Router;

/**
 * The initial state is forwarded unchanged with the config and router.
 */
public final class SplitInfoViewModel extends BaseViewModel<SplitInfoUiState, Object> {
    public SplitInfoViewModel(SplitInfoUiState obj, DefaultStoreConfig defaultStoreConfig, Router router) {
        super(obj, defaultStoreConfig, router);
    }
}
