/*
 * Declares a use case typed to map a MerchantId to a ShortPersonalizationToken, passing delegate
 * and class id to DelegatingUseCase.
 */
package com.yandex.pay.base.core.usecases.network.user;

import com.yandex.pay.core.mvi.usecases.DelegatingUseCase;

public final class RequestPersonalizationTokenUseCase extends DelegatingUseCase<com.yandex.pay.base.api.MerchantId, com.yandex.pay.core.models.ShortPersonalizationToken> {
public RequestPersonalizationTokenUseCase(Object delegate, int classId) {
super(delegate, classId);
}
}
