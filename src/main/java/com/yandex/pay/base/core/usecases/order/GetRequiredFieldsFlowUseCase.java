/*
 * Exposes the required-fields repository's action flow as a flow use case; the input is ignored,
 * so every call returns the same flow.
 */
package com.yandex.pay.base.core.usecases.order;

import com.galraro.cookies.domain.FlowUseCase;
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

import kotlinx.coroutines.flow.Flow;

public final class GetRequiredFieldsFlowUseCase extends FlowUseCase {

public final RequiredFieldsRepositoryImpl requiredFieldsRepository;

public GetRequiredFieldsFlowUseCase(
DefaultCoroutineDispatchers dispatchers,
RequiredFieldsRepositoryImpl requiredFieldsRepository
) {
super(dispatchers.default_);
this.requiredFieldsRepository = requiredFieldsRepository;
}

@Override
public final Flow run(Object input) {
// Collectors observe the repository's own flow object directly, with nothing mapped or filtered in
// between.
return requiredFieldsRepository.action;
}
}
