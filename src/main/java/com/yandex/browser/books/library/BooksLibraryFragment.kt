/*
 * Shows the books library screen: a toolbar, a list of saved books, an optional bottom-bar audio
 * player and an empty-library placeholder. All of it reacts to LiveData from
 * BooksLibraryViewModel. onCreateView binds the layout and builds the toolbar by hand through the
 * InstallManager holder. It then wires the list adapter and sets observers for library items, menu
 * events, emptiness, add-book errors, player visibility and theme. onResume and onPause pair up to
 * time a visit for reporting, and each onPause also moves the view model's banner controller to
 * its next entry. onActivityResult hands a picked file to the view model.
 */
package com.yandex.browser.books.library

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.yandex.browser.tabs.books.reporting.reportButtonClicked
import coil.util.setBackgroundColorRes
import coil.util.setImageTintColorRes
import coil.util.setTextColorRes
import com.google.android.material.appbar.AppBarLayout
import com.google.crypto.tink.subtle.PrfHmacJce
import com.yandex.browser.accessibility.utils.gainAccessibilityFocus
import com.yandex.browser.books.base.BooksBaseFragment
import com.yandex.browser.books.databinding.BooksLibraryBinding
import com.yandex.browser.books.databinding.BooksLibraryEmptyBinding
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.ioc.`Yatagan$RootComponent`
import com.yandex.browser.books.library.list.adapter.LibraryItemAdapter
import com.yandex.browser.books.library.list.view.LibraryRecyclerView
import com.yandex.browser.books.library.menu.LibraryBookMenuFragment
import com.yandex.browser.books.library.menu.LibraryMenuFragment
import com.yandex.browser.books.root.BooksRootFragment
import com.yandex.browser.books.theme.BooksTheme
import com.yandex.browser.books.tts.bbar.BottomBarPlayerViewController
import com.yandex.browser.config.Config
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.browser.tabs.books.reporting.BooksReporter
import com.yandex.browser.tabs.search2bro.N21HeaderLayoutHolder
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView
import com.yandex.browser.utils.Toast
import com.yandex.util.Icons
import com.yandex.yazeka.R
import io.ktor.http.startBookFileChooser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.yandex.searchlib.InstallManager
import com.yandex.browser.books.lib.BooksDelegates

/**
 * Main fragment for Books Library screen.
 */
class BooksLibraryFragment : BooksBaseFragment() {

    /**
     * Taken once when the fragment is constructed; the model factory, the delegates and the
     * reporter below all come from this same component instance.
     */
    val rootComponent: RootComponent = RootComponent.getInstance()

    /**
     * The factory block runs only when model is first accessed. The built factory is stored back
     * in the component, so later fragment instances reuse the first factory instead of building a
     * new one.
     */
    val model: BooksLibraryViewModel by viewModels {
        val component = rootComponent as `Yatagan$RootComponent`
        var factory = component.mBooksLibraryViewModelFactoryInstance
        if (factory == null) {
            val componentDelegates = component.mWith
            factory = BooksLibraryViewModelFactory(
                component.cacheBooksRepository(),
                componentDelegates,
                PrfHmacJce(component.mContext, component.cacheBooksPreferences(), componentDelegates)
            )
            component.mBooksLibraryViewModelFactoryInstance = factory
        }
        factory
    }
    /**
     * Read eagerly at construction, so RootComponent.getInstance() must already return a component
     * of the generated type before this fragment is created.
     */
    val delegates: BooksDelegates = (rootComponent as `Yatagan$RootComponent`).mWith
    val reporter = delegates.reporter as BooksReporter

    /**
     * Assigned in onCreateView; every use before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var views: BooksLibraryBinding
    /**
     * Holds the views of the hand-built toolbar, filled in onCreateView. Later code reads its
     * m-prefixed fields back with casts, so each field must keep the view type assigned to it
     * there.
     */
    lateinit var toolbar: InstallManager

    lateinit var playerController: BottomBarPlayerViewController

    /**
     * Set by the first onPause and never cleared, so onResume moves accessibility focus to the
     * title only on the first resume of this fragment instance.
     */
    var isRecreated = false

    /**
     * Only results with request code 1034 and RESULT_OK reach the model. Any other code, or a
     * cancelled pick, is ignored silently, and data may still be null here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1034) {
            val model = model
            if (resultCode == Activity.RESULT_OK) {
                // addBook runs in the view model's scope, so the import continues even if this
                // fragment's view is destroyed while it works; failures come back through
                // addBookError.
                model.viewModelScope.launch {
                    model.addBook(data)
                }
            }
        }
    }

    @Suppress("ReturnCount", "LongMethod")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without attaching to container; the fragment machinery attaches
        // the returned root later.
        val inflatedRoot = layoutInflater.inflate(R.layout.books_library, container, false)
        val coordinatorLayout = inflatedRoot as CoordinatorLayout
        // missingId always holds the ID of the view currently being looked up. If a lookup returns
        // null, the exception names exactly that view, for example library_root when the empty
        // stub exists but the list does not.
        var missingId = R.id.empty_library_stub
        views = run bind@{
            val emptyLibraryStub = Icons.findChildViewById(R.id.empty_library_stub, inflatedRoot) as ViewStub?
            if (emptyLibraryStub != null) {
                missingId = R.id.library_root
                val libraryRoot = Icons.findChildViewById(R.id.library_root, inflatedRoot) as LibraryRecyclerView?
                if (libraryRoot != null) {
                    missingId = R.id.reader_bottom_bar_player
                    val readerBottomBarPlayer =
                        Icons.findChildViewById(R.id.reader_bottom_bar_player, inflatedRoot) as ViewStub?
                    if (readerBottomBarPlayer != null) {
                        missingId = R.id.top_toolbar_root_stub
                        val topToolbarRootStub =
                            Icons.findChildViewById(R.id.top_toolbar_root_stub, inflatedRoot) as ViewStub?
                        if (topToolbarRootStub != null) {
                            return@bind BooksLibraryBinding(
                                coordinatorLayout,
                                coordinatorLayout,
                                emptyLibraryStub,
                                libraryRoot,
                                readerBottomBarPlayer,
                                topToolbarRootStub
                            )
                        }
                    }
                }
            }
            // Reached only when one of the four required children is absent, so a layout edit that
            // drops or renames one of them fails at inflation time.
            throw NullPointerException(
                "Missing required view with ID: " + inflatedRoot.resources.getResourceName(missingId)
            )
        }
        // The player inflates into its own stub; its isShown LiveData drives the list's bottom
        // padding further down.
        playerController = BottomBarPlayerViewController(
            requireActivity(),
            viewLifecycleOwner,
            views.readerBottomBarPlayer as ViewStub,
            false,
            3
        )

        views.run {
            Config.isSearchApp()
            val toolbarStub = topToolbarRootStub as ViewStub
            // The layout resource must be set before inflate(); a ViewStub can be inflated only
            // once, so onCreateView must not run this twice on the same binding.
            toolbarStub.layoutResource = R.layout.books_library_toolbar_n21
            val toolbarView = toolbarStub.inflate()
            val toolbarViews = InstallManager()
            val headerHolder =
                N21HeaderLayoutHolder(toolbarView.findViewById<SearchAppOmniboxView>(R.id.n21_header_root))
            headerHolder.hideSupplementaryViews()
            val backButton = headerHolder.startImageButton
            backButton.setImageResource(R.drawable.n21_navigate_back)
            backButton.visibility = View.VISIBLE
            val menuButton = headerHolder.endImageButtonSecond
            menuButton.setImageResource(R.drawable.ic_library_add_book)
            menuButton.visibility = View.VISIBLE
            menuButton.contentDescription =
                menuButton.resources.getString(R.string.bro_books_library_add_book_descr)
            val title = headerHolder.headerView
            title.setText(R.string.bro_books_library_title)
            // These assignments fix which view each InstallManager field holds: mExecutor is the
            // back button, mSplashLauncher the add-book button and mBarSplashConfig the title. The
            // click listeners, the theme observer and onResume depend on this mapping.
            toolbarViews.mAppContext = headerHolder
            toolbarViews.mNotificationPreferences =
                toolbarView.findViewById<FrameLayout>(R.id.books_library_n21_header_container)
            toolbarViews.mClidManager = toolbarView as AppBarLayout
            toolbarViews.mExecutor = backButton
            toolbarViews.mBarSplashConfig = title
            toolbarViews.mSplashLauncher = menuButton
            toolbar = toolbarViews

            (toolbar.mExecutor as ImageButton).setOnClickListener {
                // In reader-as-tab mode the back action goes through the parent
                // BooksRootFragment's component. It is skipped while the parent's child
                // FragmentManager has saved state, so a tap after onSaveInstanceState does
                // nothing. In both branches a null tab from getTab() makes the tap a no-op.
                if (delegates.isReaderAsTab) {
                    val booksRootFragmentParent = requireParentFragment() as BooksRootFragment
                    if (!booksRootFragmentParent.childFragmentManager.isStateSaved) {
                        booksRootFragmentParent.childFragmentManager.backStackEntryCount
                        val parentDelegates =
                            (booksRootFragmentParent.rootComponent as `Yatagan$RootComponent`).mWith
                        booksRootFragmentParent.requireActivity()
                        (parentDelegates.libBridge as BooksLibBridge).getTab()?.onTab { it.goBack() }
                    }
                } else {
                    val rootDelegates = (RootComponent.getInstance() as `Yatagan$RootComponent`).mWith
                    requireActivity()
                    (rootDelegates.libBridge as BooksLibBridge).getTab()?.onTab { it.goBack() }
                }
            }

            // Book taps go straight to model.onBookClick. The adapter also receives the theme
            // LiveData and the view lifecycle owner so items can follow theme changes on their
            // own.
            val adapter = LibraryItemAdapter(
                (RootComponent.getInstance() as `Yatagan$RootComponent`).booksPreviewLoader(),
                model::onBookClick,
                themeResolver.mParamOverrideMap as MediatorLiveData<BooksTheme>,
                viewLifecycleOwner,
                (delegates.libBridge as BooksLibBridge).div2ContextFactory
            )

            (libraryRoot as LibraryRecyclerView).let { libraryRecyclerView ->
                libraryRecyclerView.adapter = adapter
                // This is the starting padding; the player observer below replaces it once isShown
                // emits.
                libraryRecyclerView.setPadding(0, 0, 0, delegates.bottomBarHeight())
            }

            // LiveData delivers the current item list to a new observer at once, so a recreated
            // view is filled without an explicit reload.
            model.libraryData.observe(viewLifecycleOwner) { items -> adapter.setItems(items) }
            // The wasHandled flag stops the menu from reopening when the latest event is
            // redelivered to a new view's observer. The tag lookup also keeps a second menu from
            // stacking on one that is already showing.
            model.shownBookMenu.observe(viewLifecycleOwner) { poppedEvent ->
                if (!poppedEvent.wasHandled) {
                    val bookMenuData = poppedEvent.data as LibraryBookMenuFragment.BookMenuData
                    val manager: FragmentManager = childFragmentManager
                    if (manager.findFragmentByTag("books_library_book_menu") == null) {
                        LibraryBookMenuFragment
                            .newInstance(bookMenuData)
                            .showNow(manager, "books_library_book_menu")
                    }
                    poppedEvent.wasHandled = true
                }
            }

            // The empty-state layout is inflated only the first time the library is reported
            // empty. The lazy holder is not synchronized because LiveData observers always run on
            // the main thread.
            val emptyLibraryViews = lazy(LazyThreadSafetyMode.NONE) {
                val inflatedView = (views.emptyLibraryStub as ViewStub).inflate()
                // missingEmptyId follows the same pattern as missingId: it names the view being
                // looked up, so the exception points at the first absent child of the empty-state
                // layout.
                var missingEmptyId = R.id.empty_library_add_book_from_device
                val addBookFromDevice =
                    Icons.findChildViewById(R.id.empty_library_add_book_from_device, inflatedView) as FrameLayout?
                if (addBookFromDevice != null) {
                    missingEmptyId = R.id.empty_library_add_book_from_device_text
                    val addBookFromDeviceText =
                        Icons.findChildViewById(R.id.empty_library_add_book_from_device_text, inflatedView) as TextView?
                    if (addBookFromDeviceText != null) {
                        missingEmptyId = R.id.empty_library_details
                        val details = Icons.findChildViewById(R.id.empty_library_details, inflatedView) as TextView?
                        if (details != null) {
                            missingEmptyId = R.id.empty_library_find_books
                            val findBooks =
                                Icons.findChildViewById(R.id.empty_library_find_books, inflatedView) as FrameLayout?
                            if (findBooks != null) {
                                missingEmptyId = R.id.empty_library_find_books_text
                                val findBooksText =
                                    Icons.findChildViewById(R.id.empty_library_find_books_text, inflatedView) as TextView?
                                if (findBooksText != null) {
                                    missingEmptyId = R.id.empty_library_header
                                    val header =
                                        Icons.findChildViewById(R.id.empty_library_header, inflatedView) as TextView?
                                    if (header != null) {
                                        missingEmptyId = R.id.empty_library_logo
                                        // The logo is only checked for presence and is not stored
                                        // in the binding.
                                        if (Icons.findChildViewById(R.id.empty_library_logo, inflatedView) as CardView? != null) {
                                            val emptyRoot = inflatedView as ConstraintLayout
                                            val binding = BooksLibraryEmptyBinding(
                                                emptyRoot,
                                                addBookFromDevice,
                                                addBookFromDeviceText,
                                                details,
                                                findBooks,
                                                findBooksText,
                                                header
                                            )
                                            // Click listeners and the theme observer are
                                            // registered once, inside the lazy block, so they are
                                            // never attached twice however often emptiness
                                            // toggles.
                                            findBooks.setOnClickListener {
                                                reporter.reportButtonClicked(7, 5)
                                                delegates.openEmptyLibraryLink()
                                            }

                                            addBookFromDevice.setOnClickListener {
                                                reporter.reportButtonClicked(8, 5)
                                                startBookFileChooser(this@BooksLibraryFragment)
                                            }

                                            // Bottom padding keeps the empty-state content clear
                                            // of the bottom bar, matching the list's base padding.
                                            emptyRoot.setPadding(0, 0, 0, delegates.bottomBarHeight())
                                            (themeResolver.mParamOverrideMap as MediatorLiveData<BooksTheme>).observe(
                                                viewLifecycleOwner
                                            ) { theme ->
                                                setBackgroundColorRes(theme.backgroundPrimary, binding.root)
                                            }
                                            return@lazy binding
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any required empty-state child is missing. The exception is thrown
                // from the observer that first reads emptyLibraryViews.value.
                throw NullPointerException(
                    "Missing required view with ID: " + inflatedView.resources.getResourceName(missingEmptyId)
                )
            }
            // A false value before the empty view was ever inflated is skipped, so a library that
            // is never empty never inflates the placeholder.
            model.isEmptyLibrary.observe(viewLifecycleOwner) { isEmpty ->
                if (isEmpty) {
                    emptyLibraryViews.value.root.visibility = View.VISIBLE
                } else if (emptyLibraryViews.isInitialized()) {
                    emptyLibraryViews.value.root.visibility = View.GONE
                }
            }
            (toolbar.mSplashLauncher as ImageButton).setOnClickListener {
                // The listener reports the tap first. The tag check then keeps repeated taps from
                // opening more than one menu dialog.
                reporter.reportButtonClicked(9, 6)

                val manager = childFragmentManager
                if (manager.findFragmentByTag("books_library_menu") == null) {
                    LibraryMenuFragment().showNow(manager, "books_library_menu")
                }
            }
            // A second observer on the same LiveData hides the add-book button while the
            // empty-state screen shows its own add-book action.
            model.isEmptyLibrary.observe(viewLifecycleOwner) {
                (toolbar.mSplashLauncher as ImageButton).visibility = if (!it) View.VISIBLE else View.GONE
            }
            // Uses the same wasHandled guard as the book menu, so a failed add shows one toast and
            // not another on view recreation.
            model.addBookError.observe(viewLifecycleOwner) { poppedEvent ->
                if (!poppedEvent.wasHandled) {
                    Toast.makeText(context, R.string.bro_books_library_menu_add_book_error, 0)
                        .show()
                    poppedEvent.wasHandled = true
                }
            }

            // Read once per view creation; a change in bottom bar height after this point is not
            // picked up by the observer below.
            val bottomBarHeight = delegates.bottomBarHeight()
            // The bar height is added a second time while the player is visible. With a height of
            // 56 the padding is 112 while the player shows and 56 after it hides.
            playerController
                .isShown
                .observe(viewLifecycleOwner) { isShown ->
                    val innerPadding = if (isShown) bottomBarHeight else 0
                    (views.libraryRoot as LibraryRecyclerView).setPadding(0, 0, 0, bottomBarHeight + innerPadding)
                }

            (themeResolver.mParamOverrideMap as MediatorLiveData<BooksTheme>).observe(viewLifecycleOwner) { theme ->
                setBackgroundColorRes(theme.backgroundPrimary, views.booksLibraryRoot as CoordinatorLayout)
                // The theme observer repaints the root, the header container and the title
                // background together. It also forwards the theme to the player, so all of them
                // switch in one pass whenever the theme LiveData changes.
                setBackgroundColorRes(theme.backgroundPrimary, toolbar.mNotificationPreferences as FrameLayout)
                val toolbarHolder = toolbar.mAppContext as N21HeaderLayoutHolder
                setBackgroundColorRes(theme.backgroundPrimary, toolbarHolder.headerView)
                setImageTintColorRes(toolbarHolder.startImageButton, theme.textIconPrimary)
                setImageTintColorRes(toolbarHolder.endImageButtonSecond, theme.textIconPrimary)
                setTextColorRes(toolbarHolder.headerView, theme.textIconPrimary)
                playerController.theme.value = theme
            }

            // The returned root is the CoordinatorLayout stored in the binding, the same view that
            // was inflated at the start.
            return views.rootView as CoordinatorLayout
        }
    }

    override fun onPause() {
        super.onPause()
        // From now on onResume skips moving accessibility focus, because the user has already been
        // on this screen.
        isRecreated = true
        val model = model
        // advance to the next banner
        val bannerController = model.bannerController
        // key holds the banner currently shown and algorithm holds all candidates, while
        // maxOutputLength acts as a running index into algorithm.
        val key = bannerController.key as MutableStateFlow<Any?>
        val algorithm = bannerController.algorithm as ArrayList<Any?>
        // An empty list leaves key untouched. The index is advanced only when a banner was already
        // shown. With three entries, the index at 0 and key null, the first pause shows entry 0.
        // The next pause bumps the index to 1 and shows entry 1, and index 3 wraps to entry 0 by
        // the modulo.
        if (algorithm.isNotEmpty()) {
            if (key.value != null) {
                bannerController.maxOutputLength++
            }
            key.value = algorithm[bannerController.maxOutputLength % algorithm.size]
        }
        val booksReporter = model.reporter
        val eventReporter = BooksReporter.getReporter()
        val params: MutableMap<String, Any> = LinkedHashMap()
        val uptimeMillis = SystemClock.uptimeMillis()
        val libraryResumedTimestamp = booksReporter.libraryResumedTimestamp
        // Integer division drops the fraction: resumed at 10 000 ms and paused at 25 500 ms gives
        // 15 seconds.
        val sessionSeconds = (uptimeMillis - libraryResumedTimestamp) / 1000L
        // A zero timestamp means no onResume was recorded, and visits under one second round to 0.
        // In both cases the event is sent without session_seconds.
        if (libraryResumedTimestamp > 0L && sessionSeconds > 0L) {
            params["session_seconds"] = sessionSeconds
        }
        // Clearing the timestamp keeps a second pause without a resume in between from reporting a
        // stale session length.
        booksReporter.libraryResumedTimestamp = 0L
        eventReporter.logEvent("bookreader lib hidden", params)
    }

    override fun onResume() {
        super.onResume()
        val booksReporter = model.reporter
        // The shown event and the start time are recorded on every resume. onPause measures
        // session_seconds against this time, using the same uptime clock.
        BooksReporter.getReporter().logEvent("bookreader lib shown")
        booksReporter.libraryResumedTimestamp = SystemClock.uptimeMillis()
        if (!isRecreated) {
            (toolbar.mBarSplashConfig as TextView).gainAccessibilityFocus()
        }
    }
}
