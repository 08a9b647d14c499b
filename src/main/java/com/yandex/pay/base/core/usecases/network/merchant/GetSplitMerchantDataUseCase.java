package com.yandex.pay.base.core.usecases.network.merchant;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class GetSplitMerchantDataUseCase extends DelegatingUseCase<com.yandex.pay.base.api.MerchantId, com.yandex.pay.base.core.models.merchant.split.SplitMerchantData> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public GetSplitMerchantDataUseCase(Object obj, int i) {
        super(obj, i);
    }
}
