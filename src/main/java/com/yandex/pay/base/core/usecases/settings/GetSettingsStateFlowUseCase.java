/*
 * Exposes the user settings repository's action flow as a flow use case; the input is ignored, so
 * each call returns that same flow.
 */
package com.yandex.pay.base.core.usecases.settings;

import com.galraro.cookies.domain.FlowUseCase;
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

import kotlinx.coroutines.flow.Flow;

public final class GetSettingsStateFlowUseCase extends FlowUseCase {

public final UserSettingsRepositoryImpl userSettingsRepository;

public GetSettingsStateFlowUseCase(
DefaultCoroutineDispatchers dispatchers,
UserSettingsRepositoryImpl userSettingsRepository
) {
super(dispatchers.default_);
this.userSettingsRepository = userSettingsRepository;
}

@Override
public final Flow run(Object input) {
// The repository's own flow is returned directly, so collectors see every state it publishes.
return userSettingsRepository.action;
}
}
