package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation;

import com.yandex.pay.core.mvi.BaseViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.Router;

/**
 * The initial state arrives as a plain Object and is forwarded unchanged with the config and
 * router.
 */
public final class SplitInfoViewModel extends BaseViewModel {
    public SplitInfoViewModel(Object obj, DefaultStoreConfig defaultStoreConfig, Router router) {
        super(obj, defaultStoreConfig, router);
    }
}
