/*
 * Keeps what the book reader infobar needs and ties its membership in the downloaded books
 * notifier to the activity's lifetime. Native tab setup registers it with the activity callback
 * dispatcher and as a notifier observer, and activity destroy removes it from the notifier again.
 */
package com.yandex.browser.tabs.books.infobar

import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative
import com.yandex.browser.notifications.NotificationsController
import com.yandex.browser.notifications.phone.PhoneNotificationsController
import com.yandex.browser.tabs.books.BooksOpener
import com.yandex.browser.tabs.books.DownloadedBooksNotifier
import com.yandex.browser.tabs.books.reporting.BooksReporter
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy

class BookReaderInfobarController(
    @JvmField val downloadedBooksNotifier: DownloadedBooksNotifier,
    @JvmField val callbackDispatcher: ActivityCallbackDispatcher,
    notificationsController: PhoneNotificationsController,
    @JvmField val booksOpener: BooksOpener,
    @JvmField val reporter: BooksReporter,
    @JvmField val infoBarLayout: BookReaderInfoBarLayout
) : TabDependenciesCreateWithNative, ActivityDestroy {

    @JvmField
    val notificationsController: NotificationsController = notificationsController

    /**
     * The infobar's observers; the dismiss callback iterates this list.
     */
    @JvmField
    val observers = SingleIteratorObserverList<Any>()

    override fun onActivityDestroy() {
        downloadedBooksNotifier.observers.removeObserver(this)
    }

    override fun onTabDependenciesCreateWithNative() {
        // Registering with the dispatcher first is what later delivers onActivityDestroy, which
        // removes the observer added on the next line.
        callbackDispatcher.addListener(this)
        downloadedBooksNotifier.observers.addObserver(this)
    }
}
