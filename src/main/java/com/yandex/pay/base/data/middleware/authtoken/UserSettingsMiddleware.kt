/*
 * Loads user settings whenever a LoadData or ReloadData event arrives, by calling the contacts use
 * case and writing the resulting state into the repository's mBlockId flow. A successful result is
 * wrapped in UserSettingsState$Initial, and a failed one becomes UserSettingsState$Error.
 * ClearData is ignored, so settings loaded earlier stay in place after data is cleared.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.settings.`UserSettingsState$Error`
import com.yandex.pay.base.core.models.settings.`UserSettingsState$Initial`
import com.yandex.pay.base.data.middleware.event.`MiddlewareEvent$ClearData`
import com.yandex.pay.base.data.middleware.event.`MiddlewareEvent$LoadData`
import com.yandex.pay.base.data.middleware.event.`MiddlewareEvent$ReloadData`
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase
import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.base.data.middleware.event.MiddlewareEvent
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository
import com.yandex.pay.base.data.repositories.settings.UserSettingsRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class UserSettingsMiddleware(
    private val userSettingsRepository: UserSettingsRepositoryImpl,
    private val getUserSettingsUseCase: GetContactsUseCase,
    private val middlewareEventStore: MiddlewareEventRepository,
) : Middleware {

    /**
     * Collects events one at a time, so a second load waits until the current request has
     * finished.
     */
    override fun bindOnScope(scope: CoroutineScope): Job = with(scope) {
        middlewareEventStore._middlewareEventsFlow
            .onEach {
                when (it) {
                    `MiddlewareEvent$LoadData`.INSTANCE -> loadData()
                    `MiddlewareEvent$ReloadData`.INSTANCE -> loadData()
                    // Leaves the stored settings untouched, so the last Initial or Error value
                    // remains until the next load.
                    `MiddlewareEvent$ClearData`.INSTANCE -> Unit
                }
            }
            .launchIn(scope)
    }

    /**
     * The request finishes before the update, so mBlockId keeps its previous value while the
     * request is in flight.
     */
    private suspend fun loadData() {
        val initialSettings = initialUserSettings()

        (userSettingsRepository.mBlockId as MutableStateFlow<Any?>).update {
            // Replaces the state whatever it held before. A failure after an earlier success
            // therefore overwrites the good settings with Error.
            initialSettings
        }
    }

    /**
     *
     * Возвращает настройки, полученные с бекенда
     * В случае ошибки получения возвращает UserSettingsState.Error
     *
     * return settings from backend
     * return UserSettingsState.Error if there are errors
     */
    private suspend fun initialUserSettings(): UserSettingsState =
        getUserSettingsUseCase.execute(Unit).getOrNull()
            ?.let { `UserSettingsState$Initial`(it) }
            ?: `UserSettingsState$Error`.INSTANCE
}
