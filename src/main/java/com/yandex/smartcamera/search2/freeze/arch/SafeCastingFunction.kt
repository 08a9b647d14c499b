/*
 * Returns the captured part when it is non-null; otherwise it returns the call's argument,
 * unchecked-cast to T.
 */
package com.yandex.smartcamera.search2.freeze.arch

class SafeCastingFunction<T>(private val part: T?) : Function1<Any?, T> {

    override fun invoke(p1: Any?): T {
        // Falls back to the given value when no part was captured
        @Suppress("UNCHECKED_CAST")
        return part ?: p1 as T
    }
}
