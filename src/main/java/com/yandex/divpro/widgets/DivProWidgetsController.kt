/*
 * Builds widget lists for a place from stored screen data and keeps the held widget flows current.
 * The init listener re-runs createWidgets through the storage's update whenever viewed conditions
 * change. removeWidget marks a widget closed, filters it out of each live flow, drops states whose
 * flows are gone, and logs the close URL that createWidgets recorded for that widget.
 */
package com.yandex.divpro.widgets

import android.net.Uri
import com.yandex.divpro.DivProWidget
import com.yandex.divpro.core.HistogramReporter
import com.yandex.divpro.divkit.DivProLogger
import com.yandex.divpro.repository.ConditionsRepository
import com.yandex.divpro.repository.ScreensRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class DivProWidgetsController(
    private val repository: ScreensRepository,
    private val conditionsRepository: ConditionsRepository,
    private val logger: DivProLogger,
    private val reporter: HistogramReporter,
    internal val coroutineScope: CoroutineScope,
    internal val widgetsStatesStorage: WidgetsStatesStorage,
) {
    /**
     * Close URLs keyed by widget log id, written on every createWidgets pass and read by
     * removeWidget; entries are never removed here.
     */
    private val widgetLogUrls = mutableMapOf<String, Uri?>()

    init {
        conditionsRepository.viewedChangeListeners += {
            coroutineScope.launch { widgetsStatesStorage.update(::createWidgets) }
        }
    }

    suspend fun createWidgets(state: WidgetsState): List<DivProWidget> =
        repository.getWidgetData(state.placeId).map { (data, metadata) ->
            widgetLogUrls[data.logId] = metadata.screenBase.logUrls?.close
            val viewedPrefs = conditionsRepository.viewedPrefs
            // Stored viewed value of the widget, or null if none was saved
            val viewed = if (viewedPrefs.contains(data.logId)) {
                viewedPrefs.getLong(data.logId, Long.MIN_VALUE)
            } else {
                null
            }
            DivProWidget(
                data,
                DivProWidget.Metadata(
                    data.logId,
                    metadata.placeId!!,
                    metadata.screenBase.priority ?: 0L,
                    metadata.linkedScreenId,
                    viewed,
                ),
            )
        }

    fun removeWidget(widgetId: String) {
        conditionsRepository.closedWidgetsPrefs.edit().putBoolean(widgetId, true).apply()

        // States whose flows are already gone are dropped from the storage
        val toRemove = mutableListOf<WidgetsState>()
        for (state in widgetsStatesStorage.states) {
            val flow = state.flow.get()
            if (flow == null) {
                toRemove += state
                continue
            }
            // Matches on metadata.id, which createWidgets sets to data.logId, so widgetId must be
            // a log id.
            flow.update { widgets -> widgets.filter { it.metadata.id != widgetId } }
        }
        if (toRemove.isNotEmpty()) {
            widgetsStatesStorage.states.removeAll(toRemove)
        }

        // Logs nothing if the widget was never built or its close URL was null.
        widgetLogUrls[widgetId]?.let(logger::logUrl)
    }
}
