/*
 * Lets callers iterate a SessionServiceImpl's tab data in one of two orders, picked by an int
 * type. Each call to iterator() wraps a new iterator over the service's collection as it is at
 * that moment.
 */
package com.yandex.browser.session

import android.os.Looper
import com.yandex.browser.menu.navigation.MenuNavigationHistoryStack

class SessionDataIterable(private val service: SessionServiceImpl, private val type: Int) : Iterable<Any?> {

    override fun iterator(): Iterator<Any?> {
        // Only the value 0 picks the tab session list in its stored order.
        return when (type) {
            TAB_SESSIONS_LIST -> {
                Looper.myLooper()
                `SessionServiceImpl$OutIterator`(service.mTabSessions.iterator())
            }

            // Any other type iterates over the access order stack
            else -> {
                service.mTabSessions.size
                val accessOrder: MenuNavigationHistoryStack = service.mAccessOrder
                accessOrder.mNavigationStack.size
                `SessionServiceImpl$OutIterator`(accessOrder.mNavigationStack.iterator())
            }
        }
    }

    private companion object {
        const val TAB_SESSIONS_LIST = 0
    }
}
