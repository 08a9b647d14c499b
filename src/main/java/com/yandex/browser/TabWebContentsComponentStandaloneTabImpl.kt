/*
 * Builds and caches the objects that one page of a standalone custom tab needs, all tied to a
 * single WebContents. They include the content controller and its views, a lifecycle object, the
 * long-tap action mode callback, video translation, and an ordered list of page helpers. Each
 * cache method checks a nullable field, builds the object on first call, stores it, and returns
 * that same instance from then on. Many of them also read or fill caches held by the enclosing
 * custom-tab component or activity subcomponent, so those pieces are shared with every other page
 * of the same tab or activity. cacheWebContentsLifecycleImpl feeds almost everything else, so it
 * is usually built first as a side effect.
 */
package com.yandex.browser

import com.yandex.browser.tabs.ActiveWebContentsScrollTracker
import com.yandex.yatagan.Lazy
import com.yandex.browser.tabs.ChromiumTabChromeWebContentsDelegateAndroid

import com.yandex.browser.omnibar.bars.address.view.`HintFromMetaTagObservable$ContentPart`
import com.yandex.browser.tabs.`WebTabFindInPage$ContentPart`
import androidx.appcompat.app.AppCompatActivity

import com.google.mlkit.common.internal.zzfApp as zzf
import com.yandex.browser.alice.tab.AliceTabComponentAttacher
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.config.Features
import com.yandex.browser.contextsearch.LongTapSearchSelectionController
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.helpers.FeedbackHelperImpl
import com.yandex.browser.histogram.chromiumtab.ChromiumTabHistograms
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState
import com.yandex.browser.lib.sharing.linktotext.LinkToTextCoordinator
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.lib.tab.helpers.RenderViewAttachedObservable
import com.yandex.browser.lib.tab.impl.ExtensionMenuHelperWrapper
import com.yandex.browser.lib.tab.impl.webcontents.SelectionPopupControllerBootstrapper
import com.yandex.browser.lib.tab.impl.webcontents.TabWebContentsController
import com.yandex.browser.lib.tab.webcontents.ContentViewParent
import com.yandex.browser.lib.tab.webcontents.WebContentsBrowserControlsManager
import com.yandex.browser.longtap.LongTapActionModeCallback
import com.yandex.browser.longtap.LongTapActionModeDelegate
import com.yandex.browser.longtap.LongTapSearchModeResolver
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.menu.chinese.SlidingMenuModeController
import com.yandex.browser.navigation.PageReloadDispatcher
import com.yandex.browser.offlinentp.OfflineNtpPageDelegateFactory
import com.yandex.browser.omnibar.bars.address.view.HintFromMetaTagObservable
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.report.TapReportManager
import com.yandex.browser.report.reporter.VideoReporter
import com.yandex.browser.slowvideo.SlowVideoDeterminerTabHelper
import com.yandex.browser.slowvideo.SlowVideoDeterminerViewController
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.videotranslate.VideoTranslationAuth
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.WebTabFindInPage
import com.yandex.browser.tabs.alicereader.AliceReaderLongTapActionController
import com.yandex.browser.tabs.alicereader.AliceReaderPreferenceController
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl
import com.yandex.browser.tabs.components.webcontents.SwipeRefreshInitializer
import com.yandex.browser.tabs.components.webcontents.TabMediaBootstrapper
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.browser.tabs.videotranslator.VideoTranslateTabPromoController
import com.yandex.browser.taptosearch.TapToSearchTabHelper
import com.yandex.browser.theme.dark.DarkThemeStub
import com.yandex.browser.theme.dark.DarkThemeWebContents
import com.yandex.browser.videotranslate.VideoTranslationController
import com.yandex.browser.videotranslate.VideoTranslationControllerDelegateImpl
import com.yandex.divpro.di.NetworkModule
import com.yandex.feedback.content.appearance.FeedbackAppearanceImpl
import com.yandex.images.EmptyImageCache
import com.yandex.yatagan.Optional

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedList

import org.chromium.chrome.browser.tab.TabViewAndroidDelegate
import org.chromium.components.embedder_support.view.ContentView
import org.chromium.content.browser.GestureListenerManagerImpl
import org.chromium.content.browser.selection.SelectionPopupControllerImpl
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsAccessibility

import ru.yandex.chromium.kit.FindTabHelperController

/**
 * Holds one WebContents and the three enclosing components. It reads their cached objects and
 * feature fields, and writes newly built shared objects back into their cache fields so that the
 * next caller finds them. Objects whose fields live in this class are per page. Objects whose
 * fields live in the enclosing components are reused across pages.
 */
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$FullDaggerCustomTabComponentImpl$TabWebContentsComponentStandaloneTabImpl`(
    @JvmField val mFullDaggerCustomTabComponent: `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$FullDaggerCustomTabComponentImpl`,
    @JvmField val mCustomTabActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mWebContents: WebContents,
) : TabWebContentsComponent {
    /**
     * Read once when this component is constructed, so a later change to the feature state does
     * not affect this instance. It decides whether the long-tap callback receives a link-to-text
     * provider or Optional.Empty.
     */
    @JvmField
    val mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled: Boolean =
        Features.LINK_TO_TEXT_COPY_ACTION.isEnabled()
    /**
     * Null until cacheLongTapActionModeCallback first runs. After that it holds the single
     * callback shared by the long-tap search part and the selection popup bootstrapper.
     */
    @JvmField
    var mLongTapActionModeCallbackInstance: LongTapActionModeCallback? = null
    /**
     * Null until cacheTabWebContentsController first runs. The content view, the view parent, the
     * view delegate and index 0 of switch$$access all come from this one controller.
     */
    @JvmField
    var mTabWebContentsControllerInstance: TabWebContentsController? = null
    /**
     * Null until cacheVideoTranslationController first runs. The index 1 helper list and the promo
     * controller then use this same instance.
     */
    @JvmField
    var mVideoTranslationControllerInstance: VideoTranslationController? = null
    /**
     * Despite its name, this field holds the WebSearcher built by cacheWebContentsLifecycleImpl.
     * Nearly every helper here receives this one object.
     */
    @JvmField
    var mWebContentsLifecycleImplInstance: WebSearcher? = null
    /**
     * Always throws UnsupportedOperationException, so callers of this component must not ask it
     * for a browser controls manager.
     */
    override fun getBrowserControlsManager(): WebContentsBrowserControlsManager {
        throw UnsupportedOperationException("Doesn't work with UniRenderView yet")
    }

    /**
     * Returns the shared WebSearcher, building it on the first call. Every other part of this
     * component uses this same instance, not a fresh one.
     */
    override fun getLifecycle(): WebSearcher {
        return cacheWebContentsLifecycleImpl()
    }

    /**
     * Returns the WebContents passed to the constructor. Every object built here is bound to it.
     */
    override fun getWebContents(): WebContents {
        return mWebContents
    }

    /**
     * Delegates to the cached controller. If this is the first access, the call also builds the
     * lifecycle object and the web contents delegate.
     */
    override fun getContentViewParent(): ContentViewParent {
        return cacheTabWebContentsController().getContentViewParent()
    }

    /**
     * Same path as getContentViewParent: the view belongs to the lazily built controller, so
     * repeated calls return the controller's view, not a new one.
     */
    override fun getContentView(): ContentView {
        return cacheTabWebContentsController().getContentView()
    }

    /**
     * The backing field is declared further down the class. The local shadows it so the null check
     * and the store operate on a single read.
     */
    override fun getRenderClient(): ActivityHolder {
        var mWebContentsRenderClientImplInstance = this.mWebContentsRenderClientImplInstance
        if (mWebContentsRenderClientImplInstance == null) {
            // Builds the render client around the shared lifecycle object, creating that object
            // first if needed. The second argument is passed through as it stands.
            mWebContentsRenderClientImplInstance = ActivityHolder(cacheWebContentsLifecycleImpl(), 17)
            this.mWebContentsRenderClientImplInstance = mWebContentsRenderClientImplInstance
        }
        return mWebContentsRenderClientImplInstance
    }

    /**
     * Comes from the same cached controller as the content view, so the view and its delegate
     * always belong together.
     */
    override fun getTabViewAndroidDelegate(): TabViewAndroidDelegate {
        return cacheTabWebContentsController().getTabViewAndroidDelegate()
    }

    /**
     * Assembles the long-tap callback from seven inputs: the extension menu helper, the selection
     * popup controller, the title mode resolver, the search mode resolver, an optional Alice
     * reader controller, an optional link-to-text provider, and the delegate. Only the callback
     * itself is cached in this class. The helper, resolver, Alice controller and delegate are
     * cached on the enclosing components, so a second page of the same tab gets a new callback
     * built around the same shared pieces.
     */
    fun cacheLongTapActionModeCallback(): LongTapActionModeCallback {
        var mLongTapActionModeCallbackInstance: LongTapActionModeCallback? =
            this.mLongTapActionModeCallbackInstance
        if (mLongTapActionModeCallbackInstance == null) {
            val fullDaggerCustomTabComponent = mFullDaggerCustomTabComponent
            // Cached on the full custom-tab component rather than here. Once any page creates the
            // wrapper, every later page reuses it with the same activity and tab.
            var mExtensionMenuHelperWrapperInstance: ExtensionMenuHelperWrapper? =
                fullDaggerCustomTabComponent.mExtensionMenuHelperWrapperInstance
            if (mExtensionMenuHelperWrapperInstance == null) {
                val activity: CustomTabActivity =
                    fullDaggerCustomTabComponent.mCustomTabActivitySubcomponent.mActivity
                val tab: ChromiumTab =
                    fullDaggerCustomTabComponent.cacheChromiumTab()
                mExtensionMenuHelperWrapperInstance = ExtensionMenuHelperWrapper(
                    activity, tab
                )
                fullDaggerCustomTabComponent.mExtensionMenuHelperWrapperInstance =
                    mExtensionMenuHelperWrapperInstance
            }
            // Always present at this point, because the block above guarantees a non-null wrapper.
            // The callback therefore never sees an empty extension menu optional.
            val extensionMenuHelper: Optional<*> = Optional(
                mExtensionMenuHelperWrapperInstance
            )
            // Looked up from the WebContents on each build rather than cached in this class. The
            // bootstrapper and the link-to-text coordinator look it up the same way.
            val selectionPopupController: SelectionPopupControllerImpl =
                SelectionPopupControllerImpl.fromWebContents(
                    mWebContents
                )
            // The resolver is stored in the full component's field under this name and typed as
            // TabSyncNewTabInfo. It is built from the activity and the long-tap search config, and
            // is shared across pages.
            var mLongTapMenuTitleModeResolverInstance: TabSyncNewTabInfo? =
                fullDaggerCustomTabComponent.mLongTapMenuTitleModeResolverInstance
            if (mLongTapMenuTitleModeResolverInstance == null) {
                mLongTapMenuTitleModeResolverInstance = TabSyncNewTabInfo(
                    fullDaggerCustomTabComponent.mCustomTabActivitySubcomponent.mActivity,
                    fullDaggerCustomTabComponent.cacheLongTapSearchConfig()
                )
                fullDaggerCustomTabComponent.mLongTapMenuTitleModeResolverInstance =
                    mLongTapMenuTitleModeResolverInstance
            }
            // Nullable, and passed to the callback as it stands without a null check, so the
            // callback must accept a missing resolver.
            val longTapSearchModeResolver: LongTapSearchModeResolver? =
                fullDaggerCustomTabComponent.cacheLongTapSearchModeResolver()
            val customTabActivitySubcomponent = mCustomTabActivitySubcomponent
            val applicationComponent: `Yatagan$YazekaAppMainApplicationComponent` =
                customTabActivitySubcomponent.mYazekaAppMainApplicationComponent
            val aliceReaderController: Optional<*>
            // The ALICE_READER flag is taken from a field on the application component. When it is
            // off, no Alice reader controller is created at all and the callback receives
            // Optional.Empty.
            if (applicationComponent.mFeaturesALICE_READER_isEnabled) {
                var mAliceReaderLongTapActionControllerInstance: AliceReaderLongTapActionController? =
                    customTabActivitySubcomponent.mAliceReaderLongTapActionControllerInstance
                // Cached on the activity subcomponent, so every page of this activity shares one
                // controller. The providers and preference controller inside it are built only on
                // the first creation.
                if (mAliceReaderLongTapActionControllerInstance == null) {
                    mAliceReaderLongTapActionControllerInstance =
                        AliceReaderLongTapActionController(
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
                                applicationComponent,
                                41,
                                0
                            ),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
                                applicationComponent,
                                42,
                                0
                            ),
                            CustomTabProviderImpl(
                                customTabActivitySubcomponent,
                                13,
                                11
                            ),
                            AliceReaderPreferenceController(
                                applicationComponent.cachePreferencesManager(),
                                customTabActivitySubcomponent.cacheActivityCallbackDispatcher()
                            ),
                            NetworkModule()
                        )
                    customTabActivitySubcomponent.mAliceReaderLongTapActionControllerInstance =
                        mAliceReaderLongTapActionControllerInstance
                }
                // Wraps the shared controller. Only this branch yields a present optional for the
                // Alice reader slot.
                aliceReaderController = Optional(mAliceReaderLongTapActionControllerInstance)
            } else {
                aliceReaderController = Optional.Empty
            }
            // When the flag captured at construction is on, a new provider holding this component
            // is created each time the callback is built. It is passed as an Optional so the
            // callback can tell when the action is absent.
            val linkToTextCopyAction: Optional<*> =
                if (mFeaturesLINK_TO_TEXT_COPY_ACTION_isEnabled) {
                    Optional(
                        CustomTabWebContentsProviderImpl(
                            this,
                            5,
                            10
                        )
                    )
                } else {
                    Optional.Empty
                }
            // One delegate per activity subcomponent. It is created lazily here if no earlier page
            // made it, and is then reused by every callback in that activity.
            var mLongTapActionModeDelegateInstance: LongTapActionModeDelegate? =
                customTabActivitySubcomponent.mLongTapActionModeDelegateInstance
            if (mLongTapActionModeDelegateInstance == null) {
                mLongTapActionModeDelegateInstance =
                    LongTapActionModeDelegate()
                customTabActivitySubcomponent.mLongTapActionModeDelegateInstance =
                    mLongTapActionModeDelegateInstance
            }
            // Arguments are positional, so their order must match the LongTapActionModeCallback
            // constructor exactly. Both optionals may be Empty depending on the feature flags
            // above.
            mLongTapActionModeCallbackInstance = LongTapActionModeCallback(
                extensionMenuHelper, selectionPopupController, mLongTapMenuTitleModeResolverInstance,
                longTapSearchModeResolver, aliceReaderController, linkToTextCopyAction, mLongTapActionModeDelegateInstance
            )
            // Storing the callback means the long-tap search part and the selection popup
            // bootstrapper built in switch$$access receive this exact object, not separate copies.
            this.mLongTapActionModeCallbackInstance = mLongTapActionModeCallbackInstance
        }
        return mLongTapActionModeCallbackInstance
    }

    /**
     * Builds the content controller from this component, the window, the activity, the
     * WebContents, the user agent override manager, the shared delegate, the tab, two providers
     * and the lifecycle object. Every view getter of this component goes through it, so it is
     * created on whichever of those calls comes first.
     */
    fun cacheTabWebContentsController(): TabWebContentsController {
        var mTabWebContentsControllerInstance: TabWebContentsController? =
            this.mTabWebContentsControllerInstance
        if (mTabWebContentsControllerInstance == null) {
            val customTabActivitySubcomponent = mCustomTabActivitySubcomponent
            val window: YandexWindow = customTabActivitySubcomponent.cacheYandexWindow()
            val activity: CustomTabActivity = customTabActivitySubcomponent.mActivity
            val userAgentOverrideManager: UserAgentOverrideManagerImpl =
                mFullDaggerCustomTabComponent.cacheUserAgentOverrideManagerImpl()
            // This field is also checked and filled by the find-in-page block in switch$$access.
            // Whichever runs first creates the delegate, and the other reuses it, so both
            // consumers hold one instance.
            var mTabWebContentsDelegateAndroidInstance: ChromiumTabChromeWebContentsDelegateAndroid? =
                this.mTabWebContentsDelegateAndroidInstance
            if (mTabWebContentsDelegateAndroidInstance == null) {
                mTabWebContentsDelegateAndroidInstance =
                    mFullDaggerCustomTabComponent.cacheChromiumTab().let {
                        ChromiumTabChromeWebContentsDelegateAndroid(it)
                    }
                this.mTabWebContentsDelegateAndroidInstance =
                    mTabWebContentsDelegateAndroidInstance
            }
            // The two providers differ in what they hold. The first receives the full custom-tab
            // component and the second receives this component, each with its own pair of numbers.
            mTabWebContentsControllerInstance =
                TabWebContentsController(
                    this, window, activity, mWebContents, userAgentOverrideManager,
                    mTabWebContentsDelegateAndroidInstance, mFullDaggerCustomTabComponent.cacheChromiumTab(),
                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                        mFullDaggerCustomTabComponent,
                        2,
                        6
                    ),
                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                        this,
                        2,
                        7
                    ),
                    cacheWebContentsLifecycleImpl()
                )
            // Stored before returning, so index 0 of switch$$access and the index 1 helper list
            // both return this same controller.
            this.mTabWebContentsControllerInstance = mTabWebContentsControllerInstance
        }
        return mTabWebContentsControllerInstance
    }

    /**
     * Builds the translation controller from the activity, the WebContents, a new delegate, an
     * EmptyImageCache, a feedback helper, the video reporter, a VideoTranslationAuth, the
     * lifecycle object and a final Optional.Empty. Everything created inline here is made only on
     * the first call, because the result is then cached.
     */
    fun cacheVideoTranslationController(): VideoTranslationController {
        var mVideoTranslationControllerInstance: VideoTranslationController? =
            this.mVideoTranslationControllerInstance
        if (mVideoTranslationControllerInstance == null) {
            val customTabActivitySubcomponent = mCustomTabActivitySubcomponent
            val activity: CustomTabActivity = customTabActivitySubcomponent.mActivity
            // A fresh delegate, owned only by this controller. It is not stored in any component
            // field.
            val delegate: VideoTranslationControllerDelegateImpl =
                VideoTranslationControllerDelegateImpl()
            val imageCache: EmptyImageCache = EmptyImageCache(11)
            mVideoTranslationControllerInstance =
                VideoTranslationController(
                    activity, mWebContents, delegate, imageCache,
                    FeedbackHelperImpl(
                        activity,
                        Optional(
                            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                                customTabActivitySubcomponent,
                                2,
                                5
                            )
                        ),
                        CustomTabProviderImpl(
                            customTabActivitySubcomponent,
                            3,
                            11
                        ),
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                            this,
                            6,
                            7
                        ) as Lazy<Any>
                    ),
                    this.mYazekaAppMainApplicationComponent.cacheVideoReporter(),
                    VideoTranslationAuth(
                        customTabActivitySubcomponent.cachePortalLoginFlowControllerImpl(),
                        this.mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()
                    ),
                    cacheWebContentsLifecycleImpl(),
                    Optional.Empty
                )
            // Cached so the helper list and the promo controller's Optional refer to the same
            // controller instance.
            this.mVideoTranslationControllerInstance = mVideoTranslationControllerInstance
        }
        return mVideoTranslationControllerInstance
    }

    /**
     * Builds the WebSearcher from two providers that hold this component and from the tab
     * lifecycle of the full custom-tab component. It calls no other cache method of this class
     * directly, which is why every other builder can safely start by calling it.
     */
    fun cacheWebContentsLifecycleImpl(): WebSearcher {
        var mWebContentsLifecycleImplInstance: WebSearcher? =
            this.mWebContentsLifecycleImplInstance
        if (mWebContentsLifecycleImplInstance == null) {
            mWebContentsLifecycleImplInstance = WebSearcher(
                CustomTabWebContentsProviderImpl(this, 1, 10),
                CustomTabWebContentsProviderImpl(this, 0, 10),
                mFullDaggerCustomTabComponent.cacheTabLifecycleImpl()
            )
            // After this store, getLifecycle, getRenderClient and every helper receive the same
            // WebSearcher.
            this.mWebContentsLifecycleImplInstance = mWebContentsLifecycleImplInstance
        }
        return mWebContentsLifecycleImplInstance
    }

    /**
     * Returns an object for an index from 0 to 6 and throws AssertionError for any other index.
     * Indices 0, 3 and 5 return cached instances. Indices 2, 4 and 6 create or look up a new
     * object on every call. Index 1 builds a new list on every call, but fills it with cached
     * helpers.
     */
    fun `switch$$access`(index: Int): Any? {
        val applicationComponent: `Yatagan$YazekaAppMainApplicationComponent` =
            mYazekaAppMainApplicationComponent
        val webContents: WebContents = mWebContents
        val customTabActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl` =
            mCustomTabActivitySubcomponent
        return when (index) {
            // Shares the instance with cacheTabWebContentsController and the view getters, so
            // asking by index never creates a second controller.
            0 -> cacheTabWebContentsController()
            1 -> {
                // Builds the page helper list in a fixed order. Fifteen entries are always added
                // and three are conditional: the meta-tag hint part, the slow video helper and the
                // tap-to-search helper. The list therefore holds 15 to 18 items, within the
                // initial capacity of 20. For example, with SECTIONS, weather,
                // SLOW_VIDEO_DETERMINER and TAP_TO_SEARCH all off, it holds 15.
                val container: ArrayList<Any?> = ArrayList<Any?>(
                    20
                )
                val fullDaggerCustomTabComponent = mFullDaggerCustomTabComponent
                var mLongTapSearchSelectionControllerContentPartInstance: LongTapSearchSelectionController.ContentPart? =
                    this.mLongTapSearchSelectionControllerContentPartInstance
                if (mLongTapSearchSelectionControllerContentPartInstance == null) {
                    // The selection controller part combines the shared long-tap selection
                    // controller, a scroll tracker provider from the activity subcomponent, the
                    // lifecycle object, and the selection popup controller looked up from the
                    // WebContents.
                    mLongTapSearchSelectionControllerContentPartInstance =
                        LongTapSearchSelectionController.ContentPart(
                            fullDaggerCustomTabComponent.cacheLongTapSearchSelectionController(), CustomTabProviderImpl(customTabActivitySubcomponent, 1, 11) as Lazy<ActiveWebContentsScrollTracker>, cacheWebContentsLifecycleImpl(),
                            SelectionPopupControllerImpl.fromWebContents(webContents)
                        )
                    this.mLongTapSearchSelectionControllerContentPartInstance =
                        mLongTapSearchSelectionControllerContentPartInstance
                }
                container.add(mLongTapSearchSelectionControllerContentPartInstance)
                // The field name refers to histograms, but it holds an AliceTabComponentAttacher
                // built from the histograms, the lifecycle object, the tab and the gesture
                // listener manager of this WebContents.
                var mChromiumTabHistogramsContentPartInstance: AliceTabComponentAttacher? =
                    this.mChromiumTabHistogramsContentPartInstance
                if (mChromiumTabHistogramsContentPartInstance == null) {
                    val subcomponentApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent` =
                        customTabActivitySubcomponent.mYazekaAppMainApplicationComponent
                    var mChromiumTabHistogramsInstance: ChromiumTabHistograms? =
                        customTabActivitySubcomponent.mChromiumTabHistogramsInstance
                    // The histograms object is cached on the activity subcomponent, so every page
                    // of the activity records through one instance. It is built from the
                    // application's histogram proxy and in-memory tab count histogram.
                    if (mChromiumTabHistogramsInstance == null) {
                        mChromiumTabHistogramsInstance =
                            ChromiumTabHistograms(
                                subcomponentApplicationComponent.cacheRecordHistogramProxyImpl(),
                                subcomponentApplicationComponent.cacheInMemoryTabCountHistogram()
                            )
                        customTabActivitySubcomponent.mChromiumTabHistogramsInstance =
                            mChromiumTabHistogramsInstance
                    }
                    mChromiumTabHistogramsContentPartInstance =
                        AliceTabComponentAttacher(
                            mChromiumTabHistogramsInstance, cacheWebContentsLifecycleImpl(),
                            fullDaggerCustomTabComponent.cacheChromiumTab(),
                            GestureListenerManagerImpl.fromWebContents(webContents)
                        )
                    this.mChromiumTabHistogramsContentPartInstance =
                        mChromiumTabHistogramsContentPartInstance
                }
                container.add(mChromiumTabHistogramsContentPartInstance)
                var mLongTapSearchControllerContentPartInstance: `WebTabFindInPage$ContentPart`? =
                    this.mLongTapSearchControllerContentPartInstance
                if (mLongTapSearchControllerContentPartInstance == null) {
                    // Pulls in cacheLongTapActionModeCallback, so building this list also builds
                    // the long-tap callback if nothing else has yet.
                    mLongTapSearchControllerContentPartInstance =
                        `WebTabFindInPage$ContentPart`(
                            fullDaggerCustomTabComponent.cacheLongTapSearchController(), cacheWebContentsLifecycleImpl(),
                            customTabActivitySubcomponent.mActivity, cacheLongTapActionModeCallback()
                        )
                    this.mLongTapSearchControllerContentPartInstance =
                        mLongTapSearchControllerContentPartInstance
                }
                container.add(mLongTapSearchControllerContentPartInstance)
                var mRenderViewAttachedObservableInstance: RenderViewAttachedObservable? =
                    this.mRenderViewAttachedObservableInstance
                if (mRenderViewAttachedObservableInstance == null) {
                    mRenderViewAttachedObservableInstance =
                        RenderViewAttachedObservable(cacheWebContentsLifecycleImpl())
                    this.mRenderViewAttachedObservableInstance =
                        mRenderViewAttachedObservableInstance
                }
                container.add(mRenderViewAttachedObservableInstance)
                var mSelectionPopupControllerBootstrapperInstance: SelectionPopupControllerBootstrapper? =
                    this.mSelectionPopupControllerBootstrapperInstance
                // The bootstrapper ties the selection popup controller to the shared long-tap
                // callback, a tap report manager and the selection client. All of them are fixed
                // at first build, because the bootstrapper is then cached.
                if (mSelectionPopupControllerBootstrapperInstance == null) {
                    val selectionPopupController: SelectionPopupControllerImpl =
                        SelectionPopupControllerImpl.fromWebContents(
                            webContents
                        )
                    val longTapActionModeCallback: LongTapActionModeCallback =
                        cacheLongTapActionModeCallback()
                    val tapReportManager: TapReportManager
                    // TAP_TO_SEARCH on selects the tap report manager holder, and off selects the
                    // long-tap report manager. The choice is made only once, when the bootstrapper
                    // is first created.
                    if (fullDaggerCustomTabComponent.mFeaturesTAP_TO_SEARCH_isEnabled) {
                        tapReportManager = fullDaggerCustomTabComponent.cacheTapReportManagerHolder()
                    } else {
                        tapReportManager = fullDaggerCustomTabComponent.cacheLongTapReportManager()
                    }
                    // The same field is checked in the tap-to-search block further down. The
                    // bootstrapper and the tap-to-search helper therefore share one
                    // SlidingMenuModeController for this WebContents.
                    var mYandexBrowserSelectionClientInstance: SlidingMenuModeController? =
                        this.mYandexBrowserSelectionClientInstance
                    if (mYandexBrowserSelectionClientInstance == null) {
                        mYandexBrowserSelectionClientInstance =
                            SlidingMenuModeController(
                                webContents,
                                fullDaggerCustomTabComponent.cacheLongTapSearchController()
                            )
                        this.mYandexBrowserSelectionClientInstance =
                            mYandexBrowserSelectionClientInstance
                    }
                    mSelectionPopupControllerBootstrapperInstance =
                        SelectionPopupControllerBootstrapper(
                            selectionPopupController, longTapActionModeCallback, tapReportManager,
                            mYandexBrowserSelectionClientInstance
                        )
                    this.mSelectionPopupControllerBootstrapperInstance =
                        mSelectionPopupControllerBootstrapperInstance
                }
                container.add(mSelectionPopupControllerBootstrapperInstance)
                // The same controller as index 0. It is added directly rather than cached in a
                // separate field.
                container.add(cacheTabWebContentsController())
                // Cached feature flags use 0 = not read yet, 1 = enabled, 2 = disabled.
                var hintFromMetaTagAllowed = fullDaggerCustomTabComponent.mFeaturesSECTIONS_isEnabled
                // When SECTIONS is on, the weather flag is neither read nor stored here. Otherwise
                // the weather byte decides. For example, if SECTIONS is off and the byte is 0,
                // Features is queried, and a true result stores 1 and sets hintFromMetaTagAllowed
                // to true.
                if (!hintFromMetaTagAllowed) {
                    if (fullDaggerCustomTabComponent.mFeaturesZERO_WEATHER_PRERENDER_AND_ANIMATE_isEnabled.toInt() == 0) {
                        fullDaggerCustomTabComponent.mFeaturesZERO_WEATHER_PRERENDER_AND_ANIMATE_isEnabled =
                            (if (Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE.isEnabled()) 1 else 2).toByte()
                    }
                    hintFromMetaTagAllowed =
                        fullDaggerCustomTabComponent.mFeaturesZERO_WEATHER_PRERENDER_AND_ANIMATE_isEnabled.toInt() == 1
                }
                if (hintFromMetaTagAllowed) {
                    // The showHintOnSections byte is filled only once it is allowed. For example,
                    // if it is allowed, the byte is 0 and showHintOnSections is false, the byte
                    // becomes 2 and no hint part is added, now or on later calls.
                    if (fullDaggerCustomTabComponent.mFeaturesSECTIONS_getShowHintOnSections.toInt() == 0) {
                        fullDaggerCustomTabComponent.mFeaturesSECTIONS_getShowHintOnSections =
                            (if (Features.SECTIONS.showHintOnSections) 1 else 2).toByte()
                    }
                    if (fullDaggerCustomTabComponent.mFeaturesSECTIONS_getShowHintOnSections.toInt() == 1) {
                        var mHintFromMetaTagObservableContentPartInstance: `HintFromMetaTagObservable$ContentPart`? =
                            this.mHintFromMetaTagObservableContentPartInstance
                        if (mHintFromMetaTagObservableContentPartInstance == null) {
                            // The observable is shared through the full custom-tab component,
                            // while the content part that binds it to this WebContents is cached
                            // per page.
                            var mHintFromMetaTagObservableInstance: HintFromMetaTagObservable? =
                                fullDaggerCustomTabComponent.mHintFromMetaTagObservableInstance
                            if (mHintFromMetaTagObservableInstance == null) {
                                mHintFromMetaTagObservableInstance =
                                    HintFromMetaTagObservable(ObservableDelegate())
                                fullDaggerCustomTabComponent.mHintFromMetaTagObservableInstance =
                                    mHintFromMetaTagObservableInstance
                            }
                            mHintFromMetaTagObservableContentPartInstance =
                                `HintFromMetaTagObservable$ContentPart`(
                                    webContents,
                                    mHintFromMetaTagObservableInstance
                                )
                            this.mHintFromMetaTagObservableContentPartInstance =
                                mHintFromMetaTagObservableContentPartInstance
                        }
                        container.add(mHintFromMetaTagObservableContentPartInstance)
                    }
                }
                // Read from the activity subcomponent's field. When it is false, no slow video
                // helper is created or added, and its cache field stays null.
                val slowVideoDeterminerEnabled =
                    customTabActivitySubcomponent.mFeaturesSLOW_VIDEO_DETERMINER_isEnabled
                val activity: AppCompatActivity = customTabActivitySubcomponent.mActivity
                // This one Empty value is passed to the slow-video view controller and three
                // slots of the promo controller. It is reassigned
                // only inside the tap-to-search block near the end. That block must stay after
                // every other use, or those consumers would receive the bottom-sheet state instead
                // of Empty.
                var optional: Optional<*> = Optional.Empty
                if (slowVideoDeterminerEnabled) {
                    var mSlowVideoDeterminerTabHelperInstance: SlowVideoDeterminerTabHelper? =
                        this.mSlowVideoDeterminerTabHelperInstance
                    if (mSlowVideoDeterminerTabHelperInstance == null) {
                        // Created once, with a view controller that receives Optional.empty()
                        // directly rather than the local optional variable, the optional
                        // slow-video component provider, and the preferences manager.
                        mSlowVideoDeterminerTabHelperInstance =
                            SlowVideoDeterminerTabHelper(
                                fullDaggerCustomTabComponent.cacheChromiumTab(),
                                SlowVideoDeterminerViewController(
                                    Optional.empty(),
                                    customTabActivitySubcomponent.optOfCustomTabSlowVideoDeterminerComponentProvider(),
                                    applicationComponent.cachePreferencesManager()
                                )
                            )
                        this.mSlowVideoDeterminerTabHelperInstance = mSlowVideoDeterminerTabHelperInstance
                    }
                    container.add(mSlowVideoDeterminerTabHelperInstance)
                }

                var mWebTabFindInPageContentPartInstance: `WebTabFindInPage$ContentPart`? =
                    this.mWebTabFindInPageContentPartInstance
                if (mWebTabFindInPageContentPartInstance == null) {
                    // WebTabFindInPage is shared through the full custom-tab component. The part
                    // built below binds it to this page's lifecycle object, a provider holding
                    // this component, and the shared delegate.
                    var mWebTabFindInPageInstance: WebTabFindInPage? =
                        fullDaggerCustomTabComponent.mWebTabFindInPageInstance
                    if (mWebTabFindInPageInstance == null) {
                        mWebTabFindInPageInstance = WebTabFindInPage()
                        fullDaggerCustomTabComponent.mWebTabFindInPageInstance = mWebTabFindInPageInstance
                    }
                    val webSearcher: WebSearcher = cacheWebContentsLifecycleImpl()
                    val findTabHelperProvider =
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 4, 7)
                    var mTabWebContentsDelegateAndroidInstance: ChromiumTabChromeWebContentsDelegateAndroid? =
                        this.mTabWebContentsDelegateAndroidInstance
                    // Same check-and-fill as in cacheTabWebContentsController. If the controller
                    // was built first, this reuses its delegate; otherwise this creates the
                    // delegate the controller will later pick up.
                    if (mTabWebContentsDelegateAndroidInstance == null) {
                        mTabWebContentsDelegateAndroidInstance =
                            ChromiumTabChromeWebContentsDelegateAndroid(
                                fullDaggerCustomTabComponent.cacheChromiumTab()
                            )
                        this.mTabWebContentsDelegateAndroidInstance = mTabWebContentsDelegateAndroidInstance
                    }
                    mWebTabFindInPageContentPartInstance =
                        `WebTabFindInPage$ContentPart`(
                            mWebTabFindInPageInstance,
                            webSearcher,
                            findTabHelperProvider,
                            mTabWebContentsDelegateAndroidInstance
                        )
                    this.mWebTabFindInPageContentPartInstance = mWebTabFindInPageContentPartInstance
                }
                container.add(mWebTabFindInPageContentPartInstance)

                // The field name refers to offline NTP but holds a WebTabFindInPage$ContentPart.
                // It is built through a different constructor, taking the WebContents, the tab and
                // the optional factory.
                var mOfflineNtpPageTabHelperBootstrapperInstance: `WebTabFindInPage$ContentPart`? =
                    this.mOfflineNtpPageTabHelperBootstrapperInstance
                if (mOfflineNtpPageTabHelperBootstrapperInstance == null) {
                    val tab: ChromiumTab = fullDaggerCustomTabComponent.cacheChromiumTab()
                    val offlineNtpPageDelegateFactory: Optional<OfflineNtpPageDelegateFactory>
                    // With OFFLINE_NTP off, the part receives an empty optional rather than a
                    // factory.
                    if (customTabActivitySubcomponent.mFeaturesOFFLINE_NTP_isEnabled) {
                        var mOfflineNtpPageDelegateFactoryInstance: OfflineNtpPageDelegateFactory? =
                            customTabActivitySubcomponent.mOfflineNtpPageDelegateFactoryInstance
                        // The factory is cached on the activity subcomponent and built from two
                        // activity providers and the activity's resources, so it is shared by
                        // every page of the activity.
                        if (mOfflineNtpPageDelegateFactoryInstance == null) {
                            mOfflineNtpPageDelegateFactoryInstance =
                                OfflineNtpPageDelegateFactory(
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                                        customTabActivitySubcomponent,
                                        25,
                                        5
                                    ),
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                                        customTabActivitySubcomponent,
                                        26,
                                        5
                                    ),
                                    activity.resources
                                )
                            customTabActivitySubcomponent.mOfflineNtpPageDelegateFactoryInstance =
                                mOfflineNtpPageDelegateFactoryInstance
                        }
                        offlineNtpPageDelegateFactory = Optional(mOfflineNtpPageDelegateFactoryInstance)
                    } else {
                        offlineNtpPageDelegateFactory = Optional.empty()
                    }
                    mOfflineNtpPageTabHelperBootstrapperInstance =
                        `WebTabFindInPage$ContentPart`(
                            webContents,
                            tab,
                            offlineNtpPageDelegateFactory
                        )
                    this.mOfflineNtpPageTabHelperBootstrapperInstance = mOfflineNtpPageTabHelperBootstrapperInstance
                }
                container.add(mOfflineNtpPageTabHelperBootstrapperInstance)

                var mSwipeRefreshInitializerInstance: SwipeRefreshInitializer? =
                    this.mSwipeRefreshInitializerInstance
                if (mSwipeRefreshInitializerInstance == null) {
                    // The reload dispatcher is shared per activity subcomponent and passed wrapped
                    // in an Optional, so the swipe refresh initializer always receives a present
                    // dispatcher here.
                    var mPageReloadDispatcherInstance: PageReloadDispatcher? =
                        customTabActivitySubcomponent.mPageReloadDispatcherInstance
                    if (mPageReloadDispatcherInstance == null) {
                        mPageReloadDispatcherInstance = PageReloadDispatcher()
                        customTabActivitySubcomponent.mPageReloadDispatcherInstance = mPageReloadDispatcherInstance
                    }
                    // Built once from the dispatcher, the tab, the WebContents, a new
                    // PushTokenHistograms for this WebContents, the full component's swipe refresh
                    // handler, the lifecycle object and the vibrator.
                    mSwipeRefreshInitializerInstance =
                        SwipeRefreshInitializer(
                            Optional(mPageReloadDispatcherInstance),
                            fullDaggerCustomTabComponent.cacheChromiumTab(), webContents,
                            PushTokenHistograms(webContents, 26), fullDaggerCustomTabComponent.accessSwipeRefreshHandler(), cacheWebContentsLifecycleImpl(),
                            applicationComponent.cacheVibrator()
                        )
                    this.mSwipeRefreshInitializerInstance = mSwipeRefreshInitializerInstance
                }
                container.add(mSwipeRefreshInitializerInstance)

                var mTabMediaBootstrapperInstance: TabMediaBootstrapper? =
                    this.mTabMediaBootstrapperInstance
                if (mTabMediaBootstrapperInstance == null) {
                    // Needs only the activity and the WebContents. It is cached per page like the
                    // other helpers.
                    mTabMediaBootstrapperInstance =
                        TabMediaBootstrapper(activity, webContents)
                    this.mTabMediaBootstrapperInstance = mTabMediaBootstrapperInstance
                }
                container.add(mTabMediaBootstrapperInstance)

                // The insets and overlay fields hold two separate SlowVideoDeterminerTabHelper
                // instances. They are built with the same tab, layout view and lifecycle object,
                // and differ only in their final argument, 1 versus 2.
                var mWebContentsInsetsHelperInstance: SlowVideoDeterminerTabHelper? =
                    this.mWebContentsInsetsHelperInstance
                if (mWebContentsInsetsHelperInstance == null) {
                    mWebContentsInsetsHelperInstance =
                        SlowVideoDeterminerTabHelper(
                            fullDaggerCustomTabComponent.cacheChromiumTab(),
                            customTabActivitySubcomponent.cacheSingleTabLayoutView(), cacheWebContentsLifecycleImpl(), 1
                        )
                    this.mWebContentsInsetsHelperInstance = mWebContentsInsetsHelperInstance
                }
                container.add(mWebContentsInsetsHelperInstance)

                var mWebContentsOverlayModeManagerInstance: SlowVideoDeterminerTabHelper? =
                    this.mWebContentsOverlayModeManagerInstance
                if (mWebContentsOverlayModeManagerInstance == null) {
                    mWebContentsOverlayModeManagerInstance =
                        SlowVideoDeterminerTabHelper(
                            fullDaggerCustomTabComponent.cacheChromiumTab(),
                            customTabActivitySubcomponent.cacheSingleTabLayoutView(), cacheWebContentsLifecycleImpl(), 2
                        )
                    this.mWebContentsOverlayModeManagerInstance = mWebContentsOverlayModeManagerInstance
                }
                container.add(mWebContentsOverlayModeManagerInstance)

                // Goes through cacheVideoTranslationController, so this entry and the promo
                // controller's optional point to the same controller.
                container.add(cacheVideoTranslationController())

                var mVideoTranslateTabPromoControllerInstance: VideoTranslateTabPromoController? =
                    this.mVideoTranslateTabPromoControllerInstance
                if (mVideoTranslateTabPromoControllerInstance == null) {
                    val webSearcher: WebSearcher = cacheWebContentsLifecycleImpl()
                    val videoReporter: VideoReporter = applicationComponent.cacheVideoReporter()
                    var mPopupWindowsTrackerInstance: PopupWindowsTracker? =
                        customTabActivitySubcomponent.mPopupWindowsTrackerInstance
                    if (mPopupWindowsTrackerInstance == null) {
                        mPopupWindowsTrackerInstance = PopupWindowsTracker()
                        customTabActivitySubcomponent.mPopupWindowsTrackerInstance = mPopupWindowsTrackerInstance
                    }
                    // The promo controller gets the WebContents, the lifecycle object, the video
                    // reporter, the activity's shared popup tracker and the translation
                    // controller. Because it is cached, whatever is in the three trailing optional
                    // slots at first build stays for its lifetime.
                    mVideoTranslateTabPromoControllerInstance =
                        VideoTranslateTabPromoController(
                            webContents, webSearcher,
                            videoReporter, mPopupWindowsTrackerInstance,
                            Optional(cacheVideoTranslationController()), optional,
                            optional, optional
                        )
                    this.mVideoTranslateTabPromoControllerInstance = mVideoTranslateTabPromoControllerInstance
                }
                container.add(mVideoTranslateTabPromoControllerInstance)

                // With TAP_TO_SEARCH off, no tap-to-search helper is built and the optional
                // variable is never reassigned. The list then ends with the dark theme entry after
                // the promo controller.
                if (fullDaggerCustomTabComponent.mFeaturesTAP_TO_SEARCH_isEnabled) {
                    var mTapToSearchTabHelperInstance: TapToSearchTabHelper? =
                        this.mTapToSearchTabHelperInstance
                    if (mTapToSearchTabHelperInstance == null) {
                        val tapToSearchActivity: CustomTabActivity = customTabActivitySubcomponent.mActivity
                        val selectionController: LongTapSearchSelectionController =
                            fullDaggerCustomTabComponent.cacheLongTapSearchSelectionController()
                        var mYandexBrowserSelectionClientInstance: SlidingMenuModeController? =
                            this.mYandexBrowserSelectionClientInstance
                        if (mYandexBrowserSelectionClientInstance == null) {
                            mYandexBrowserSelectionClientInstance =
                                SlidingMenuModeController(
                                    webContents,
                                    fullDaggerCustomTabComponent.cacheLongTapSearchController()
                                )
                            this.mYandexBrowserSelectionClientInstance = mYandexBrowserSelectionClientInstance
                        }
                        // Only CONTEXT_SEARCH_SERP on makes the helper see a present optional.
                        // That optional holds the bottom-sheet state shared per activity
                        // subcomponent. With the flag off, the helper receives Optional.Empty.
                        if (customTabActivitySubcomponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                            var mContextSearchBottomSheetStateInstance: ContextSearchBottomSheetState? =
                                customTabActivitySubcomponent.mContextSearchBottomSheetStateInstance
                            if (mContextSearchBottomSheetStateInstance == null) {
                                mContextSearchBottomSheetStateInstance = ContextSearchBottomSheetState()
                                customTabActivitySubcomponent.mContextSearchBottomSheetStateInstance =
                                    mContextSearchBottomSheetStateInstance
                            }
                            optional = Optional(mContextSearchBottomSheetStateInstance)
                        }
                        // Built once, from the activity, the WebContents, the shared selection
                        // controller, the shared selection client, the bottom-sheet optional and a
                        // new CallbackHolder bound to this WebContents.
                        mTapToSearchTabHelperInstance =
                            TapToSearchTabHelper(
                                tapToSearchActivity, webContents,
                                selectionController, mYandexBrowserSelectionClientInstance,
                                optional,
                                CallbackHolder(webContents)
                            )
                        this.mTapToSearchTabHelperInstance = mTapToSearchTabHelperInstance
                    }
                    container.add(mTapToSearchTabHelperInstance)
                }

                var mDarkThemeWebContentsInstance: DarkThemeWebContents? =
                    this.mDarkThemeWebContentsInstance
                if (mDarkThemeWebContentsInstance == null) {
                    // Always added as the last item. It is built once, from a DarkThemeStub, the
                    // preferences manager, the WebContents and the lifecycle object.
                    mDarkThemeWebContentsInstance =
                        DarkThemeWebContents(
                            DarkThemeStub(),
                            applicationComponent.cachePreferencesManager(),
                            webContents,
                            cacheWebContentsLifecycleImpl()
                        )
                    this.mDarkThemeWebContentsInstance = mDarkThemeWebContentsInstance
                }
                container.add(mDarkThemeWebContentsInstance)

                // A new list is returned on every call. Callers may change it without affecting
                // the cached helpers, but each call repeats the feature checks that decide the
                // conditional items.
                container
            }
            2 -> {
                // Looked up from the WebContents on every call and not stored in this component.
                WebContentsAccessibility.fromWebContents(
                    webContents
                )
            }
            3 -> {
                // The field named after an infobar controller holds an EmptyImageCache built with
                // 6. It is created on the first request for index 3 and returned unchanged
                // afterward.
                var mInternationalInfobarControllerInstance: EmptyImageCache? =
                    this.mInternationalInfobarControllerInstance
                if (mInternationalInfobarControllerInstance == null) {
                    customTabActivitySubcomponent.cacheActivityHandlerImpl()
                    customTabActivitySubcomponent.cacheStandaloneNotificationsController()
                    WeakReference<Any?>(null)
                    LinkedList<Any?>()
                    mInternationalInfobarControllerInstance = EmptyImageCache(6)
                    this.mInternationalInfobarControllerInstance = mInternationalInfobarControllerInstance
                }
                mInternationalInfobarControllerInstance
            }
            4 -> {
                // A new FindTabHelperController is created for every index 4 request. Nothing here
                // caches it.
                FindTabHelperController(
                    webContents
                )
            }
            5 -> {
                var mLinkToTextCoordinatorInstance: LinkToTextCoordinator? =
                    this.mLinkToTextCoordinatorInstance
                if (mLinkToTextCoordinatorInstance == null) {
                    // Cached per page. It is built from the WebContents, its selection popup
                    // controller, the system clock and the activity's window. It serves index 5,
                    // which matches the first number of the link-to-text provider created in
                    // cacheLongTapActionModeCallback.
                    mLinkToTextCoordinatorInstance =
                        LinkToTextCoordinator(
                            webContents,
                            SelectionPopupControllerImpl.fromWebContents(
                                webContents
                            ),
                            applicationComponent.cacheSystemClock(), customTabActivitySubcomponent.cacheYandexWindow()
                        )
                    this.mLinkToTextCoordinatorInstance = mLinkToTextCoordinatorInstance
                }
                mLinkToTextCoordinatorInstance
            }
            6 -> {
                // A new object is built on every index 6 request, from the application, the zzf
                // value and the optional account info provider of the activity subcomponent.
                FeedbackAppearanceImpl(
                    applicationComponent.mApplication,
                    zzf(25),
                    customTabActivitySubcomponent.optOfComYandexFeedbackDialogFeedbackAccountInfoProvider()
                )
            }
            else -> throw AssertionError()
        }
    }

    /**
     * Backs getRenderClient and stays null until that method is first called.
     */
    @JvmField
    var mWebContentsRenderClientImplInstance: ActivityHolder? = null

    /**
     * Filled inside index 1 of switch$$access and never cleared, so later list builds reuse this
     * attacher.
     */
    @JvmField
    var mChromiumTabHistogramsContentPartInstance: AliceTabComponentAttacher? =
        null

    @JvmField
    var mDarkThemeWebContentsInstance: DarkThemeWebContents? = null

    @JvmField
    var mHintFromMetaTagObservableContentPartInstance: `HintFromMetaTagObservable$ContentPart`? =
        null

    /**
     * Set only by index 3 of switch$$access. Its type is EmptyImageCache regardless of the field
     * name.
     */
    @JvmField
    var mInternationalInfobarControllerInstance: EmptyImageCache? =
        null

    /**
     * Set only by index 5 of switch$$access and reused from then on.
     */
    @JvmField
    var mLinkToTextCoordinatorInstance: LinkToTextCoordinator? =
        null

    @JvmField
    var mLongTapSearchControllerContentPartInstance: `WebTabFindInPage$ContentPart`? =
        null

    @JvmField
    var mLongTapSearchSelectionControllerContentPartInstance: LongTapSearchSelectionController.ContentPart? =
        null

    /**
     * Shares its type with the find-in-page part but holds a separately built instance that takes
     * the WebContents, the tab and the factory optional.
     */
    @JvmField
    var mOfflineNtpPageTabHelperBootstrapperInstance: `WebTabFindInPage$ContentPart`? =
        null

    @JvmField
    var mRenderViewAttachedObservableInstance: RenderViewAttachedObservable? =
        null

    @JvmField
    var mSelectionPopupControllerBootstrapperInstance: SelectionPopupControllerBootstrapper? =
        null

    /**
     * Stays null whenever SLOW_VIDEO_DETERMINER was off at every index 1 build.
     */
    @JvmField
    var mSlowVideoDeterminerTabHelperInstance: SlowVideoDeterminerTabHelper? =
        null

    @JvmField
    var mSwipeRefreshInitializerInstance: SwipeRefreshInitializer? =
        null

    @JvmField
    var mTabMediaBootstrapperInstance: TabMediaBootstrapper? =
        null

    /**
     * Written by both cacheTabWebContentsController and the find-in-page block. Whichever runs
     * first creates the delegate, and both consumers share it.
     */
    @JvmField
    var mTabWebContentsDelegateAndroidInstance: ChromiumTabChromeWebContentsDelegateAndroid? =
        null

    /**
     * Stays null whenever TAP_TO_SEARCH is off, because only that branch creates the helper.
     */
    @JvmField
    var mTapToSearchTabHelperInstance: TapToSearchTabHelper? =
        null

    @JvmField
    var mVideoTranslateTabPromoControllerInstance: VideoTranslateTabPromoController? =
        null

    /**
     * Holds the helper built with final argument 1. The overlay field below holds a separate
     * instance built with 2.
     */
    @JvmField
    var mWebContentsInsetsHelperInstance: SlowVideoDeterminerTabHelper? =
        null

    @JvmField
    var mWebContentsOverlayModeManagerInstance: SlowVideoDeterminerTabHelper? =
        null

    @JvmField
    var mWebTabFindInPageContentPartInstance: `WebTabFindInPage$ContentPart`? =
        null

    /**
     * Written by both the selection popup bootstrapper block and the tap-to-search block, so one
     * SlidingMenuModeController serves both for this WebContents.
     */
    @JvmField
    var mYandexBrowserSelectionClientInstance: SlidingMenuModeController? =
        null
}
