/*
 * Keeps the latest maxSize floats in a ring buffer: pushBack writes just past the newest slot and,
 * once full, moves start forward so the oldest value is overwritten, while iteration yields values
 * oldest first; pushBack, reset and iterator share the instance lock.
 */
package ru.yandex.mt.collections

class FixedSizeQueue(val maxSize: Int) : Iterable<Float> {
    val values = ArrayList<Float>(maxSize).also { repeat(maxSize) { _ -> it.add(0F) } }
    var start: Int = 0
    var size: Int = 0
    @Synchronized
    fun pushBack(value: Float) {
        // Example with maxSize 3, start 0 and size 3: the write lands in slot 0, replacing the
        // oldest value, and start becomes 1.
        values[(start + size) % maxSize] = value
        if (size < maxSize) {
            size++
        } else {
            start = (start + 1) % maxSize
        }
    }
    @Synchronized
    fun reset() {
        // Stored floats stay in values; resetting the indexes alone hides them from iteration.
        start = 0
        size = 0
    }
    @Synchronized
    override fun iterator(): Iterator<Float> {
        // The iterator walks over a snapshot of the ring buffer taken when it is created
        val snapshot = values.toList()
        val first = start
        val count = size
        return object : Iterator<Float> {
            var offset = 0
            override fun hasNext() = offset < count

            override fun next(): Float {
                return if (offset < count) {
                    snapshot[(first + offset++) % maxSize]
                } else {
                    throw NoSuchElementException()
                }
            }
        }
    }
}
