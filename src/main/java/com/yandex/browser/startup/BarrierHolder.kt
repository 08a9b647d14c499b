/*
 * Gives several unrelated callback roles one class: each constructor fixes classId and stores its
 * collaborators in the untyped fields callback and holder, and each role method casts those fields
 * back to the types it expects. The tab-session methods read holder as an Optional; when it holds
 * a SessionModel2Impl they update its in-memory state and launch the rest on its background scope,
 * otherwise they change the SessionServiceImpl taken from callback directly. onURLFetchComplete
 * parses an XML response into a StartupInfo and either publishes it to the StartupInfoProvider in
 * callback or asks that provider to request again. Only onFailure and onSuccess check classId;
 * every other method fails at its first cast if the object was built for a different role.
 */
package com.yandex.browser.startup


import com.yandex.browser.speech.alice.VisibilityListenerAdapter

import com.yandex.browser.stories.StoriesViewControllerLambda
import com.yandex.browser.tabs.fab.container.FabNtpClosedBlockListener

import android.app.Activity
import org.chromium.yandex.tab_content_manager.`TabContent$WebPageContent`
import com.yandex.browser.yazeka.attachments.domain.model.`PageContentExtractState$Success`
import com.yandex.browser.yazeka.attachments.domain.model.`PageContentExtractState$Error`
import com.yandex.browser.di.`ActivityProductSpecificModule$Companion`
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.saveable.`RememberSaveableKt$$ExternalSyntheticLambda0`
import androidx.core.util.Consumer
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SafeImmutableLiveData
import androidx.lifecycle.SafeLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.media3.ui.HtmlUtilsApp
import androidx.pdf.content.SelectionBoundary
import androidx.room.util.DBUtilApp

import coil.util._Lifecycles

import com.google.common.math.LongMath
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.multi.GenericMultipleBarcodeReader
import com.yandex.alice.DialogType
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.model.Answer
import com.yandex.alice.quark.impl.InitErrors.StartError
import com.yandex.browser.base.lazy.LazyProvider
import com.yandex.browser.RootLayoutDimensions
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.base.utils.ExecutorsProvider
import com.yandex.browser.base.utils.NonNullFutureCallback
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.Config
import com.yandex.browser.config.di.atLeastV
import com.yandex.browser.content.WebViewFacadeFactory.ReadyCallback
import com.yandex.browser.content.WebViewImpl
import com.yandex.browser.dashboard.dashboardservice.DashboardInfoOld
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl
import com.yandex.browser.fullscreen.FullscreenState
import com.yandex.browser.lib.net.UrlFetcher
import com.yandex.browser.lib.net.UrlFetcherDelegate
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.net.ChromiumUrlFetcherFactory
import com.yandex.browser.omnibar.`OmnibarViewController$$ExternalSyntheticLambda1`
import com.yandex.browser.passman.unlock.DialogPurposeProvider
import com.yandex.browser.passman.unlock.DialogTitleProvider
import com.yandex.browser.payment.ui.BroCard3DSWebView
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.popup.`ProgressDialog$$ExternalSyntheticLambda1`
import com.yandex.browser.push.inapp.data.`InAppPushData$$ExternalSyntheticLambda0`
import com.yandex.browser.push.portal.topicsprovider.`TopicsNetProvider$$ExternalSyntheticLambda0`
import com.yandex.browser.report.realtime.InvokingRunnable
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.browser.report.realtime.internal.RTMThreadUtils
import com.yandex.browser.root.`MainRoot$$ExternalSyntheticLambda2`
import com.yandex.browser.rtm.ErrorLevel
import com.yandex.browser.session.SessionServiceImpl
import com.yandex.browser.session.TabSession
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.session.api.tab.TabCreationData
import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.browser.session.api.tab.TabUpdateData
import com.yandex.browser.session.session2.SessionModel2Impl
import com.yandex.browser.session.session2.`SessionModel2Impl$closeTab$1`
import com.yandex.browser.session.session2.`SessionModel2Impl$closeTabs$2`
import com.yandex.browser.session.session2.`SessionModel2Impl$createTabAfter$3`
import com.yandex.browser.session.session2.`SessionService2Impl$delete$2`
import com.yandex.browser.session.tab.MutableTabSavableData
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.browser.speech.alice.cloud.AliceCloudViewVisibilityController
import com.yandex.browser.speech.alice.cloud.full.AliceCloudOpenFullStrategy
import com.yandex.browser.stories.StoriesInsets
import com.yandex.browser.stories.StoriesInsetsObservable
import com.yandex.browser.summarization.internal.session.SummarizationSessionControllerImpl
import com.yandex.browser.summarization.internal.ui.content.SummarizationActiveViewModeInfoProvider
import com.yandex.browser.summarization.report.`SummarizationReaderReporter$WhenMappings`
import com.yandex.browser.tablist.view.SimpleTabListAdapter
import com.yandex.browser.tablist.view.TabListLayoutManager
import com.yandex.browser.tablist.view.TabListRoundedTabGuidelines
import com.yandex.browser.tablist.view.grid.TabGridAccessibilityController
import com.yandex.browser.tablist.view.grid.folder.TabFolderExclusionController
import com.yandex.browser.tabs.chatlist.ChatListTabNavigatorImpl
import com.yandex.browser.tabs.chatlist.`ChatListTabNavigatorImpl$openNtp$$inlined$doOnBrowserProcessReady$1`
import com.yandex.browser.tabs.fab.container.`FabContainerViewController$FabContainerVisibilityState` as FabContainerVisibilityState
import com.yandex.browser.tabs.fab.container.`FabRightContainerOnNtpViewController$NtpFabContainerVisibilityState$$ExternalSyntheticLambda0`
import com.yandex.browser.tabs.fab.container.`FabRightContainerOnNtpViewController$NtpFabContainerVisibilityState$FabBlockSource` as FabBlockSource
import com.yandex.browser.tabs.fab.container.FabRightContainerOnNtpViewProvider
import com.yandex.browser.tabs.tablist.TabHelper
import com.yandex.browser.turboapps.api.mojom.PortalAuthError
import com.yandex.browser.turboapps.api.mojom.PortalUserInfo
import com.yandex.browser.turboapps.api.portalauth.`PortalAuthBackendRequestHandler$LoginResponse` as LoginResponse
import com.yandex.browser.turboapps.wow.`WowController$$ExternalSyntheticLambda1`
import com.yandex.browser.ui.insets.`StatusBarView$1`
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.`FlowUtils$collect$1`
import com.yandex.browser.utils.Uris
import com.yandex.browser.yazeka.attachments.domain.model.PageContentExtractState
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridge
import com.yandex.browser.yazeka_chat.api.mojom.`YazekaChatStreamingStopCallback$StopStreaming_Response` as StopStreaming_Response
import com.yandex.bubbles.PopupBubbleRunnable
import com.yandex.clid.`MetricaClidProvider$$ExternalSyntheticLambda1`
import com.yandex.datasync.internal.logging.Logger
import com.yandex.datasync.internal.operation.Operation
import com.yandex.datasync.internal.operation.OperationProcessor
import com.yandex.divpro.core.`ScreenController$show$1`
import com.yandex.imagesearch.QrRecognizerFactoryImpl
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.quark.audio.`RecordingRunnable$$ExternalSyntheticLambda0`
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import flex.command.Command
import com.yandex.browser.tablist.view.GestureController



import java.io.ByteArrayInputStream
import java.util.AbstractList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Provider

import just.adapter.JustAdapterDelegate

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.yandex.searchplugin.morda.standalone.welcome.WelcomeScreenViewControllerImpl

import org.chromium.yandex.tab_content_manager.TabContent
import com.evraro.cookies.coroutines.Continuations
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

import ru.yandex.searchlib.InstallManager
import ru.yandex.searchplugin.dialog.AliceLib
import ru.yandex.searchplugin.dialog.DialogOpenMode
import ru.yandex.searchplugin.morda.net.Request
import ru.yandex.searchplugin.snackbar.SnackbarBuilder
import ru.yandex.searchplugin.snackbar.`SnackbarBuilder$CharSequenceTextSetter`
import ru.yandex.searchplugin.snackbar.YandexSnackbar
import ru.yandex.searchplugin.snackbar.`YandexSnackbar$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.welcome.WelcomeScreenFinishedObserverBridge

import yads.DialogLaunchParams

/**
 * Several small callbacks share this class; [classId] selects the behaviour where a member
 * serves more than one of them, [callback] and [holder] keep their state.
 */
class BarrierHolder(
    @JvmField val classId: Int,
    @JvmField var callback: Any?,
    @JvmField var holder: Any?
) : DialogTitleProvider,
    ReadyCallback,
    AliceCloudOpenFullStrategy,
    UrlFetcherDelegate,
    NonNullFutureCallback,
    AccessibilityViewCommand,
    FabContainerVisibilityState,
    LoginResponse,
    StoriesInsetsObservable,
    StopStreaming_Response,
    OperationProcessor {

    /**
     * Only reorders its arguments into the primary constructor; the flag is not stored or read
     * anywhere.
     */
    constructor(holder: Any?, classId: Int, callback: Any?, flag: Boolean) : this(classId = classId, callback = callback, holder = holder)

    /**
     * Builds the classId 3 role: callback is a TextView inflated from the layout with group
     * supplying the context and layout parameters, but attachToRoot is false, so the caller must
     * add it to a parent. The click listener is set in the body and not in the delegation call,
     * because `this` is only usable once the primary constructor has stored callback.
     */
    constructor(group: ViewGroup) : this(
        3,
        LayoutInflater.from(group.context).inflate(R.layout.personal_info_detail_add_item, group, false) as TextView,
        `InAppPushData$$ExternalSyntheticLambda0`(9)
    ) {
        (callback as View).setOnClickListener(
            `ProgressDialog$$ExternalSyntheticLambda1`(this, 12)
        )
    }

    /**
     * Picks the role from classId: 29 gets a logger and a worker pool for run(Operation); any
     * other id gets a boolean live-data pair. Both fields are null until this body runs.
     */
    constructor(classId: Int) : this(classId, null, null) {
        when (classId) {
            29 -> {
                callback = Logger("OperationProcessorImpl")
                val workQueue = LinkedBlockingDeque<Runnable>()
                // The deque has no capacity bound, so it never rejects a task. ThreadPoolExecutor
                // only starts threads beyond the core size of three when the queue refuses a task,
                // so submitted operations wait in the queue instead of raising the thread count
                // toward five.
                holder = ThreadPoolExecutor(3, 5, 120L, TimeUnit.SECONDS, workQueue)
            }
            else -> {
                // The value starts as true; callback keeps the writable source for code that
                // changes it.
                val mutableLiveData = SafeLiveData(true)
                callback = mutableLiveData
                // holder is the derived view that emits only when the value differs from the last
                // one it emitted, so true, true, false reaches its observers as true, false.
                holder = mutableLiveData.distinctUntilChanged()
            }
        }
    }

    /**
     * classId 18: the adapter goes into callback and is also paired with the layout manager inside
     * a CallbackHolder stored in holder, so code that receives either field can reach both
     * objects.
     */
    constructor(
        activity: YandexBrowserMainActivity,
        update: GestureController,
        guidelines: TabListRoundedTabGuidelines,
        manager: TabListLayoutManager,
        i: Int
    ) : this(18, null, null) {
        Config.isBrowser()
        val adapter = SimpleTabListAdapter(update, LayoutInflater.from(activity), guidelines, i)
        callback = adapter
        holder = CallbackHolder(20, adapter, manager)
    }

    constructor(activity: Activity, view: View) : this(6, activity, null) {
        // The -2 passed to SnackbarBuilder and the two string resources fix the snackbar's
        // duration, message and button label; showReloadSnackbar later shows the result.
        val snackbarBuilder = SnackbarBuilder(-2, activity.getString(R.string.bro_settings_restart_to_apply_snackbar_text))
        val buttonText = activity.getString(R.string.bro_settings_restart_to_apply_snackbar_action)
        // The button listener is bound to this instance, so the click is handled through the same
        // object that owns the snackbar.
        val buttonClickListener = `ProgressDialog$$ExternalSyntheticLambda1`(this, 26)
        snackbarBuilder.buttonTextSetter = `SnackbarBuilder$CharSequenceTextSetter`(buttonText)
        snackbarBuilder.buttonClickListener = buttonClickListener
        // The snackbar is built once against the given view and cached in holder; classId 6 keeps
        // the activity in callback.
        holder = snackbarBuilder.build(view)
    }

    /**
     * The delegation call stores the activity in callback before the body runs, which
     * calculateInsets needs because it reads callback. The first value is computed here so
     * getInsets never returns empty live data.
     */
    constructor(activity: Activity, dimensions: RootLayoutDimensions) : this(25, activity, null) {
        holder = MutableLiveData(calculateInsets())
        // The dimensions observer is registered only after holder holds the live data, so the
        // first dimension change already has a target for the recomputed insets.
        dimensions.addObserver(`StatusBarView$1`(this, 4))
    }

    /**
     * classId 9 keeps the context in callback; holder receives the result of LongMath.lazy given a
     * callback bound to this instance.
     */
    constructor(context: Context) : this(9, context, null) {
        holder = LongMath.lazy(
            `Study$$ExternalSyntheticLambda0`(this, 11)
        )
    }

    constructor(context: Application) : this(10, context, null) {
        // Kotlin's lazy defers building the value until holder's value is first read and then
        // returns the same instance on every later read; the default mode synchronizes that first
        // computation.
        holder = lazy(
            StoriesViewControllerLambda(this, 2)
        )
    }

    /**
     * classId 13: openFullAlice reads the application from callback and the launch context from
     * the QrRecognizerFactoryImpl in holder. The third argument is not stored.
     */
    constructor(context: Application, codecQueue: QrRecognizerFactoryImpl, layoutId: `ActivityProductSpecificModule$Companion`) : this(13, context, codecQueue)

    /**
     * classId 11, the form the tab-session methods expect: holder is an Optional that may hold a
     * SessionModel2Impl, and callback is an Optional whose get() yields the SessionServiceImpl
     * used when the first one is empty.
     */
    constructor(hintsMap: Optional<*>, provider: Optional<*>) : this(11, hintsMap, provider) {
        DBUtilApp.assertsAreIgnored()
    }

    constructor(possibleFormats: List<*>) : this(12, null, null) {
        // The decode hints ask the reader to search harder and restrict it to the given formats.
        // Map keys are unique, so each hint appears once.
        val mapOf = mapOf(
            Pair(DecodeHintType.TRY_HARDER, true),
            Pair(DecodeHintType.POSSIBLE_FORMATS, possibleFormats)
        )
        callback = mapOf
        // Wrapping a MultiFormatReader in GenericMultipleBarcodeReader lets a single image yield
        // several barcodes instead of the first one found.
        holder = GenericMultipleBarcodeReader(MultiFormatReader())
    }

    /**
     * classId 20: callback starts as SafeLiveData(false), the value getVisibilityState exposes.
     * holder becomes a Barrier over FabBlockSource values whose lambda is bound to this instance,
     * so blocking-state changes are reported back here.
     */
    constructor(
        activity: TabPageFacade,
        context: FullscreenState,
        listener: FabRightContainerOnNtpViewProvider,
        activityTextViewProvider: WelcomeScreenFinishedObserverBridge,
        viewImplementationProvider: Optional<*>
    ) : this(classId = 20, callback = SafeLiveData(false), holder = null) {
        val fabToFadeOnWelcomeScreen = Barrier(
            FabBlockSource::class.java,
            `FabRightContainerOnNtpViewController$NtpFabContainerVisibilityState$$ExternalSyntheticLambda0`(this)
        )
        holder = fabToFadeOnWelcomeScreen
        // Seeds each blocking source from current state before any listener exists: NTP_CLOSED is
        // set while the new-tab page is not open.
        val z = !activity.isNtpOpened()
        fabToFadeOnWelcomeScreen.internalSetBarrierState(FabBlockSource.NTP_CLOSED, z)
        // WELCOME_SCREEN is set from whether the welcome screen is showing in the activity held by
        // the observer's primary field; that field must be an AppCompatActivity or the cast
        // throws.
        val isWelcomeScreenShowing = WelcomeScreenViewControllerImpl.isWelcomeScreenShowing(activityTextViewProvider.welcomeScreenFinishedObserver.primary as AppCompatActivity)
        fabToFadeOnWelcomeScreen.internalSetBarrierState(FabBlockSource.WELCOME_SCREEN, isWelcomeScreenShowing)
        val value = viewImplementationProvider.value
        // The visibility controller is optional. When it is absent, ALICE_CLOUD is never set and
        // no listener is added, so that source never takes part in the barrier state.
        if (value != null) {
            val visibilityController = value as AliceCloudViewVisibilityController
            val barrier = holder as Barrier
            val isShown = visibilityController.delegate.isShown
            barrier.internalSetBarrierState(FabBlockSource.ALICE_CLOUD, isShown)
            visibilityController.addVisibilityListener(VisibilityListenerAdapter(this, 4))
        }
        // Listeners are added only after every initial state is set, so the first change any of
        // them reports starts from the seeded values.
        activity.addNtpStateListener(FabNtpClosedBlockListener(this))
        context.addListener(`WowController$$ExternalSyntheticLambda1`(this, 3))
        val lambda = `FabRightContainerOnNtpViewController$NtpFabContainerVisibilityState$$ExternalSyntheticLambda0`(this)
        val welcomeScreenFinishedObserver = activityTextViewProvider.welcomeScreenFinishedObserver
        // The observer's secondary slot is replaced with a new wrapper around a lambda bound to
        // this instance, so whatever was there before is dropped.
        welcomeScreenFinishedObserver.secondary = `YandexSnackbar$$ExternalSyntheticLambda0`(lambda, 12)
        (welcomeScreenFinishedObserver.tertiary as Lazy<*>).value
        listener.addListener(`OmnibarViewController$$ExternalSyntheticLambda1`(this, 22))
    }

    /**
     * On versions where atLeastV() is true the snackbar is anchored to the window's decor view,
     * otherwise to the content view. The snackbar constructor above then runs with classId 6.
     */
    constructor(activity: Activity) : this(
        activity,
        if (atLeastV()) activity.getWindow().getDecorView()
        else activity.findViewById<View>(android.R.id.content)
    )

    /**
     * classId 8 keeps the url fetcher factory in holder and the built URL string in callback. The
     * first and third arguments are not stored.
     */
    constructor(barcodeFormats: BrowserLoadingController, context: ChromiumUrlFetcherFactory, uid: ExecutorsProvider, args: Request?) : this(8, null, context) {
        val mutableMapOf = QrStreamController(5)
        // With a null request nothing is collected, the base string below stays empty, and
        // callback ends up null.
        if (args != null) {
            args.queryParams.forEach(`TopicsNetProvider$$ExternalSyntheticLambda0`(mutableMapOf, 0))
            StartError.toPlainMap(args.headers).forEach(`TopicsNetProvider$$ExternalSyntheticLambda0`(mutableMapOf, 1))
        }
        // A LinkedHashMap keeps the query parameters in the order they were collected, so they
        // appear in the URL in that same order.
        val linkedHashMap = LinkedHashMap<String?, String?>()
        val hashMap = HashMap<String?, String?>()
        val str = mutableMapOf.mQrRecognizerFactory as String?
        for ((key, value) in mutableMapOf.mCameraIsOpen as HashMap<*, *>) {
            linkedHashMap.put(key as String?, value as String?)
        }
        for ((key, value) in mutableMapOf.mQrResultAdapter as HashMap<*, *>) {
            hashMap.put(key as String?, value as String?)
        }
        val url: String?
        if (TextUtils.isEmpty(str)) {
            url = null
        }
        else {
            val builder = Uri.parse(str).buildUpon()
            for ((key, value2) in linkedHashMap) {
                // Parameters with null values are skipped instead of written as empty values.
                // Example: base "x" with a=1 and b=null gives "x?a=1".
                if (value2 != null) {
                    builder.appendQueryParameter(key, value2)
                }
            }
            url = builder.build().toString()
        }
        callback = url
    }

    /**
     * Forwards the login result to the LoginResponse in holder. A null holder makes the call do
     * nothing.
     */
    override fun call(userInfo: PortalUserInfo?, error: PortalAuthError?) {
        val callback = holder as LoginResponse? ?: return
        // When the SelectionBoundary in callback reports isRtl, the delegate is dropped and this
        // result is not delivered. Every later call then returns at the null check above.
        if ((this.callback as SelectionBoundary).isRtl) {
            holder = null
            return
        }
        callback.call(userInfo, error)
    }

    /**
     * Gets the tab content on the main dispatcher (immediate, so it runs in place when already on
     * the main thread) and returns Success only for web-page content with a non-null body.
     * Anything else is logged as a service error and returned as Error.
     */
    suspend fun extractContent(): PageContentExtractState {
        try {
            val builder = callback as AlertDialogBuilder
            @Suppress("UNCHECKED_CAST")
            val content = withContext(
                Dispatchers.Main.immediate,
                `FlowUtils$collect$1`(builder, null, 16) as suspend CoroutineScope.() -> TabContent?
            )
            val webPageContent = content as? `TabContent$WebPageContent`
            val pageContent = webPageContent?.content
            if (pageContent != null) {
                return `PageContentExtractState$Success`(pageContent)
            }
            // If holder is not a RedirLogReporterWrapper this cast throws, and the generic catch
            // below turns that into an Error result.
            holder as RedirLogReporterWrapper
            val lambda = `MetricaClidProvider$$ExternalSyntheticLambda1`(content, this)
            RedirLogReporter.logServiceError(
                "yazeka_ask_page",
                "yazeka_ask_page_content_is_null",
                "ask page content is null",
                null,
                lambda
            )
            return `PageContentExtractState$Error`(Exception("Failed to extract page content"))
        }
        catch (e: CancellationException) {
            throw e
        }
        catch (e: Throwable) {
            // Every other failure, including one thrown while getting the content, is wrapped in a
            // new Exception and returned, never thrown.
            return `PageContentExtractState$Error`(Exception(e))
        }
    }

    /**
     * Turns the current article view mode into a report label. A null mode (mapped to -1) and
     * mapping 1 give "short", mapping 2 gives "long", and any other mapping throws
     * NoWhenBranchMatchedException, which reaches the caller.
     */
    fun articleViewModeIfPresent(): String {
        val viewModeInfoProvider = (this.callback as ProviderImpl).get() as SummarizationActiveViewModeInfoProvider
        val currentArticleViewMode = viewModeInfoProvider.currentArticleViewMode
        val i = if (currentArticleViewMode == null) {
            -1
        }
        else {
            `SummarizationReaderReporter$WhenMappings`.`$EnumSwitchMapping$0`[currentArticleViewMode.ordinal]
        }
        if (i != -1 && i != 1) {
            if (i == 2) {
                return "long"
            }
            throw NoWhenBranchMatchedException()
        }
        return "short"
    }

    fun calculateInsets(): StoriesInsets {
        val activity = callback as Activity
        // The insets come from the decor view of the activity in callback, so the window must
        // already have its decor view. The mask 519 picks which inset types are combined.
        val rootWindowInsets = _Lifecycles.getRootWindowInsetsCompat(activity.getWindow().getDecorView())
        val insets = rootWindowInsets.getInsets(519)
        // StoriesInsets takes its values in the order top, bottom, left, right, not left, top,
        // right, bottom; keep this order when changing the call.
        val storiesInsets = StoriesInsets(insets.top, insets.bottom, insets.left, insets.right)
        return storiesInsets
    }

    /**
     * Delivers the stop-streaming result. The event is logged on every call, but the continuation
     * is resumed only if the bridge's pending continuation is the exact one held here.
     */
    override fun call(value: Boolean) {
        val result = this.callback as YazekaChatJsApiBridge
        result.logEvent()
        val continuation = result.stopStreamingContinuation
        val c = holder as CancellableContinuation<*>
        if (continuation == c) {
            // Clearing the pending continuation before resuming means a second call with the same
            // holder fails the check above and never resumes it again. A call from an older
            // request, whose continuation was already replaced, only logs.
            result.stopStreamingContinuation = null
            @Suppress("UNCHECKED_CAST")
            Continuations.resumeIfActive(c as CancellableContinuation<Boolean>, value)
        }
    }

    /**
     * Closes hidden tabs at once if the browser process is ready. Otherwise it registers a loading
     * listener bound to the navigator, and nothing is closed during this call.
     */
    fun closeAllHiddenTabs() {
        val navigatorImpl = this.callback as ChatListTabNavigatorImpl
        val browserLoadingController = navigatorImpl.browserLoadingController
        if (browserLoadingController.isBrowserProcessReady) {
            navigatorImpl.tabsRestoreController.closeAllHiddenTabs()
        }
        else {
            browserLoadingController.addLoadingListener(
                `ChatListTabNavigatorImpl$openNtp$$inlined$doOnBrowserProcessReady$1`(navigatorImpl, 1)
            )
        }
    }

    fun closeTab(
        preCloseTabState: TabSavableData,
        lastTabBeingClosed: TabSavableData?
    ) {
        // In the SessionModel2Impl path the tab leaves insertedTabs during this call, while the
        // rest of the close runs later in the background coroutine.
        val sessionModelImpl = holder as Optional<*>
        val implValue = sessionModelImpl.value
        if (implValue != null) {
            val result = implValue as SessionModel2Impl
            result.insertedTabs.remove(preCloseTabState.id)
            val backgroundScope = result.backgroundScope
            @Suppress("UNCHECKED_CAST")
            backgroundScope.launch(
                block = `SessionModel2Impl$closeTab$1`(result, preCloseTabState, lastTabBeingClosed, null)
                    as suspend CoroutineScope.() -> Unit
            )
            val finishOnCloseTabHolder = result.finishOnCloseTabHolder
            // Checked while still on the calling thread, so once this returns the closed tab is no
            // longer the one that finishes the activity on close.
            if (finishOnCloseTabHolder.shouldFinishFor(preCloseTabState)) {
                finishOnCloseTabHolder.value = null
            }
        }
        else {
            (((this.callback as Optional<*>).get()) as SessionServiceImpl).closeTab(
                preCloseTabState,
                lastTabBeingClosed
            )
        }
    }

    fun closeTabs(
        saveTabStates: ArrayList<TabSavableData>,
        unsaveExpectedTab: TabSavableData?
    ) {
        // Both paths close the tabs in list order and use the same expected tab for each. An empty
        // list still launches one coroutine in the SessionModel2Impl path but does nothing in the
        // service path.
        val sessionHolder = holder as Optional<*>
        val implValue = sessionHolder.value
        if (implValue != null) {
            val result = implValue as SessionModel2Impl
            // The ids are copied into a new list before launching, so later changes to the
            // caller's list do not affect the background work.
            val saveTabStateIds = ArrayList<UUID>(saveTabStates.size)
            val iterator = saveTabStates.iterator()
            while (iterator.hasNext()) {
                saveTabStateIds.add(iterator.next().id)
            }
            val unsaveExpectedTabId = unsaveExpectedTab?.id
            val iterator2 = saveTabStateIds.iterator()
            while (iterator2.hasNext()) {
                result.insertedTabs.remove(iterator2.next())
            }
            val backgroundScope = result.backgroundScope
            @Suppress("UNCHECKED_CAST")
            backgroundScope.launch(
                block = `SessionModel2Impl$closeTabs$2`(result, saveTabStateIds, unsaveExpectedTabId, null, 0)
                    as suspend CoroutineScope.() -> Unit
            )
        }
        else {
            // The service has no batch close, so each tab goes through its own closeTab call with
            // the same unsaveExpectedTab.
            val sessionService = ((this.callback as Optional<*>).get()) as SessionServiceImpl
            val iterator3 = saveTabStates.iterator()
            while (iterator3.hasNext()) {
                val tab = iterator3.next()
                sessionService.closeTab(tab, unsaveExpectedTab)
            }
        }
    }

    /**
     * Creates a tab next to [followsId]: after it when [insertAfter] is set, before it otherwise.
     * Without [followsId] the tab goes to the end.
     */
    fun createTab(
        creationData: TabCreationData,
        followsId: TabSavableData?,
        mState: TabState?,
        isActiveTab: Boolean,
        isFinishOnCloseTab: Boolean,
        insertAfter: Boolean
    ): TabSavableData {
        // Both paths follow one rule for the finish-on-close tab: the new tab takes that role when
        // isFinishOnCloseTab is set, the role is cleared when the new tab has no parent, and
        // otherwise the current holder stays.
        val sessionHolder = holder as Optional<*>
        val implValue = sessionHolder.value
        if (implValue != null) {
            val result = implValue as SessionModel2Impl
            val finishOnCloseTabHolder = result.finishOnCloseTabHolder
            val parentTab = creationData.parent
            if (insertAfter) {
                DBUtilApp.assertsAreIgnored()
                DBUtilApp.assertsAreIgnored()
                // The duplicate check runs before any state changes, so if it throws, neither the
                // holder nor the scope has been touched.
                result.checkDuplicate(creationData)
                val mutableSaveTabState = MutableTabSavableData(creationData)
                if (isFinishOnCloseTab) {
                    finishOnCloseTabHolder.value = mutableSaveTabState
                }
                else if (parentTab == null) {
                    finishOnCloseTabHolder.value = null
                }
                val backgroundScope = result.backgroundScope
                @Suppress("UNCHECKED_CAST")
                backgroundScope.launch(
                    block = `SessionModel2Impl$createTabAfter$3`(result, mutableSaveTabState, followsId, isActiveTab, null, 0)
                        as suspend CoroutineScope.() -> Unit
                )
                // The new tab data is returned before the background coroutine has run; callers
                // get it at once, but the model's own update of its tab order comes later. The
                // last argument, 0 here and 1 below, is the only difference between the
                // insert-after and insert-before paths.
                return mutableSaveTabState
            }
            DBUtilApp.assertsAreIgnored()
            DBUtilApp.assertsAreIgnored()
            result.checkDuplicate(creationData)
            val mutableSaveTabState = MutableTabSavableData(creationData)
            if (isFinishOnCloseTab) {
                finishOnCloseTabHolder.value = mutableSaveTabState
            }
            else if (parentTab == null) {
                finishOnCloseTabHolder.value = null
            }
            val backgroundScope = result.backgroundScope
            @Suppress("UNCHECKED_CAST")
            backgroundScope.launch(
                block = `SessionModel2Impl$createTabAfter$3`(result, mutableSaveTabState, followsId, isActiveTab, null, 1)
                    as suspend CoroutineScope.() -> Unit
            )
            return mutableSaveTabState
        }
        val sessionService = ((this.callback as Optional<*>).get()) as SessionServiceImpl
        val mAccessOrder = sessionService.mAccessOrder
        val mTabSessions = sessionService.mTabSessions
        val tabId = creationData.id
        val mInitialState = creationData.initialState
        val timeCreated = creationData.timeCreated
        val applicationId = creationData.applicationId
        // The service-side arguments carry only id, application id and creation time; the initial
        // state goes straight to the TabSession constructor.
        val createParams = TabArguments()
        createParams.id = tabId
        createParams.applicationId = applicationId
        createParams.createTime = timeCreated
        val parentTab = creationData.parent
        if (insertAfter) {
            if (parentTab != null) {
                mTabSessions.contains(parentTab)
            }
            if (followsId != null) {
                mTabSessions.contains(followsId)
            }
            Looper.myLooper()
            val result3 = TabSession(parentTab as TabSession?, createParams, mInitialState)
            var tabSession: TabSession? = null
            // A non-null mState is stored on the tab that is active before this call; that tab is
            // then passed to insertTab as the one whose state changed. This step assumes an active
            // tab exists.
            if (mState != null) {
                val activeTab = sessionService.mActiveTab
                activeTab.mState = mState
                tabSession = activeTab
            }
            // The new tab becomes active when nothing was active yet or when the caller asks for
            // it, and addTab below is given the active tab as it stands after this step.
            if (sessionService.mActiveTab == null || isActiveTab) {
                sessionService.mActiveTab = result3
            }
            if (isFinishOnCloseTab) {
                sessionService.mFinishOnCloseTab = result3
            }
            else if (parentTab == null) {
                sessionService.mFinishOnCloseTab = null
            }
            followsId as TabSession?
            mAccessOrder.addTab(result3, sessionService.mActiveTab, isActiveTab)
            if (followsId == null) {
                // With no followsId the tab is appended: its previous neighbour is the current
                // last tab (null for an empty list) and it has no next neighbour.
                val tabSession5: TabSavableData? = if (!mTabSessions.isEmpty()) {
                    mTabSessions[mTabSessions.size - 1] as TabSavableData
                }
                else {
                    null
                }
                mTabSessions.add(result3)
                sessionService.insertTab(result3, parentTab, tabSession5, null, sessionService.mActiveTab, tabSession)
                return result3
            }
            // Inserts directly after followsId. Example: [A, B, C] with followsId B gives index 1,
            // so the tab goes to index 2, the list becomes [A, B, N, C], and insertTab gets B and
            // C as neighbours. If followsId is absent, indexOf returns -1 and the tab goes first.
            val indexOf = mTabSessions.indexOf(followsId)
            val nextIndex = indexOf + 1
            val nextTab: TabSavableData? = if (mTabSessions.size > nextIndex) {
                mTabSessions[nextIndex] as TabSavableData
            }
            else {
                null
            }
            mTabSessions.add(nextIndex, result3)
            sessionService.insertTab(result3, parentTab, followsId, nextTab, sessionService.mActiveTab, tabSession)
            return result3
        }
        if (parentTab != null) {
            mTabSessions.contains(parentTab)
        }
        if (followsId != null) {
            mTabSessions.contains(followsId)
        }
        Looper.myLooper()
        val result3 = TabSession(parentTab as TabSession?, createParams, mInitialState)
        var tabSession: TabSession? = null
        if (mState != null) {
            val activeTab = sessionService.mActiveTab
            activeTab.mState = mState
            tabSession = activeTab
        }
        if (sessionService.mActiveTab == null || isActiveTab) {
            sessionService.mActiveTab = result3
        }
        if (isFinishOnCloseTab) {
            sessionService.mFinishOnCloseTab = result3
        }
        else if (parentTab == null) {
            sessionService.mFinishOnCloseTab = null
        }
        followsId as TabSession?
        mAccessOrder.addTab(result3, sessionService.mActiveTab, isActiveTab)
        if (followsId == null) {
            val tabSession5: TabSavableData? = if (!mTabSessions.isEmpty()) {
                mTabSessions[mTabSessions.size - 1] as TabSavableData
            }
            else {
                null
            }
            mTabSessions.add(result3)
            sessionService.insertTab(result3, parentTab, tabSession5, null, sessionService.mActiveTab, tabSession)
            return result3
        }
        // Inserts directly before followsId. Example: [A, B, C] with followsId B gives index 1 and
        // neighbour A, and the list becomes [A, N, B, C]. When followsId is first, the previous
        // neighbour is null; when it is absent, add(-1, …) throws IndexOutOfBoundsException.
        val indexOf3 = mTabSessions.indexOf(followsId)
        val tabSession4: TabSavableData? = if (indexOf3 > 0) {
            mTabSessions[indexOf3 - 1] as TabSavableData
        }
        else {
            null
        }
        mTabSessions.add(indexOf3, result3)
        sessionService.insertTab(result3, parentTab, tabSession4, followsId, sessionService.mActiveTab, tabSession)
        return result3
    }

    override fun getInsets(): LiveData<*> {
        // Returns the same live data the classId 25 constructor created, so every observer shares
        // one insets stream.
        return holder as MutableLiveData<*>
    }

    override fun getTitle(): String {
        // Purpose 1 gets the confirm-by-PIN title; any other value gets the unlock-by-PIN title.
        return if ((holder as DialogPurposeProvider).puprose == 1) {
            (callback as Activity).getString(R.string.bro_passman_confirm_by_pin_activity_title)
        }
        else {
            (callback as Activity).getString(R.string.bro_passman_unlock_by_pin_screen_title)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getVisibilityState(): SafeImmutableLiveData<Boolean> {
        // Returns a read-only view of the SafeLiveData in callback, so observers cannot change the
        // visibility themselves; for classId 20 it starts as false.
        return (callback as SafeLiveData<Boolean>).toImmutable()
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    fun logFatalServiceError(
        service: String,
        errorId: String,
        message: String,
        errorLevel: ErrorLevel,
        consumer: Consumer<*>
    ) {
        // Once RedirLogReporter.sReporter exists the error is logged on the calling thread. Before
        // that, the call is wrapped in a runnable bound to this instance and handed to the RTM
        // threading strategy's blocking runner.
        if (RedirLogReporter.sReporter != null) {
            RedirLogReporter.logServiceError(service, errorId, message, errorLevel, consumer)
        }
        else {
            val runnable = `RememberSaveableKt$$ExternalSyntheticLambda0`(this, service, errorId, message, errorLevel, consumer)
            val result2 = RTMThreadUtils.threadingStrategy
            // Both branches use runOnRTMThreadBlocking; they differ only in the mode passed to
            // InvokingRunnable, 0 when a dedicated RTM thread is enabled and 1 otherwise.
            if (result2.isDedicatedThreadEnabled) {
                val rtmRunnable = InvokingRunnable(runnable, 0)
                result2.runOnRTMThreadBlocking(rtmRunnable)
            }
            else {
                val rtmRunnable = InvokingRunnable(runnable, 1)
                result2.runOnRTMThreadBlocking(rtmRunnable)
            }
        }
    }

    // The article content listener role (onCacheContent, onChaptersContent, onErrorContent,
    // onFinishContent, onHasChaptersContent, onLoadingContent, onProcessingContent,
    // onReaderButtonContent, onStartContent, onThesesContent, onTitleContent) moved, bodies unchanged, to
    // com.yandex.browser.summarization.internal.ui.SummarizationArticleContentListener.

    override fun onFailure(t: Throwable) {
        // classId 17 ignores failures. For other ids, the tab colour goes back to -1 and item data
        // is reported changed only when the colour actually changes, so repeated failures notify
        // at most once.
        if (this.classId != 17) {
            val installManager = holder as InstallManager
            val result2 = installManager.mSplashLauncher as TabHelper
            if (result2.mColor != -1) {
                result2.mColor = -1
                result2.notifyItemDataChanged()
            }
        }
    }

    fun onLoadUrl(params: LoadUriParams) {
        val searchQuery = params.mSearchQuery
        // A load counts as a search when it has a non-empty search query or when its target passes
        // the UrlUtils search-URL check.
        if ((searchQuery != null && searchQuery.length != 0) || UrlUtils.isYandexSearchUrl(params.mTarget.toString())) {
            val futureAction = this.callback as Optional<*>
            // The idle task is queued only when the Optional in callback has a value, but the
            // search event below is logged either way.
            if (futureAction.isPresent) {
                val activity = holder as ActivityIdleTaskScheduler
                activity.addTask(`BarrierHolder$AppsFlyerSearchIdleTask`(this))
            }
            val reporterWrapper = ReportManager.getReporter("main")
            Config.isSearchApp()
            reporterWrapper.logEvent("search_serp_app")
        }
    }

    override fun onReady(impl: WebViewImpl) {
        val useCase = callback as `RecordingRunnable$$ExternalSyntheticLambda0`
        // The 3-D Secure web view is built around the ready WebViewImpl using the context in
        // holder, then handed to the callback.
        val card = BroCard3DSWebView(holder as Context, impl)
        useCase.invoke(card)
    }

    override fun onSuccess(t: Any?) {
        // classId 17 passes the favicon bitmap and colour for the stored URL to the receiver in
        // callback and skips the colour logic below.
        if (classId == 17) {
            val info = t as DashboardInfoOld
            val faviconReceiver = this.callback as ProvidedValue
            val url = holder as DashboardUrl
            faviconReceiver.onFaviconReceived(info.getBestBitmap(url), info.getExistingFavIconColor(url))
            return
        }
        val info = t as DashboardInfoOld
        val installManager = holder as InstallManager
        val obj = installManager.mExecutor as DashboardUrl?
        val url = callback as DashboardUrl?
        if (!Objects.equals(obj, url)) {
            val currentUrl = installManager.mExecutor as DashboardUrl?
            if (currentUrl != null) {
                currentUrl.mUnifiedUrl.originUrl
            }
            if (url != null) {
                url.mUnifiedUrl.originUrl
            }
            return
        }
        // Prefers the background colour and falls back to the favicon colour; if neither exists
        // the colour becomes -1. Example: both null with mColor already -1 causes no notification.
        val color = info.getBgColorOrDefault(url) ?: info.getExistingFavIconColor(url)
        val tabHelper = installManager.mSplashLauncher as TabHelper
        val selected = color ?: -1
        if (tabHelper.mColor != selected) {
            tabHelper.mColor = selected
            tabHelper.notifyItemDataChanged()
        }
    }

    override fun onURLFetchComplete(fetcher: UrlFetcher) {
        (holder as JustAdapterDelegate).plugins
        // An unsuccessful response skips parsing; startupInfo stays null and the request is
        // rescheduled below.
        val successfulResponse = HtmlUtilsApp.isSuccessfulResponse(fetcher)
        var startupInfo: StartupInfo? = null
        if (successfulResponse) {
            val xmlStream = ByteArrayInputStream(fetcher.getResponse())
            try {
                val parserFactory = XmlPullParserFactory.newInstance()
                // Namespace awareness is off, so tag names are matched exactly as written in the
                // response.
                parserFactory.isNamespaceAware = false
                val xpp = parserFactory.newPullParser()
                xpp.setInput(xmlStream, null)
                var eventType = xpp.eventType
                var startupInfo2: StartupInfo? = null
                // Only start tags are handled and every other event is skipped. The StartupInfo is
                // created at the first start tag, so a response with only a root element still
                // yields an object, but one with no search token.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType != XmlPullParser.START_TAG) {
                        eventType = xpp.next()
                        continue
                    }
                    if (startupInfo2 == null) {
                        startupInfo2 = StartupInfo()
                    }
                    val name = xpp.name
                    when (name) {
                        "switch_search_widget_to_yandex" -> {
                            val result2 = Uris.getTextFromChildlessTag(xpp, name)
                            try {
                                // Exactly "1" gives true, any other integer gives false, and a
                                // non-numeric value leaves the earlier value in place.
                                startupInfo2.mChangeSearchEngine = Integer.parseInt(result2) == 1
                            }
                            catch (e: NumberFormatException) {
                                // a malformed value leaves the field unchanged
                            }
                        }
                        "brand_id" -> {
                            startupInfo2.mBrandId = Uris.getTextFromChildlessTag(xpp, name)
                        }
                        "clid" -> {
                            val attributeValue = xpp.getAttributeValue(null, "type")
                            // Clids and hosts are keyed by their type attribute, so a repeated
                            // type overwrites the earlier entry, and a missing attribute gives a
                            // null key.
                            startupInfo2.mClids.put(attributeValue, Uris.getTextFromChildlessTag(xpp, name))
                        }
                        "host" -> {
                            val attributeValue = xpp.getAttributeValue(null, "type")
                            startupInfo2.mQueryHosts.put(attributeValue, Uris.getTextFromChildlessTag(xpp, name))
                        }
                        "uuid" -> startupInfo2.mUuid = Uris.getTextFromChildlessTag(xpp, name)
                        "device_id" -> startupInfo2.mDeviceId = Uris.getTextFromChildlessTag(xpp, name)
                        "error" -> {
                            // An error tag throws inside the parse; the outer catch then leaves
                            // startupInfo null, so the request is rescheduled.
                            val message = "Can't fetch data. Error code - " + xpp.getAttributeValue(null, "code")
                            throw RuntimeException(message)
                        }
                        "search_token" -> startupInfo2.mSearchToken = Uris.getTextFromChildlessTag(xpp, name)
                        "speech_kit" -> {
                            // Rebuilds the speech kit section as text: nested start tags are
                            // written out through XmlStartupInfoParser.dumpTag until the next end
                            // tag or the end of the document, and the whole result is wrapped in
                            // speech_kit open and close markers.
                            val stringBuilder = StringBuilder("<speech_kit>")
                            var next = xpp.next()
                            while (next != XmlPullParser.END_TAG && next != XmlPullParser.END_DOCUMENT
                                && "</speech_kit>" != xpp.name) {
                                if (next == XmlPullParser.START_TAG) {
                                    XmlStartupInfoParser.dumpTag(xpp, stringBuilder)
                                }
                                next = xpp.next()
                            }
                            startupInfo2.mSpeechKitData = stringBuilder.append("</speech_kit>").toString()
                        }
                        "country" -> {
                            // A missing reliable attribute means false, "1" means true, another
                            // integer means false, and a malformed value leaves the earlier value
                            // unchanged.
                            val country = xpp.getAttributeValue(null, "reliable")
                            if (country != null) {
                                try {
                                    startupInfo2.mReliable = Integer.parseInt(country) == 1
                                }
                                catch (e: NumberFormatException) {
                                }
                            }
                            else {
                                startupInfo2.mReliable = false
                            }
                            startupInfo2.mCountry = Uris.getTextFromChildlessTag(xpp, name)
                        }
                        "placement_id" -> {
                            // Only a placement whose type is native_ad is kept; other placement
                            // types are read past without being stored.
                            if (xpp.getAttributeValue(null, "type") == "native_ad") {
                                startupInfo2.mNativeAdPlacement = Uris.getTextFromChildlessTag(xpp, name)
                            }
                        }
                        "position_to_show" -> {
                            // Latitude, longitude and zoom are parsed independently, so one
                            // malformed attribute leaves only its own field unchanged while the
                            // others are still set.
                            val latStr = xpp.getAttributeValue(null, "lat")
                            if (latStr != null) {
                                try {
                                    startupInfo2.mLatitude = latStr.toDouble()
                                }
                                catch (e: NumberFormatException) {
                                }
                            }
                            val lonStr = xpp.getAttributeValue(null, "lon")
                            if (lonStr != null) {
                                try {
                                    startupInfo2.mLongitude = lonStr.toDouble()
                                }
                                catch (e: NumberFormatException) {
                                }
                            }
                            val zoomStr = xpp.getAttributeValue(null, "zoom_id")
                            if (zoomStr != null) {
                                try {
                                    startupInfo2.mZoom = Integer.parseInt(zoomStr)
                                }
                                catch (e: NumberFormatException) {
                                }
                            }
                        }
                        else -> {
                        }
                    }
                    eventType = xpp.next()
                }
                // The parsed result is published only after the whole document has been read. Any
                // exception, including the error tag, leaves startupInfo null, so a partial parse
                // is never used.
                startupInfo = startupInfo2
            }
            catch (event: Exception) {
            }
        }
        // A result without a search token is treated like a parse failure and only schedules
        // another request. A full result clears the pending request, stores the result with the
        // current time, and then notifies observers.
        val lang = callback as StartupInfoProvider
        if (startupInfo != null) {
            if (startupInfo.mSearchToken == null) {
                IllegalArgumentException("Search token is empty")
                lang.scheduleRequest()
            }
            else {
                lang.removePendingRequest()
                lang.mResult = startupInfo
                lang.mLastRequestDate = System.currentTimeMillis()
                lang.`notifyObservers$3`()
            }
        }
        else {
            Exception("Can't parse data")
            lang.scheduleRequest()
        }
    }

    /**
     * The answer metadata is used only in input mode. With metadata the dialog opens in FROM_CLOUD
     * mode, otherwise in DEFAULT mode; a non-empty command opens a SKILL dialog with that command
     * as skill id, otherwise a regular dialog.
     */
    override fun openFullAlice(cmd: String?, source: String?, inputMode: Boolean, metaData: Answer?, restoreKbd: Boolean) {
        var metaData: Answer? = metaData
        if (!inputMode) {
            metaData = null
        }
        val mode: DialogOpenMode = if (metaData != null) DialogOpenMode.FROM_CLOUD else DialogOpenMode.DEFAULT
        val context1 = (holder as QrRecognizerFactoryImpl).context
        val dialogParams = if (cmd != null && cmd.length != 0) DialogType.SKILL else DialogType.ALICE
        val dialogLaunchParams = DialogLaunchParams()
        dialogLaunchParams.openMode = mode
        dialogLaunchParams.skillId = cmd
        dialogLaunchParams.dialogType = dialogParams
        dialogLaunchParams.answer = metaData
        dialogLaunchParams.source = source
        val intent = Intent(context1, BroAliceActivity::class.java)
        // setFlags replaces all flags, so calling it twice with 65536 leaves only that value
        // before the extras are added.
        intent.setFlags(65536)
        intent.setAction("com.yandex.alicenger.Alice.OPEN")
        intent.setFlags(65536)
        intent.replaceExtras(dialogLaunchParams.toBundle())
        // A context that is not an Activity gets the extra flags 0x14000000 OR-ed onto the
        // existing ones before the start.
        if (!(context1 is Activity)) {
            intent.setFlags(0x14000000 or intent.getFlags())
        }
        // The keyboard preference is written before the activity starts, so it is already false
        // when the dialog starts.
        if (restoreKbd) {
            val preferences = (AliceLib.getInstance(callback as Application).mConfiguration.mPreferences
                as DefaultAlicePreferences)
            preferences.mPreferencesProvider.setValue("should_restore_keyboard", false)
        }
        context1.startActivity(intent)
    }

    /**
     * Excludes the tab with the held id from its folder. Nothing happens when the exclusion
     * controller is absent or the adapter reports position -1 for an unknown id, and it returns
     * true in every case.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val tabGridAccessibilityController = callback as TabGridAccessibilityController
        val newFolderTabId = holder as UUID
        val value = tabGridAccessibilityController.exclusionController.value
        if (value != null) {
            val exclusionControllerProvider = value as Provider<*>
            val tabPosition = tabGridAccessibilityController.adapter.getPositionById(newFolderTabId)
            if (tabPosition != -1) {
                (exclusionControllerProvider.get() as TabFolderExclusionController).exclude(tabPosition)
            }
        }
        return true
    }

    override fun run(operation: Operation) {
        // Each operation is wrapped with this instance and queued on the classId 29 pool, so run
        // returns before the operation executes.
        val pool = holder as ThreadPoolExecutor
        val invoke = PopupBubbleRunnable(15, this, operation)
        pool.submit(invoke)
    }

    fun saveTabState(setState: TabUpdateData): TabSavableData {
        val sessionHolder = holder as Optional<*>
        val implValue = sessionHolder.value
        // In the SessionModel2Impl path the update is launched in the background and a new
        // MutableTabSavableData built from the update is returned at once, before that work runs.
        if (implValue != null) {
            val result = implValue as SessionModel2Impl
            val backgroundScope = result.backgroundScope
            @Suppress("UNCHECKED_CAST")
            backgroundScope.launch(
                block = `SessionService2Impl$delete$2`(result, setState, null, 26)
                    as suspend CoroutineScope.() -> Unit
            )
            val mutableSaveTabState = MutableTabSavableData(setState)
            return mutableSaveTabState
        }
        val sessionService = ((this.callback as Optional<*>).get()) as SessionServiceImpl
        val preEditTabData2 = setState.currentData
        val newTabState = setState.newTabState
        Looper.myLooper()
        sessionService.mTabSessions.contains(preEditTabData2)
        (preEditTabData2 as TabSession).mState = newTabState
        sessionService.saveActiveState(sessionService.mActiveTab, preEditTabData2)
        return preEditTabData2
    }

    fun sessionId(): String {
        // Returns "" when there is no session handle or the handle holds no UUID, and the UUID's
        // string form otherwise.
        val sessionHandle = (holder as SummarizationSessionControllerImpl).sessionHandle
        var value: UUID? = null
        if (sessionHandle != null) {
            value = sessionHandle.outer as UUID?
        }
        return value?.toString() ?: ""
    }

    fun showReloadSnackbar() {
        val mOfflineErrorSnackbar = holder as YandexSnackbar
        // Skips show() while the snackbar is already visible, so repeated calls do not restart it.
        if (!mOfflineErrorSnackbar.systemSnackbar.isShown()) {
            mOfflineErrorSnackbar.show()
        }
    }

    fun switchToTab(
        followsId: TabSavableData,
        expectedTab: TabSavableData?,
        mState: TabState?,
        isFinishOnCloseTab: Boolean
    ) {
        val sessionHolder = holder as Optional<*>
        val implValue = sessionHolder.value
        // The SessionModel2Impl path hands all arguments to its own switchToTab; the service path
        // below does the switch itself.
        if (implValue != null) {
            val result = implValue as SessionModel2Impl
            result.switchToTab(followsId, expectedTab, mState, isFinishOnCloseTab)
        }
        else {
            val sessionService = ((this.callback as Optional<*>).get()) as SessionServiceImpl
            Looper.myLooper()
            sessionService.mTabSessions.contains(followsId)
            // The tab that is active before the switch receives mState, and is later passed to
            // saveActiveState as the previous tab. When no tab was active, this step is skipped.
            val preEditActiveTabData: TabSession? = sessionService.mActiveTab
            if (preEditActiveTabData != null) {
                preEditActiveTabData.mState = mState
            }
            val activeTabData = followsId as TabSession
            sessionService.mActiveTab = activeTabData
            // Unlike createTab, a switch always either makes the target the finish-on-close tab or
            // clears the role; it never keeps an earlier holder.
            sessionService.mFinishOnCloseTab = if (isFinishOnCloseTab) activeTabData else null
            sessionService.saveActiveState(activeTabData, preEditActiveTabData)
            sessionService.mAccessOrder.setActive(activeTabData)
        }
    }

    fun updateFolderIdForTabs(tabIds: AbstractList<*>, newFolderId: UUID?) {
        val sessionHolder = holder as Optional<*>
        val implValue = sessionHolder.value
        // With a SessionModel2Impl, the folder change for all given ids runs in one background
        // coroutine, and this method returns before it is applied.
        if (implValue != null) {
            val result = implValue as SessionModel2Impl
            val backgroundScope = result.backgroundScope
            @Suppress("UNCHECKED_CAST")
            backgroundScope.launch(
                block = `ScreenController$show$1`(result, tabIds, newFolderId, null, 6)
                    as suspend CoroutineScope.() -> Unit
            )
        }
        else {
            (this.callback as Optional<*>).get() as SessionServiceImpl
        }
    }

}
