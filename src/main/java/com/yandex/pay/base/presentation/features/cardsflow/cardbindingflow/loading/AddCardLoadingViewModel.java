/*
 * Specializes BaseLoadingViewModel for the add-card loading step. It passes the store config,
 * router and user-details use case straight to the base class and adds no behaviour of its own.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading;

import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.presentation.features.loading.BaseLoadingViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.Router;

public final class AddCardLoadingViewModel extends BaseLoadingViewModel {
    public AddCardLoadingViewModel(
            DefaultStoreConfig defaultStoreConfig,
            Router router,
            GetUserDetailsUseCase getUserDetailsUseCase) {
        super(defaultStoreConfig, router, getUserDetailsUseCase);
    }
}
