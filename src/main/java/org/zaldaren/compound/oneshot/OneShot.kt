package org.zaldaren.compound.oneshot

/**
 * A value that is handed out once: the first [get] gives [value] (unless created consumed), every
 * later one [emptyValue]. Two one-shots are never equal, so a new one always counts as a change.
 */
class OneShot<T>(
    private val value: T,
    private val emptyValue: T,
    consumed: Boolean,
) {
    private var consumed = consumed

    @Synchronized
    fun get(): T {
        if (consumed) return emptyValue
        consumed = true
        return value
    }

    override fun toString(): String = "OneShot(value=$value, consumed=$consumed)"
}
