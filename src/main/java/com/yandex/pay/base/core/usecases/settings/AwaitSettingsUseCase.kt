package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.core.models.settings.`UserSettingsState$Empty`
import com.yandex.pay.base.core.models.settings.`UserSettingsState$Error`
import com.yandex.pay.base.core.models.settings.`UserSettingsState$Initial`
import com.yandex.pay.base.core.models.settings.`UserSettingsState$Updated`
import com.galraro.cookies.domain.UseCase
import com.yandex.pay.base.core.models.settings.UserSettingsModel
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.flow.first

class AwaitSettingsUseCase(
    private val getSettingsStateFlowUseCase: GetSettingsStateFlowUseCase,
    dispatchers: DefaultCoroutineDispatchers,
) : UseCase<Unit, UserSettingsModel?>(dispatchers.default) {

    override suspend fun run(params: Unit): UserSettingsModel? {

        // Suspends until the flow emits Initial or Updated, skipping Empty and Error, so the null
        // branch only keeps the when exhaustive. If the flow completes first, first throws.
        return when (
            val settingsState = getSettingsStateFlowUseCase.execute(Unit)
                .first { it is `UserSettingsState$Updated` || it is `UserSettingsState$Initial` }
        ) {
            is `UserSettingsState$Initial` -> settingsState.value
            is `UserSettingsState$Updated` -> settingsState.value
            is `UserSettingsState$Empty`, is `UserSettingsState$Error` -> null
        }
    }

}
