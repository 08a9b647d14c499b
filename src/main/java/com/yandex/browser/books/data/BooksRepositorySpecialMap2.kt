/*
 * Maps a Room query flow: each collect passes the downstream collector and the repository to a
 * mapping collector picked by classId, then collects the upstream into it.
 */
package com.yandex.browser.books.data

import androidx.room.coroutines.`FlowUtil$createFlow$$inlined$map$1`
import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a Room query flow for [receiver]; [classId] selects the mapping collector.
 */
class BooksRepositorySpecialMap2(
    val upstream: `FlowUtil$createFlow$$inlined$map$1`,
    val receiver: BooksRepository,
    val classId: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any classId other than 0 or 1 uses the same collector class as 0, with the third
        // argument 3 instead of 2.
        when (classId) {
            0 -> upstream.collect(
                BooksRepositoryMapCollector(collector, receiver, 2),
            )
            1 -> upstream.collect(
                `ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`(collector, receiver, 5),
            )
            else -> upstream.collect(
                BooksRepositoryMapCollector(collector, receiver, 3),
            )
        }
    }
}
