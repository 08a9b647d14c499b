package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.core.models.settings.`UserSettingsState$Initial`
import com.yandex.pay.base.core.models.settings.`UserSettingsState$Updated`
import com.galraro.cookies.domain.UseCase
import com.yandex.pay.base.core.models.settings.UserSettings
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.flow.first

class AwaitSettingsUseCase(
    private val getSettingsStateFlowUseCase: GetSettingsStateFlowUseCase,
    dispatchers: DefaultCoroutineDispatchers,
) : UseCase<Unit, UserSettings?>(dispatchers.default) {

    override suspend fun run(params: Unit): UserSettings? {

        // Suspends until the flow emits Initial or Updated, skipping Empty and Error, so the else
        // branch only keeps the when exhaustive. If the flow completes first, first throws.
        return when (
            val settingsState = getSettingsStateFlowUseCase.execute(Unit)
                .first { it is `UserSettingsState$Updated` || it is `UserSettingsState$Initial` }
        ) {
            is `UserSettingsState$Initial` -> settingsState.value
            is `UserSettingsState$Updated` -> settingsState.value
            else -> null
        }
    }

}
