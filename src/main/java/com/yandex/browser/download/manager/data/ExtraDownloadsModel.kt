/*
 * Exposes cached books flagged isOldYandexBooksDownload as a LiveData list, each date group led by
 * a DateItem header and then its rows. The query and filter run on the repository's task
 * dispatcher; grouping and row mapping run on the dispatcher asLiveData collects on.
 */
package com.yandex.browser.download.manager.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.browser.utils.ExternalOptional
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ExtraDownloadsModel(
    val extraDownloadsBridge: ExternalOptional,
    val mainDispatcher: CoroutineDispatcher
) {
    /**
     * Built on first access without locking; SupervisorJob keeps one failed child from cancelling
     * the others.
     */
    val mainScope by lazy(LazyThreadSafetyMode.NONE) { CoroutineScope(mainDispatcher + SupervisorJob()) }

    val data: LiveData<List<DownloadItemBase>> = run {
        // The cast throws unless the optional holds a BooksLibBridge when this model is built.
        val bridge = extraDownloadsBridge.optional.get() as BooksLibBridge
        val repository = RootComponent.getInstance().cacheBooksRepository()
        val downloadItems = repository.db.books().all()
            .map { items ->
                items.filter { it.isOldYandexBooksDownload }
            }
            .flowOn(repository.dispatchers.task)
        // groupBy keeps first-seen order, so groups A, A, B give header A, a1, a2, header B, b1.
        downloadItems
            .map<_, List<DownloadItemBase>> { books ->
                books.toExtraDownloads()
                    .groupBy { it.dateGroup }
                    .flatMap { (date, actions) ->
                        listOf(DateItem(id = date.dateGroupId, date = date.firstDay)) +
                                actions.map { it.toRow(bridge) }
                    }
            }
    }
        .asLiveData(mainDispatcher)
}
