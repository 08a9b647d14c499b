/*
 * Bundles many unrelated components into one class that has four untyped slots and an integer
 * kind. Each constructor sets the kind and fills the slots with the objects that kind needs. Each
 * method then casts the slots back to those types, so a method only works on a holder built by the
 * matching constructor; on any other holder it fails with a ClassCastException or a
 * NullPointerException. Some kinds go on to change their slots after construction: the request
 * callbacks record their progress, register and unregister store and clear a job, and emit updates
 * a replay buffer.
 */
package ru.rustore.sdk.appupdate

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.collection.ArrayMap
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
import com.yandex.suggest.omnibox.Omnibox
import com.yandex.yazeka.R
import flex.command.Command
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
import org.zaldaren.compound.`MviStore$createIntentHandler$1`
import ru.rustore.sdk.appupdate.model.InstallState
import ru.rustore.sdk.pushclient.subject.SubjectObserver
import ru.rustore.sdk.reactive.backpressure.processor.BufferDropLastEmitProcessor
import ru.rustore.sdk.reactive.single.SingleSubscribeObserver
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
    /**
     * Set once by every constructor. It picks the toString format, and the constructors that
     * switch on it throw IllegalStateException for any kind they do not handle.
     */
    @JvmField
    val classId: Int

    /**
     * Holds the first component of each kind, for example the tracking API for kind 23, the
     * toolbar for kind 11, the parser for kind 24, the emit lock for kind 6, or the URL recorded
     * by onRequestStarted.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the second component, for example the lazy player for kind 13, the Uri for kind 24,
     * the listener set for kind 6, or the status code recorded by onReadStarted.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds the third component, for example the coroutine dispatchers for kind 20, the replay
     * buffer for kind 6, the entry deque for kind 14, or the error recorded by onRequestFailed.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Holds the fourth component, which is often the one that methods check first: the URL
     * modifier for kind 24, the ConfigRequest for kind 19, the id map for kind 14, or the Job that
     * register creates and unregister clears.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * The caller chooses the kind, and quaternary stays null.
     */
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

    // Cut: the push-token constructors and members (kind 5, registerPushToken) are created or
    // called by no file, and the push SDK's classes they use are in no file.

    constructor(
        jsonConverter: JsonConverterImpl,
        trackingApi: OttTrackingApiImpl,
        eventStore: TrackingEventStore,
        executor: ExecutorService
    ) {
        // Kind 23 keeps the tracking API, the event store and the executor, and starts a counter
        // at zero in the fourth slot.
        classId = 23
        primary = trackingApi
        secondary = eventStore
        tertiary = executor
        quaternary = AtomicLong(0L)
    }

    constructor(container: ViewGroup, playerFactory: `MainActivityBottomSheetModule$$ExternalSyntheticLambda0`) {
        classId = 13
        primary = playerFactory
        // With LazyThreadSafetyMode.NONE, the lazy value has no locking, so it must be created and
        // read on a single thread. getPlayer checks this lazy without forcing it.
        secondary = lazy(LazyThreadSafetyMode.NONE, `Regex$$ExternalSyntheticLambda0`(8, container, this))
    }

    constructor(
        clientFactory: SearchAppSmartCameraOkHttpClientFactory,
        persistence: WidgetPromoPersistence,
        dispatchers: ApplicationCoroutineDispatchersImpl
    ) {
        // Kind 20 holds the dispatchers that getSuggests and uploadPicture use to move their work
        // onto the io dispatcher.
        classId = 20
        primary = clientFactory
        secondary = persistence
        tertiary = dispatchers
        quaternary = lazy(LazyThreadSafetyMode.NONE, `YandexSnackbar$$ExternalSyntheticLambda0`(this, 5))
    }

    // A main-queue constructor (callback: yads.MainQueueCallback, class id 18) stood here: that type is
    // in no file and no file creates this kind: cut.

    constructor(classId: Int, unused: Boolean) {
        // Sets only the kind. All four slots stay null.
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
        // Kind 21 keeps only the dependencies and the activity, and primary and secondary stay
        // null.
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
        // Keeping the application context rather than the activity means that install, which can
        // run later, does not hold a reference to the splash activity.
        primary = activity.applicationContext
        secondary = applicationLib
        tertiary = widgetInfoProvider
        quaternary = notificationPreferences
    }

    // Cut: the HTTP auth login prompt (kind 1) is created by no file, and its listeners
    // (LoginPrompt$$ExternalSyntheticLambda1, CvnInput$$ExternalSyntheticLambda4) are in no file.

    constructor(classId: Int) {
        this.classId = classId
        // Only kind 6 is built here. Any other value throws IllegalStateException before a slot is
        // set.
        when (classId) {
            6 -> {
                // The bare object in primary is the monitor for emit's synchronized block. The
                // deque in tertiary is the replay buffer. The copy-on-write set can be iterated
                // while elements are being added or removed.
                primary = Any()
                tertiary = ArrayDeque<Any?>()
                secondary = CopyOnWriteArraySet<Any?>()
                val observer = SubjectObserver(this)
                quaternary = BufferDropLastEmitProcessor(observer, null, 1)
            }
            // Cut: the other kinds (a toast queue) are created by no file, and its CallbackWrapper is
            // in no file.
            else -> throw IllegalStateException("kind $classId: built by no file")
        }
    }

    constructor(container: ViewGroup) {
        classId = 11
        val toolbar = Safe.findViewAndCast(R.id.dialog_toolbar, container) as Toolbar
        // The status view comes from plain findViewById, which returns null when the id is
        // missing, so secondary may hold null. The other three views go through
        // Safe.findViewAndCast.
        val statusView = container.findViewById<TextView>(R.id.dialog_toolbar_status)
        val navigateUpButton: View = Safe.findViewAndCast(R.id.navigate_up_button, container)
        val gapView: View = Safe.findViewAndCast(R.id.dialog_toolbar_gap, container)
        primary = toolbar
        secondary = statusView
        tertiary = navigateUpButton
        quaternary = gapView
        // The accessibility delegate is attached only to the navigate-up button, after all four
        // views are stored.
        ViewCompat.setAccessibilityDelegate(navigateUpButton, `TextInputLayout$2`(16))
    }

    constructor(request: ConfigRequest) {
        // Only the request is stored. primary, secondary and tertiary are filled later by
        // onRequestStarted, onReadStarted and onRequestFailed.
        classId = 19
        quaternary = request
    }

    constructor(module: AccountUserInfo) {
        classId = 14
        // getTop and remove use the deque and the map together. getTop returns the head of the
        // deque only when the map is not empty, and remove takes entries out of the map by id.
        tertiary = LinkedBlockingDeque<Any>()
        quaternary = ArrayMap<Any?, Any?>(0)
        primary = module
        secondary = `SdkComponentHolder2$IdSets`()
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
        // With a token, the URL modifier handed to the playlist parser is a Signal built from that
        // token and the cache helper. With a null token, it is the shared DummyUrlModifier, and
        // the cache helper is not kept.
        quaternary = if (token != null) Signal(10, token, cacheHelper) else DummyUrlModifier.INSTANCE
    }

    constructor(
        suggestController: SuggestViewSuggestSdkController,
        clickLogger: ClickLoggerImpl,
        omnibox: Omnibox,
        omniboxObserver: OmniboxObserverImpl
    ) {
        // Kind 16 stores the suggest controller in the fourth slot and the click logger, omnibox
        // and observer in the first three.
        classId = 16
        quaternary = suggestController
        primary = clickLogger
        secondary = omnibox
        tertiary = omniboxObserver
    }

    constructor(context: Context, classId: Int) {
        this.classId = classId
        // Only kind 12 is built from a context. Any other value throws IllegalStateException.
        when (classId) {
            12 -> {
                // secondary gets the shared IconVendorInstallScheduler.DEFAULT, which
                // installVoiceShortcut reads. quaternary gets a separate new instance.
                val preferencesManager = getApplicationStartComponent().cacheAppPreferencesManager()
                val scheduler = IconVendorInstallScheduler.DEFAULT
                tertiary = context.applicationContext
                primary = preferencesManager
                secondary = scheduler
                quaternary = IconVendorInstallScheduler()
            }
            // Cut: the other kinds (the update SDK's own install-state manager, built from a
            // context) are created by no file, and its SDK classes are in no file.
            else -> throw IllegalStateException("kind $classId: built by no file")
        }
    }

    /**
     * Kind 24 only. It builds the HLS playlist parser from the given multivariant playlist, the
     * previous media playlist and the stored URL modifier, then wraps it in DivBenderOmnibox
     * together with the stored parser, Uri and playback parameters.
     */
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

    /**
     * Kind 12. If permission was granted, the shortcut is installed at once on the calling thread.
     * If it was not granted and isAliceIconNeeded is false, nothing happens. Otherwise a task that
     * receives this holder and the sender is queued on the shared parallel executor.
     */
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

    /**
     * The same wrapping as the two-argument overload, but with HlsMultivariantPlaylist.EMPTY and
     * no previous media playlist.
     */
    override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> {
        return DivBenderOmnibox(
            YandexHlsPlaylistParser(HlsMultivariantPlaylist.EMPTY, null, quaternary as UrlModifier),
            primary as Parser,
            secondary as Uri,
            tertiary as PlaybackParameters
        )
    }

    /**
     * Kind 6. The buffer is trimmed to at most one element, under the lock held in primary. For
     * example, if the buffer holds [A], emit(B) removes A and then appends B, leaving [B]. The
     * processor is fed and drained outside the lock. primary!! throws on a holder whose primary is
     * null.
     */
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

    /**
     * Never forces the lazy value. The result is null until something else has read the lazy
     * value, so calling this does not create the player.
     */
    fun getPlayer(): BottomSheetBookPlayer? {
        val player = secondary as Lazy<*>
        if (player.isInitialized()) {
            return player.value as BottomSheetBookPlayer
        }
        return null
    }

    /**
     * Runs the suggest request block on the io dispatcher from tertiary and suspends the caller
     * until a Result comes back.
     */
    suspend fun getSuggests(query: String): kotlin.Result<Any?> {
        val io = (tertiary as ApplicationCoroutineDispatchersImpl).io
        return withContext(
            io,
            `MviStore$createIntentHandler$1`(this, query, null, 29) as suspend CoroutineScope.() -> kotlin.Result<Any?>
        )
    }

    fun getTitle(): TextView {
        // Looks up the title view inside the stored toolbar again on each call, rather than
        // caching it.
        return (primary as Toolbar).findViewById(R.id.dialog_toolbar_title)
    }

    /**
     * Returns null whenever the id map is empty. Otherwise it returns the deque head, and getFirst
     * throws NoSuchElementException if the deque is empty even though the map is not.
     */
    fun getTop(): `MordaSnackbarController$Entry`? {
        if ((quaternary as ArrayMap<*, *>).isEmpty()) {
            return null
        }
        return (tertiary as LinkedBlockingDeque<*>).getFirst() as `MordaSnackbarController$Entry`
    }

    /**
     * Kind 9. The widget is installed through a composite listener made of the start component's
     * logger, a toast and a logger for this widget id. The width and height come from dimension
     * resources, and the provider class is named by its canonical name.
     */
    override fun install(widgetId: Int) {
        val notificationPreferences = quaternary as NotificationPreferences
        val installLogger = CommonWidgetInstaller.WidgetInstallLogger(notificationPreferences, widgetId, 1)
        val applicationLib = secondary as YandexApplicationLib
        val widgetInfoProvider = tertiary as SearchLibWidgetInfoProvider
        val context = primary as Context
        val width = context.resources.getDimensionPixelOffset(R.dimen.searchlib_widgetext_width)
        val height = context.resources.getDimensionPixelOffset(R.dimen.searchlib_widgetext_2_lines_height)
        // If the install check has to be retried, it waits 250 ms and then 2000 ms.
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

    /**
     * Kind 12. isDialogEnabled picks the label and icon pair. The launch intent is sent to an
     * activity alias with a voice-search extra and a pinned flag. A pin request is made only when
     * the launcher activity and its activityInfo both resolve, but the preference is marked, the
     * owner package is saved and both log events are sent in every case.
     */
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
        // Replacing the component makes the shortcut open the alias rather than the default launch
        // activity.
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
                // When the sender is not null, it is fired once the launcher has pinned the
                // shortcut.
                ShortcutManagerCompat.requestPinShortcut(context, shortcut, sender)
            }
        }
        // This runs even when no pin request was made because the launcher activity did not
        // resolve.
        preferencesManager.setAliceIconPerformed()
        val imageLoaderBuilder = AliceIconComponent.getInstance(context)
        imageLoaderBuilder.preferences
            .saveIconOwnerPackage("ALICE_ICON_OWNER_PACKAGE_KEY", imageLoaderBuilder.ownerPackage)
        Command.getLogsProvider().logExperimentActivation()
        Command.getLogsProvider().logWidgetLifecycleEvent(Device.getWidgetSizeForLogs("1x1"), "ADDED")
    }

    /**
     * Does a linear scan for the shortcut id alice_icon_id, which is the same id that
     * installVoiceShortcut pins. It returns false when there are no shortcuts.
     */
    fun isIconAdded(): Boolean {
        val shortcuts = FailReason.getShortcuts(tertiary as Context)
        for (shortcut in shortcuts) {
            if ("alice_icon_id" == (shortcut as ShortcutInfoCompat).id) {
                return true
            }
        }
        return false
    }

    /**
     * Kind 19 callbacks. onRequestStarted stores the URL and tracks step 1, and this callback
     * stores the response code and tracks step 2. Both read the request from quaternary, so they
     * require the ConfigRequest constructor.
     */
    override fun onReadStarted(code: Int) {
        secondary = code
        val request = quaternary as ConfigRequest
        request.mRequestStatsManager.track(2, request.mRequestId)
    }

    override fun onRequestFailed(error: Throwable) {
        // Keeps only the latest error and tracks nothing, so a later failure overwrites an earlier
        // one.
        tertiary = error
    }

    override fun onRequestStarted(url: String) {
        primary = url
        val request = quaternary as ConfigRequest
        request.mRequestStatsManager.track(1, request.mRequestId)
    }

    /**
     * A non-null quaternary means a collection job is already running, so a second call returns
     * early. unregister clears the slot so that register can run again.
     */
    fun register() {
        if (quaternary != null) {
            return
        }
        // drop(1) skips the value the StateFlow already holds, so onLangChanged fires only for
        // changes made after registering.
        val languageUpdates = (secondary as StateFlow<*>).drop(1)
        val onLangChanged = tertiary as `OcrRecognitionModelImpl$$ExternalSyntheticLambda0`
        // The job is launched in the lifecycle's coroutineScope, so it is also cancelled when that
        // lifecycle is destroyed.
        quaternary = languageUpdates.onEach { onLangChanged.onLangChanged(it) }
            .launchIn((primary as Lifecycle).coroutineScope)
    }

    fun remove(id: Int) {
        // The map's value for an id is an iterator. A missing id gives null, and then nothing
        // happens.
        val entries = (quaternary as ArrayMap<Any?, Any?>).remove(id) as MutableIterator<*>?
        if (entries != null) {
            val entry = entries.next() as `MordaSnackbarController$Entry`
            val module = primary as AccountUserInfo
            val snackbar = entry.mSnackbar
            val sink = module.missingCardReporter as MordaSnackbarController
            if (snackbar.isShown) {
                // The dismiss time is recorded only when the snackbar was visible at removal.
                sink.lastDismissTimeMs = System.currentTimeMillis()
            }
            snackbar.dismiss()
            val backDispatcher = sink.backDispatcher
            if (backDispatcher != null) {
                backDispatcher.setSnackbar(null)
            }
            val listener = sink.state
            // Only a state size of 6 causes the reset to 1 and the walk over the observers. Any
            // other size only queries Log.isEnabled before the iterator entry is removed.
            if (listener.size == 6) {
                listener.size = 1
                val observers = listener.array as ObserverList<*>
                val items = observers.mObservers
                // The iteration depth is raised for the walk. The
                // decrementIterationDepthAndCompactIfNeeded calls undo it on the paths that reach
                // them.
                observers.mIterationDepth++
                val count = items.size
                var firstIndex = 0
                while (firstIndex < count && items[firstIndex] == null) {
                    firstIndex++
                }
                // When a non-null observer exists, the method returns through one of the static
                // calls without reaching entries.remove(). For example, with items [null, o],
                // firstIndex and index both become 1, so m$1 runs. If every slot is null, the
                // depth is decremented and the method falls through.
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
            // Removes the entry that next() returned from the collection behind the iterator.
            entries.remove()
        }
    }

    override fun toString(): String {
        return when (classId) {
            // Kind 8 prints the four slots as nullable Longs, for example "1, 2, null, 4". A slot
            // that holds anything other than a Long makes the cast throw.
            8 -> "${primary as Long?}, ${secondary as Long?}, ${tertiary as Long?}, ${quaternary as Long?}"
            else -> super.toString()
        }
    }

    /**
     * Does nothing when no job is held. Cancelling and clearing the slot lets a later register
     * start a fresh collection.
     */
    fun unregister() {
        val job = quaternary as Job?
        if (job != null) {
            job.cancel(null)
            quaternary = null
        }
    }

    /**
     * Like getSuggests, this runs the upload block on the io dispatcher from tertiary and suspends
     * until a Result comes back.
     */
    suspend fun uploadPicture(uri: Uri): kotlin.Result<Any?> {
        val io = (tertiary as ApplicationCoroutineDispatchersImpl).io
        return withContext(io, PictureUploadBlock(this, uri, null) as suspend CoroutineScope.() -> kotlin.Result<Any?>)
    }

    companion object {
        /**
         * Process-wide slot that the class itself never reads or assigns.
         */
        @JvmField
        var sInstance: SdkComponentHolder2? = null
    }
}
