/*
 * Declares a one-method callback that reports a failure message and an optional cause.
 */
package org.chromium.base

class Assert {
    fun interface Provider {
        fun fail(
            `object`: String?,
            e: Throwable?
        )
    }
}
