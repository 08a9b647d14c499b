/*
 * Runs a translation web UI inside a browser tab. TranslateTabController answers most
 * tab-controller queries with fixed values: not shareable, not syncable, no find-in-page and an
 * empty title. It also drives its own LifecycleRegistry from the tab's activation, pause, resume
 * and destroy callbacks. The startup params consumed in the constructor are held until
 * getWebContents first runs, and that call creates the web contents from them. The first time
 * TabFrameLayout is attached to a window with web contents available, it inflates the translate
 * layout and moves the tab's view into it. It then wires the TranslateViewImpl built by
 * TranslateViewProvider to the page through lifecycle observers, tab observers and three named
 * JavaScript interfaces, and destroyTab later removes the observers and destroys the providers.
 */
package com.yandex.browser.tabs.translate

import J.N
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.yandex.android.websearch.util.TimeExecutorHandler
import com.yandex.yatagan.Lazy
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarController
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarControllerFactory
import com.yandex.browser.lib.tab.impl.PersistentTabInfoFactory
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.lib.tab.webcontents.ContentViewParent
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory
import com.yandex.browser.tabs.BaseChromiumTabController
import com.yandex.browser.tabs.BrowserTabModel
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.EmptyTabTitle
import com.yandex.browser.tabs.ITitle
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.WebTabControllerObserver
import com.yandex.browser.tabs.WebTabFindInPage
import com.yandex.browser.tabs.pagetranslator.TranslatorController
import com.yandex.browser.tabs.pagetranslator.TranslatorDefaultController
import com.yandex.browser.tabs.readability.ReadabilityController
import com.yandex.browser.tabs.readability.ReadabilityTabUtils
import com.yandex.browser.ui.TabThemeColorObserver
import com.yandex.yazeka.R
import org.chromium.components.browser_ui.media.`MediaSessionHelper$4`
import org.chromium.content.browser.JavascriptInjectorImpl
import org.chromium.content.browser.SandboxConfiguration
import org.chromium.content_public.browser.WebContents
import ru.yandex.searchplugin.translate.TranslateViewImpl
import ru.yandex.mt.speech_synthesizer.YandexSpeechSynthesizer
import ru.yandex.mt.translate.offline.TranslateOfflineProviderImpl
import ru.yandex.mt.ui.dict.DefaultHorizontalTabsTouchEvents
import ru.yandex.mt.voice_recognizer.YandexVoiceRecognizer
import ru.yandex.searchplugin.datasync.DatasyncUriAppBridge
import ru.yandex.searchplugin.morda.LibraryTaskRunnable
import ru.yandex.searchplugin.morda.div.AccountUserInfo
import ru.yandex.searchplugin.portal.api2.DivBenderHeader
import ru.yandex.searchplugin.runtime.NativeLibsManagerImpl
import ru.yandex.searchplugin.translate.AuthListenerWrapperImpl
import ru.yandex.searchplugin.translate.TranslateAsrJavascriptInterface
import ru.yandex.searchplugin.translate.TranslateKeyboardObserver
import ru.yandex.searchplugin.translate.TranslateMainJavascriptInterface
import ru.yandex.searchplugin.translate.TranslateTtsJavascriptInterface
import ru.yandex.searchplugin.translate.TranslateTtsListenerImpl
import ru.yandex.searchplugin.translate.providers.TranslateAsrProviderImpl
import ru.yandex.searchplugin.translate.providers.TranslateCameraProvider
import ru.yandex.searchplugin.translate.providers.TranslateTtsProviderImpl
import ru.yandex.searchplugin.translate.searchapp.ArcadiaNativeLibManagerImpl
import ru.yandex.searchplugin.translate.views.TranslateErrorView
import ru.yandex.searchplugin.translate.views.TranslateFragmentContainerView
import ru.yandex.speechkit.SpeechKitInitializationDelegate
import ru.yandex.video.first_frame.ThumbHash
import ru.yandex.video.player.utils.TimberPlayerLogger
import melvirix.render.Measures
import yads.TranslateWarningReporter
import java.util.UUID

/**
 * Most constructor dependencies are copied straight into fields. The factory, model, arguments,
 * activity, log provider and native lib manager are used only during construction or handed to
 * TranslateViewProvider.
 */
class TranslateTabController(
    activity: YandexBrowserMainActivity,
    tab: ChromiumTab,
    factory: PersistentTabInfoFactory,
    model: BrowserTabModel,
    translateAppProvider: TranslateTabAppProvider,
    translateAuthProvider: DefaultHorizontalTabsTouchEvents,
    translateCameraProvider: TranslateCameraProvider,
    translateHostProvider: DatasyncUriAppBridge,
    translateTabResultSupplier: TranslateTabResultSupplierImpl,
    arguments: TabArguments,
    speechKitManager: Lazy<Any>,
    logsProvider: Lazy<Any>,
    arcadiaNativeLibManager: ArcadiaNativeLibManagerImpl,
    translateUserAgentProvider: ThumbHash.Channel,
    speechKitInitializationDelegate: SpeechKitInitializationDelegate,
    tabStatesFactory: TabStatesFactory,
) : BaseChromiumTabController(arguments, tab), LifecycleOwner {

    /**
     * Added to the tab on the first successful attach. destroyTab removes it from the tab and
     * nulls it, so null means the view was never wired or has been torn down.
     */
    @JvmField var mTabObserver: TabThemeColorObserver? = null
    /**
     * Created on the first attach from the web contents and the inflated layout. destroyTab calls
     * observe(null) on it before dropping the reference.
     */
    @JvmField var mWebContentsObserver: `MediaSessionHelper$4`? = null
    /**
     * Root view returned by getContentView. It stays empty until it is first attached to a window
     * with web contents available.
     */
    @JvmField val mContentView: TabFrameLayout = TabFrameLayout(activity)
    @JvmField val mTranslateUserAgentProvider: ThumbHash.Channel = translateUserAgentProvider
    /**
     * Gets ON_CREATE in init, ON_START on activation, ON_RESUME and ON_PAUSE around the base
     * calls, ON_STOP on deactivation and ON_DESTROY in destroyTab. TranslateViewProvider passes
     * this registry into TranslateViewImpl.
     */
    @JvmField val mLifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    /**
     * Progress is set to 100 once and never changed in this class. onLoadingListenerChanged
     * reports this same object as both start and finish.
     */
    @JvmField val mLoadingProgressState: Measures = Measures('\u0000', 17).apply { setProgress(100) }
    @JvmField val mTranslateAppProvider: TranslateTabAppProvider = translateAppProvider
    @JvmField val mTranslateAuthProvider: DefaultHorizontalTabsTouchEvents = translateAuthProvider
    @JvmField val mTranslateCameraProvider: TranslateCameraProvider = translateCameraProvider
    @JvmField val mTranslateHostProvider: DatasyncUriAppBridge = translateHostProvider
    @JvmField val mSpeechKitManager: Lazy<Any> = speechKitManager
    /**
     * Lazy holder for the TranslateViewImpl. Calling get() in onBackKeyPressed or on attach builds
     * the view, while isCreated lets destroyTab skip teardown of a view that was never built.
     */
    @JvmField val mTranslateViewDelegate: TranslateViewProvider =
        TranslateViewProvider(this, activity, arcadiaNativeLibManager, logsProvider, speechKitInitializationDelegate)
    @JvmField val mTabStatesFactory: TabStatesFactory = tabStatesFactory
    /**
     * Set once from the startup params: true only when isSavedStatePresent is false.
     */
    @JvmField val mShouldSaveTabOnLoadFinish: Boolean
    @JvmField val mTranslateTabResultSupplier: TranslateTabResultSupplierImpl
    /**
     * Non-null until the first getWebContents call, which nulls it so the web contents are
     * initialised from these params just once.
     */
    @JvmField var mPendingStartupParams: TranslateTabStartupParams?

    init {
        // The unchecked cast means the factory must hold TranslateTabStartupParams; any other type
        // throws ClassCastException during construction.
        val params = factory.consumeParams() as TranslateTabStartupParams
        mShouldSaveTabOnLoadFinish = !params.isSavedStatePresent
        mTranslateTabResultSupplier = translateTabResultSupplier
        mPendingStartupParams = params
        val thumbnailId = params.tabState.thumbnailId
        mChromiumTab.setDelegate(EmptyTabTitle.EMPTY_TAB_DELEGATE)
        // A restored tab keeps its saved thumbnail id, and a tab without one gets a fresh random
        // UUID.
        mChromiumTab.mThumbnailId = thumbnailId ?: UUID.randomUUID()
        val browserTabModelBridge = model.mBrowserTabModelBridge
        N.M_HYDBaT(browserTabModelBridge.mNativeBrowserTabModelBridge, browserTabModelBridge, mChromiumTab)
        // The registry stays CREATED until onActivated moves it to STARTED.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun canActiveTabBeShared(): Boolean = false

    override fun destroyTab() {
        // The destroyed flag and the ON_DESTROY event come first, so lifecycle observers get their
        // destroy callback before the auth and camera providers and the speech components are
        // destroyed below.
        mIsDestroyed = true
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        mTranslateAuthProvider.destroy()
        mTranslateCameraProvider.destroy()
        val tabObserver = mTabObserver
        val chromiumTab = mChromiumTab
        if (tabObserver != null) {
            chromiumTab.removeObserver(tabObserver)
            mTabObserver = null
        }
        val webContentsObserver = mWebContentsObserver
        if (webContentsObserver != null) {
            webContentsObserver.observe(null)
            mWebContentsObserver = null
        }
        // The receiver is cleared only if it still points at this tab, because onActivated on
        // another tab may have claimed the supplier since then, and that tab's claim must stay.
        if (mTranslateTabResultSupplier.resultReceiver === this) {
            mTranslateTabResultSupplier.resultReceiver = null
        }
        // The speech and offline components exist only once the view has been built. Checking
        // isCreated avoids building a TranslateViewImpl just to destroy it.
        if (mTranslateViewDelegate.isCreated()) {
            val translateView = mTranslateViewDelegate.get() as TranslateViewImpl
            (translateView.voiceRecognizer as YandexVoiceRecognizer).destroy()
            (translateView.speechSynthesizer as YandexSpeechSynthesizer).destroy()
            (translateView.translateOfflineProvider as TranslateOfflineProviderImpl).destroy()
        }
        // Last, the tab component's lifecycle is told to destroy, and the inflated translate
        // layout is detached from the root view.
        chromiumTab.mTabComponent.lifecycle.dispatchDestroy()
        mContentView.removeAllViews()
    }

    override fun getContentView(): ViewGroup = mContentView

    override fun getFindInPage(): WebTabFindInPage? = null

    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry

    override fun getLoadingProgress(): Measures = mLoadingProgressState

    override fun getReadabilityController(): ReadabilityController =
        ReadabilityTabUtils.DEFAULT_READABILITY_CONTROLLER

    override fun getSupportedNotificationTypes(): Int = 1

    override fun getSyncVersion(): Long = 0L

    /**
     * Uses the persistent tab info id, while saveState takes its id from mInvariantInfo.
     */
    override fun getTabSyncId(): UUID = mPersistentTabInfo.id

    override fun getThumbnailId(): UUID? = mChromiumTab.mThumbnailId

    override fun getTitle(): ITitle = EmptyTabTitle.INSTANCE

    override fun getTranslatorController(): TranslatorController = TranslatorDefaultController.INSTANCE

    override fun getUserCalledShortcutInfoBarController(): ShortcutInfoBarController =
        ShortcutInfoBarControllerFactory.DEFAULT_SHORTCUT_INFO_BAR_CONTROLLER

    override fun getWebContents(): WebContents? {
        // After the first call mPendingStartupParams is null, so later calls only return the tab's
        // current web contents. That value can still be null, and TabFrameLayout then waits for a
        // later attach.
        val pendingStartupParams = mPendingStartupParams
        val chromiumTab = mChromiumTab
        // Web contents are created lazily on first access.
        if (pendingStartupParams != null) {
            chromiumTab.initWebContentsIfNotReady(pendingStartupParams)
            mPendingStartupParams = null
        }
        return chromiumTab.webContents
    }

    override fun isDashboardAndBookmarksStorable(): Boolean = false

    override fun isDesktopVersion(): Boolean = false

    override fun isDesktopVersionAvailable(): Boolean = false

    override fun isHistoryTabGroupActive(): Boolean = false

    override fun isSyncable(): Boolean = false

    override fun modifyLoadParamsBeforeOpen(params: LoadUriParams) {}

    override fun onActivated(args: SearchTabArgs) {
        // Claims the result supplier for this tab and moves the lifecycle to STARTED.
        // onDeactivated moves it back with ON_STOP but leaves resultReceiver pointing here.
        mTranslateTabResultSupplier.resultReceiver = this
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /**
     * Returns true when the press is consumed, either by clearing a selection or popup in the tab
     * or by the translate web view going back. It returns false when the view is not ready, has no
     * controller, or goBack declines. Calling get() here builds the TranslateViewImpl if it does
     * not exist yet.
     */
    override fun onBackKeyPressed(): Boolean {
        if (!mChromiumTab.tryClearSelectionAndPopup()) {
            val translateView = mTranslateViewDelegate.get() as TranslateViewImpl
            if (!translateView.viewReady || translateView.translateController == null ||
                !translateView.translateController.view.goBack()
            ) {
                return false
            }
        }
        return true
    }

    override fun onDeactivated() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun onLoadingListenerChanged() {
        // No real page loading is tracked. Any new listener gets an immediate start and finish
        // carrying the fixed 100 progress.
        val loadingProgressListener = mLoadingProgressListener
        val loadingProgressState = mLoadingProgressState
        loadingProgressListener.onLoadingProgressStart(loadingProgressState)
        loadingProgressListener.onLoadingProgressFinish(loadingProgressState)
    }

    override fun onPause() {
        // The lifecycle pauses before the base class and, in onResume, resumes after it, so
        // translate observers are resumed only while the base controller is.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * Builds the persisted state from the tab id, url, title and thumbnail id. For example, a url
     * whose path is /showcaptcha/... has showcaptcha as its first path segment, so translateUri is
     * saved instead. A url whose path starts with any other segment is saved unchanged.
     */
    override fun saveState(): TabState {
        val chromiumTab = mChromiumTab
        val thumbnailId = chromiumTab.mThumbnailId
        val id = chromiumTab.mInvariantInfo.id
        var url: String? = getUrl()
        val translateUri = mTranslateAppProvider.translateUri
        // An empty url or a captcha page is saved as the translate start page.
        if (!TextUtils.isEmpty(url)) {
            val pathSegments = Uri.parse(url).pathSegments
            // pathSegments is empty for a url with no path, such as one with only a scheme and a
            // host, so the index read is guarded.
            if (!pathSegments.isEmpty() && TextUtils.equals(pathSegments[0], "showcaptcha")) {
                url = translateUri.toString()
            }
        } else {
            url = translateUri.toString()
        }
        val title = chromiumTab.title
        return mTabStatesFactory.createTranslateState(id, url, title, thumbnailId)
    }

    override fun share() {}

    override fun switchDesktopVersion() {}

    /**
     * Reports every load request as handled without starting a load here.
     */
    override fun tryLoadUri(params: LoadUriParams): Boolean = true

    /**
     * Root container of the tab. The translate UI is built on the first window attach that finds
     * web contents, not in the constructor.
     */
    inner class TabFrameLayout(activity: YandexBrowserMainActivity) : FrameLayout(activity) {
        /**
         * Set right after web contents are confirmed and before the later error checks, so an
         * attach that stops at one of those checks is not repeated on a later attach.
         */
        @JvmField var mIsViewReady = false

        public override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            if (mIsViewReady) {
                return
            }
            val controller = this@TranslateTabController
            // This call creates the web contents from the pending params on first use. If the
            // result is still null, the flag stays false and the next attach tries again.
            if (controller.getWebContents() == null) {
                return
            }
            mIsViewReady = true
            val contentView: ViewGroup = controller.mContentView
            val translateViewDelegate = controller.mTranslateViewDelegate
            val chromiumTab = controller.mChromiumTab
            val webContents = controller.getWebContents()
            if (webContents == null) {
                TranslateWarningReporter.reportError("WebContents is not attached!")
                return
            }
            val tabView = chromiumTab.view
            // Gets the JavascriptInjectorImpl stored as user data on the web contents, creating it
            // with the given factory if absent. It is passed to the web client built from it.
            val javascriptInjector = webContents.getOrSetUserData(
                JavascriptInjectorImpl::class.java,
                SandboxConfiguration.`INSTANCE$1`
            ) as JavascriptInjectorImpl
            val parent = tabView as ContentViewParent
            val webClient = TranslateTabWebClient(parent, chromiumTab, controller, javascriptInjector)
            val translateView = translateViewDelegate.get() as TranslateViewImpl
            val translateLayout = LayoutInflater.from(translateView.activity)
                .inflate(R.layout.translate_layout, contentView, false)
            translateView.translateWebClient = webClient
            translateView.translateErrorView = translateLayout.findViewById<TranslateErrorView>(R.id.translate_error_view)
            val webContainer = translateLayout.findViewById<ViewGroup>(R.id.translate_web_container)
            translateView.translateWebContainer = webContainer
            // The tab view must not have a parent already, or addView throws
            // IllegalStateException.
            webContainer.addView(tabView)
            translateView.translateFragmentContainer =
                translateLayout.findViewById<TranslateFragmentContainerView>(R.id.translate_fragment_container)
            contentView.addView(translateLayout)
            val themeColorObserver = TabThemeColorObserver(controller, 8)
            controller.mTabObserver = themeColorObserver
            chromiumTab.addObserver(themeColorObserver)
            controller.mWebContentsObserver = `MediaSessionHelper$4`(webContents, translateLayout)

            val translateViewImpl = translateViewDelegate.get() as TranslateViewImpl
            // The web client becomes a lifecycle observer, and any tab observer it held is removed
            // before a new WebTabControllerObserver is added, so the tab carries only one of them.
            val boundClient = translateViewImpl.requireWebClient()
            val viewLifecycle = translateViewImpl.lifecycle
            viewLifecycle.addObserver(boundClient)
            val translateWebClientDelegate = translateViewImpl.translateWebClientDelegate
            val clientTab = boundClient.chromiumTab
            val previousObserver = boundClient.tabObserver
            if (previousObserver != null) {
                clientTab.removeObserver(previousObserver)
            }
            val tabController = boundClient.tabController
            val clientObserver = WebTabControllerObserver(6, tabController, translateWebClientDelegate)
            boundClient.tabObserver = clientObserver
            clientTab.addObserver(clientObserver)
            // Replaces the empty-tab delegate set in init with one backed by the web client
            // delegate.
            clientTab.setDelegate(TranslateTabDelegate(translateWebClientDelegate, 0))

            // The ASR, TTS and main JavaScript interfaces each follow the same pattern. The
            // interface is stored by name in the injector's jsInterfaces map, and when loadStarted
            // is already true it is also added directly to the JavascriptInjector.
            viewLifecycle.addObserver(translateViewImpl.translateAsrController)
            val asrClient = translateViewImpl.requireWebClient()
            val asrJsInterface = TranslateAsrJavascriptInterface(translateViewImpl.translateAsrController)
            val asrInjector = asrClient.tabJsInjector
            asrInjector.jsInterfaces["yandexSearchappTranslateSpeechRecognizer"] = asrJsInterface
            if (asrInjector.loadStarted) {
                asrInjector.javascriptInjector.addPossiblyUnsafeInterface(
                    asrJsInterface,
                    "yandexSearchappTranslateSpeechRecognizer"
                )
            }
            val asrController = translateViewImpl.translateAsrController
            val asrProvider = asrController.translateAsrProvider as TranslateAsrProviderImpl
            val asrEventDispatcher = asrController.eventDispatcher
            // Speech recognition events from the provider reach the ASR controller's event
            // dispatcher through this listener.
            asrProvider.setTranslateAsrListener(AccountUserInfo(asrEventDispatcher))

            viewLifecycle.addObserver(translateViewImpl.translateOcrController)

            viewLifecycle.addObserver(translateViewImpl.translateTtsController)
            val ttsClient = translateViewImpl.requireWebClient()
            val ttsJsInterface = TranslateTtsJavascriptInterface(translateViewImpl.translateTtsController)
            val ttsInjector = ttsClient.tabJsInjector
            ttsInjector.jsInterfaces["yandexSearchappTranslateSpeechSynthesizer"] = ttsJsInterface
            if (ttsInjector.loadStarted) {
                ttsInjector.javascriptInjector.addPossiblyUnsafeInterface(
                    ttsJsInterface,
                    "yandexSearchappTranslateSpeechSynthesizer"
                )
            }
            val ttsController = translateViewImpl.translateTtsController
            val ttsProvider = ttsController.translateAsrProvider as TranslateTtsProviderImpl
            val ttsEventDispatcher = ttsController.eventDispatcher
            // Synthesis events from the provider reach the TTS controller's event dispatcher
            // through this listener.
            ttsProvider.setTranslateTtsListener(TranslateTtsListenerImpl(ttsEventDispatcher))

            viewLifecycle.addObserver(translateViewImpl.translateCameraController)
            viewLifecycle.addObserver(translateViewImpl.translateDialogController)

            val translateWebContainer: View? = translateViewImpl.translateWebContainer
            // A missing container, and below a missing error view, is reported and ends the wiring
            // early, so viewReady never becomes true.
            if (translateWebContainer == null) {
                TranslateWarningReporter.reportError("TranslateWebContainer is not attached!")
                return
            }
            val rootView = translateWebContainer.rootView
            val keyboardTranslateController = translateViewImpl.translateController
            // Watches the keyboard through the root view of the web container on behalf of the
            // translate controller, for as long as the view lifecycle lives.
            viewLifecycle.addObserver(TranslateKeyboardObserver(rootView, keyboardTranslateController))
            val fragmentContainer = translateViewImpl.requireFragmentContainer()
            // The fragment container starts hidden.
            fragmentContainer.visibility = View.GONE
            translateViewImpl.translateController
            fragmentContainer.setFragmentContainerListener(TimberPlayerLogger())
            val translateErrorView = translateViewImpl.translateErrorView
            if (translateErrorView == null) {
                TranslateWarningReporter.reportError("TranslateErrorView is not attached!")
                return
            }
            val errorTranslateController = translateViewImpl.translateController
            translateErrorView.setTranslateErrorViewListener(DivBenderHeader(errorTranslateController, 6))
            viewLifecycle.addObserver(translateViewImpl.translateController)
            val mainClient = translateViewImpl.requireWebClient()
            val mainTranslateController = translateViewImpl.translateController
            // The main interface shares the translate, OCR, camera and dialog controllers with
            // page scripts under one name, and it is registered after the controller joins the
            // lifecycle.
            val mainJsInterface = TranslateMainJavascriptInterface(
                mainTranslateController,
                translateViewImpl.translateOcrController,
                translateViewImpl.translateCameraController,
                translateViewImpl.translateDialogController
            )
            val mainInjector = mainClient.tabJsInjector
            mainInjector.jsInterfaces["yandexSearchappTranslateController"] = mainJsInterface
            if (mainInjector.loadStarted) {
                mainInjector.javascriptInjector.addPossiblyUnsafeInterface(
                    mainJsInterface,
                    "yandexSearchappTranslateController"
                )
            }
            val translateController = translateViewImpl.translateController
            // Posts the native library task to the scheduler's handler, so loading the libraries
            // is queued before the translate page load starts.
            val libraryTask =
                (translateController.nativeLibManager.nativeLibsManager.get() as NativeLibsManagerImpl).libraryTask
            val scheduler = libraryTask.mScheduler
            (scheduler.tags as TimeExecutorHandler).post(LibraryTaskRunnable(11, scheduler, libraryTask))
            translateController.loadTranslateUri()
            (translateController.translateAuthProvider.tabs as AuthListenerWrapperImpl).mTranslateAuthListener =
                translateController
            // onBackKeyPressed checks this flag before it hands back navigation to the translate
            // view.
            translateViewImpl.viewReady = true
        }
    }
}
