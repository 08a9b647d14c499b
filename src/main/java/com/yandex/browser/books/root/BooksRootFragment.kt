/*
 * Hosts a child fragment stack that shows either a book reader or the library in one container
 * view. On first view creation it resolves a book id from the arguments in a lifecycle coroutine
 * (a direct id, else a lookup by uri, else by path) and then opens the reader or falls back to the
 * library. Opening a book first takes down any current reader, and opening the library notifies
 * reader observers and clears the stack. Back requests go to the top child first and then pop the
 * child back stack. Each back-stack change clears the stored opened book id once the top child is
 * no longer a reader.
 */
package com.yandex.browser.books.root

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.room.util.assertsAreIgnored
import com.yandex.android.common.logger.Log
import com.yandex.browser.books.base.BooksBackHandler
import com.yandex.browser.books.base.BooksBaseFragment
import com.yandex.browser.books.data.BookIdForPathLookup
import com.yandex.browser.books.data.BookIdForUriLookup
import com.yandex.browser.books.data.preferences.BooksPreferences
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.ioc.`RootComponent$Companion`
import com.yandex.browser.books.ioc.`Yatagan$RootComponent`
import com.yandex.browser.tabs.books.BookReaderStateDispatcher
import com.yandex.browser.tabs.books.`BookReaderStateDispatcher$Observer`
import com.yandex.browser.tabs.books.reporting.BooksReporter
import com.yandex.browser.books.library.BooksLibraryFragment
import com.yandex.browser.books.reader.BookReaderFragment
import com.yandex.browser.config.Config
import com.yandex.pay.base.databinding.YpayActivityBinding
import com.yandex.yazeka.R
import kotlinx.coroutines.launch

/**
 * Host for books navigation on reader tab case.
 */
class BooksRootFragment : BooksBaseFragment(), BooksBackHandler,
    FragmentManager.OnBackStackChangedListener {

    /**
     * These lazy properties use unsynchronized initialization, so they should only be read from a
     * single thread, in practice the main thread that drives the fragment callbacks.
     */
    val rootComponent: RootComponent by lazy(LazyThreadSafetyMode.NONE) {
        RootComponent.getInstance()
    }

    private val repository by lazy(LazyThreadSafetyMode.NONE) {
        rootComponent.cacheBooksRepository()
    }

    private val preferences: BooksPreferences by lazy(LazyThreadSafetyMode.NONE) {
        (rootComponent as `Yatagan$RootComponent`).cacheBooksPreferences()
    }

    private val navigatorAccessor: BooksNavigatorAccessor by lazy(LazyThreadSafetyMode.NONE) {
        (rootComponent as `Yatagan$RootComponent`).cacheBooksNavigatorAccessor()
    }

    /**
     * Assigned in onCreateView; openBook and openLibrary read views.rootView.id, so calling either
     * before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var views: YpayActivityBinding

    /**
     * Does nothing when the top child is already a reader for the same book; otherwise builds
     * default reader arguments and delegates to openBook(Bundle).
     */
    fun openBook(bookIdToOpen: Long) {
        val lastFragment = childFragmentManager.fragments.lastOrNull()
        if (lastFragment is BookReaderFragment) {
            // Prefers the live model's book id once the reader is at least CREATED, else falls
            // back to its argument, where Long.MIN_VALUE marks an absent id. Example: a reader
            // created with id 5 that has no model value yet makes openBook(5) a no-op, while
            // openBook(7) proceeds.
            val latestBookId = lastFragment
                .takeIf { it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) }
                ?.model?.book?.value?.id
                ?: lastFragment.arguments?.getLong("book_id_key", Long.MIN_VALUE)
                    ?.takeIf { it != Long.MIN_VALUE }
            if (latestBookId != null && latestBookId == bookIdToOpen) {
                return
            }
        }

        // A reader opened this way starts with vocalization and expanded controls switched off.
        val arguments = Bundle().apply {
            putLong("book_id_key", bookIdToOpen)
            putBoolean("start_vocalization", false)
            putBoolean("expand_controls", false)
        }
        openBook(arguments)
    }

    /**
     * True only while attached and either the child back stack has entries or the top child
     * reports it can go back itself.
     */
    override fun canGoBack() = isAdded &&
            (childFragmentManager.backStackEntryCount > 0 ||
                    (childFragmentManager.fragments.lastOrNull() as? BooksBackHandler)?.canGoBack() == true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.addOnBackStackChangedListener(this)
        // When reader-in-tab is disabled, this host should not exist, so the error is reported and
        // the current tab, if any, is closed.
        if (!`RootComponent$Companion`.delegates.isReaderAsTab) {
            BooksReporter.reportTechnicalError("BooksRootFragment created when no reader in tab enabled")

            requireActivity()
            `RootComponent$Companion`.delegates.libBridge.getTab()?.onTab { it.close() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.books_screens_holder, container, false)
            .let { it as FragmentContainerView }
            .also { rootView ->
                views = YpayActivityBinding(rootView, rootView)
                // Runs only on fresh creation; after a restore the child FragmentManager recreates
                // its fragments itself, so opening again would stack a duplicate.
                if (savedInstanceState == null) {
                    Config.isBrowser()
                    val argsBooks = arguments
                    // containsKey is checked because getLong returns 0 for a missing key, which
                    // would look like a real id.
                    val argsBookId = argsBooks?.let {
                        if (it.containsKey("book_id_key")) it.getLong("book_id_key") else null
                    }
                    val argsBookUri: Uri? = argsBooks?.getParcelable("book_uri")
                    val argsBookPath = argsBooks?.getString("book_path_key")

                    lifecycle.coroutineScope.launch {
                        // Sources are tried in order id, uri lookup, path lookup; a later lookup
                        // runs only if every earlier source is absent or yields null.
                        val bookId =
                            argsBookId ?: argsBookUri?.let { repository.task { BookIdForUriLookup(repository, it).bookId() } }
                            ?: argsBookPath?.let { repository.task { BookIdForPathLookup(repository, it).bookId() } }
                        val arguments = Bundle().apply {
                            if (bookId != null) {
                                putLong("book_id_key", bookId)
                            } else {
                                // Without a resolved id the raw uri is passed on, and it may
                                // itself be null here.
                                putParcelable("book_uri", argsBookUri)
                            }
                            putBoolean("start_vocalization", false)
                            putBoolean("expand_controls", false)
                        }
                        // Parsed as (bookId ?: argsBookUri) != null. Example: only a path whose
                        // lookup finds nothing leaves both null, so the library opens.
                        if (bookId ?: argsBookUri != null) {
                            openBook(arguments)
                        } else {
                            openLibrary()
                        }
                    }
                }
                // Exposes this host as navigator for the view's lifetime; onDestroyView clears it
                // so no stale fragment stays reachable.
                navigatorAccessor.navigator = this
            }
    }

    override fun onDestroyView() {
        navigatorAccessor.navigator = null
        super.onDestroyView()
    }

    fun openBook(launchExtras: Bundle) {
        // commit() after state is saved throws IllegalStateException, so the request is dropped
        // instead.
        if (childFragmentManager.isStateSaved) return

        val lastFragment = childFragmentManager.fragments.lastOrNull()
        if (lastFragment is BookReaderFragment) {
            // Takes down the current reader synchronously, so the fragments list checked below no
            // longer contains it.
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStackImmediate()
            } else {
                childFragmentManager.beginTransaction()
                    .remove(lastFragment)
                    .commitNow()
            }
        }

        childFragmentManager.beginTransaction()
            .replace(
                views.rootView.id,
                BookReaderFragment::class.java,
                launchExtras,
            )
            .apply {
                // Checked before the replace commits: if another fragment such as the library
                // remains, a back-stack entry lets back return to it; an empty container gets no
                // entry.
                if (childFragmentManager.fragments.isNotEmpty()) {
                    addToBackStack(BOOK_READER)
                }
            }
            .commit()
        // Runs the commit now so the new reader is the top child as soon as this method returns.
        childFragmentManager.executePendingTransactions()
    }

    fun openLibrary() {
        if (childFragmentManager.isStateSaved) return

        (`RootComponent$Companion`.delegates.stateDispatcher as BookReaderStateDispatcher).observers
            .forEach {
                (it as `BookReaderStateDispatcher$Observer`).onReaderClosed()
            }

        // Clear the whole back stack before showing the library
        childFragmentManager.popBackStackImmediate(
            null as String?,
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
        )

        val fragmentStore = childFragmentManager.fragments
        val size = fragmentStore.size
        val lastFragment = fragmentStore.lastOrNull()
        // Leaves an already shown library in place instead of recreating it.
        if (lastFragment !is BooksLibraryFragment) {
            childFragmentManager.beginTransaction()
                .replace(
                    views.rootView.id,
                    BooksLibraryFragment::class.java,
                    null as Bundle?,
                )
                .commitNow()
        }
    }

    override fun onBackStackChanged() {
        if (Log.isEnabled()) {
            val tracker = childFragmentManager
            """
            FragmentManager debug info:
            fragments: ${tracker.fragments}
            backstack: ${(0 until tracker.backStackEntryCount).map { tracker.getBackStackEntryAt(it) }}
            """.trimIndent()
        }
        childFragmentManager.backStackEntryCount
        assertsAreIgnored()
        // Once no reader is on top, the remembered opened book id is reset.
        if (childFragmentManager.fragments.lastOrNull() !is BookReaderFragment) {
            preferences.setOpenedBookId(null)
        }
    }

    /**
     * Asks the top child first; only when it declines, pops one child entry, skipped after state
     * is saved, and popBackStackImmediate returns false on an empty stack.
     */
    override fun tryGoBack(): Boolean {
        val lastFragment = childFragmentManager.fragments.lastOrNull()
        return (lastFragment as? BooksBackHandler)?.tryGoBack() == true
                || (!childFragmentManager.isStateSaved && childFragmentManager.popBackStackImmediate())
    }

    companion object {

        /**
         * Name given to back-stack entries pushed when a reader opens over another fragment.
         */
        private const val BOOK_READER = "BookReaderFragment"
    }
}
