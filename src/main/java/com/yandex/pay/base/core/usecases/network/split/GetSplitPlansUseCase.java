package com.yandex.pay.base.core.usecases.network.split;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class GetSplitPlansUseCase extends DelegatingUseCase<com.yandex.pay.base.core.models.split.SplitPlansRequest, com.yandex.pay.base.core.models.split.SplitPlans> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public GetSplitPlansUseCase(Object obj, int i) {
        super(obj, i);
    }
}
