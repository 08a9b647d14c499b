/*
 * Holds four untyped slots (baseClient, requestModifier, mapiResponseMapper, mapiClientReporter)
 * whose contents depend on which constructor ran, with classId recording that choice. Each
 * constructor fills the slots for one job, and that job's methods cast the slots back to the
 * stored types, so a method called on an instance from another constructor fails at its first
 * cast. Jobs include wrapping MAPI requests, book storage, stub document caching, two-way tab
 * sync, omnibox swipes, master password unlock, offline tabs and building tab components.
 * onScrollStarted must precede onScrollEnded and restoreTitle, and webContents must precede
 * build().
 */
package com.yandex.browser.flexntp.mapi

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl`
import J.N
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.view.autofill.AutofillValue
import android.widget.TextView
import androidx.core.app.JobIntentService
import androidx.media3.ui.HtmlUtilsApp
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.DBUtilApp
import coil.disk.`DiskLruCache$launchCleanup$1`
import com.galraro.mvi.`Store$wireWith$3`
import com.yandex.alice.DialogSession
import com.yandex.android.common.logger.Log
import com.yandex.browser.BrowserProcessType
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.assertionui.`AssertionUiFacadeImpl$$ExternalSyntheticLambda0`
import com.yandex.browser.assertionui.`VisibilityController$assertionUiLifecycleCallbacks$1`
import com.yandex.browser.autofill.accessorysheet.snackbar.`AccessorySheetSnackbarController$$ExternalSyntheticLambda1`
import com.yandex.browser.base.utils.ExecutorsProvider
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.books.base.`AnimationUtilsKt$$ExternalSyntheticLambda1`
import com.yandex.browser.books.data.content.BookContentIterator
import com.yandex.browser.books.data.content.BookSection
import com.yandex.browser.books.data.file.`BooksFileManager$$ExternalSyntheticLambda1`
import com.yandex.browser.books.data.file.BooksFileManagerKt.ZIP_TYPES
import com.yandex.browser.books.tts.data.BookVocalizationFetchTask
import com.yandex.browser.books.tts.data.BookVocalizationRequester
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.cache.DiskCacheActivityCallbacks
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.FeatureOverrideStorage
import com.yandex.browser.crashreporthandlers.`MainCrashReportHandlersInitializer$$ExternalSyntheticLambda1`
import com.yandex.browser.crashreporthandlers.EmptyReportHandler
import com.yandex.browser.crashreporthandlers.RecoveryReportHandler
import com.yandex.browser.crashreporthandlers.RedirLogReportHandler
import com.yandex.browser.crashreporthandlers.StatisticsReportHandler
import com.yandex.browser.crashreports.MainCrashReports
import com.yandex.browser.crashreports.MainReporterInstance
import com.yandex.browser.datausage.AggregatedBucketLazyFactory
import com.yandex.browser.dfm.`SplitInstallManagerWrapper$$ExternalSyntheticLambda1`
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.div.profile.`ProfileAccountInfoProxy$1`
import com.yandex.browser.flexntp.MapiResponseMapper
import com.yandex.browser.flexntp.network.FlexNtpRequestModifier
import com.yandex.browser.flexntp.report.MapiClientReporter
import com.yandex.browser.id.UuidProvider
import com.yandex.browser.imageloading.`ListViewImageLoader$1`
import com.yandex.browser.inside.content.InsideContentLazy
import com.yandex.browser.inside.net.InsideQueryWebsiteRating
import com.yandex.browser.inside.net.InsideQueryRequest
import com.yandex.browser.inside.net.InsideRequestBuilder
import com.yandex.browser.inside.net.InsideResponse
import com.yandex.browser.iot.`IotFragmentVisibilityImpl$$ExternalSyntheticLambda0`
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.lib.app.commons.bridges.AppBridges
import com.yandex.browser.lib.net.RequestBuilderImpl
import com.yandex.browser.lib.net.UrlFetcher
import com.yandex.browser.lib.net.UrlFetcherDelegate
import com.yandex.browser.lib.slidepanel.`UtilsKt$observe$1`
import com.yandex.browser.lib.slidepanel.details.flex.view.SovetnikStubDocumentType
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.div.variables.CommonVariablesHolder
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.reviews.inside.InsideWrapUrlFetcher
import com.yandex.browser.lib.slidepanel.reviews.inside.InsideWrapUrlFetcherFactoryImpl
import com.yandex.browser.lib.slidepanel.reviews.localstorage.`ReviewsLocalDataStorage$read$2`
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.slidepanel.state.OrchestratorStateController
import com.yandex.browser.lib.slidepanel.tab.ActiveMainTabIdProvider
import com.yandex.browser.lib.slidepanel.tab.ActiveTabIdProvider
import com.yandex.browser.lib.slidepanel.tab.`DivTabVariablesUpdater$1`
import com.yandex.browser.lib.slidepanel.tab.EcomJsEventStream
import com.yandex.browser.lib.slidepanel.tab.elements.tray.TabTrayButtonsController
import com.yandex.browser.lib.slidepanel.tab.elements.tray.TrayChangeReason
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.lib.tab.model.TabModelFunction
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.lib.tab.sync.sync2way.TwoWayDelegateForModel
import com.yandex.browser.lib.tab.sync.sync2way.`TwoWaySyncer$OperationsDelegate`
import com.yandex.browser.lib.tab.webcontents.`BaseTabWebContentsComponent$Builder`
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.net.ChromiumUrlFetcherFactory
import com.yandex.browser.net.ConfigUpdateObserver
import com.yandex.browser.offline.RecentPagesSyncModel
import com.yandex.browser.offline.`TabWithOfflinePageProvider$ReadyListener`
import com.yandex.browser.omnibar.bars.address.BarTitle
import com.yandex.browser.omnibar.bars.address.view.OmniboxScrollingController
import com.yandex.browser.omnibar.bars.address.view.OmniboxScrollingLayout
import com.yandex.browser.omnibar.bars.address.view.OmniboxSwipeReporter
import com.yandex.browser.omnibar.bars.address.view.Search2BroTitleViewController
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.passman.FingerprintValidator
import com.yandex.browser.passman.MasterPasswordApplier
import com.yandex.browser.passman.MasterPasswordController
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies$Holder`
import com.yandex.browser.passman.MasterPasswordFlowDelegateCallback
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.UnlockManagerDispatcher
import com.yandex.browser.passman.UnlockResultHolder
import com.yandex.browser.passman.cardman.popup.SaveCardToBrowserViewController
import com.yandex.browser.passman.reset.ResetDialogController
import com.yandex.browser.passman.unlock.DialogBodyController
import com.yandex.browser.personalinfo.`MainPresenter$init$1`
import com.yandex.browser.popup.div.`DivPopup$$ExternalSyntheticLambda0`
import com.yandex.browser.preferences.SearchNotifier
import com.yandex.browser.recovery.RecoveryOptions
import com.yandex.browser.recovery.RecoveryStateController
import com.yandex.browser.recovery.RecoveryStatus
import com.yandex.browser.recovery.cleardata.RecoveryRequestReceiver
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.report.reporter.InsideReporter
import com.yandex.browser.server_configs.ServerConfigsManager
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.`TabControllerFragmentBasedLayout$1`
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.browser.tabs.nativeui.NativeUiControllerImpl
import com.yandex.browser.tabs.nativeui.SwipeListHelper
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.browser.tabs.navigation.TabModelObservableAdapter
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.utils.`FlowUtils$first$1`
import com.yandex.browser.utils.`FlowUtils$first$1$1`
import com.yandex.browser.utils.InstallationStateMonitor
import com.yandex.browser.utils.SystemClock
import com.yandex.chatlist.UtilsKt.assertFalse
import com.yandex.chatlist.assertTrue
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.data.Variable
import com.yandex.feedback.storage.api.FieldType
import com.yandex.feedback.storage.api.PayloadFieldData
import com.yandex.feedback.storage.impl.FeedbackPayloadUseCaseImpl
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.pay.base.api.YPay
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import core.network.mapi.MapiClient
import core.network.mapi.model.MapiPostRequest
import core.network.mapi.parser.MapiResponseParser
import flex.core.loader.network.listener.DocumentMapiClientListener
import flex.core.query.DocumentQuery
import flex.loader.DocumentFetchResult
import flex.loader.DocumentResponse
import flex.parser.ParsingResult
import flex.parser.`ParsingResult$Success`
import flex.parser.`ParsingResult$Fail`
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.IdentityHashMap
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.apache.commons.io.`IOUtils$$ExternalSyntheticLambda0`
import org.chromium.base.Callback
import org.chromium.base.ObserverList
import org.chromium.components.infobars.`ConfirmInfoBar$1`
import org.chromium.content_public.browser.WebContents
import org.chromium.media.`MediaDrmSessionManager$1`
import org.chromium.yandex.shared_space.SpaceTabInfo
import org.zenvovel.book.Book
import org.zenvovel.book.BookLoader
import org.zenvovel.text.info.CoverHelper
import org.json.JSONException
import yads.b41
import yads.mi3
import yads.InsideRequestManager

class MapiClientImpl : `BaseTabWebContentsComponent$Builder`, MapiClient, UrlFetcherDelegate,
    BannerAdEventListener, `TwoWaySyncer$OperationsDelegate`, OmniboxScrollingLayout.ScrollListener {

    /**
     * Hardcoded by most constructors; the two generic five-argument constructors and the Int
     * constructor take it from the caller. build() and webContents() switch on it.
     */
    @JvmField
    val classId: Int

    /**
     * None of the slots is typed, so the compiler cannot check what a method expects to find in
     * them; each method's casts state that expectation.
     */
    @JvmField
    var baseClient: Any? = null

    @JvmField
    var requestModifier: Any? = null

    /**
     * Reassigned after construction by onScrollStarted (the swipe target tab) and by
     * onURLFetchComplete (cleared to null), besides the constructors.
     */
    @JvmField
    var mapiResponseMapper: Any? = null

    /**
     * Reassigned after construction by getVocalization, onURLFetchComplete and webContents, each
     * replacing whatever the slot held before.
     */
    @JvmField
    var mapiClientReporter: Any? = null

    /**
     * The reporter comes second and is typed Optional here; executeRequest reads it back as an
     * Optional, the modifier as FlexNtpRequestModifier, the mapper as MapiResponseMapper and the
     * client through InsideContentLazy.
     */
    constructor(client: Any?, reporter: Optional<*>?, modifier: Any?, mapper: Any?, classId: Int) {
        this.classId = classId
        baseClient = client
        mapiClientReporter = reporter
        requestModifier = modifier
        mapiResponseMapper = mapper
    }

    /**
     * Fills the same four slots as the previous constructor, but takes the reporter last and
     * untyped, so the two differ only in argument order and the reporter's declared type.
     */
    constructor(client: Any?, modifier: Any?, mapper: Any?, reporter: Any?, classId: Int) {
        this.classId = classId
        baseClient = client
        requestModifier = modifier
        mapiResponseMapper = mapper
        mapiClientReporter = reporter
    }

    /**
     * The same mi3 instance is handed to the lifecycle callbacks and to the search observer, and
     * is then kept in requestModifier, so all three share one object; its a and c fields are set
     * before either registration. Both lazies receive this and are built only on first access.
     */
    constructor(application: Application) {
        classId = 5
        val notifierHolder = b41(5)
        baseClient = notifierHolder
        val visibilityState = mi3(0)
        visibilityState.a = notifierHolder
        visibilityState.c = true
        val lifecycleCallbacks = DiskCacheActivityCallbacks(visibilityState, 1)
        val searchObserver = `VisibilityController$assertionUiLifecycleCallbacks$1`(visibilityState)
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        (notifierHolder.d as SearchNotifier).addObserver(searchObserver)
        requestModifier = visibilityState
        mapiResponseMapper = lazy(`AssertionUiFacadeImpl$$ExternalSyntheticLambda0`(this, 0))
        mapiClientReporter = lazy(`AssertionUiFacadeImpl$$ExternalSyntheticLambda0`(this, 1))
    }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so each of these lazies must be first read
     * from a single thread; all four wrap the same view, with indexes 1 to 4.
     */
    constructor(view: View) {
        classId = 10
        baseClient = lazy(LazyThreadSafetyMode.NONE, `MapiClientImpl$HeaderViewLookup`(1, view))
        requestModifier = lazy(LazyThreadSafetyMode.NONE, `MapiClientImpl$HeaderViewLookup`(2, view))
        mapiResponseMapper = lazy(LazyThreadSafetyMode.NONE, `MapiClientImpl$HeaderViewLookup`(3, view))
        mapiClientReporter = lazy(LazyThreadSafetyMode.NONE, `MapiClientImpl$HeaderViewLookup`(4, view))
    }

    /**
     * mapiClientReporter is left null here; getVocalization fills it with the cache for the
     * current book and replaces it when the book changes.
     */
    constructor(
        booksManager: b41,
        vocalizationRequester: BookVocalizationRequester,
        requestsQueue: CacheRequestsQueue,
    ) {
        classId = 9
        baseClient = booksManager
        requestModifier = vocalizationRequester
        mapiResponseMapper = requestsQueue
    }

    /**
     * limitedParallelism(1) gives a view of the IO pool that runs one task at a time.
     * mapiResponseMapper and mapiClientReporter hold the same state flow, which starts as an empty
     * map.
     */
    constructor(scope: SlidePanelCoroutineScope) {
        classId = 18
        baseClient = scope
        requestModifier = Dispatchers.IO.limitedParallelism(1)
        val state = MutableStateFlow(emptyMap<Any, Any>())
        mapiResponseMapper = state
        mapiClientReporter = state
    }

    /**
     * Registering the observer is the last step, after the slots it might read are assigned;
     * mapiClientReporter stays null for this constructor.
     */
    constructor(application: Application, manager: ServerConfigsManager) {
        classId = 13
        baseClient = application
        requestModifier = ObserverList<Any>()
        mapiResponseMapper = lazy(LazyThreadSafetyMode.NONE, AggregatedBucketLazyFactory(18))
        manager.addObserver("config_urgent_updater", ConfigUpdateObserver(this, 2))
    }

    /**
     * Both lazies capture this and resolve on first access, by which time the activity and
     * resources are already stored.
     */
    constructor(activity: Activity, resources: Resources) {
        classId = 6
        baseClient = activity
        requestModifier = resources
        mapiResponseMapper = lazy(
            LazyThreadSafetyMode.NONE,
            `AccessorySheetSnackbarController$$ExternalSyntheticLambda1`(this, 0),
        )
        mapiClientReporter = lazy(
            LazyThreadSafetyMode.NONE,
            `AccessorySheetSnackbarController$$ExternalSyntheticLambda1`(this, 1),
        )
    }

    /**
     * The coroutine is launched as the final step, after the shared state flow (starting at null)
     * is stored in both slots, so the launched block finds them filled.
     */
    constructor(
        activeWebContents: ActiveWebContents,
        tabScope: TabCoroutineScope,
        dispatchers: ApplicationCoroutineDispatchersImpl,
    ) {
        classId = 22
        baseClient = activeWebContents
        requestModifier = tabScope
        // Adding Dispatchers.Main to the tab scope keeps that scope's job, so the launched work
        // stops with the tab scope, but runs on the main thread.
        val mainScope = tabScope + Dispatchers.Main
        val state = MutableStateFlow<Any?>(null)
        mapiResponseMapper = state
        mapiClientReporter = state
        mainScope.launch(block = `MainPresenter$init$1`(this, null, 9) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * read, readRaw and remove all switch to the single-parallelism dispatcher stored in
     * mapiResponseMapper, so storage work through this instance runs one task at a time.
     */
    constructor(application: Application, clock: SystemClock, dispatchers: ApplicationCoroutineDispatchersImpl) {
        classId = 21
        baseClient = clock
        // Mode 0 is Context.MODE_PRIVATE.
        requestModifier = application.getSharedPreferences("reviews_prefs", 0)
        mapiResponseMapper = dispatchers.io.limitedParallelism(1, "storageDispatcher")
        val jsonBuilder = `IotFragmentVisibilityImpl$$ExternalSyntheticLambda0`(19)
        // Json(Json.Default, builder) starts from the default configuration and applies the
        // builder's changes on top of it.
        mapiClientReporter = Json(Json.Default, jsonBuilder)
    }

    /**
     * The active tab holder is read only once, to seed current_tab_url, and is not stored in any
     * slot.
     */
    constructor(
        activeTabHolder: ActiveTabHolder,
        tabIdProvider: ActiveMainTabIdProvider,
        orchestratorStateController: OrchestratorStateController,
        trayButtonsUpdater: MapiClientImpl,
        variablesHolder: CommonVariablesHolder,
        scope: TabCoroutineScope,
    ) {
        classId = 23
        baseClient = tabIdProvider
        requestModifier = orchestratorStateController
        mapiResponseMapper = trayButtonsUpdater
        val variablesController = variablesHolder.variablesController
        mapiClientReporter = variablesController
        // Must come after the slot assignments: it reads the tab id provider, the orchestrator
        // controller and the variables controller back from baseClient, requestModifier and
        // mapiClientReporter.
        updateOrchestratorStateVariable()
        scope.launch(
            Dispatchers.Main,
            block = `DivTabVariablesUpdater$1`(this, null, 0) as suspend CoroutineScope.() -> Unit,
        )
        // notIncognitoValue may be null, and the tab's url may be null as well; either case sets
        // current_tab_url to an empty string instead of leaving the variable unset.
        val activeTab = activeTabHolder.notIncognitoValue
        val url: String?
        if (activeTab != null) {
            url = activeTab.url
        } else {
            url = null
        }
        val currentUrl = if (url == null) "" else url
        variablesController.putOrUpdate(Variable.StringVariable("current_tab_url", currentUrl))
        scope.launch(
            Dispatchers.Main,
            block = `DivTabVariablesUpdater$1`(this, null, 1) as suspend CoroutineScope.() -> Unit,
        )
    }

    /**
     * mapiClientReporter becomes the per-type stub cache that getStubDocument reads and fills; a
     * concurrent map lets coroutines on different threads use it without extra locking.
     */
    constructor(
        application: Application,
        feedSdkComponent: Lazy<*>,
        errorReporterResolver: ErrorReporterResolver,
        scope: SlidePanelCoroutineScope,
    ) {
        classId = 19
        baseClient = application
        requestModifier = feedSdkComponent
        mapiResponseMapper = errorReporterResolver
        mapiClientReporter = ConcurrentHashMap<SovetnikStubDocumentType, DocumentFetchResult>()
        scope.launch(block = `ProfileAccountInfoProxy$1`(this, null, 20) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * requestModifier compares keys by reference, so two equal but distinct key objects get
     * separate entries, while mapiResponseMapper compares keys with equals.
     */
    constructor(webSearcher: WebSearcher) {
        classId = 14
        requestModifier = IdentityHashMap<Any, Any>()
        mapiResponseMapper = HashMap<Any, Any>()
        mapiClientReporter = `ListViewImageLoader$1`(this)
        baseClient = webSearcher
    }

    /**
     * Book files go under filesDir/ebookreader/books and previews under
     * filesDir/ebookreader/previews, both named by book id; fileFor creates the directories on
     * use. saveBook reads the lazy as a Regex matched against the URI path.
     */
    constructor(context: Context) {
        classId = 8
        baseClient = context
        val rootDir = File(context.filesDir, "ebookreader")
        requestModifier = File(rootDir, "books")
        mapiResponseMapper = File(rootDir, "previews")
        mapiClientReporter = lazy(`AnimationUtilsKt$$ExternalSyntheticLambda1`(13))
    }

    /**
     * Every slot starts null, so any method that casts a slot to a non-null type fails until the
     * caller assigns that slot through the public fields.
     */
    constructor(classId: Int) {
        this.classId = classId
    }

    /**
     * isReadyToProvide and getOfflineTabsNoWait read the tab manager from baseClient, the adapter
     * from requestModifier, the sync model from mapiResponseMapper and the extractor from
     * mapiClientReporter.
     */
    constructor(tabManager: TabManager, tabModelAdapter: TabModelAdapter, syncModel: RecentPagesSyncModel) {
        classId = 26
        val offlineTabsExtractor = SplitInstallReporter(syncModel, 18)
        baseClient = tabManager
        requestModifier = tabModelAdapter
        mapiResponseMapper = syncModel
        mapiClientReporter = offlineTabsExtractor
        // One listener is registered only with whichever source is not yet ready; when both
        // already are, nothing is registered and offline tabs can be provided at once.
        val readyListener = `TabWithOfflinePageProvider$ReadyListener`(this)
        if (!tabManager.mReady) {
            val browserReadyListeners = tabManager.mBrowserReadyListeners
            browserReadyListeners.hasObserver(readyListener)
            browserReadyListeners.addObserver(readyListener)
        }
        if (!syncModel.mIsReady) {
            syncModel.mReadyCallbacks.add(readyListener)
        }
    }

    /**
     * changeTrayButtonsState later launches on the scope stored in mapiResponseMapper; the
     * coroutine started here uses the same scope.
     */
    constructor(
        trayButtonsController: TabTrayButtonsController,
        tabModelAdapter: TabModelObservableAdapter,
        scope: TabCoroutineScope,
        ecomEventStream: EcomJsEventStream,
    ) {
        classId = 20
        baseClient = trayButtonsController
        requestModifier = tabModelAdapter
        mapiResponseMapper = scope
        mapiClientReporter = ecomEventStream
        scope.launch(block = `MainPresenter$init$1`(this, null, 4) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Builds and starts one HTTP request while constructing; this instance is set as delegate on
     * the plain fetcher and on any wrapping fetcher, so completion arrives in onURLFetchComplete.
     */
    constructor(
        debouncer: InsideQueryRequest,
        reporter: InsideReporter,
        executorsProvider: ExecutorsProvider,
        wrapFetcherFactory: Optional<*>,
    ) {
        classId = 15
        baseClient = debouncer
        requestModifier = executorsProvider
        val requestParams = debouncer.runnable as InsideRequestManager
        val adapter = (requestParams.fetcherFactory as ChromiumUrlFetcherFactory).makeFetcher()
        var fetcher: UrlFetcher = adapter
        adapter.setDelegate(this)
        val builder = InsideRequestBuilder(debouncer.handler as InsideQueryWebsiteRating)
        builder.addQueryParameter("ajax", "{\"iznanka\":{}}")
        builder.addQueryParameter("view", "json")
        builder.setClientParameters(requestParams.webSearcher as WebSearcher)
        builder.addQueryParameter("tid", requestParams.tid as String)
        val requestBuilder = builder.parser as RequestBuilderImpl
        val requestUrl = requestBuilder.getRequestUrl()
        // TextUtils.isEmpty covers null and empty, so a missing URL aborts construction with
        // IllegalStateException before the fetcher is configured or started.
        if (TextUtils.isEmpty(requestUrl)) {
            throw IllegalStateException("Request url can not be empty or null")
        }
        // The fetcher receives its own HashMap copy of the builder's headers rather than the
        // builder's map.
        val headers = HashMap(Collections.unmodifiableMap(requestBuilder.mHeaders as HashMap<String, String>))
        val timeoutMs = requestBuilder.mTimeoutMs
        val loadFlags = requestBuilder.mLoadFlags
        val contentType = requestBuilder.mContentType as String?
        val body = requestBuilder.mBody as ByteArray?
        adapter.setUrl(requestUrl)
        adapter.addExtraHeaders(headers)
        adapter.setMethod(0)
        adapter.setStopOnRedirect(false)
        adapter.setTimeout(timeoutMs)
        adapter.setBody(contentType, body)
        adapter.setLoadFlags(loadFlags)
        adapter.ensureNotRunning()
        adapter.mIsIncognito = false
        val url = adapter.mUrl
        // Wrapping needs both a wrap factory and a URL on the fetcher; the wrapper takes over the
        // delegate role and uses the factory's response cache, and it replaces the plain fetcher
        // as the one started below.
        if (url != null && wrapFetcherFactory.isPresent()) {
            val factory = wrapFetcherFactory.get() as InsideWrapUrlFetcherFactoryImpl
            val wrapFetcher = InsideWrapUrlFetcher(url, adapter, factory.insideResponseCache)
            wrapFetcher.fetcherDelegate = this
            fetcher = wrapFetcher
        }
        try {
            // The fetcher is stored before start(), so it is already in mapiResponseMapper when
            // onURLFetchComplete clears that slot.
            mapiResponseMapper = fetcher
            fetcher.start()
        } catch (e: MalformedURLException) {
            // A malformed URL is reported to the debouncer as a finished response carrying -1 and
            // nulls, so it does not escape the constructor; other exceptions from start() still
            // propagate.
            debouncer.onFinished(InsideResponse(fetcher.url, -1, null, null))
        }
    }

    /**
     * The group id lazy is resolved on the first add or addAll call; it may yield null, and then
     * those calls do nothing.
     */
    constructor(modelDelegate: TwoWayDelegateForModel, spaceId: UUID, syncerReporter: TabSyncerReporter) {
        classId = 24
        mapiClientReporter = modelDelegate
        baseClient = spaceId
        requestModifier = syncerReporter
        mapiResponseMapper = lazy(
            LazyThreadSafetyMode.NONE,
            `SplitInstallManagerWrapper$$ExternalSyntheticLambda1`(25, modelDelegate, this),
        )
    }

    /**
     * The value and both maps are stored by reference, not copied; mapiClientReporter starts as an
     * empty set.
     */
    constructor(autofillValue: AutofillValue, values: ArrayMap<*, *>, fields: Map<*, *>) {
        classId = 7
        baseClient = autofillValue
        requestModifier = values
        mapiResponseMapper = fields
        mapiClientReporter = HashSet<Any>()
    }

    constructor(controller: SaveCardToBrowserViewController, textView: TextView) {
        classId = 29
        mapiResponseMapper = SpannableStringBuilder()
        mapiClientReporter = `ConfirmInfoBar$1`(this, 4)
        baseClient = textView
    }

    /**
     * requestModifier and mapiResponseMapper start null; onScrollStarted fills them with the title
     * to restore and the swipe target tab, which onScrollEnded and restoreTitle then read.
     */
    constructor(scrollingController: OmniboxScrollingController, swipeSession: DialogSession) {
        classId = 27
        mapiClientReporter = scrollingController
        baseClient = swipeSession
    }

    /**
     * Each instance gets its own animator running from 0.0 to 1.0.
     */
    constructor(
        store: `Store$wireWith$3`,
        onStart: `TabControllerFragmentBasedLayout$1`,
        onEnd: `TabControllerFragmentBasedLayout$1`,
    ) {
        classId = 17
        baseClient = store
        requestModifier = onStart
        mapiResponseMapper = onEnd
        mapiClientReporter = ValueAnimator.ofFloat(0.0f, 1.0f)
    }

    /**
     * Sets up installation state, recovery state and crash report handlers in a fixed order, and
     * publishes the handler list to MainCrashReports as its last step.
     */
    constructor(application: Application, uuidProvider: UuidProvider) {
        classId = 11
        val session = DialogSession(application, lazy(`IOUtils$$ExternalSyntheticLambda0`(7)))
        requestModifier = session
        val recoveryController = RecoveryStateController(application)
        mapiResponseMapper = recoveryController
        val monitor = InstallationStateMonitor()
        mapiClientReporter = monitor
        // Construction throws unless it runs in the process of type "MAIN" and on the UI thread;
        // by then the session, recovery controller and monitor exist, but nothing is registered
        // yet.
        if ("MAIN" != BrowserProcessType.getBrowserProcessType() || !com.yandex.images.utils.ThreadUtils.isOnUiThread()) {
            throw IllegalStateException("initialization must be called in main process and on main thread")
        }
        // Ends as 0 by default, 2 after a stored true recovery_result, and 1 when a
        // recovery_cancelled file existed; the file check runs last, so 1 wins when both apply.
        var recoveryState = 0
        // The installation bookkeeping runs only while the monitor has no context yet; setting it
        // first keeps the block from running twice for the same monitor.
        if (monitor.mContext == null) {
            monitor.mContext = application
            val versionCode = AppBridges.INSTANCE.mBuildConfig.getVersionCode()
            val latestVersionCode = CommonPreferences.getInt("installation_state.latest_version_code", -1)
            // Example: stored 41 with current 42 records new installation state and registers the
            // callbacks; stored 42 with current 42 only registers them; stored 43 with current 42
            // does neither.
            if (latestVersionCode <= versionCode) {
                if (latestVersionCode < versionCode) {
                    // 0 marks a fresh install, 1 an update over an existing profile
                    val installationType = if (latestVersionCode == -1 &&
                        !CommonPreferences.contains("application_version") &&
                        !CommonPreferences.contains("syncwatcher.time_left") &&
                        !CommonPreferences.contains("syncwatcher.stop_time") &&
                        !CommonPreferences.contains("sync.should_check")
                    ) 0 else 1
                    // The start counter is reset to 0 each time a newer version is recorded. The
                    // type is 0 only when no version was stored (-1) and none of the four listed
                    // preference keys exists; otherwise it is 1.
                    CommonPreferences.setInt(0, "installation_state.start_counter")
                    CommonPreferences.setInt(installationType, "installation_state.type")
                    CommonPreferences.setInt(versionCode, "installation_state.latest_version_code")
                }
                application.registerActivityLifecycleCallbacks(DiskCacheActivityCallbacks(application, 5))
            }
        }
        val factory = UpdatedTabFactory()
        factory.turboAppDataProvider = recoveryController
        factory.tabFactory = session
        factory.tabStatesFactory = monitor
        baseClient = factory
        val uuidSupplier = `MainCrashReportHandlersInitializer$$ExternalSyntheticLambda1`(uuidProvider)
        val redirLogHandler = RedirLogReportHandler(application, "browser", Optional(uuidSupplier))
        val handlers = ArrayList<EmptyReportHandler>()
        // When HtmlUtilsApp.isLocked returns true, a broadcast is sent and System.exit(0) ends the
        // process, so no recovery state is read and no handlers are published.
        if (HtmlUtilsApp.isLocked(application)) {
            val intent = Intent(application, RecoveryRequestReceiver::class.java)
            intent.action = "com.yandex.browser.recovery.CREATED_WHILE_IN_RECOVERY"
            application.sendBroadcast(intent)
            System.exit(0)
        }
        assertFalse("RecoveryStateController already initialized", recoveryController.initialized)
        val preferences = application.applicationContext.getSharedPreferences("recoveryservice_storage", 0)
        val recoveryResult: Boolean?
        if (!preferences.contains("recovery_result")) {
            recoveryResult = null
        } else {
            val result = preferences.getBoolean("recovery_result", false)
            preferences.edit().remove("recovery_result").apply()
            recoveryResult = result
        }
        if (recoveryResult != null && recoveryResult) {
            recoveryState = 2
        }
        val filesDir = application.filesDir
        // delete() returns true only if the file existed and was removed, so one call both detects
        // the marker and clears it.
        if (File(filesDir, "recovery_cancelled").delete()) {
            recoveryState = 1
        }
        recoveryController.recoveryState = recoveryState
        val options: RecoveryOptions?
        if (2 == recoveryState) {
            // Options are parsed from extra_options only in state 2, with an empty-string default
            // passed when the key is absent; only this state registers the recovery controller's
            // callbacks.
            options = RecoveryOptions.fromJsonString(preferences.getString("extra_options", ""))
            application.registerActivityLifecycleCallbacks(DiskCacheActivityCallbacks(recoveryController, 3))
        } else {
            options = null
        }
        // Both assertions expect a session and a controller that have not been set up yet; their
        // silentMode and initialized flags are set to true further down.
        assertFalse("Already initialized", session.silentMode)
        if (options != null) {
            // The stored stack trace may be null when the key is absent; it is attached together
            // with the options.
            val stackTrace = (session.onSilentModeChangedObserver as FeatureOverrideStorage).mPreferences
                .getString("last_crash_stack_trace", null)
            session.dialogIdProvider = RecoveryStatus(options, stackTrace)
        }
        session.silentMode = true
        recoveryController.initialized = true
        // The list holds the recovery, statistics and redir log handlers, in that order, and
        // receives no other handler afterwards.
        handlers.add(RecoveryReportHandler(recoveryController, session))
        handlers.add(StatisticsReportHandler())
        handlers.add(redirLogHandler)
        // The handler list is published before the reporter instance is built. A failure while
        // building it goes to MainCrashReports.handleInternalError instead of propagating out of the
        // constructor.
        try {
            MainCrashReports.sReportHandlers = handlers
            MainCrashReports.sReporterInstance = MainReporterInstance(application, handlers)
        } catch (e: Throwable) {
            MainCrashReports.handleInternalError(handlers, e)
        }
    }

    /**
     * Parses the bundled raw resource for the stub type and wraps the parsed document; a parsing
     * failure is reported to the error reporter for the matching content context and yields null.
     */
    suspend fun loadStubDocument(type: SovetnikStubDocumentType): DocumentFetchResult? {
        // Only fetching the feed SDK component switches to the main dispatcher; opening and
        // parsing the resource continue in the caller's context.
        val feedSdkComponent = withContext(
            Dispatchers.Main,
            `DiskLruCache$launchCleanup$1`(this, null, 17) as suspend CoroutineScope.() -> `Yatagan$FeedSdkComponent`,
        )
        val documentParser = feedSdkComponent.getDocumentParser()
        // Selection uses the enum ordinal, so reordering SovetnikStubDocumentType changes which
        // resource loads; ordinals 4 and 5 share the reviews stub.
        val stubResId = when (type.ordinal) {
            0 -> R.raw.sovetnik_details_stub
            1 -> R.raw.split_details_stub
            2 -> R.raw.ecom_details_stub
            3 -> R.raw.pro_subscription_promo_checkout_stub
            4, 5 -> R.raw.ecom_reviews_stub
            6 -> R.raw.feed_product_details_stub
            7 -> R.raw.feed_rythm_card_one_product_stub
            8 -> R.raw.feed_rythm_card_two_products_stub
            9 -> R.raw.feed_rythm_card_many_products_stub
            10 -> R.raw.plus_landing_stub
            else -> throw NoWhenBranchMatchedException()
        }
        val query = DocumentQuery("")
        val stream = (baseClient as Application).resources.openRawResource(stubResId)
        val parsingResult = documentParser.parserFactory.createDocumentParser(query, null, null)
            .parse(stream, emptyMap()) as ParsingResult
        if (parsingResult is `ParsingResult$Success`) {
            return DocumentFetchResult((parsingResult.result as DocumentResponse).document)
        }
        if (parsingResult is `ParsingResult$Fail`) {
            // This second mapping groups ordinals differently: 4 and 5 share a resource but report
            // as Reviews and Protect, while 7 to 9 load different resources but share one context.
            val context: ContentContext = when (type.ordinal) {
                0 -> ContentContext.SlidePanel
                1 -> ContentContext.SplitDetails
                2 -> ContentContext.CommonEcom
                3 -> ContentContext.ProSubscriptionPromoCheckout
                4 -> ContentContext.Reviews
                5 -> ContentContext.Protect
                6 -> ContentContext.FeedProductDetails
                7, 8, 9 -> ContentContext.FeedRythmCardProducts
                10 -> ContentContext.Plus
                else -> throw NoWhenBranchMatchedException()
            }
            (mapiResponseMapper as ErrorReporterResolver).resolve(context)
                .reportError("Div sovetnik stub details parsing error", null, parsingResult.cause)
            return null
        }
        // Any ParsingResult that is neither Success nor Fail ends in NoWhenBranchMatchedException.
        throw NoWhenBranchMatchedException()
    }

    /**
     * Returns null only when both writers produce a file that does not load as a book; each failed
     * attempt has already deleted its files through the writer-taking overload.
     */
    fun saveBook(bookId: Long, uri: Uri): Book? {
        val type = (baseClient as Context).contentResolver.getType(uri)
        val path = uri.path
        // Each write mode is tried in turn; the one matching the file type goes first.
        if (path != null && ((mapiClientReporter as kotlin.Lazy<*>).value as Regex).matches(path) ||
            ZIP_TYPES.contains(type)
        ) {
            val book = saveBook(bookId, `BooksFileManager$$ExternalSyntheticLambda1`(this, uri, 1))
            if (book == null) {
                if (Log.isEnabled()) {
                    uri.toString()
                }
                return saveBook(bookId, `BooksFileManager$$ExternalSyntheticLambda1`(this, uri, 0))
            }
            return book
        }
        val book = saveBook(bookId, `BooksFileManager$$ExternalSyntheticLambda1`(this, uri, 0))
        if (book == null) {
            return saveBook(bookId, `BooksFileManager$$ExternalSyntheticLambda1`(this, uri, 1))
        }
        return book
    }

    /**
     * Does nothing, and reports nothing, while the group id lazy yields null. The guid list is
     * passed as a lambda, so it is built only if the reporter calls it.
     */
    override fun add(o: Any?) {
        val tabInfo = o as SpaceTabInfo
        val modelOperator = (mapiClientReporter as TwoWayDelegateForModel).modelOperator
        val groupId = (mapiResponseMapper as kotlin.Lazy<*>).value as TabGroupId?
        if (groupId == null) {
            return
        }
        modelOperator.addTabUnchecked(groupId, tabInfo)
        (requestModifier as TabSyncerReporter).reportTwoWaySyncOperation(
            "add", "platform_model", "tab",
            { listOf(tabInfo.guid) },
        )
    }

    /**
     * Same null-group rule as add; every element must be a SpaceTabInfo, or the guid mapping fails
     * at its cast when the reporter evaluates it.
     */
    override fun addAll(tabs: ArrayList<*>) {
        val modelOperator = (mapiClientReporter as TwoWayDelegateForModel).modelOperator
        val groupId = (mapiResponseMapper as kotlin.Lazy<*>).value as TabGroupId?
        if (groupId == null) {
            return
        }
        modelOperator.addTabsUnchecked(groupId, tabs)
        (requestModifier as TabSyncerReporter).reportTwoWaySyncOperation(
            "add", "platform_model", "tab",
            { tabs.map { (it as SpaceTabInfo).guid } },
        )
    }

    /**
     * Returns null when no file exists for the id or when loading throws; CancellationException is
     * rethrown so coroutine cancellation still propagates.
     */
    fun book(bookId: Long): Book? {
        val file = bookFile(bookId)
        if (file != null) {
            val absolutePath = file.absolutePath
            val context = baseClient as Context
            return try {
                BookLoader.fromFile(absolutePath, context, bookId)
            } catch (e: Throwable) {
                if (e is CancellationException) {
                    throw e
                }
                null
            }
        }
        return null
    }

    /**
     * fileFor creates the books directory as a side effect even when the book file is absent.
     */
    fun bookFile(bookId: Long): File? {
        val file = fileFor(requestModifier as File, bookId)
        return if (!file.exists()) null else file
    }

    // classId selects which tab component this builder creates.
    override fun build(): TabWebContentsComponent {
        // Branches 1, 2 and the default build the same PDF viewer class and differ only in the
        // extra argument, which selects a different constructor overload; branch 3 builds the
        // search app class with the first two slots in swapped roles. Each branch needs
        // webContents() to have stored the WebContents first.
        when (classId) {
            1 -> return `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl`(
                baseClient as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`,
                requestModifier as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
                mapiResponseMapper as `Yatagan$YazekaAppMainApplicationComponent`,
                mapiClientReporter as WebContents,
            )
            2 -> return `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl`(
                baseClient as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`,
                requestModifier as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
                mapiResponseMapper as `Yatagan$YazekaAppMainApplicationComponent`,
                mapiClientReporter as WebContents,
                0.toByte(),
            )
            3 -> return `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl`(
                baseClient as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
                requestModifier as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl`,
                mapiResponseMapper as `Yatagan$YazekaAppMainApplicationComponent`,
                mapiClientReporter as WebContents,
            )
            else -> return `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$TabWebContentsComponentPdfViewerTabImpl`(
                baseClient as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`,
                requestModifier as `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
                mapiResponseMapper as `Yatagan$YazekaAppMainApplicationComponent`,
                mapiClientReporter as WebContents,
                '\u0000',
            )
        }
    }

    /**
     * Returns at once; the work runs in a coroutine on the tab scope held in mapiResponseMapper
     * and stops if that scope is cancelled.
     */
    fun changeTrayButtonsState(tabId: String, reason: TrayChangeReason, onChanged: Function1<*, *>) {
        val scope = mapiResponseMapper as TabCoroutineScope
        scope.launch(
            block = `FlowUtils$first$1`(this, tabId, reason, onChanged, null, 11) as suspend CoroutineScope.() -> Unit,
        )
    }

    /**
     * Rewrites the request, wraps the caller's parser and delegates to the underlying client; the
     * wrapper maps the response stream and records request-id data before the caller's parser
     * runs.
     */
    override suspend fun executeRequest(
        request: MapiPostRequest,
        parser: MapiResponseParser,
        listener: DocumentMapiClientListener?,
    ): Any? {
        // The payload type below is chosen from the original request's urlPath, not from the
        // rewritten request.
        val modifiedRequest = (requestModifier as FlexNtpRequestModifier).modify(request)
        val responseParser = object : MapiResponseParser {
            @Throws(JSONException::class)
            override fun parse(stream: InputStream, headers: Map<String, String>): Any? {
                // Mapping runs first, and the mapped stream, not the raw one, is what the caller's
                // parser finally reads.
                val mappedStream = (mapiResponseMapper as MapiResponseMapper).mapResponse(stream, headers)
                RedirLogReporter.setCmadmSetValue(headers["X-Ya-Cmadm-Set"])
                // A feedback payload is recorded only when both the reporter and its payload use
                // case are present.
                val reporter = (mapiClientReporter as Optional<*>).value
                if (reporter != null) {
                    val payloadUseCase = (reporter as MapiClientReporter).feedbackPayloadUseCase.optional.value
                    if (payloadUseCase != null) {
                        val useCase = (payloadUseCase as Lazy<*>).get() as FeedbackPayloadUseCaseImpl
                        val urlPath = request.urlPath
                        val type: FieldType
                        // The contains check comes first: "a/fullscreen_feed/b" gives
                        // FULLSCREEN_VIDEO_REQUEST_ID, only the exact path "portal/api/yazeka"
                        // gives FEED_REQUEST_ID, and anything else gives UNKNOWN.
                        if (urlPath.contains("fullscreen_feed")) {
                            type = FieldType.FULLSCREEN_VIDEO_REQUEST_ID
                        } else if (urlPath == "portal/api/yazeka") {
                            type = FieldType.FEED_REQUEST_ID
                        } else {
                            DBUtilApp.assertsAreIgnored()
                            type = FieldType.UNKNOWN
                        }
                        // A missing x-yandex-req-id header falls back to an empty string, so a
                        // payload is still added.
                        useCase.addPayload(type, PayloadFieldData(headers["x-yandex-req-id"] ?: ""))
                    }
                }
                return parser.parse(mappedStream, headers)
            }
        }
        // The underlying client is taken from the lazy on every call and receives the rewritten
        // request and the wrapping parser.
        val client = (baseClient as InsideContentLazy).get() as MapiClient
        return client.executeRequest(modifiedRequest, responseParser, listener)
    }

    /**
     * The query is deferred until native code is ready; the callback is handed to the runnable
     * rather than invoked here.
     */
    fun getMasterPasswordProtectionStatus(callback: Callback<*>) {
        val controller = baseClient as MasterPasswordController
        controller.runAfterNativeReady(`MapiClientImpl$MasterPasswordStatusRunnable`(controller, callback))
    }

    /**
     * Returns an empty list instead of waiting while either source is not ready; isReadyToProvide
     * is the same check.
     */
    fun getOfflineTabsNoWait(): Collection<*> {
        if (!isReadyToProvide()) {
            return emptyList<Any>()
        }
        val offlineTabsExtractor = mapiClientReporter as SplitInstallReporter
        val tabModelAdapter = requestModifier as TabModelAdapter
        val groups = tabModelAdapter.allGroupIdsWithTabLists()
        // The sequence is lazy, so group filtering with TabModelFunction(1) and flattening into
        // tabs happen only as the extractor iterates.
        val tabs = groups.asSequence()
            .filter { TabModelFunction(1).invoke(it) as Boolean }
            .flatMap(`DivPopup$$ExternalSyntheticLambda0`(tabModelAdapter, 2))
        return offlineTabsExtractor.extractTabsWithOfflinePage(tabs.iterator())
    }

    /**
     * Returns the cached document for the type when present; otherwise it loads one on the IO
     * dispatcher and caches it.
     */
    suspend fun getStubDocument(type: SovetnikStubDocumentType): DocumentFetchResult {
        val cache = mapiClientReporter as ConcurrentHashMap<SovetnikStubDocumentType, DocumentFetchResult>
        val cached = cache[type]
        if (cached != null) {
            return cached
        }
        val document = withContext(
            Dispatchers.IO,
            `UtilsKt$observe$1`(this, type, null, 24) as suspend CoroutineScope.() -> Any?,
        ) as DocumentFetchResult
        // Two coroutines that miss the cache together both load, but the later putIfAbsent returns
        // the earlier document, so both callers get the same instance.
        val previous = cache.putIfAbsent(type, document)
        if (previous == null) {
            return document
        }
        return previous
    }

    /**
     * Keeps one vocalization cache in mapiClientReporter: a section from the same book reuses it,
     * while a different book discards it and builds a new one.
     */
    fun getVocalization(iterator: BookContentIterator, section: BookSection): Flow<*> {
        val booksManager = baseClient as b41
        val currentCache = mapiClientReporter as RecyclerView.Recycler?
        if (currentCache != null &&
            (currentCache.mCachedViews as BookContentIterator).book.id == iterator.book.id
        ) {
            return currentCache.getVocalization(section)
        }
        // Before replacement the old cache's fetch task is cancelled and its queue cleared, so
        // pending work for the previous book is dropped.
        if (currentCache != null) {
            val fetchTask = currentCache.mRecyclerPool as BookVocalizationFetchTask?
            if (fetchTask != null) {
                fetchTask.cancel()
            }
            currentCache.mRecyclerPool = null
            (currentCache.mUnmodifiableAttachedScrap as LinkedList<*>).clear()
        }
        val prefetchFeature = (booksManager.e as BooksLibBridge).feature
        // Both limits are 0 while vocalization is disabled; when enabled they come from
        // text_to_speech_prefetch_limit and text_to_speech_cache_limit, each defaulting to 0.
        val prefetchLimit = if (prefetchFeature.isVocalizationEnabled()) {
            ConfigCore.getParam(prefetchFeature, "text_to_speech_prefetch_limit", 0)
        } else {
            0
        }
        val cacheFeature = (booksManager.e as BooksLibBridge).feature
        val cacheLimit = if (cacheFeature.isVocalizationEnabled()) {
            ConfigCore.getParam(cacheFeature, "text_to_speech_cache_limit", 0)
        } else {
            0
        }
        val vocalizationCache = RecyclerView.Recycler(
            mapiResponseMapper as CacheRequestsQueue,
            requestModifier as BookVocalizationRequester,
            iterator,
            prefetchLimit,
            cacheLimit,
        )
        // The new cache is stored before its first request, so the next call for the same book
        // finds it.
        mapiClientReporter = vocalizationCache
        return vocalizationCache.getVocalization(section)
    }

    /**
     * True only once both the tab manager and the sync model report ready, the same flags the
     * constructor checks before registering its listener.
     */
    fun isReadyToProvide(): Boolean {
        return (baseClient as TabManager).mReady && (mapiResponseMapper as RecentPagesSyncModel).mIsReady
    }

    /**
     * Both casts run even when logging is off, so an argument of the wrong type fails here.
     */
    fun markAsUpToDate(tab: Any?, tabInfo: Any?) {
        tab as TabController
        val info = tabInfo as SpaceTabInfo
        if (Log.isEnabled()) {
            info.toString()
        }
    }

    /**
     * Ends a scroll begun by onScrollStarted: a cancelled one restores the saved title and
     * releases the autohide lock; a finished swipe moves the active position to the stored target
     * tab; any other outcome restores the title.
     */
    fun onScrollEnded(success: Boolean, cancelled: Boolean) {
        val scrollingController = mapiClientReporter as OmniboxScrollingController
        if (cancelled) {
            restoreTitle()
            // Only the cancelled path releases this autohide lock.
            scrollingController.autohideLockController.unlockHide(64)
            return
        }
        val swipeSession = baseClient as DialogSession
        val swipeController = (swipeSession.experimentConfig as NativeUiControllerImpl).mNativeUiDeps.swipeController
        var swipeFinished = false
        if (swipeController != null) {
            val swipeToTab = swipeController.getSwipeToTab()
            if (swipeToTab != null) {
                val swipeReporter = swipeSession.preferences as OmniboxSwipeReporter
                // silentMode on the session holds the direction that onScrollStarted recorded.
                val swipedLeft = swipeSession.silentMode
                val tabIndex = swipeReporter.tabModel.indexOf(swipeToTab)
                if (success) {
                    // A switch is reported only for a successful swipe, but the swipe event below
                    // is logged either way.
                    swipeReporter.tabReporter.reportSwitched("omniswipe", tabIndex, swipeToTab)
                }
                val overScrolledLeft = swipeReporter.overScrolledLeft
                // A set overScrolledLeft overrides the recorded direction and marks tabs ended;
                // for example, a right swipe with overScrolledLeft true logs "tab swiped left"
                // with tabs ended true.
                val left = if (overScrolledLeft != null) overScrolledLeft else swipedLeft
                val tabsEnded = swipeReporter.overScrolledLeft != null
                val reporter = swipeReporter.reporter
                val event = if (left) "tab swiped left" else "tab swiped right"
                reporter.logEvent(event, mapOf("tabs ended" to tabsEnded, "success" to success))
                // Cleared after logging so the next swipe starts with no over-scroll recorded.
                swipeReporter.overScrolledLeft = null
            }
            // onSwipeEnded runs only while a swipe is in progress, and its result chooses between
            // moving to the target tab and restoring the title.
            if (swipeController.isSwipeInProgress()) {
                swipeFinished = swipeController.onSwipeEnded(0)
            }
        }
        if (swipeFinished) {
            // The target comes from onScrollStarted; with none stored the position stays as it
            // was, and this path restores no title.
            val targetTab = mapiResponseMapper as TabController?
            if (targetTab != null) {
                scrollingController.updateActivePosition(targetTab)
            }
            return
        }
        restoreTitle()
    }

    /**
     * Begins a scroll, either toward the previous tab in the active group or as a left or right
     * swipe; returns false when no previous tab exists or no swipe controller is available.
     */
    fun onScrollStarted(swipeLeft: Boolean, showPreviousTab: Boolean): Boolean {
        val titleControllerProvider = (mapiClientReporter as OmniboxScrollingController).search2BroTitleViewController
        // The current title is saved before anything changes so restoreTitle can put it back; this
        // happens even on calls that return false.
        requestModifier = (titleControllerProvider.get() as Search2BroTitleViewController).mBarTitle
        val swipeSession = baseClient as DialogSession
        val swipeListHelper = swipeSession.dialogIdProvider as SwipeListHelper
        if (showPreviousTab) {
            val activeTab = (swipeSession.onSilentModeChangedObserver as ActiveTabHolder).value
            if (activeTab != null) {
                val tabIndex = swipeListHelper.indexOf(activeTab.groupId, activeTab)
                // Example: at index 0 there is no previous tab and false is returned, as for a tab
                // not found (-1); at index 3 the tab at 2 becomes the target, and true is returned
                // even if that lookup gives null.
                if (tabIndex > 0) {
                    val previousTab = swipeListHelper.get(activeTab.groupId, tabIndex - 1)
                    if (previousTab != null) {
                        mapiResponseMapper = previousTab
                        (titleControllerProvider.get() as Search2BroTitleViewController)
                            .displayTitle(BarTitle.from(previousTab.title), false)
                    }
                    return true
                }
            }
        } else {
            // The direction is stored on the session for the event that onScrollEnded logs.
            swipeSession.silentMode = swipeLeft
            val swipeController = (swipeSession.experimentConfig as NativeUiControllerImpl).mNativeUiDeps.swipeController
            if (swipeController != null) {
                // Swipe logging is turned off on the controller; onScrollEnded logs the swipe
                // through OmniboxSwipeReporter.
                swipeController.disableSwipeLogging()
                val swiped: Boolean
                if (swipeLeft) {
                    swiped = swipeController.onSwipeLeft(0)
                } else {
                    swiped = swipeController.onSwipeRight(0)
                }
                if (swiped) {
                    val swipeToTab = swipeController.getSwipeToTab()
                    if (swipeToTab != null) {
                        mapiResponseMapper = swipeToTab
                        (titleControllerProvider.get() as Search2BroTitleViewController)
                            .displayTitle(BarTitle.from(swipeToTab.title), false)
                    }
                }
                return swiped
            }
        }
        return false
    }

    /**
     * Clears the stored fetcher and hands the finished fetcher to a new task on the parallel
     * executor; that task replaces whatever mapiClientReporter held.
     */
    override fun onURLFetchComplete(fetcher: UrlFetcher) {
        mapiResponseMapper = null
        val task = JobIntentService.CommandProcessor(this, 4)
        mapiClientReporter = task
        task.executeOnExecutor(YaExecutor.PARALLEL_EXECUTOR, fetcher)
    }

    /**
     * Finishes at once from a stored unlock result, rejects, or starts an interactive unlock
     * through keyguard, fingerprint or password dialog, in that order of preference.
     */
    fun presentUnlockByCredentialsDialog(
        holder: ActivityHolder,
        reason: Int,
        callback: Callback<Boolean>,
        runnable: Runnable,
    ) {
        val unlockDispatcher = mapiResponseMapper as UnlockManagerDispatcher
        val activity = holder.getActivity()
        // Without an activity the callback receives false at once and no observer is touched.
        if (activity == null) {
            callback.onResult(false)
            return
        }
        val resultCallback = `MediaDrmSessionManager$1`(3, callback, activity)
        val controller = baseClient as MasterPasswordController
        val applier = N.MUJdkob2(controller.mNativeMasterPasswordController, controller, reason) as MasterPasswordApplier
        val unlockManager = getDependencies(activity).getUnlockManager()
        val unlockObserver = MasterPasswordFlowDelegateCallback(this, resultCallback, applier, runnable, 1)
        // Clearing before adding leaves this call's observer as the only one on the dispatcher, so
        // an earlier unlock flow is no longer notified.
        val observers = unlockDispatcher.mObserverList
        observers.clear()
        observers.addObserver(unlockObserver)
        val resultHolder = requestModifier as UnlockResultHolder
        val unlockResult = resultHolder.mUnlockResult
        // mUnlockResult picks the path: 1 completes with the stored password, 2 rejects through
        // the observer, and any other value starts an interactive unlock.
        if (unlockResult != 1) {
            // Default dialog type for the fingerprint path, used when no dialog type was saved.
            var dialogType = 2
            if (unlockResult != 2) {
                unlockManager.setMasterPasswordApplier(applier)
                val dialogListener = unlockManager.mDialogListener
                val dialogController = unlockManager.mDialogController
                val confirmCredentialController = unlockManager.mConfirmCredentialController
                if (confirmCredentialController != null) {
                    val keyguardController = confirmCredentialController.mKeyguardManagerController
                    // The keyguard prompt needs all three conditions; otherwise the flow falls
                    // through to the fingerprint check and then to the password dialog.
                    if (CommonPreferences.getBoolean("master_password_is_protected_by_pin", false) &&
                        MasterPasswordStorageController.isMasterPasswordProtectedByCredentials() &&
                        keyguardController.isAvailable()
                    ) {
                        keyguardController.requestAuthentication(confirmCredentialController.mTitleProvider.getTitle())
                        return
                    }
                }
                if (CommonPreferences.getBoolean("master_password_is_protected_by_touch_id", false) &&
                    MasterPasswordStorageController.isMasterPasswordProtectedByCredentials()
                ) {
                    val validator = unlockManager.mFingerprintValidatorOptional.value as FingerprintValidator?
                    if (validator != null && validator.hasEnrolledFingerprints()) {
                        dialogController.addObserver(dialogListener)
                        val savedDialogType = dialogController.mDialogTypeKeeper.mDialogType
                        // Example: a saved type of 0 keeps the default 2; any other saved value is
                        // used as it stands.
                        if (savedDialogType != 0) {
                            dialogType = savedDialogType
                        }
                        val bodyController = dialogController.resolveBodyController(dialogType)
                        // With no body controller for the type the method returns without a
                        // dialog, although the dialog listener is already added.
                        if (bodyController == null) {
                            return
                        }
                        dialogController.mCurrentDialogType = dialogType
                        dialogController.showDialog(bodyController)
                        return
                    }
                }
                dialogController.addObserver(dialogListener)
                // The password dialog, type 1, is shown only while the reset dialog has no popup
                // window; when one is open nothing more is shown.
                if ((dialogController.mResetDialogController.get() as ResetDialogController).mPopupWindow == null) {
                    dialogController.mCurrentDialogType = 1
                    dialogController.showDialog(dialogController.mPasswordDialogController.get() as DialogBodyController)
                    return
                }
                return
            }
            unlockObserver.reject()
            return
        }
        // The stored result is reset to 0 and the observers cleared before success is signalled,
        // so a stored result serves one call; only this path destroys the applier, while the
        // interactive paths give it to the unlock manager.
        val lastValidPassword = resultHolder.mLastValidPassword
        resultHolder.mUnlockResult = 0
        unlockDispatcher.mObserverList.clear()
        applier.destroy()
        unlockObserver.onSuccessUnlock(lastValidPassword)
        resultCallback.onResult(true)
    }

    /**
     * Null when no preview exists for the id; fileFor still creates the previews directory.
     */
    fun previewFilePath(bookId: Long): String? {
        val file = fileFor(mapiResponseMapper as File, bookId)
        if (!file.exists()) {
            return null
        }
        return file.absolutePath
    }

    /**
     * Runs on the single-parallelism storage dispatcher, so reads wait for other storage work on
     * this instance.
     */
    suspend fun read(key: String): Result<Any?> {
        val dispatcher = mapiResponseMapper as CoroutineDispatcher
        return withContext(
            dispatcher,
            `ReviewsLocalDataStorage$read$2`(this, key, null) as suspend CoroutineScope.() -> Result<Any?>,
        )
    }

    suspend fun readRaw(key: String): Result<Any?> {
        val dispatcher = mapiResponseMapper as CoroutineDispatcher
        return withContext(
            dispatcher,
            `ReviewsLocalDataStorage$read$2`(key, this, null) as suspend CoroutineScope.() -> Result<Any?>,
        )
    }

    /**
     * Uses the same storage dispatcher as read and readRaw, so a removal does not overlap with a
     * read on this instance.
     */
    suspend fun remove(key: String) {
        withContext(
            mapiResponseMapper as CoroutineDispatcher,
            `FlowUtils$first$1$1`(this, key, null, 12) as suspend CoroutineScope.() -> Any?,
        )
    }

    /**
     * Deletes the book file and its preview; delete results are ignored, so a missing file causes
     * no error.
     */
    fun removeBook(bookId: Long) {
        fileFor(requestModifier as File, bookId).delete()
        fileFor(mapiResponseMapper as File, bookId).delete()
    }

    /**
     * Does nothing when onScrollStarted has saved no title; the saved title stays in place, so a
     * later call shows it again.
     */
    fun restoreTitle() {
        val savedTitle = requestModifier as BarTitle?
        if (savedTitle != null) {
            ((mapiClientReporter as OmniboxScrollingController).search2BroTitleViewController
                .get() as Search2BroTitleViewController).displayTitle(savedTitle, false)
        }
    }

    /**
     * Writes the book with the given writer, keeps it only if it loads, and then writes a cover
     * preview when the book has a cover.
     */
    fun saveBook(bookId: Long, writeContent: (FileOutputStream) -> Unit): Book? {
        val file = fileFor(requestModifier as File, bookId)
        // FileOutputStream truncates any existing file for the id, so a second attempt in
        // saveBook(Long, Uri) replaces the first attempt's bytes.
        try {
            FileOutputStream(file).use { stream ->
                writeContent(stream)
            }
        } catch (e: IOException) {
            // A failed write is tolerated here; loading the book below decides whether it is usable.
            file.absolutePath
        }
        // Loading decides validity: when the written file does not open as a book, both the book
        // file and any preview for the id are deleted.
        val book = book(bookId)
        if (book == null) {
            removeBook(bookId)
            return null
        }
        val cover = CoverHelper.instance(baseClient as Context).getCover(book)
        if (cover != null) {
            // When decoding yields null, the preview file is still created below but nothing is
            // written to it.
            val bitmap = BitmapFactory.decodeStream(cover.inputStream())
            val previewFile = fileFor(mapiResponseMapper as File, book.id)
            // The preview is named by the loaded book's id, and PNG compression ignores the
            // quality value; a failed preview write still returns the book.
            try {
                FileOutputStream(previewFile).use { stream ->
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
            } catch (e: IOException) {
                previewFile.absolutePath
            }
        }
        return book
    }

    /**
     * Looks up the active tab's id in the orchestrator state map; a missing entry gives false,
     * e.g. a state with only "t1" to true and active id "t2" sets is_orchestrator_available to
     * false.
     */
    fun updateOrchestratorStateVariable() {
        (mapiClientReporter as DivVariableController).putOrUpdate(
            Variable.BooleanVariable(
                "is_orchestrator_available",
                ((requestModifier as OrchestratorStateController).orchestratorState.value as Map<*, *>)
                    .get((baseClient as ActiveTabIdProvider).id) as Boolean? ?: false,
            ),
        )
    }

    /**
     * Every branch does the same thing: stores the WebContents in mapiClientReporter, replacing
     * what that slot held, and returns this so build() can follow.
     */
    override fun webContents(webContents: WebContents): `BaseTabWebContentsComponent$Builder` {
        when (classId) {
            1 -> {
                this.mapiClientReporter = webContents
                return this
            }
            2 -> {
                this.mapiClientReporter = webContents
                return this
            }
            3 -> {
                this.mapiClientReporter = webContents
                return this
            }
            else -> {
                this.mapiClientReporter = webContents
                return this
            }
        }
    }

    companion object {
        @JvmStatic
        fun fileFor(dir: File, id: Long): File {
            // mkdirs runs on every call and its result is ignored; the file is named by the
            // decimal id, so id 42 maps to a file named 42 inside dir.
            dir.mkdirs()
            return File(dir, id.toString())
        }

        /**
         * The cast below fails for any activity that is not a dependencies holder, whatever
         * assertTrue does, and the !! fails when the holder returns null dependencies.
         */
        @JvmStatic
        fun getDependencies(activity: Activity): `MasterPasswordFlowDelegate$Dependencies` {
            assertTrue(
                "Unsupported activity " + activity.javaClass.toString(),
                activity is `MasterPasswordFlowDelegate$Dependencies$Holder`,
            )
            return (activity as `MasterPasswordFlowDelegate$Dependencies$Holder`).masterPasswordFlowDelegateDependencies!!
        }
    }
}
