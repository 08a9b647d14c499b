package com.yandex.browser.books.data

import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`
import com.yandex.browser.download.manager.`DownloadsViewModelFactory$MemoryStats`
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapping flow shared by several call sites: [classId] selects how [upstream] is collected
 * and which mapping collector wraps the downstream collector together with [receiver].
 */
class `BooksRepository$special$$inlined$map$1`(
    val classId: Int,
    val upstream: Any?,
    val receiver: Any?
) : Flow<Any?> {
    /**
     * Nothing runs until this is called. Each call collects the upstream again through a newly
     * built wrapper, so no wrapper state carries over from one collection to the next.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Ids 0, 4 and 19 have their own branches.
        when (classId) {
            // Each branch follows this pattern. The upstream is cast to a nullable type and then
            // hit with !!, so a null upstream throws NullPointerException and a wrong type throws
            // ClassCastException. The receiver cast is nullable, so a null receiver reaches the
            // wrapper unchecked. A cast to Flow<Any?> only checks for Flow, because element types
            // are erased.
            0 -> (upstream as Flow<Any?>?)!!.collect(
                BooksRepositoryMapCollector(
                    collector,
                    receiver as BooksRepository,
                    0
                ),
            )
            4 -> (upstream as Flow<Any?>?)!!.collect(
                `ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`(
                    collector,
                    receiver as `DownloadsViewModelFactory$MemoryStats`?,
                    11
                ),
            )
            // Id 16 (StoreBindSourceMap12 over AppLaunchInfo) is created by no file and uses a
            // class in no file: cut.
            19 -> (upstream as Flow<Any?>?)!!.collect(
                com.yandex.passport.common.mvi.StoreBindSourceMap12(
                    2,
                    collector,
                    receiver as BouncerEvents?
                ),
            )
            // Ids 1-3, 5-15, 17, 18, 20-28 and the else branch are created by no file (the creators
            // pass 4 and 19) and use classes in no file: cut.
        }
    }
}
