/*
 * Serves screen lookups by id. A classId of 0 returns one local screen, 1 returns the stored
 * widgets for a place, and any other value returns the local widgets for a place. In the widget
 * branches, screenId is passed to filterWidgets as the place id. Both widget branches build
 * (DivData, Metadata) pairs that filterWidgets then filters and orders.
 */
package com.yandex.divpro.repository

import com.yandex.div.storage.DivDataRepository.DivDataWithMeta
import com.yandex.div2.DivData
import com.yandex.divpro.divkit.DivParser
import com.yandex.divpro.core.RTMReporter
import com.yandex.divpro.model.Screen

import java.util.HashSet

class ScreensRepositoryGetData5(
    val repository: ScreensRepository,
    val screenId: String,
    val classId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (classId) {
            0 -> return repository.getLocalData(screenId)

            1 -> {
                // Widgets from the stored screens.
                val ids = HashSet<String>()
                val list = ArrayList<DivDataWithMeta>()
                for (data in repository.storage.getAll().resultData) {
                    if (ids.add(data.id)) {
                        list.add(data)
                    }
                }
                // Stored entries without metadata are skipped.
                val array = list.mapNotNullTo(ArrayList<Pair<DivData, ScreensRepository.Metadata>>()) { data ->
                    data.metadata?.let {
                        data.divData to repository.parser.parseMetadata(it)
                    }
                }
                // The place id comes from screenId.
                return repository.filterWidgets(screenId, array)
            }

            else -> {
                // Widgets from the local screens.
                val parser = repository.parser
                // With no local screens, the result is an empty list rather than null.
                val screens2 = repository.localData?.screens ?: return emptyList<Any>()
                // Only widget screens are considered. Payloads that fail to parse are dropped by
                // mapNotNullTo.
                val array2 = screens2.filterIsInstance<Screen.WidgetCase>()
                val screens3 = array2.mapNotNullTo(ArrayList<Pair<DivData, ScreensRepository.Metadata>>()) { screen ->
                    parser.parseDivData(RTMReporter.Source.LOCAL, screen.value.payload)?.let { divData ->
                        divData to DivParser.parseScreenMetadata(screen)
                    }
                }
                return repository.filterWidgets(screenId, screens3)
            }
        }
    }
}
