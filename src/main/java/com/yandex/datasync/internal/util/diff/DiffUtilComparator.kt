package com.yandex.datasync.internal.util.diff

/**
 * Orders strings in their natural order, as a diff orders record and field keys. [comparatorId]
 * is the id its callers pass (29 for string keys).
 */
class DiffUtilComparator(val comparatorId: Int) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int = (left as String).compareTo(right as String)
}
