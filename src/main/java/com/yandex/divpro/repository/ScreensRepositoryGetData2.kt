/*
 * Picks the screen to show for a ShowSource and returns it as ScreenData, typed Any?. A classId of
 * 0 picks among local screens; any other value picks among stored ones. Both branches build
 * (content, Metadata) pairs, run repository.chooseScreen and convert the winner inside
 * with(repository), since the asScreenData extensions are members of the repository.
 */
package com.yandex.divpro.repository

import com.yandex.div.storage.DivDataRepository.DivDataWithMeta
import com.yandex.div2.DivData
import com.yandex.divpro.divkit.DivParser
import com.yandex.divpro.ShowSource
import com.yandex.divpro.model.Screen

import java.util.HashSet

class ScreensRepositoryGetData2(
    val repository: ScreensRepository,
    val source: ShowSource,
    val classId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                // Chooses a screen among the local ones.
                val localData = repository.localData ?: return null
                val screens = localData.screens ?: return null
                val screens2 = screens.mapTo(ArrayList<Pair<Screen, ScreensRepository.Metadata>>()) {
                    it to DivParser.parseScreenMetadata(it)
                }
                val pairChooseScreen = repository.chooseScreen(screens2, source) ?: return null
                // The local conversion can return null even when a screen was chosen.
                return with(repository) { pairChooseScreen.asScreenData() }
            }

            else -> {
                // Chooses a screen among the stored ones.
                val allData = repository.storage.getAll()
                // Keeps the first entry for each id and preserves storage order.
                val ids = HashSet<String>()
                val listDistinctBy = ArrayList<DivDataWithMeta>()
                for (data in allData.resultData) {
                    if (ids.add(data.id)) {
                        listDistinctBy.add(data)
                    }
                }
                // Reports a failure only when nothing usable came back and storage listed errors;
                // a partial read with some data does not report.
                if (listDistinctBy.isEmpty() && allData.errors.isNotEmpty()) {
                    repository.cyclicErrorsCatcher.onFail()
                }
                // Entries without metadata are skipped, because chooseScreen has nothing to match
                // them on.
                val array = listDistinctBy.mapNotNullTo(ArrayList<Pair<DivData, ScreensRepository.Metadata>>()) { data ->
                    data.metadata?.let {
                        data.divData to repository.parser.parseMetadata(it)
                    }
                }
                val pairChooseScreen2 = repository.chooseScreen(array, source) ?: return null
                // The full deduplicated list is passed, including entries without metadata, so
                // that story slides stored under "<id>#n" are found without another storage read.
                return with(repository) { pairChooseScreen2.asScreenData(listDistinctBy) }
            }
        }
    }
}
