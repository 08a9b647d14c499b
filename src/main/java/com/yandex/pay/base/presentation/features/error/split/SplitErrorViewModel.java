/*
 * View model typed on SplitError state and kotlin.Unit; it adds nothing to BaseViewModel beyond
 * the state cast.
 */
package com.yandex.pay.base.presentation.features.error.split;

import com.yandex.pay.base.presentation.features.error.split.model.SplitError;
import com.yandex.pay.core.mvi.BaseViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.Router;

public final class SplitErrorViewModel extends BaseViewModel<SplitError, kotlin.Unit> {
    public SplitErrorViewModel(Object initialState, DefaultStoreConfig storeConfig, Router router) {
        // A non-SplitError argument throws ClassCastException.
        super((SplitError) initialState, storeConfig, router);
    }
}
