package com.yandex.music.view

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.Size
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import androidx.pdf.compose.`PdfViewerKt$$ExternalSyntheticLambda1`
import androidx.room.toEntity
import androidx.viewbinding.ViewBinding
import com.galraro.logging.KLog
import com.squareup.wire.ProtoAdapter
import com.yandex.camera.`CameraImageReader$$ExternalSyntheticLambda0`
import com.yandex.div.DivTabsBlock
import com.yandex.div.core.expression.variables.TwoWayVariableBinder
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import com.yandex.div2.DivState
import com.yandex.imagesearch.qr.ui.QrResultAdapter
import com.yandex.io.JniAliceCapabilityLambda9
import com.yandex.iot.media.control.glagol.GlagolConnection
import com.yandex.iot.media.control.glagol.GlagolMessageData
import com.yandex.iot.media.control.glagol.musix.likee.LikeManager
import com.yandex.morda.div2.Div2CardSpec
import com.yandex.music.MusicLogger
import com.yandex.qrscanner.QrRecognizerReporterStub
import com.yandex.qrscanner.model.BarcodeType
import com.yandex.qrscanner.model.QrRecognizer
import com.yandex.quark.capability.Data
import com.yandex.quark.card.`CardOrigin$EnumUnboxingLocalUtility`
import com.yandex.quark.platform.utils.json.JsonConverter
import com.yandex.quark.utils.jni.`IoCleaner$$ExternalSyntheticLambda0`
import com.yandex.searchapp.flexntp.market.CartItemsCountFetcherImpl
import com.yandex.voicereader.service.VoiceReaderService
import com.yandex.xplat.common.AbstractPromise
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.JSONItemKind
import com.yandex.xplat.common.Kromise
import com.yandex.xplat.common.StringJSONItem
import com.yandex.xplat.common.resolve
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.eventus.common.EventusRegistry
import com.yandex.xplat.eventus.common.ValueMapBuilder
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import com.yandex.xplat.payment.sdk.NetworkServiceRetryingStrategy
import com.yandex.xplat.payment.sdk.NspkBackendApi
import com.yandex.xplat.payment.sdk.`NspkBackendApi$$ExternalSyntheticLambda0`
import com.yandex.xplat.payment.sdk.NspkMembersRequest
import com.yandex.yazeka.R
import com.yandex.yazeka.chats.data.models.entity.ChatTagEntity
import com.yandex.yazeka.chats.data.models.entity.ChatsInformationEntity
import com.yandex.yazeka.chats.data.storage.ChatsToDeleteStorage
import flex.engine.ui.scaffold.ScaffoldUpdate
import flex.utils.kotlin.CoroutinesDispatchers
import io.noties.markwon.MarkwonVisitorImpl
import just.adapter.JustAdapterDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.chromium.base.MultiFunctionAdapter
import ru.rustore.sdk.pushclient.m.a
import ru.yandex.alice.protos.endpoint.events.platform.utils.TCapabilityEvent
import ru.yandex.quasar.glagol.conversation.PingCommand
import ru.yandex.searchplugin.morda.standalone.`InternalDataBundleHandler$1`
import kotlin.reflect.KProperty

/**
 * Shared holder whose four slots are interpreted according to [classId].
 */
@Suppress("UNCHECKED_CAST")
open class MusicBarSwitch : TwoWayVariableBinder.Callbacks<String>,
    Data {

    /**
     * Fixed per instance and set by every constructor. Each method casts the four slots to the
     * types one particular constructor stored, so calling a method meant for a different classId
     * fails with a ClassCastException.
     */
    @JvmField
    val classId: Int

    @JvmField
    var supportedControllers: Any? = null

    @JvmField
    var currentController: Any? = null

    @JvmField
    var controllers: Any? = null

    @JvmField
    var listener: Any? = null

    // Moved: the item adapter manager (the (KeyedItemAdapterFactory, ItemAdapter) constructor,
    // getItemAdapter and getAdapterForItem) went to just.adapter.ItemAdapterManager.

    constructor(controllers: Any?, supportedControllers: Any?, currentController: Any?, listener: Any?, classId: Int) {
        this.classId = classId
        this.controllers = controllers
        this.supportedControllers = supportedControllers
        this.currentController = currentController
        this.listener = listener
    }

    constructor(controllers: CartItemsCountFetcherImpl, supportedControllers: (Throwable) -> Unit) {
        classId = 4
        this.controllers = controllers
        this.supportedControllers = supportedControllers
        // The same flow is stored in both currentController and listener.
        val state = MutableStateFlow<Any?>(null)
        currentController = state
        listener = state
    }

    // Cut: the indicator drawer role (the IndicatorParams.Style constructor, draw, drawSelected),
    // the image banhammer role (the Context constructor, ban, init, isBanned) and the debug counter
    // view (the DivTypefaceProvider constructor): no file creates them, and SingleIndicatorDrawer,
    // BackgroundHandler and DebugView's holder are in no file.

    constructor(controllers: NspkBackendApi, currentController: ExtendedEventReporter) {
        classId = 24
        this.controllers = controllers
        this.currentController = currentController
    }

    constructor(controllers: TCapabilityEvent, supportedControllers: JsonConverter, adapter: ProtoAdapter<TCapabilityEvent>) {
        classId = 15
        this.controllers = controllers
        this.supportedControllers = supportedControllers
        // The JSON form is computed on the first request. With PUBLICATION mode, several threads
        // may compute it at once, but only the first result is kept. The binary form is encoded
        // right away.
        currentController = lazy(LazyThreadSafetyMode.PUBLICATION, `IoCleaner$$ExternalSyntheticLambda0`(this, 26))
        listener = adapter.encode(controllers)
    }

    constructor(controllers: List<SmallMusicBarController>) {
        classId = 0
        this.controllers = controllers
        // supportedControllers has to be set before getCurrentController runs, because that method
        // reads it.
        supportedControllers = controllers.filter { it.supported }
        currentController = getCurrentController()
        // Playback listeners are attached to supported controllers only.
        for (controller in (this.controllers as List<SmallMusicBarController>).filter { it.supported }) {
            controller.setPlaybackStateListener(DivTabsBlock.Item.Title(13, this, controller))
        }
    }

    // Kind 18 (the capture button controller: this constructor, pulse, returnToDefaultState, setClickable,
    // setContentDescription, setLoadingVisible, setVisible) moved to
    // com.yandex.smartcam.screen.mode.SmartCameraScreenModeHandler$CaptureButtonController.

    constructor(controllers: GlagolConnection, supportedControllers: CoroutineScope, currentController: LikeManager) {
        classId = 7
        this.controllers = controllers
        this.supportedControllers = supportedControllers
        this.currentController = currentController
        val messageData = controllers.messageData
        // Collection begins in the constructor. Every message goes to the LikeManager for as long
        // as the scope stays open.
        supportedControllers.launch {
            messageData.collect { data ->
                (this@MusicBarSwitch.currentController as LikeManager).onMessageData(data)
            }
        }
    }

    constructor(controllers: () -> LifecycleOwner, supportedControllers: () -> ViewBinding) {
        classId = 13
        this.controllers = controllers
        this.supportedControllers = supportedControllers
        // No binding is created here. It is built on the first getValue call.
        listener = `InternalDataBundleHandler$1`(this)
    }

    // Kind 22 (this constructor and refreshResults) moved to
    // com.yandex.smartcamera.search.tracking.SearchTrackingResultsController$ResultsCombiner.

    constructor(controllers: DivTabsBlock.Item.Title, supportedControllers: ExtendedEventReporter) {
        classId = 14
        val lock = a(1, null, 3)
        this.controllers = controllers
        this.supportedControllers = supportedControllers
        currentController = Dispatchers.IO
        listener = lock
    }

    // Kind 16 (the QuasarShareDependencies constructor) moved to com.yandex.quasar.share.QuasarShareDependencies$Holder.

    constructor(controllers: VoiceReaderService) {
        classId = 23
        this.controllers = controllers
        val systemService = controllers.getSystemService("notification") as NotificationManager
        supportedControllers = systemService
        listener = NotificationCompat.Action(
            R.drawable.voice_reader_notification_pause,
            controllers.getString(R.string.voice_reader_player_notification_action_pause),
            MediaButtonReceiver.buildMediaButtonPendingIntent(controllers, 2L)
        )
        // Media button codes 2 and 4 are the pause and play actions of PlaybackStateCompat.
        currentController = NotificationCompat.Action(
            R.drawable.voice_reader_notification_play,
            controllers.getString(R.string.voice_reader_player_notification_action_play),
            MediaButtonReceiver.buildMediaButtonPendingIntent(controllers, 4L)
        )
        // Removes any notification already posted under id 1024.
        systemService.cancel(1024)
    }

    constructor(
        spec: Div2CardSpec,
        size: Size,
        handler: Handler,
        supportedControllers: ScaffoldUpdate,
        adapter: QrResultAdapter?
    ) {
        classId = 6
        // Format 35 is YUV_420_888, and at most two images are held at once.
        val reader = ImageReader.newInstance(size.width, size.height, 35, 2)
        val parser = CountedImageReader(reader)
        controllers = parser
        val logger = MusicLogger(this)
        val delegate = JustAdapterDelegate()
        delegate.applyPlugins = false
        delegate.itemAdapterManager = logger
        delegate.plugins = parser
        currentController = delegate
        this.supportedControllers = supportedControllers
        val stub = QrRecognizerReporterStub.INSTANCE
        // Without an adapter, the recognizer is created without a list of barcode types.
        listener = if (adapter == null) {
            spec.createQrRecognizer(stub)
        } else {
            spec.createQrRecognizer(adapter.supportedBarcodeTypes() as List<BarcodeType>, stub)
        }
        reader.setOnImageAvailableListener(`CameraImageReader$$ExternalSyntheticLambda0`(this, 1), handler)
    }

    // Kind 27 (applyPadding and its constructor) moved to flex.feature.divkit.scaffold.DivkitScaffoldController$PaddingHolder.

    fun createNotification(isPlaying: Boolean, session: MediaSessionCompat, title: String, text: String): Notification {
        val controllers = this.controllers as VoiceReaderService
        val supportedControllers = this.supportedControllers as NotificationManager
        // The channel is created only when it does not exist yet. Importance 2 is low importance.
        if (supportedControllers.getNotificationChannel("com.yandex.voicereader.channel") == null) {
            val name = controllers.getString(R.string.voice_reader_channel_name)
            val description = controllers.getString(R.string.voice_reader_channel_description)
            val channel = NotificationChannel("com.yandex.voicereader.channel", name, 2)
            channel.description = description
            supportedControllers.createNotificationChannel(channel)
        }
        val metadata = MediaMetadataCompat.Builder()
        metadata.putString("android.media.metadata.TITLE", title)
        metadata.putString("android.media.metadata.ARTIST", text)
        session.setMetadata(metadata.build())
        val sessionToken = session.sessionToken
        val builder = NotificationCompat.Builder(controllers, "com.yandex.voicereader.channel")
        val style = MediaStyle()
        style.setShowActionsInCompactView(0)
        style.setMediaSession(sessionToken)
        builder.setStyle(style)
        builder.setContentTitle(title)
        builder.setContentText(text)
        // Visibility 1 is public and priority -1 is low. The single-zero vibrate pattern turns
        // vibration off.
        builder.setVisibility(1)
        builder.setOnlyAlertOnce(true)
        builder.priority = -1
        builder.setVibrate(longArrayOf(0L))
        // While playing, the only action is pause and the small icon shows play. While paused, it
        // is the other way round. The compact view shows that single action at index 0.
        builder.addAction((if (isPlaying) listener else currentController) as NotificationCompat.Action)
        builder.setSmallIcon(
            if (isPlaying) R.drawable.voice_reader_notification_play else R.drawable.voice_reader_notification_pause
        )
        return builder.build()
    }

    fun destroy() {
        val controllers = this.controllers as CountedImageReader
        // Under the reader's lock, it is marked closed first and then the count is read. The
        // reader is closed here only if no image was in use at that moment.
        val closeNow = synchronized(controllers) {
            controllers.closed = true
            controllers.imagesInUse == 0
        }
        if (closeNow) {
            controllers.reader.close()
        }
        val currentController = this.currentController as JustAdapterDelegate
        val listener = this.listener as QrRecognizer
        val release = JniAliceCapabilityLambda9(listener, 9)
        // The same lock is used for the check and the hand-off. The recognizer is released right
        // away when applyPlugins is false. Otherwise the release is stored in the delegate so it
        // can run later.
        synchronized(currentController) {
            if (!currentController.applyPlugins) {
                release.run()
            } else {
                currentController.pluginPayloadsContainerPool = release
            }
        }
    }

    override fun getBinaryRepresentation(): ByteArray {
        return listener as ByteArray
    }

    fun getCurrentController(): SmallMusicBarController? {
        val supportedControllers = this.supportedControllers as List<SmallMusicBarController>
        // A playing controller is preferred. If none is playing, the first one with an active
        // model is chosen, and if there is none of those either, the result is null.
        return supportedControllers.firstOrNull { it.playing }
            ?: supportedControllers.firstOrNull { it.smallPlayerModel.isActive() }
    }

    override fun getJsonRepresentation(): String {
        return (currentController as Lazy<String>).value
    }

    // Generic so each delegated property gets the type it declares (a binding).
    operator fun <T> getValue(thisRef: Any, property: KProperty<*>): T {
        when (classId) {
            // Kind 9 (the PersistableMap delegate) moved, body unchanged, to
            // com.yandex.passport.internal.util.storage.PersistableMap$Delegate; no file creates it here.
            else -> {
                // The binding path may only be used on the main thread, and it throws an
                // IllegalStateException anywhere else.
                checkIsMainThread()
                var currentController = this.currentController as ViewBinding?
                if (currentController == null) {
                    val lifecycle = (controllers as () -> LifecycleOwner).invoke().lifecycle
                    // INITIALIZED is the lowest state above DESTROYED, so this fails only once the
                    // owner is destroyed. The observer is added before the binding is created, and
                    // both happen only on the first access.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                        lifecycle.addObserver(this.listener as LifecycleObserver)
                        currentController = (supportedControllers as () -> ViewBinding).invoke()
                        this.currentController = currentController
                    } else {
                        error("Binding is unavailable, view already destroyed.")
                    }
                }
                return currentController as T
            }
        }
    }

    // Cut: the push-token job role (handleJob, the PassportPushRegistrationService.JobHandler
    // supertype) and the SSL-error callback role (onCanceled, onProceeded, the
    // WebViewSslErrorHandler.Callback supertype): no file creates them, and
    // GreatAgainPushSubscriptionManager, PassportPushRegistrationService, PreferenceStorage and the
    // sloth WebViewController are in no file.

    suspend fun loadChats(cursor: String?): Result<ChatsInformationEntity> {
        val result = (controllers as MarkwonVisitorImpl).loadChats(cursor)
        if (result.isSuccess) {
            val dto = result.getOrThrow()
            // Only the first page, where the cursor is null or blank, replaces the stored dialogs.
            // Later pages leave storage as it is.
            if (cursor == null || cursor.isBlank()) {
                (supportedControllers as CoroutinesDispatchers).setAll(dto.dialogs)
            }
        }
        return result.map { dto ->
            val dialogs = dto.dialogs
                .filter { dialog ->
                    val dialogId = dialog.dialogId
                    // Dialogs with no id, and dialogs whose id is waiting to be deleted, are
                    // dropped from the result.
                    dialogId != null &&
                        !(currentController as ChatsToDeleteStorage).chatIdsToDelete.toSet().contains(dialogId)
                }
                .map { it.toEntity() }
            // A missing tag list is treated as empty, and a missing unread count becomes 0.
            val tags = (dto.tags ?: emptyList()).map { tag ->
                ChatTagEntity(tag.id, tag.text, tag.unreadCount ?: 0)
            }
            ChatsInformationEntity(dialogs, tags)
        }
    }

    fun onDestroy() {
        // Every controller is destroyed here, including unsupported ones. The lifecycle calls
        // below reach supported controllers only.
        for (controller in controllers as List<SmallMusicBarController>) {
            controller.onDestroy()
        }
        listener = null
    }

    fun onPause() {
        for (controller in supportedControllers as List<SmallMusicBarController>) {
            controller.strategy.onPause()
        }
    }

    fun onResume() {
        for (controller in supportedControllers as List<SmallMusicBarController>) {
            controller.strategy.onResume()
        }
    }

    fun onStart() {
        for (controller in supportedControllers as List<SmallMusicBarController>) {
            controller.strategy.onStart()
        }
        // A controller is chosen only after all strategies have started.
        switchController(getCurrentController())
    }

    fun onStop() {
        for (controller in supportedControllers as List<SmallMusicBarController>) {
            controller.strategy.onStop()
        }
    }

    override fun onVariableChanged(value: String?) {
        val supportedControllers = this.supportedControllers as DivState
        val controllers = this.controllers as DivStateLayout
        // Nothing happens when the value is null, when the layout has no state yet, or when the
        // value equals the current state. In every other case the new state is built under the
        // current path.
        if (value != null && controllers.stateId != null && value != controllers.stateId) {
            val state = supportedControllers.states.firstOrNull { it.stateId == value }
            val currentController = this.currentController as DivStatePath
            // The state path falls back from divId to id and then to an empty string.
            val divId = supportedControllers.divId ?: supportedControllers.id ?: ""
            val path = currentController.append(divId, state, value)
            (listener as BindingContext).divView.switchToState(path, true)
        }
    }

    suspend fun ping() {
        // The logging checks keep the message text from being built when logging is disabled.
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "sending a ping")
        }
        val result = (controllers as GlagolConnection).sendCommand(PingCommand())
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "ping resulted in " + result as GlagolMessageData)
        }
    }

    fun sbpApps(kind: Int): AbstractPromise<*> {
        val listener = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(kind)) {
            // A list already loaded for this kind is returned at once, resolved, and no request is
            // made.
            0 -> supportedControllers as ArrayList<*>?
            1 -> this.listener as ArrayList<*>?
            else -> throw NoWhenBranchMatchedException()
        }
        if (listener != null) {
            return resolve(listener)
        }
        val request = NspkMembersRequest(kind)
        val description = "\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430 \u0441\u043f\u0438\u0441\u043a\u0430 \u0431\u0430\u043d\u043a\u043e\u0432\u0441\u043a\u0438\u0445 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0439: " +
            when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(kind)) {
                0 -> "\u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0432\u0441\u0435 \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u044b\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f, \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u044e\u0449\u0438\u0435 \u0421\u0438\u0441\u0442\u0435\u043c\u0443 \u0411\u044b\u0441\u0442\u0440\u044b\u0445 \u041f\u043b\u0430\u0442\u0435\u0436\u0435\u0439"
                1 -> "\u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0441\u043f\u0438\u0441\u043e\u043a \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0439, \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u044e\u0449\u0438\u0445 \u043f\u0440\u0438\u0432\u044f\u0437\u043a\u0443 \u0441\u0447\u0435\u0442\u0430 \u0447\u0435\u0440\u0435\u0437 \u0421\u0411\u041f"
                else -> ""
            }
        val values = LinkedHashMap<String, JSONItem>()
        values["kind"] = StringJSONItem(JSONItemKind.getValueType(kind))
        values["description"] = StringJSONItem(description)
        val builder = ValueMapBuilder(values)
        val eventIdProvider = EventusRegistry.eventIdProvider
        eventIdProvider.value = `CardOrigin$EnumUnboxingLocalUtility`.m(1, eventIdProvider.value)
        // The event id is the current time plus the value of the shared provider.
        builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id")
        builder.setEventName("sbp_bank_load_list")
        val event = EventusEvent("sbp_bank_load_list", builder)
        // The request is made only once, with no retry.
        val promise = (controllers as NspkBackendApi).networkService.performRequest(
            request,
            `NspkBackendApi$$ExternalSyntheticLambda0`(0),
            NetworkServiceRetryingStrategy.noRetry
        )
        val handled = Kromise.`addHandler$xplat_common_release$default`(
            promise,
            `PdfViewerKt$$ExternalSyntheticLambda1`(this, kind, 21),
            null,
            5
        )
        (currentController as Analytics).traceExecution(event, handled)
        return handled
    }

    override fun setViewStateChangeListener(updater: (String?) -> Unit) {
        (controllers as DivStateLayout).setVariableUpdater(updater)
    }

    // Kind 17 (pausePreview, resumePreview, startPreview) moved to
    // com.yandex.smartcam.RealtimeDetectionModeController$PreviewControllerImpl; kind 19 (share) to
    // com.yandex.smartcamera.compliments.arch.ResultsScreenFeature$ComplimentSharer.

    fun switchController(currentController: SmallMusicBarController?) {
        val previous = this.currentController as SmallMusicBarController?
        var wasActive = false
        // Passing the controller that is already current skips the switch-off, so wasActive stays
        // false. A different previous controller is switched off and its model is stopped. The new
        // controller is then told whether the previous one was active.
        if (previous !== currentController) {
            if (previous != null) {
                wasActive = previous.smallPlayerModel.isActive()
            }
            val old = this.currentController as SmallMusicBarController?
            if (old != null) {
                old.strategy.switchOff()
                old.smallPlayerModel.stop()
            }
        }
        currentController?.strategy?.switchOn(wasActive)
        this.currentController = currentController
    }

    suspend fun update() {
        try {
            val state = currentController as MutableStateFlow<Any?>
            val fetcher = controllers as CartItemsCountFetcherImpl
            // The fetch runs on the IO dispatcher. Any throwable is passed to the callback instead
            // of being thrown.
            state.value = withContext(Dispatchers.IO) {
                fetcher.fetch()
            }
        } catch (e: Throwable) {
            (supportedControllers as (Throwable) -> Unit).invoke(e)
        }
    }

    companion object {
        @JvmStatic
        fun checkIsMainThread() {
            // Throws an IllegalStateException when called off the main looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return
            }
            error("Trying attempt access to binding in background thread ")
        }
    }
}
