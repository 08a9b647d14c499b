/*
 * Calls the bounds-invalidation callback once each time start is called.
 */
package com.yandex.browser.lib.slidepanel.details.bottomsheet

internal class InvalidateVisibleBoundsRunner(private val invalidateVisibleBounds: () -> Unit) {

    suspend fun start() {
        invalidateVisibleBounds.invoke()
    }
}
