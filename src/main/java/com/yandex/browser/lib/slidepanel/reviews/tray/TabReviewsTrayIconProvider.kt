/*
 * Builds per-tab tray buttons that show a place's review rating, and merges them with button
 * changes requested per tab. Review data and a low-rating preference flag become a host-to-buttons
 * map. That map is joined with each tab's last active host to give per-tab persistent state, which
 * is then combined with temporary per-tab state into mixedState, the flow exposed to callers. Each
 * stage is a coroutine in the tab scope that collects upstream flows into a MutableStateFlow, so
 * all the maps are replaced whole, never mutated in place.
 */
package com.yandex.browser.lib.slidepanel.reviews.tray

import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.lib.slidepanel.div.DivActionHandlerFactory
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.reviews.data.ActiveHostProvider
import com.yandex.browser.lib.slidepanel.reviews.data.ReviewMetadata
import com.yandex.browser.lib.slidepanel.reviews.data.ReviewsDataProvider
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.slidepanel.tab.elements.TrayButton
import com.yandex.browser.lib.slidepanel.tab.elements.TrayButtonsState
import com.yandex.browser.lib.slidepanel.tab.elements.tray.TabTrayButtonsController
import com.yandex.browser.lib.slidepanel.tab.elements.tray.TrayChangeReason
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.div.DivDataTag
import com.yandex.smartcamera.promo.div.PromoDivActionHandler
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Rounds a rating to one decimal place before the range check, for example 2.46 becomes "2.5".
 */
private const val TEXT_FORMAT = "%.1f"

/** Формирует tray-кнопки с рейтингом отзывов для вкладок. */
internal class TabReviewsTrayIconProvider(
    storage: DataUsageStorage,
    resolver: ErrorReporterResolver,
    private val reviewData: ReviewsDataProvider,
    scope: TabCoroutineScope,
    private val activeHostProvider: ActiveHostProvider,
    private val ratingTrayButtonDataFactory: DatasetBuilder,
    private val divActionHandlerFactory: DivActionHandlerFactory,
    dispatchers: ApplicationCoroutineDispatchersImpl,
) : TabTrayButtonsController {

    // Репортер для логгирования ошибок.
    private val reporter = resolver.resolve(ContentContext.Reviews)

    // Диспатчер для смены состояний Tray-кнопок посредством changeTrayButtonsState.
    private val stateChangeDispatcher = dispatchers.io.limitedParallelism(1)

    // Последние активные хосты на каждой вкладке (tabId - host).
    private val tabLastHost = MutableStateFlow<Map<String, String>>(emptyMap())

    // Состояние вкладок по хостам - (host - TrayButtonsState).
    private val trayButtonsByHost = MutableStateFlow<Map<String, TrayButtonsState>>(emptyMap())

    // Временные TrayButtonsState по tabId.
    private val temporalState = MutableStateFlow<Map<String, TrayButtonsState>>(emptyMap())

    // Итоговый список иконок по их tabId.
    private val mixedState = MutableStateFlow<Map<String, TrayButtonsState>>(emptyMap())

    // Состояния по tabId, полученные из последних хостов вкладок.
    private val persistentState = MutableStateFlow<Map<String, TrayButtonsState>>(emptyMap())

    /**
     * Callers receive the final merged map, typed as a read-only StateFlow so they cannot write to
     * it.
     */
    override fun getTrayButtonsByTab(): StateFlow<Map<String, TrayButtonsState>> = mixedState

    // Флаг показа кнопок для рейтинга ниже 3.
    private val lowRatingEnabled: StateFlow<Boolean> = run {
        // The storage clock is cast to a PreferenceHolder, and its retrieved value seeds the flag
        // synchronously so the combine below has a value before any observer callback arrives.
        @Suppress("UNCHECKED_CAST")
        val preference = storage.clock as PreferenceHolder
        val flow = MutableStateFlow(preference.retrieve())
        // Следим за изменениями настройки на главном потоке.
        scope.launch(Dispatchers.Main) {
            // Each value the preference emits replaces the flag and re-runs the host-to-buttons
            // mapping through the combine.
            preference.observe(scope) { flow.value = it }
        }
        flow
    }

    // Обновляем хранилище последних хостов по tabId.
    init {
        // Each emission updates only its own tab's entry and copies the rest of the map.
        scope.launch {
            activeHostProvider.tabHost.collect { tabHost ->
                tabLastHost.value = tabLastHost.value
                    .toMutableMap()
                    .apply {
                        val host = tabHost.host
                        // A null host removes the tab, so that tab drops out of persistentState on
                        // the next combine.
                        if (host != null) put(
                            key = tabHost.tabId,
                            value = host
                        )
                        else remove(tabHost.tabId)
                    }
            }
        }

        // Мапим список видимых кнопок по их хостам.
        scope.launch {
            // Recomputes every host's buttons whenever the reviews or the flag change, because
            // combine re-runs with the latest value of both inputs.
            reviewData
                .data
                .combine(lowRatingEnabled) { reviews, enabled ->
                    buildTrayButtonsByHost(reviews, enabled)
                }
                .collect {
                    trayButtonsByHost.value = it
                }
        }

        scope.launch {
            trayButtonsByHost
                .combine(tabLastHost) { trayButtons, lastHosts ->
                    buildMap {
                        // Tabs whose last host has no rating button are left out of the map rather
                        // than mapped to an empty state.
                        lastHosts.forEach { (tabId, host) ->
                            trayButtons[host]?.let { trayButtonsState ->
                                put(tabId, trayButtonsState)
                            }
                        }
                    }
                }
                .collect {
                    persistentState.value = it
                }
        }

        scope.launch {
            persistentState
                .combine(temporalState) { persisted, temporal ->
                    buildMap {
                        // Persistent buttons are joined with the same tab's temporary buttons. For
                        // example, persistent {R} and temporary {T} give the set {T, R}, and the
                        // temporary state's reasonChange is not carried over.
                        for ((key, value) in persisted) {
                            put(key, TrayButtonsState(temporal[key]?.buttons.orEmpty() + value.buttons))
                        }
                        // getOrPut adds tabs that have only temporary state and leaves the merged
                        // entries from the loop above untouched.
                        for ((key, value) in temporal) {
                            getOrPut(key) { value }
                        }
                    }
                }
                .collect {
                    mixedState.value = it
                }
        }
    }

    /**
     * Формируем состояние tray-кнопки с рейтингом.
     *  [rating] - Округлённый рейтинг заведения.
     */
    private suspend fun getRatingTrayButtonsState(
        rating: Double,
        title: String,
    ): Result<TrayButtonsState> =
        ratingTrayButtonDataFactory
            .createRatingTrayButtonsState(rating)
            .map { dataset ->
                val id = "review_$title"
                // The result is a single-button state. Its DivDataTag is "review_" plus the place
                // title, while the button id string is the same for every host.
                TrayButtonsState(
                    setOf(
                        TrayButton(
                            "rating_tray_buttons_id",
                            1000,
                            true,
                            2000L,
                            dataset,
                            DivDataTag(id),
                            PromoDivActionHandler(
                                divActionHandlerFactory,
                                null,
                                null,
                                null,
                            ),
                        ),
                    ),
                )
            }

    /**
     * Returns a map that holds only hosts with a rating in the open range (0, 3) whose button
     * built successfully. Hosts with no rating, a rating outside the range, or a failed build are
     * skipped.
     */
    private suspend fun buildTrayButtonsByHost(
        map: Map<String, ReviewMetadata>,
        lowRatingEnabled: Boolean,
    ): Map<String, TrayButtonsState> =
        if (lowRatingEnabled) {
            buildMap {
                map.forEach { (host, reviewMetadata) ->
                    reviewMetadata.reviewData.rating?.let { reviewRating ->
                        val rating =
                            runCatching {
                                String.format(Locale.US, TEXT_FORMAT, reviewRating).toDouble()
                            }
                                .getOrElse {
                                    // A formatting failure is reported, and the 0.0 fallback then
                                    // fails the lower bound, so the host gets no button.
                                    reporter.reportError(
                                        errorMessage = "Review rating formatting failed!",
                                        throwable = it,
                                    )
                                    0.0
                                }
                        // The check runs on the rounded value. For example, 2.96 rounds to 3.0 and
                        // is excluded, and 0.04 rounds to 0.0 and is excluded.
                        if (rating > 0.0 && rating < 3.0) {
                            getRatingTrayButtonsState(
                                rating = rating,
                                title = reviewMetadata.title,
                            ).onFailure { throwable ->
                                reporter.reportError(
                                    errorMessage = "Unable to prepare reviews tray button!",
                                    throwable = throwable,
                                )
                            }.getOrNull()
                        } else {
                            null
                        }
                    }?.let { state ->
                        put(
                            host,
                            state,
                        )
                    }
                }
            }
        } else {
            // When the flag is off, the map is empty, so the persistent state clears for every tab
            // and only temporary buttons remain.
            emptyMap()
        }

    /**
     * Changes requested by callers affect only temporalState. Persistent rating buttons are
     * recomputed from the review data and cannot be changed here.
     */
    override suspend fun changeTrayButtonsState(
        tabId: String,
        reason: TrayChangeReason,
        callback: (TrayButtonsState) -> TrayButtonsState,
    ) {
        // The single-parallelism IO dispatcher runs callbacks one at a time, so a callback is
        // never re-run concurrently by update retries from another change.
        withContext(stateChangeDispatcher) {
            applyTrayButtonsChange(
                reason = reason,
                stateFlow = temporalState,
                tabId = tabId,
                callback = callback,
            )
        }
    }

    /**
     * Applies [callback] to the tab's buttons in [stateFlow] (an empty set when the tab has none)
     * and records [reason] on the result, as TabUiElementsStateController does for its own state.
     */
    private fun applyTrayButtonsChange(
        reason: TrayChangeReason,
        stateFlow: MutableStateFlow<Map<String, TrayButtonsState>>,
        tabId: String,
        callback: (TrayButtonsState) -> TrayButtonsState,
    ) {
        stateFlow.update {
            val rv = it.toMutableMap()
            // The callback receives an empty state for an unknown tab, and its result always
            // carries the new reason, whatever reasonChange the callback set.
            rv[tabId] = callback(it[tabId] ?: TrayButtonsState(emptySet())).copy(reasonChange = reason)
            rv
        }
    }
}
