package com.yandex.browser.download.manager

import androidx.compose.material3.`SliderKt$SliderImpl$drag$1$1`
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.books.data.`BooksRepository$special$$inlined$map$1`
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.download.manager.data.stats.DownloadsMemoryStatsCalculator
import com.yandex.browser.lib.slidepanel.protect.`BottomSheetProtectFinalizer$2$1`
import com.yandex.browser.passman.settings.PassmanPreferencesImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$unsafeFlow$1`
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * The downloads screen's memory stats: dialogItems holds the download preferences, pages the
 * stats LiveData built from the data source, the search filter and the visibility. Moved, body
 * unchanged, out of com.yandex.alice.storage.DialogCache (kind 15).
 */
class `DownloadsViewModelFactory$MemoryStats` {
    @JvmField
    var dialogItems: Any? = null
    @JvmField
    var pages: Any? = null

    constructor(
        dialogItems: PassmanPreferencesImpl,
        calculator: DownloadsMemoryStatsCalculator,
        impl: ExecutorCoroutineDispatcher,
        dispatcher: CoroutineDispatcher,
        builder: DatasetBuilder,
        queue: CacheRequestsQueue,
        retriever: `DownloadsViewModelFactory$VisibilityHolder`,
    ) {
        this.dialogItems = dialogItems
        // Every source flow is a LiveData turned into a Flow. distinctUntilChanged stops combine
        // from re-running when a value repeats unchanged.
        val flowAlices2Flow = (builder.mClientConfigData as MutableLiveData<Any?>).asFlow()
        val flowBackflowFlow =
            `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(flowAlices2Flow, 5)
                .distinctUntilChanged()
                .flowOn(impl)
        val flowGaurdFlow =
            `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(
                (retriever.logger as MutableLiveData<Any?>).asFlow(), 6)
        val flowMonitorFlow =
            `SliderKt$SliderImpl$drag$1$1`(this, null, 1)
        // combine emits once every source has produced a value, and again whenever any of them
        // changes.
        val combinedFlow =
            `FlowKt__ZipKt$combine$$inlined$unsafeFlow$1`(flowBackflowFlow, flowGaurdFlow, flowMonitorFlow, 0)
                .flowOn(dispatcher)
        val meterFlow =
            `BooksRepository$special$$inlined$map$1`(4, combinedFlow, this)
        val precentFlow =
            `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(
                (queue.mCallback as MutableLiveData<Any?>).asFlow(), 4)
                .distinctUntilChanged()
        val distinctFlow =
            `BottomSheetProtectFinalizer$2$1`(3, null, 1)
        // With a timeout of 0, upstream collection is cancelled as soon as the last LiveData
        // observer goes away, instead of after a delay.
        pages = `FlowKt__ZipKt$combine$$inlined$unsafeFlow$1`(meterFlow, precentFlow, distinctFlow, 0)
            .flowOn(impl)
            .asLiveData(dispatcher, 0L)
    }
}
