/*
 * Gives the books library a way to reach the active book viewer tab. On construction it registers
 * itself with the bridge through a weak reference and as a listener on the activity dispatcher.
 * Callers hand work to onTab. Before the tab session is restored that work is queued, and the
 * session-restored observer later runs the queue against the active tab. On activity destroy the
 * bridge link is dropped, and Api lists the operations a books tab controller offers to callers.
 */
package com.yandex.browser.tabs.books.tab

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.config.Config
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.browser.tabs.books.reporting.BooksReporter
import com.yandex.browser.tabs.bookviewer.BookViewerTabController
import com.yandex.browser.tabs.navigation.TabModelObserver
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import java.lang.ref.WeakReference
import javax.inject.Provider

class BooksTabAccessor(
    events: TabNavigationEvents,
    private val bridge: BooksLibBridge,
    private val activeTab: Provider<ActiveTabHolder>,
    provider: Provider<*>,
    private val reporter: BooksReporter,
    scope: ActivityCoroutineScope,
    dispatcher: ActivityCallbackDispatcher,
) :
    ActivityCreate,
    ActivityDestroy {
    init {
        // A weak reference lets the bridge reach this accessor without keeping it alive beyond its
        // activity.
        bridge.tabReference = WeakReference(this)
    }

    private val workersAfterSessionRestored = mutableListOf<(BookViewerTabController) -> Unit>()

    private val scope: UiScope = scope

    /**
     * Read once at construction; the observer below sets it to true, after which onTab runs
     * workers immediately instead of queueing them.
     */
    private var isSessionRestored = events.mIsSessionRestored

    init {
        if (!isSessionRestored) {
            // Workers queued before the session is restored run once it is
            events.addObserver(object : TabModelObserver() {
                override fun onSessionRestored(tabs: List<*>) {
                    isSessionRestored = true
                    // If no books tab is active when the session restores, the queued workers
                    // never run, and they are still discarded by the clear below.
                    getActiveBooksTab()?.let { tab ->
                        workersAfterSessionRestored.forEach { it(tab) }
                    }
                    workersAfterSessionRestored.clear()
                }
            }, true)
        }
        dispatcher.addListener(this)
    }

    interface Api {
        fun openBook(bookId: Long)
        fun openBook(book: String)
        fun openBook(uri: Uri)
        fun openLink(url: String)
        fun openLibrary()
        fun close()
        fun openBookDownloads()
    }

    override fun onActivityCreate(intent: Intent, savedInstanceState: Bundle?) {}

    override fun onActivityDestroy() {
        // Drop the link only if the bridge still points at this accessor
        if (bridge.tabReference?.get() == this) {
            bridge.tabReference = null
        }
    }

    /**
     * Runs the worker on the active books tab right away, or queues it until session restore; when
     * no books tab is active the worker is skipped.
     */
    fun onTab(worker: (BookViewerTabController) -> Unit) {
        if (isSessionRestored) {
            getActiveBooksTab()?.run(worker)
        } else {
            workersAfterSessionRestored += worker
        }
    }

    /**
     * Returns the active tab only if it is a BookViewerTabController; otherwise it reports a
     * technical error and returns null, so each lookup that misses produces an error report.
     */
    fun getActiveBooksTab(): BookViewerTabController? {
        Config.isBrowser()

        val tab = activeTab.get().value as? BookViewerTabController
        if (tab == null) {
            BooksReporter.reportTechnicalError(
                "No active BookViewerTabController found"
            )
        }

        return tab
    }
}
