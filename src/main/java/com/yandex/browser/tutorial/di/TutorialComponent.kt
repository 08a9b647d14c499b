/*
 * Holds the paged tutorial's objects, each created on demand and cached in its own field. One
 * constructor takes only the fragment and the activity-class provider. The other fills every cache
 * field from the objects passed to it and registers an OmnibarListener on the dispatcher. Fields
 * are typed Any?, so each method casts its field to the type it expects, builds the object on the
 * first call, and stores it. cacheTutorialPagerViewController is the deepest entry point: it pulls
 * in the pager view provider, which needs the root layout provider and the themed context, along
 * with the page preset, the reporter and the scroller. It then wires up the TutorialPagerView.
 */
package com.yandex.browser.tutorial.di

import android.content.Context
import android.util.DisplayMetrics
import android.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.yandex.alice.io.sdk.IOSdkClientConnection
import com.yandex.alice.reminders.sync.PayloadRetriever
import com.yandex.attachments.common.pager.GalleryBrick.PageChangedListener
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.base.utils.viewprovider.ViewProvider
import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.details.SlidePanelStateProvider
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewProvider
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.omnibar.OmnibarListener
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.tabs.search2bro.InfobarsViewListener
import com.yandex.browser.tutorial.TutorialFinalizer
import com.yandex.browser.tutorial.TutorialRootLayoutPreset
import com.yandex.browser.tutorial.TutorialViewProvider
import com.yandex.browser.tutorial.pages.TutorialPagerAdapter
import com.yandex.browser.tutorial.pages.TutorialPagerNavigationGestureListener
import com.yandex.browser.tutorial.pages.TutorialPagerScroller
import com.yandex.browser.tutorial.pages.TutorialPagerView
import com.yandex.browser.tutorial.pages.TutorialPagerViewProvider
import com.yandex.browser.tutorial.pages.page.TutorialPagePreset
import com.yandex.browser.tutorial.pages.page.TutorialPageDependencies
import com.yandex.browser.tutorial.pages.page.TutorialPageViewFactory
import com.yandex.browser.tutorial.reporter.TutorialReporter
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.utils.DisplayInfo
import com.yandex.divpro.di.ViewModule
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.messenger.websdk.internal.utils.AutoClosingCallback
import com.yandex.yatagan.Lazy
import com.yandex.yazeka.R
import com.yandex.browser.tutorial.TutorialAnimatorFactory
import ru.rustore.sdk.pushclient.credentials.d
import ru.yandex.mt.collections.inNightMode
import ru.yandex.searchlib.InstallManager
import ru.yandex.searchplugin.morda.`MordaConfigModule$$ExternalSyntheticLambda3`
import ru.yandex.searchplugin.welcome.SearchAppPageTutorialFragment
import ru.yandex.videoplayer.multiplatform.utils.EventEmitter
import yads.`bl0$$ExternalSyntheticLambda0`

/**
 * Because the fields are Any?, each method's cast is its only type check: a field that holds an
 * object of another type makes that method throw ClassCastException.
 */
class TutorialComponent {
    @JvmField var mTutorialLifecycleDispatcherInstance: Any? = null
    @JvmField var mTutorialViewProviderInstance: Any? = null
    @JvmField var mTutorialViewControllerInstance: Any? = null
    @JvmField var mContextInstance: Any? = null
    @JvmField var mDisplayMetricsInstance: Any? = null
    @JvmField var mTutorialAnimatorFactoryInstance: Any? = null
    @JvmField var mTutorialReporterInstance: Any? = null
    @JvmField var mTutorialFinalizerInstance: Any? = null
    @JvmField var mBrowserLoadingInfoInstance: Any? = null
    /**
     * This and mTutorialActivityClassProvider are the only vals. Every method here that reads the
     * fragment casts it to SearchAppPageTutorialFragment.
     */
    @JvmField val mFragment: Any?
    @JvmField var mTutorialPagerViewControllerInstance: Any? = null
    @JvmField var mTutorialPagePresetInstance: Any? = null
    @JvmField var mTutorialPagerViewProviderInstance: ViewProvider? = null
    @JvmField var mTutorialPagerScrollerInstance: Any? = null
    @JvmField val mTutorialActivityClassProvider: Any?

    constructor(
        fragment: SearchAppPageTutorialFragment?,
        tutorialActivityClassProvider: `MordaConfigModule$$ExternalSyntheticLambda3`?
    ) {
        // All cache fields stay null, so every object is built on demand from the fragment.
        this.mFragment = fragment
        this.mTutorialActivityClassProvider = tutorialActivityClassProvider
    }

    /**
     * Fills each cache field from its argument. A null argument leaves that field to be built on
     * demand, as with the other constructor.
     */
    constructor(
        tutorialLifecycleDispatcher: SovetnikDetailsViewProvider,
        tutorialViewProvider: ActiveDetailsStateController?,
        tutorialViewController: DetailsViewStateController?,
        context: SlidePanelCoroutineScope?,
        displayMetrics: ErrorReporterResolver?,
        tutorialAnimatorFactory: d?,
        tutorialReporter: IOSdkClientConnection?,
        tutorialFinalizer: PayloadRetriever?,
        browserLoadingInfo: InstallManager?,
        fragment: DisplayInfo?,
        tutorialPagerViewController: Lazy<*>?,
        tutorialPagePreset: EventEmitter?,
        tutorialPagerViewProvider: SovetnikDetailsViewProvider?,
        tutorialPagerScroller: SlidePanelStateProvider?,
        tutorialActivityClassProvider: TabSyncNewTabInfo?
    ) {
        this.mTutorialLifecycleDispatcherInstance = tutorialLifecycleDispatcher
        this.mTutorialViewProviderInstance = tutorialViewProvider
        this.mTutorialViewControllerInstance = tutorialViewController
        this.mContextInstance = context
        this.mDisplayMetricsInstance = displayMetrics
        this.mTutorialAnimatorFactoryInstance = tutorialAnimatorFactory
        this.mTutorialReporterInstance = tutorialReporter
        this.mTutorialFinalizerInstance = tutorialFinalizer
        this.mBrowserLoadingInfoInstance = browserLoadingInfo
        this.mFragment = fragment
        this.mTutorialPagerViewControllerInstance = tutorialPagerViewController
        this.mTutorialPagePresetInstance = tutorialPagePreset
        this.mTutorialPagerViewProviderInstance = tutorialPagerViewProvider
        this.mTutorialPagerScrollerInstance = tutorialPagerScroller
        this.mTutorialActivityClassProvider = tutorialActivityClassProvider
        // The listener is registered last, after every field has been assigned, and is given this
        // component.
        tutorialLifecycleDispatcher.addListener(OmnibarListener(this, 4))
    }

    /**
     * Wraps the fragment's context in the page preset's style. The fragment must be attached, or
     * requireContext throws. A preset must also resolve, or `!!` throws NullPointerException.
     * cacheTutorialPagePreset does not call cacheContext, so the two never recurse into each
     * other.
     */
    fun cacheContext(): Context {
        var cached = this.mContextInstance as ContextThemeWrapper?
        if (cached == null) {
            val fragment: Fragment = this.mFragment as SearchAppPageTutorialFragment
            val tutorialPagePreset = cacheTutorialPagePreset()
            cached = ContextThemeWrapper(
                fragment.requireContext(),
                tutorialPagePreset!!.style
            )
            this.mContextInstance = cached
        }
        return cached
    }

    /**
     * Built over the instance from cacheTutorialLifecycleDispatcher, so the factory and that
     * method share one dispatcher.
     */
    fun cacheTutorialAnimatorFactory(): TutorialAnimatorFactory {
        var cached = this.mTutorialAnimatorFactoryInstance as TutorialAnimatorFactory?
        if (cached == null) {
            cached = TutorialAnimatorFactory(cacheTutorialLifecycleDispatcher())
            this.mTutorialAnimatorFactoryInstance = cached
        }
        return cached
    }

    /**
     * The fragment itself serves as the finalizer; the cast requires mFragment to be a
     * SearchAppPageTutorialFragment.
     */
    fun cacheTutorialFinalizer(): TutorialFinalizer {
        var cached = this.mTutorialFinalizerInstance as SearchAppPageTutorialFragment?
        if (cached == null) {
            cached = mFragment as SearchAppPageTutorialFragment
            this.mTutorialFinalizerInstance = cached
        }
        return cached
    }

    fun cacheTutorialLifecycleDispatcher(): SafeAudioTrackWrapper {
        var cached = this.mTutorialLifecycleDispatcherInstance as SafeAudioTrackWrapper?
        if (cached == null) {
            cached = SafeAudioTrackWrapper(2)
            this.mTutorialLifecycleDispatcherInstance = cached
        }
        return cached
    }

    /**
     * Matches the PAGE_PRESET_ID argument against three presets, which are rebuilt on every call
     * that finds no cached preset: "searchapp_kz", "bro_kz" and "default". When the id is absent
     * or matches none, it calls `m$1` with a message and returns null. A null result is not
     * cached, so the next call builds the list again and looks again. A match is cached, so later
     * changes to the arguments have no effect.
     */
    fun cacheTutorialPagePreset(): TutorialPagePreset? {
        // The cast runs before the cache check, so even a call that finds a cached preset needs
        // mFragment to be a SearchAppPageTutorialFragment.
        val fragment: Fragment = this.mFragment as SearchAppPageTutorialFragment
        var cached = this.mTutorialPagePresetInstance as TutorialPagePreset?
        if (cached == null) {
            val tutorialFinalizer: TutorialFinalizer = cacheTutorialFinalizer()
            val tutorialReporter = cacheTutorialReporter()
            val tutorialActivityClassProvider = this.mTutorialActivityClassProvider as `MordaConfigModule$$ExternalSyntheticLambda3`?

            val tutorialPagePresetFactory = TutorialPagePresetFactory(fragment)
            // The finalizer goes into callback, the reporter into account, and the activity-class
            // provider into outer.
            val tutorialPagePresetCallback = TutorialPageDependencies()
            tutorialPagePresetCallback.callback = tutorialFinalizer
            tutorialPagePresetCallback.account = tutorialReporter
            tutorialPagePresetCallback.outer = tutorialActivityClassProvider

            val arguments = fragment.arguments
            // A missing arguments Bundle and a missing key both give a null id, which takes the
            // early return.
            val id = if (arguments != null) arguments.getString("TutorialFragment.PAGE_PRESET_ID") else null
            if (id == null) {
                `bl0$$ExternalSyntheticLambda0`.`m$1`("Tutorial page preset id is null")
                return null
            }

            val presets: MutableList<TutorialPagePreset> = mutableListOf<TutorialPagePreset>()
            // The locale is optional. Any value other than exactly "kk-KZ", null included, picks
            // the first page list of each kz preset, e.g. "searchapp_kz" with "ru-RU" gets (2, 4,
            // 8, 6, 7).
            val localeCode =
                if (fragment.arguments != null) fragment.arguments!!.getString("TutorialFragment.LOCALE") else null

            // The two kz presets share one TutorialPageDependencies holder and differ only by the
            // index passed to TutorialPageViewFactory (0 or 1). For example, "bro_kz" with
            // locale "ru-RU" gets pages (3, 5, 8, 6, 7), or (10, 12, 15, 13, 14) for "kk-KZ". Its
            // full-screen style is dark in night mode and light otherwise.
            presets.add(
                TutorialPagePreset(
                    "searchapp_kz",
                    TutorialPageViewFactory(tutorialPagePresetCallback, 0),
                    if ((localeCode == "kk-KZ")
                    ) tutorialPagePresetFactory.getTutorialPagePresets(9, 11, 15, 13, 14)
                    else tutorialPagePresetFactory.getTutorialPagePresets(2, 4, 8, 6, 7),
                    if (fragment.requireContext().inNightMode()
                    ) R.style.Tutorial_Dark_FullScreen
                    else R.style.Tutorial_Light_FullScreen,
                    true, false
                )
            )

            presets.add(
                TutorialPagePreset(
                    "bro_kz",
                    TutorialPageViewFactory(tutorialPagePresetCallback, 1),
                    if ((localeCode == "kk-KZ")
                    ) tutorialPagePresetFactory.getTutorialPagePresets(10, 12, 15, 13, 14)
                    else tutorialPagePresetFactory.getTutorialPagePresets(3, 5, 8, 6, 7),
                    if (fragment.requireContext().inNightMode()
                    ) R.style.Tutorial_Dark_FullScreen
                    else R.style.Tutorial_Light_FullScreen,
                    true, false
                )
            )

            // The default preset ignores locale and night mode. It has a single page list, the
            // Tutorial_Dark_Modern style, and the two booleans reversed from the kz presets
            // (false, true).
            presets.add(
                TutorialPagePreset(
                    "default",
                    AutoClosingCallback(9),
                    tutorialPagePresetFactory.getTutorialPagePresets(1),
                    R.style.Tutorial_Dark_Modern,
                    false, true
                )
            )

            // The first match wins, and it must be exact and case-sensitive, so "BRO_KZ" finds
            // nothing and takes the error return below.
            cached = presets.firstOrNull { it.id == id }

            if (cached == null) {
                `bl0$$ExternalSyntheticLambda0`.`m$1`("There is no suitable tutorial page preset")
                return null
            }
            this.mTutorialPagePresetInstance = cached
        }
        return cached
    }

    /**
     * Builds the adapter from the themed context and the preset, then fills a
     * NavigationBarSystemState with the reporter, preset, scroller, pager view and a new
     * SingleIteratorObserverList. Next it attaches the adapter, the page-change listener, the page
     * transformer and the gesture listener to the view. The provider's view must be a
     * TutorialPagerView, or the cast throws ClassCastException.
     */
    fun cacheTutorialPagerViewController(): NavigationBarSystemState {
        var cached = this.mTutorialPagerViewControllerInstance as NavigationBarSystemState?
        if (cached == null) {
            val tutorialPagerViewProvider = cacheTutorialPagerViewProvider()
            val context = cacheContext()
            val tutorialPagePreset = cacheTutorialPagePreset()
            // cacheContext returns the cached wrapper, so context and pageContext are the same
            // object.
            val pageContext = cacheContext()
            val infobarsViewListener = InfobarsViewListener(pageContext, 1)
            val adapter = TutorialPagerAdapter(context, tutorialPagePreset, infobarsViewListener)
            val tutorialReporter = cacheTutorialReporter()
            // Returns the cached preset, the same object as tutorialPagePreset.
            val tutorialPagePreset2 = cacheTutorialPagePreset()
            // The scroller is built here, not in a method of its own, and cached in
            // mTutorialPagerScrollerInstance. Its display metrics come from the themed context's
            // resources and are cached in mDisplayMetricsInstance.
            var scroller = this.mTutorialPagerScrollerInstance as TutorialPagerScroller?
            if (scroller == null) {
                var displayMetrics = this.mDisplayMetricsInstance as DisplayMetrics?
                if (displayMetrics == null) {
                    displayMetrics = cacheContext().resources.displayMetrics
                    this.mDisplayMetricsInstance = displayMetrics
                }
                val tutorialPagerViewProvider2 = cacheTutorialPagerViewProvider()
                val tutorialAnimatorFactory = cacheTutorialAnimatorFactory()
                scroller = TutorialPagerScroller(displayMetrics, tutorialPagerViewProvider2, tutorialAnimatorFactory)
                this.mTutorialPagerScrollerInstance = scroller
            }
            // Every field of the controller is set before any listener built around it is attached
            // to the view.
            cached = NavigationBarSystemState()
            cached.window = tutorialReporter
            cached.navBar = tutorialPagePreset2
            cached.contrastEnforcer = scroller
            val view = tutorialPagerViewProvider.view as TutorialPagerView
            cached.windowInsetsController = view
            cached.animator = SingleIteratorObserverList<Any?>()
            // The gesture listener and the page-change listener are both built around the
            // controller; the gesture listener joins view.pageGestureListeners.
            val pageGestureListener = TutorialPagerNavigationGestureListener(cached)
            view.setAdapter(adapter)
            view.addOnPageChangeListener(PageChangedListener(cached, 3))
            view.setPageTransformer(true, ViewModule(8))
            view.pageGestureListeners.addObserver(pageGestureListener)
            // Cached only after all wiring succeeds; if any step throws, the field stays null and
            // the next call starts over.
            this.mTutorialPagerViewControllerInstance = cached
        }
        return cached
    }

    /**
     * Wraps the root layout provider. cacheTutorialViewProvider can return null when no root
     * preset matches, and that null goes straight to the constructor.
     */
    fun cacheTutorialPagerViewProvider(): TutorialPagerViewProvider {
        var cached = this.mTutorialPagerViewProviderInstance as TutorialPagerViewProvider?
        if (cached == null) {
            cached = TutorialPagerViewProvider(cacheTutorialViewProvider())
            this.mTutorialPagerViewProviderInstance = cached
        }
        return cached
    }

    /**
     * The fragment also serves as the BrowserLoadingInfo for the reporter and is cached on its own
     * in mBrowserLoadingInfoInstance.
     */
    fun cacheTutorialReporter(): TutorialReporter {
        var cached = this.mTutorialReporterInstance as TutorialReporter?
        if (cached == null) {
            var browserLoadingInfo = this.mBrowserLoadingInfoInstance as SearchAppPageTutorialFragment?
            if (browserLoadingInfo == null) {
                browserLoadingInfo = mFragment as SearchAppPageTutorialFragment
                this.mBrowserLoadingInfoInstance = browserLoadingInfo
            }
            cached = TutorialReporter(browserLoadingInfo)
            this.mTutorialReporterInstance = cached
        }
        return cached
    }

    /**
     * Uses the ROOT_LAYOUT_PRESET_ID argument to pick a layout: "kz" maps to
     * R.layout.tutorial_without_logo_fragment_layout and "default" to
     * R.layout.bro_tutorial_fragment_layout. When the id is missing or unknown, it calls `m$1`
     * with a message and returns null without caching.
     */
    fun cacheTutorialViewProvider(): TutorialViewProvider? {
        var cached = this.mTutorialViewProviderInstance as TutorialViewProvider?
        if (cached == null) {
            val fragment: Fragment = this.mFragment as SearchAppPageTutorialFragment
            // cacheContext runs before the id check, so the page preset must already resolve even
            // when the root id is missing; otherwise the `!!` in cacheContext throws first.
            val context = cacheContext()

            val arguments = fragment.arguments
            val id = if (arguments != null) arguments.getString("TutorialFragment.ROOT_LAYOUT_PRESET_ID") else null
            if (id == null) {
                `bl0$$ExternalSyntheticLambda0`.`m$1`("Tutorial root layout preset id is null")
                return null
            }

            val presets = listOf(
                TutorialRootLayoutPreset("kz", R.layout.tutorial_without_logo_fragment_layout),
                TutorialRootLayoutPreset("default", R.layout.bro_tutorial_fragment_layout)
            )

            val preset = presets.firstOrNull { it.id == id }
            if (preset == null) {
                `bl0$$ExternalSyntheticLambda0`.`m$1`("There is no suitable tutorial root layout preset")
                return null
            }
            cached = TutorialViewProvider(0, context, preset)
            this.mTutorialViewProviderInstance = cached
        }
        return cached
    }
}
