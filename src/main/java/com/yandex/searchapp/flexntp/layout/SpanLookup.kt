package com.yandex.searchapp.flexntp.layout

import java.util.Arrays

/**
 * [TornLayoutManager]'s record of the first lane each adapter position was placed in, -1 where
 * none is known. fullSpanItems is only carried through the saved state.
 */
class SpanLookup {
    var data: IntArray = IntArray(0)
    var fullSpanItems: List<*>? = null

    /** Grows data, filled with -1, so that it holds position. */
    fun ensureSize(position: Int) {
        if (position < data.size) {
            return
        }
        var size = maxOf(data.size, MIN_SIZE)
        while (size <= position) {
            size *= 2
        }
        val old = data
        data = old.copyOf(size)
        Arrays.fill(data, old.size, size, -1)
    }

    /** Shifts the records after positionStart back over the itemCount removed positions. */
    fun offsetForRemoval(positionStart: Int, itemCount: Int) {
        if (positionStart >= data.size) {
            return
        }
        ensureSize(positionStart + itemCount)
        System.arraycopy(data, positionStart + itemCount, data, positionStart, data.size - positionStart - itemCount)
        Arrays.fill(data, data.size - itemCount, data.size, -1)
    }

    /** Shifts the records from positionStart on to make room for itemCount unknown positions. */
    fun offsetForAddition(positionStart: Int, itemCount: Int) {
        if (positionStart >= data.size) {
            return
        }
        ensureSize(positionStart + itemCount)
        System.arraycopy(data, positionStart, data, positionStart + itemCount, data.size - positionStart - itemCount)
        Arrays.fill(data, positionStart, positionStart + itemCount, -1)
    }

    private companion object {
        const val MIN_SIZE = 10
    }
}
