/*
 * Turns the required-fields stream into a one-shot value: it subscribes to the flow from
 * GetRequiredFieldsFlowUseCase and suspends until that flow yields its first item.
 */
package com.yandex.pay.base.core.usecases.order;

import com.galraro.cookies.domain.UseCase;
import com.yandex.pay.base.core.models.renderdetails.RequiredFields;
import kotlin.coroutines.Continuation;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;

public final class GetCurrentRequiredFieldsUseCase extends UseCase<Unit, RequiredFields> {

public final GetRequiredFieldsFlowUseCase getRequiredFieldsFlowUseCase;

public GetCurrentRequiredFieldsUseCase(
DefaultCoroutineDispatchers dispatchers,
GetRequiredFieldsFlowUseCase getRequiredFieldsFlowUseCase
) {
// The default dispatcher from the shared dispatchers holder is handed to the UseCase base.
super(dispatchers.default_);
this.getRequiredFieldsFlowUseCase = getRequiredFieldsFlowUseCase;
}

@Override
public final Object run(Unit input, Continuation<? super RequiredFields> continuation) {
// first takes only the first emission and cancels collection after it; if the flow completes
// without emitting, first throws NoSuchElementException.
return FlowKt.first(getRequiredFieldsFlowUseCase.execute(Unit.INSTANCE), continuation);
}
}
