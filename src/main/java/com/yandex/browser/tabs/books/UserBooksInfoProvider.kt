/*
 * Launches storeBooksState in the UI coroutine scope on deferred browser start, but only while the
 * "real_books_state" preference holds no string.
 */
package com.yandex.browser.tabs.books

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.iot.common.service.storeBooksState
import kotlinx.coroutines.launch

class UserBooksInfoProvider(
    val booksLibBridge: BooksLibBridge,
    scope: ActivityCoroutineScope,
    impl: CommonPreferencesWrapperImpl,
) : DeferredActivityStart {

    private val scope: UiScope = scope

    override fun onDeferredBrowserStart() {
        // A null default makes a missing key read as null, so any stored value skips the launch.
        if (CommonPreferences.getStringImpl("real_books_state", null) == null) {
            scope.launch {
                storeBooksState()
            }
        }
    }

}
