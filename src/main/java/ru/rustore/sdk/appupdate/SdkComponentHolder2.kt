package ru.rustore.sdk.appupdate

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import coil.ImageLoader
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory
import com.google.android.exoplayer2.source.hls.playlist.YandexHlsPlaylistParser
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.material.textfield.`TextInputLayout$2`
import com.google.common.util.concurrent.LazyLogger
import com.vk.push.common.Logger
import com.vk.push.core.retry.RequestRetryComponent
import com.yandex.alice.icon.AliceIconComponent
import com.yandex.alice.icon.AliceIconPreferences
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.android.common.logger.Log
import com.yandex.android.log.`SessionLoggerImpl$5`
import com.yandex.android.websearch.net.Request
import com.yandex.android.websearch.net.`Request$LogCallback`
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.utils.ExternalOptional
import com.yandex.android.websearch.util.Safe
import com.yandex.divpro.FailReason
import com.yandex.payment.sdk.ui.view.card.`CvnInput$$ExternalSyntheticLambda4`
import com.yandex.suggest.omnibox.Omnibox
import com.yandex.yazeka.R
import flex.command.Command
import flex.utils.kotlin.CoroutinesDispatchers
import java.util.PriorityQueue
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicLong
import kotlin.text.`Regex$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import org.chromium.base.SafeAlertDialog
import org.chromium.chrome.browser.login.ChromeHttpAuthHandler
import org.chromium.components.browser_ui.http_auth.`LoginPrompt$$ExternalSyntheticLambda1`
import org.chromium.components.browser_ui.widget.text.AlertDialogEditText
import org.chromium.ui.widget.`ToastManager$$ExternalSyntheticLambda0`
import org.chromium.ui.widget.`ToastManager$$ExternalSyntheticLambda1`
import org.chromium.url.GURL
import org.zaldaren.compound.`MviStore$createIntentHandler$1`
import ru.rustore.sdk.appupdate.model.InstallState
import ru.rustore.sdk.pushclient.logger.PushLoggers
import ru.rustore.sdk.pushclient.retry.PushRequestRetryComponent
import ru.rustore.sdk.pushclient.subject.FilteredObservable
import ru.rustore.sdk.pushclient.subject.SubjectObserver
import ru.rustore.sdk.pushclient.usecase.PushClientActions
import ru.rustore.sdk.pushclient.wrapper.CallbackWrapper
import ru.rustore.sdk.pushclient.wrapper.PushTokenDataSource
import ru.rustore.sdk.reactive.backpressure.processor.BufferDropLastEmitProcessor
import ru.rustore.sdk.reactive.core.Dispatcher
import ru.rustore.sdk.reactive.core.Dispatchers
import ru.rustore.sdk.reactive.core.DispatchersPlugin
import ru.rustore.sdk.reactive.core.Disposable
import ru.rustore.sdk.reactive.core.errorStub
import ru.rustore.sdk.reactive.observable.ObservableObserver
import ru.rustore.sdk.reactive.observable.ObservableSubscribeObserver
import ru.rustore.sdk.reactive.single.SingleFlatMap
import ru.rustore.sdk.reactive.single.SingleFrom
import ru.rustore.sdk.reactive.single.SingleSubscribeObserver
import ru.rustore.sdk.reactive.subject.`MutableSubject$SubjectObservable$subscribe$subjectObservableDisposable$1`
import ru.yandex.json.BlockParser
import ru.yandex.mt.translate.ocr.`OcrRecognitionModelImpl$$ExternalSyntheticLambda0`
import ru.yandex.searchlib.ComponentInstaller
import ru.yandex.searchlib.notification.NotificationPreferences
import ru.yandex.searchlib.splash.CommonSplashActivity
import ru.yandex.searchlib.widget.CommonWidgetInstaller
import ru.yandex.searchlib.widget.autoinstall.AppWidgetInstallListener
import ru.yandex.searchlib.widget.autoinstall.AppWidgetUtils
import ru.yandex.searchlib.widget.autoinstall.DelaysInstallCheckBackoff
import ru.yandex.searchplugin.SearchLibWidgetInfoProvider
import ru.yandex.searchplugin.YandexApplicationLib
import ru.yandex.searchplugin.dagger.`MainActivityBottomSheetModule$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.icon.IconVendorInstallScheduler
import ru.yandex.searchplugin.log.ClickLoggerImpl
import ru.yandex.searchplugin.menu.model.api.book.BottomSheetBookPlayer
import ru.yandex.searchplugin.morda.MordaSnackbarController
import ru.yandex.searchplugin.morda.`MordaSnackbarController$Entry`
import ru.yandex.searchplugin.morda.div.AccountUserInfo
import ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkController
import ru.yandex.searchplugin.omnibox.OmniboxObserverImpl
import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.settings.config.ConfigRequest
import ru.yandex.searchplugin.smartcamera.SearchAppSmartCameraOkHttpClientFactory
import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarBackDispatcher
import ru.yandex.searchplugin.snackbar.`YandexSnackbar$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.translate.searchapp.SearchAppTranslateComponentDependencies
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.utils.DialogCancelListener
import ru.yandex.searchplugin.widgets.big.data.apps.AppActivityInfo
import ru.yandex.searchplugin.widgets.promo.WidgetPromoPersistence
import ru.yandex.video.data.PlaybackParameters
import ru.yandex.video.data.dto.JsonConverterImpl
import ru.yandex.video.ott.data.net.impl.OttTrackingApiImpl
import ru.yandex.video.player.impl.cache.StartFromCacheHelper
import ru.yandex.video.player.impl.source.hls.DummyUrlModifier
import ru.yandex.video.player.impl.source.hls.UrlModifier
import ru.yandex.videoplayer.multiplatform.utils.Signal
import melvirix.parser.Parser
import yads.`bl0$$ExternalSyntheticLambda0`
import yads.`mx$$ExternalSyntheticLambda0`
import yads.PictureUploadBlock
import yads.TrackingEventStore

/**
 * Shared holder whose four slots take a different meaning depending on [classId].
 */
class SdkComponentHolder2 : ComponentInstaller, `Request$LogCallback`, HlsPlaylistParserFactory {
    @JvmField
    val classId: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var quaternary: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, classId: Int) {
        this.classId = classId
        primary = first
        secondary = second
        tertiary = third
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, classId: Int) {
        this.classId = classId
        primary = first
        secondary = second
        tertiary = third
        quaternary = fourth
    }

    constructor(blockParser: BlockParser, retryComponent: PushRequestRetryComponent, tokenDataSource: PushTokenDataSource) {
        classId = 5
        val loggerFactory: Logger = PushLoggers.rootLogger
        primary = blockParser
        secondary = retryComponent
        tertiary = tokenDataSource
        quaternary = loggerFactory.createLogger("RegisterPushTokenUseCase")
    }

    constructor(
        jsonConverter: JsonConverterImpl,
        trackingApi: OttTrackingApiImpl,
        eventStore: TrackingEventStore,
        executor: ExecutorService
    ) {
        classId = 23
        primary = trackingApi
        secondary = eventStore
        tertiary = executor
        quaternary = AtomicLong(0L)
    }

    constructor(container: ViewGroup, playerFactory: `MainActivityBottomSheetModule$$ExternalSyntheticLambda0`) {
        classId = 13
        primary = playerFactory
        secondary = lazy(LazyThreadSafetyMode.NONE, `Regex$$ExternalSyntheticLambda0`(8, container, this))
    }

    constructor(
        clientFactory: SearchAppSmartCameraOkHttpClientFactory,
        persistence: WidgetPromoPersistence,
        dispatchers: ApplicationCoroutineDispatchersImpl
    ) {
        classId = 20
        primary = clientFactory
        secondary = persistence
        tertiary = dispatchers
        quaternary = lazy(LazyThreadSafetyMode.NONE, `YandexSnackbar$$ExternalSyntheticLambda0`(this, 5))
    }

    // A main-queue constructor (callback: yads.MainQueueCallback, class id 18) stood here: that type is
    // in no file and no file creates this kind: cut.

    constructor(classId: Int, unused: Boolean) {
        this.classId = classId
    }

    // Cut: the (builder) constructor (kind 4) was a dead copy of the Markdown library's own
    // parser set-up; no file creates it.

    constructor(
        dependencies: SearchAppTranslateComponentDependencies,
        activity: FragmentActivity,
        firstOptional: ExternalOptional,
        secondOptional: ExternalOptional
    ) {
        classId = 21
        quaternary = dependencies
        tertiary = activity
    }

    constructor(
        activity: CommonSplashActivity,
        applicationLib: YandexApplicationLib,
        widgetInfoProvider: SearchLibWidgetInfoProvider,
        notificationPreferences: NotificationPreferences
    ) {
        classId = 9
        primary = activity.applicationContext
        secondary = applicationLib
        tertiary = widgetInfoProvider
        quaternary = notificationPreferences
    }

    constructor(activity: Activity, explanation: String?, url: GURL?, authHandler: ChromeHttpAuthHandler) {
        classId = 1
        primary = authHandler
        val view = LayoutInflater.from(activity).inflate(R.layout.http_auth_dialog, null)
        val usernameView = view.findViewById<AlertDialogEditText>(R.id.username)
        tertiary = usernameView
        val passwordView = view.findViewById<AlertDialogEditText>(R.id.password)
        quaternary = passwordView
        if (url != null) {
            usernameView.setImportantForAutofill(1)
            passwordView.setImportantForAutofill(1)
            usernameView.setUrl(url)
            passwordView.setUrl(url)
        }
        passwordView.setOnEditorActionListener(`CvnInput$$ExternalSyntheticLambda4`(this, 8))
        view.findViewById<TextView>(R.id.explanation).setText(explanation)
        val builder = AlertDialog.Builder(activity, R.style.ThemeOverlay_BrowserUI_AlertDialog)
        builder.setTitle(R.string.login_dialog_title)
        view.setFilterTouchesWhenObscured(true)
        builder.setView(view)
        builder.setPositiveButton(R.string.login_dialog_ok_button_label, `LoginPrompt$$ExternalSyntheticLambda1`(this, 0))
        builder.setNegativeButton(R.string.cancel, `LoginPrompt$$ExternalSyntheticLambda1`(this, 1))
        val cancelListener = DialogCancelListener(this, 14)
        builder.setOnCancelListener(cancelListener)
        val dialog = builder.create()
        secondary = SafeAlertDialog(dialog, 0)
        dialog.delegate.setHandleNativeActionModesEnabled(false)
        (secondary as SafeAlertDialog).alertDialog.window!!.setSoftInputMode(4)
    }

    constructor(classId: Int) {
        this.classId = classId
        when (classId) {
            6 -> {
                primary = Any()
                tertiary = ArrayDeque<Any?>()
                secondary = CopyOnWriteArraySet<Any?>()
                val observer = SubjectObserver(this)
                quaternary = BufferDropLastEmitProcessor(observer, null, 1)
            }
            else -> {
                primary = PriorityQueue(`ToastManager$$ExternalSyntheticLambda0`(0))
                secondary = Handler(Looper.getMainLooper())
                tertiary = if (Build.VERSION.SDK_INT < 30) {
                    CoroutinesDispatchers(`ToastManager$$ExternalSyntheticLambda1`(this, 0))
                } else {
                    CallbackWrapper(`ToastManager$$ExternalSyntheticLambda1`(this, 0))
                }
            }
        }
    }

    constructor(container: ViewGroup) {
        classId = 11
        val toolbar = Safe.findViewAndCast(R.id.dialog_toolbar, container) as Toolbar
        val statusView = container.findViewById<TextView>(R.id.dialog_toolbar_status)
        val navigateUpButton: View = Safe.findViewAndCast(R.id.navigate_up_button, container)
        val gapView: View = Safe.findViewAndCast(R.id.dialog_toolbar_gap, container)
        primary = toolbar
        secondary = statusView
        tertiary = navigateUpButton
        quaternary = gapView
        ViewCompat.setAccessibilityDelegate(navigateUpButton, `TextInputLayout$2`(16))
    }

    constructor(request: ConfigRequest) {
        classId = 19
        quaternary = request
    }

    constructor(module: AccountUserInfo) {
        classId = 14
        tertiary = LinkedBlockingDeque<Any>()
        quaternary = ArrayMap<Any?, Any?>(0)
        primary = module
        secondary = DrmTypeProvider(3)
    }

    constructor(
        parser: Parser,
        uri: Uri,
        token: String?,
        cacheHelper: StartFromCacheHelper,
        playbackParameters: PlaybackParameters
    ) {
        classId = 24
        primary = parser
        secondary = uri
        tertiary = playbackParameters
        quaternary = if (token != null) Signal(10, token, cacheHelper) else DummyUrlModifier.INSTANCE
    }

    constructor(
        suggestController: SuggestViewSuggestSdkController,
        clickLogger: ClickLoggerImpl,
        omnibox: Omnibox,
        omniboxObserver: OmniboxObserverImpl
    ) {
        classId = 16
        quaternary = suggestController
        primary = clickLogger
        secondary = omnibox
        tertiary = omniboxObserver
    }

    constructor(context: Context, classId: Int) {
        this.classId = classId
        when (classId) {
            12 -> {
                val preferencesManager = getApplicationStartComponent().cacheAppPreferencesManager()
                val scheduler = IconVendorInstallScheduler.DEFAULT
                tertiary = context.applicationContext
                primary = preferencesManager
                secondary = scheduler
                quaternary = IconVendorInstallScheduler()
            }
            else -> {
                primary = lazy(ContextLazyInitializer(context))
                secondary = CopyOnWriteArraySet<Any?>()
                val stateHandler = DownloadStateHandler()
                val componentHolder = synchronized(SdkComponentHolder::class.java) {
                    var holder = SdkComponentHolder.instance
                    if (holder == null) {
                        holder = SdkComponentHolder(context, 0)
                        SdkComponentHolder.instance = holder
                    }
                    holder
                }
                val component = (componentHolder.component as Lazy<*>).value as SdkComponent
                tertiary = component

                // Report SDK info on the io dispatcher.
                val sdkInfoPayload = NamedPayload("sdkInfo", component.sdkInfo.value as Map<*, *>)
                val repository = component.repository
                val call = RepositoryCall(0, repository, sdkInfoPayload)
                val single = SingleFrom(call)
                val mapper = ComponentCallback(repository, 8)
                val flatMapped = SingleFlatMap(single, mapper)
                val io: Dispatcher = Dispatchers.io
                val onIo = SingleFlatMap(flatMapped, io, 3)
                SingleFlatMap(onIo, SubscribeCallbacks.RESULT_MAPPER).subscribe(SubscribeCallbacks.ERROR_HANDLER)

                // Observe install states on the main dispatcher.
                val callbacks: CallbackWrapper = stateHandler.callbacks
                val stateMapper = StateMapper(13)
                val subject = (callbacks.target as LazyLogger).loggerName as SdkComponentHolder2
                val observable = FilteredObservable(subject, stateMapper)
                synchronized(DispatchersPlugin) {}
                val mainDispatcher = Dispatchers.mainDispatcher as Dispatcher
                val onNext = ComponentCallback(this, 0)
                val observer = ObservableSubscribeObserver(
                    errorStub,
                    {},
                    onNext
                )
                val observeProcessor = BufferDropLastEmitProcessor(observer, mainDispatcher, 0)
                // Hands each state to the processor, which delivers it on the main dispatcher.
                val downstream = object : ObservableObserver<Any?> {
                    override fun onSubscribe(disposable: Disposable?) = observer.onSubscribe(disposable)
                    override fun onNext(t: Any?) = observeProcessor.run { emit(t); drain() }
                    override fun onError(e: Throwable) = observeProcessor.run { error(e); drain() }
                    override fun onComplete() = observeProcessor.run { complete(); drain() }
                }
                val disposable =
                    `MutableSubject$SubjectObservable$subscribe$subjectObservableDisposable$1`(observable.source as SdkComponentHolder2)
                downstream.onSubscribe(disposable)
                val source = observable.source as SdkComponentHolder2
                // Replay buffered states to the new subscriber, then register it.
                val emitProcessor = synchronized(source.primary!!) {
                    val processor = BufferDropLastEmitProcessor(downstream, null, 0)
                    val buffered = (source.tertiary as ArrayDeque<*>).toList()
                    synchronized(processor.monitor) {
                        for (state in buffered) {
                            processor.emit(state)
                        }
                    }
                    (source.secondary as CopyOnWriteArraySet<Any?>).add(processor)
                    processor
                }
                val emitProcessorRef = disposable.emitProcessorRef
                while (!emitProcessorRef.compareAndSet(null, emitProcessor) && emitProcessorRef.get() == null) {
                }
                if (disposable.disposed.get()) {
                    val current = disposable.emitProcessorRef.getAndSet(null) as BufferDropLastEmitProcessor<*>?
                    if (current != null) {
                        current.dispose()
                        (disposable.`this$0`.secondary as CopyOnWriteArraySet<*>).remove(current)
                    }
                }
                emitProcessor.drain()
                ContextCompat.registerReceiver(
                    context,
                    DownloadStateReceiver(stateHandler),
                    IntentFilter("rustore_app_downloading_state_" + context.packageName),
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
        }
    }

    override fun createPlaylistParser(
        multivariantPlaylist: HlsMultivariantPlaylist,
        previousMediaPlaylist: HlsMediaPlaylist?
    ): ParsingLoadable.Parser<HlsPlaylist> {
        return DivBenderOmnibox(
            YandexHlsPlaylistParser(multivariantPlaylist, previousMediaPlaylist, quaternary as UrlModifier),
            primary as Parser,
            secondary as Uri,
            tertiary as PlaybackParameters
        )
    }

    suspend fun registerPushToken(pushToken: String): kotlin.Result<Any?> {
        val retryComponent: RequestRetryComponent = secondary as PushRequestRetryComponent
        return retryComponent.invoke(PushClientActions.SuspendAction(this, pushToken, null, 17))
    }

    fun applyVoiceExperimentWithUserPermission(permissionGranted: Boolean, sender: IntentSender?) {
        val preferencesManager = primary as AppPreferencesManagerImpl
        if (permissionGranted) {
            installVoiceShortcut(sender)
            return
        }
        if (!preferencesManager.isAliceIconNeeded()) {
            return
        }
        getApplicationStartComponent().cacheExecutorsProviderImpl()
        YaExecutor.PARALLEL_EXECUTOR.execute(`SessionLoggerImpl$5`(this, sender))
    }

    override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> {
        return DivBenderOmnibox(
            YandexHlsPlaylistParser(HlsMultivariantPlaylist.EMPTY, null, quaternary as UrlModifier),
            primary as Parser,
            secondary as Uri,
            tertiary as PlaybackParameters
        )
    }

    fun emit(state: InstallState) {
        synchronized(primary!!) {
            val buffer = tertiary as ArrayDeque<Any?>
            // Only the latest state is kept for replay.
            if (buffer.size >= 1) {
                buffer.removeFirstOrNull()
            }
            buffer.addLast(state)
        }
        (quaternary as BufferDropLastEmitProcessor<Any?>).emit(state)
        (quaternary as BufferDropLastEmitProcessor<Any?>).drain()
    }

    fun getPlayer(): BottomSheetBookPlayer? {
        val player = secondary as Lazy<*>
        if (player.isInitialized()) {
            return player.value as BottomSheetBookPlayer
        }
        return null
    }

    suspend fun getSuggests(query: String): kotlin.Result<Any?> {
        val io = (tertiary as ApplicationCoroutineDispatchersImpl).io
        return withContext(
            io,
            `MviStore$createIntentHandler$1`(this, query, null, 29) as suspend CoroutineScope.() -> kotlin.Result<Any?>
        )
    }

    fun getTitle(): TextView {
        return (primary as Toolbar).findViewById(R.id.dialog_toolbar_title)
    }

    fun getTop(): `MordaSnackbarController$Entry`? {
        if ((quaternary as ArrayMap<*, *>).isEmpty()) {
            return null
        }
        return (tertiary as LinkedBlockingDeque<*>).getFirst() as `MordaSnackbarController$Entry`
    }

    override fun install(widgetId: Int) {
        val notificationPreferences = quaternary as NotificationPreferences
        val installLogger = CommonWidgetInstaller.WidgetInstallLogger(notificationPreferences, widgetId, 1)
        val applicationLib = secondary as YandexApplicationLib
        val widgetInfoProvider = tertiary as SearchLibWidgetInfoProvider
        val context = primary as Context
        val width = context.resources.getDimensionPixelOffset(R.dimen.searchlib_widgetext_width)
        val height = context.resources.getDimensionPixelOffset(R.dimen.searchlib_widgetext_2_lines_height)
        val retryDelays = DelaysInstallCheckBackoff(longArrayOf(250L, 2000L))
        val application = applicationLib.mApplication as Context
        val toast = CommonWidgetInstaller.WidgetInstallToast(application)
        val listeners = arrayOf<AppWidgetInstallListener>(
            applicationLib.mStartComponent as CommonWidgetInstaller.WidgetInstallLogger,
            toast,
            installLogger
        )
        val compositeListener = CommonWidgetInstaller.WidgetInstallToast(listeners)
        val widgetApplication = applicationLib.mApplication as Context
        AppWidgetUtils.installAppWidget(
            widgetApplication,
            widgetApplication.packageName,
            (applicationLib.mApplicationComponent as Class<*>).canonicalName,
            0,
            4,
            2,
            width,
            height,
            compositeListener,
            retryDelays
        )
    }

    fun installVoiceShortcut(sender: IntentSender?) {
        val context = tertiary as Context
        val scheduler = secondary as IconVendorInstallScheduler
        val preferencesManager = primary as AppPreferencesManagerImpl
        val labelRes: Int
        val iconRes: Int
        if (preferencesManager.isDialogEnabled()) {
            labelRes = R.string.alice_label
            iconRes = R.mipmap.ic_alice_launcher
        } else {
            labelRes = R.string.voice_label
            iconRes = R.mipmap.microphone
        }
        val launchIntent = Device.getLaunchIntent(context)
        launchIntent.component = ComponentName(context, "ru.yandex.searchplugin.AssistantActivityAlias")
        launchIntent.putExtra("EXTRA_REQUEST_VOICE_SEARCH_FROM", 1)
        launchIntent.putExtra("pinned", true)
        val packageName = context.packageName
        val launcherActivity = Device.getLauncherActivity(context, AppActivityInfo(packageName, null))
        if (launcherActivity != null) {
            val activityInfo = launcherActivity.activityInfo
            if (activityInfo != null) {
                val activityName = activityInfo.name
                launchIntent.action = Intent.ACTION_VIEW
                val label = context.resources.getString(labelRes)
                // build() rejects an empty label ("Shortcut must have a non-empty label").
                val shortcut = ShortcutInfoCompat.Builder(context, "alice_icon_id")
                    .setActivity(ComponentName(context, activityName))
                    .setIcon(IconCompat.createWithResource(context, iconRes))
                    .setShortLabel(label)
                    .setLongLabel(label)
                    .setIntents(arrayOf(launchIntent))
                    .build()
                ShortcutManagerCompat.requestPinShortcut(context, shortcut, sender)
            }
        }
        preferencesManager.setAliceIconPerformed()
        val imageLoaderBuilder = AliceIconComponent.getInstance(context)
        imageLoaderBuilder.preferences
            .saveIconOwnerPackage("ALICE_ICON_OWNER_PACKAGE_KEY", imageLoaderBuilder.ownerPackage)
        Command.getLogsProvider().logExperimentActivation()
        Command.getLogsProvider().logWidgetLifecycleEvent(Device.getWidgetSizeForLogs("1x1"), "ADDED")
    }

    fun isIconAdded(): Boolean {
        val shortcuts = FailReason.getShortcuts(tertiary as Context)
        for (shortcut in shortcuts) {
            if ("alice_icon_id" == (shortcut as ShortcutInfoCompat).id) {
                return true
            }
        }
        return false
    }

    override fun onReadStarted(code: Int) {
        secondary = code
        val request = quaternary as ConfigRequest
        request.mRequestStatsManager.track(2, request.mRequestId)
    }

    override fun onRequestFailed(error: Throwable) {
        tertiary = error
    }

    override fun onRequestStarted(url: String) {
        primary = url
        val request = quaternary as ConfigRequest
        request.mRequestStatsManager.track(1, request.mRequestId)
    }

    fun register() {
        if (quaternary != null) {
            return
        }
        val languageUpdates = (secondary as StateFlow<*>).drop(1)
        val onLangChanged = tertiary as `OcrRecognitionModelImpl$$ExternalSyntheticLambda0`
        quaternary = languageUpdates.onEach { onLangChanged.onLangChanged(it) }
            .launchIn((primary as Lifecycle).coroutineScope)
    }

    fun remove(id: Int) {
        val entries = (quaternary as ArrayMap<Any?, Any?>).remove(id) as MutableIterator<*>?
        if (entries != null) {
            val entry = entries.next() as `MordaSnackbarController$Entry`
            val module = primary as AccountUserInfo
            val snackbar = entry.mSnackbar
            val sink = module.missingCardReporter as MordaSnackbarController
            if (snackbar.isShown) {
                sink.lastDismissTimeMs = System.currentTimeMillis()
            }
            snackbar.dismiss()
            val backDispatcher = sink.backDispatcher
            if (backDispatcher != null) {
                backDispatcher.setSnackbar(null)
            }
            val listener = sink.state
            if (listener.size == 6) {
                listener.size = 1
                val observers = listener.array as ObserverList<*>
                val items = observers.mObservers
                observers.mIterationDepth++
                val count = items.size
                var firstIndex = 0
                while (firstIndex < count && items[firstIndex] == null) {
                    firstIndex++
                }
                if (firstIndex < count) {
                    var index = 0
                    while (index < count && items[index] == null) {
                        index++
                    }
                    if (index >= count) {
                        ObserverList.`_$$Nest$mdecrementIterationDepthAndCompactIfNeeded`(observers)
                        `bl0$$ExternalSyntheticLambda0`.`m$5`()
                        return
                    }
                    `mx$$ExternalSyntheticLambda0`.`m$1`()
                    return
                }
                ObserverList.`_$$Nest$mdecrementIterationDepthAndCompactIfNeeded`(observers)
            } else {
                Log.isEnabled()
            }
            entries.remove()
        }
    }

    override fun toString(): String {
        return when (classId) {
            8 -> "${primary as Long?}, ${secondary as Long?}, ${tertiary as Long?}, ${quaternary as Long?}"
            else -> super.toString()
        }
    }

    fun unregister() {
        val job = quaternary as Job?
        if (job != null) {
            job.cancel(null)
            quaternary = null
        }
    }

    suspend fun uploadPicture(uri: Uri): kotlin.Result<Any?> {
        val io = (tertiary as ApplicationCoroutineDispatchersImpl).io
        return withContext(io, PictureUploadBlock(this, uri, null) as suspend CoroutineScope.() -> kotlin.Result<Any?>)
    }

    companion object {
        @JvmField
        var sInstance: SdkComponentHolder2? = null
    }
}
