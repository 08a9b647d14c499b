/*
 * Adds nothing to BaseLoadingViewModel. It is a distinct type that receives a store config, router
 * and user details use case and passes them up unchanged.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading;

import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.presentation.features.loading.BaseLoadingViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.Router;

public final class ReturnVariantLoadingViewModel extends BaseLoadingViewModel {
    /**
     * Argument order follows the superclass constructor, so the router must be second and the use
     * case third.
     */
    public ReturnVariantLoadingViewModel(DefaultStoreConfig defaultStoreConfig, Router router, GetUserDetailsUseCase getUserDetailsUseCase) {
        super(defaultStoreConfig, router, getUserDetailsUseCase);
    }
}
