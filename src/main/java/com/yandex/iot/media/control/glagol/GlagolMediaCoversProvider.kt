/*
 * Keeps a small carousel of covers (previous, current, next) stable across repeated updates,
 * moving an index within one list instead of rebuilding it each time. get compares the incoming
 * cover id with the cover at the carousel's index. Depending on the expected next or previous id,
 * it steps the index, completes a pending asynchronous cover, or builds a fresh carousel. The
 * expected ids and the force flag are set from outside and cleared whenever a carousel is built,
 * so they must be set before the get call they should steer.
 */
package com.yandex.iot.media.control.glagol

import com.galraro.logging.KLog
import com.yandex.iot.media.control.core.AsyncMediaCover
import com.yandex.iot.media.control.core.MediaCover
import com.yandex.iot.media.control.core.MediaCovers
import com.yandex.iot.media.control.core.MediaNeighbours
import com.yandex.iot.media.control.core.RealMediaCover
import com.yandex.iot.media.control.core.awaitReal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Provides carousel [MediaCovers].
 */
class GlagolMediaCoversProvider {

    /**
     * Currently available covers which will be used in [get].
     */
    internal var glagolMediaCovers: GlagolMediaCovers? = null

    /**
     * Cover ids expected to arrive after requesting next and previous.
     */
    internal var expectedNext: String? = null
    internal var expectedPrevious: String? = null

    /**
     * When set, the next [get] rebuilds the covers.
     */
    internal var forceRecreate = false
    internal var job: Job? = null

    /**
     * Builds a carousel of up to three covers from the neighbours and stores it. Clearing both
     * expected ids and the force flag keeps stale expectations from steering later get calls
     * against the new list.
     */
    private fun createNewMediaCovers(
        cover: RealMediaCover,
        neighbours: MediaNeighbours
    ): GlagolMediaCovers {
        val covers = GlagolMediaCovers(
            previous = neighbours.previousOne?.cover,
            current = cover,
            next = neighbours.nextOne?.cover
        )

        KLog.v("Carousel Covers", "createNewMediaCovers(), cover=$cover, neighbours=$neighbours")
        glagolMediaCovers = covers

        expectedNext = null
        expectedPrevious = null
        forceRecreate = false

        return covers
    }

    /**
     * Returns current covers, building new ones on the first call or when recreation is forced.
     */
    suspend fun get(
        cover: RealMediaCover,
        neighbours: MediaNeighbours
    ): MediaCovers {
        // Copied into a local var so forcing recreation drops the stored carousel for this call
        // only; the field itself is replaced inside createNewMediaCovers.
        var glagolMediaCovers = this.glagolMediaCovers

        if (glagolMediaCovers == null) {
            return createNewMediaCovers(cover, neighbours)
        }

        if (forceRecreate) {
            glagolMediaCovers = null
        }
        if (glagolMediaCovers == null) {
            return createNewMediaCovers(cover, neighbours)
        }

        // awaitReal suspends until the cover at the current index is real, so a pending
        // asynchronous cover there must be completed before get can return.
        val actualCover = glagolMediaCovers.get(glagolMediaCovers.currentIndex).awaitReal()
        if (cover.id != actualCover.id) {
            KLog.v("Carousel Covers", "requested NEW get($cover, $neighbours)")
        }

        // Order matters: a matching current id wins over any expectation, and an explicit expected
        // id is checked before the unknown-next marker. Example: stored current id "a" and
        // expectedNext "b"; an incoming "b" steps forward, while an incoming "c" matching nothing
        // rebuilds the carousel.
        if (cover.id == actualCover.id) {
            // Skip update

        } else if (cover.id == expectedNext) {
            KLog.v("Carousel Covers", "GOT expectedNext = $expectedNext")
            glagolMediaCovers.next(cover, neighbours.nextOne?.cover)
            expectedNext = null

        } else if (cover.id == expectedPrevious) {
            KLog.v("Carousel Covers", "GOT expectedPrevious = $expectedPrevious")
            glagolMediaCovers.previous(cover)
            expectedPrevious = null

        } else if (expectedNext == UNKNOWN_NEXT_RADIO_ID) {
            KLog.v("Carousel Covers", "GOT UNKNOWN_NEXT_RADIO_ID expectedNext, resolving with = ${cover.id}")
            glagolMediaCovers.next(cover, neighbours.nextOne?.cover)
            expectedNext = null

        } else {
            KLog.v("Carousel Covers", "GOT UNKNOWN expectedNext = ${cover.id}")
            // Unexpected cover, rebuild covers
            val new = createNewMediaCovers(cover, neighbours)
            KLog.v("Carousel Covers", "recreate required")
            return new
        }

        return glagolMediaCovers
    }

    internal class GlagolMediaCovers(
        previous: MediaCover?,
        current: MediaCover,
        next: MediaCover?
    ) : MediaCovers {

        /**
         * Starts at 0 and is raised to 1 in init when a previous cover exists, so the initial
         * index points at the current cover.
         */
        private val mutableIndexFlow = MutableStateFlow(0)
        override val indexFlow: StateFlow<Int> = mutableIndexFlow

        private val covers: MutableList<MediaCover> = ArrayList()

        override val size: Int
            get() = covers.size

        override val currentIndex: Int
            get() = indexFlow.value

        init {
            if (previous != null) {
                covers.add(previous)
                mutableIndexFlow.value++
            }
            covers.add(current)

            if (next != null) {
                covers.add(next)
            }
        }

        override operator fun get(index: Int): MediaCover = covers[index]

        /**
         * Moves to the following cover. The cover after the current index is completed with the
         * real cover if it is still asynchronous. nextOfNext is appended only when the list ends
         * right after that following cover. Example: covers [p, c, n] at index 1 give size 3 < 1 +
         * 3, so nextOfNext is added, making four covers, and the index becomes 2.
         */
        fun next(
            cover: RealMediaCover,
            nextOfNext: MediaCover?
        ) {
            KLog.v("Carousel Covers", "next($cover, $nextOfNext)")

            val completing = covers[currentIndex + 1]

            if (completing is AsyncMediaCover) {
                completing.promise.complete(cover)
            } else if (completing is RealMediaCover) {
                // do nothing here, already real
            } else {
                // Only asynchronous and real covers are handled; any other MediaCover kind throws.
                throw NoWhenBranchMatchedException()
            }

            if (nextOfNext != null) {
                if (covers.size < currentIndex + 3) {
                    KLog.v("Carousel Covers", "Adding nextOfNext)")
                    covers.add(nextOfNext)
                } else {
                    KLog.v("Carousel Covers", "Skipping nextOfNext)")
                }
            } else {
                if (currentIndex >= covers.size - 1) {
                    KLog.w("Carousel Covers", "Try9ing to next over last")
                    return
                }
            }

            mutableIndexFlow.value++
        }

        fun previous(cover: RealMediaCover) {
            KLog.v("Carousel Covers", "previous($cover)")
            // Stops at index 0. The list itself is not changed, so stepping back keeps the later
            // covers for a following next.
            if (currentIndex < 1) {
                KLog.w("Carousel Covers", "Try9ing to prev over first")
                return
            }
            mutableIndexFlow.value = currentIndex - 1
        }

        /**
         * Equality is by identity, so two carousels holding the same covers never compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return other === this
        }

        override fun toString() = "GlagolMediaCovers(${super.toString()}): currentIndex=$currentIndex, covers=$covers"
    }

    private companion object {
        /**
         * Marks an expected next cover whose id is not known yet.
         */
        const val UNKNOWN_NEXT_RADIO_ID = ""
    }
}
