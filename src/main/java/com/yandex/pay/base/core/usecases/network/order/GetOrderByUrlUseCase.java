package com.yandex.pay.base.core.usecases.network.order;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class GetOrderByUrlUseCase extends DelegatingUseCase<com.yandex.pay.base.core.models.order.OrderByUrlParams, com.yandex.pay.base.core.models.order.OrderByUrlDetails> {
    /**
     * Adds nothing of its own; both constructor arguments pass unchanged to DelegatingUseCase.
     */
    public GetOrderByUrlUseCase(Object obj, int i) {
        super(obj, i);
    }
}
