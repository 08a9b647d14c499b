/*
 * Holds four untyped slots and a role number that each constructor fills differently. The roles
 * are: switching among small music bar controllers, forwarding Glagol messages to a like manager
 * and sending pings, a lazily created view binding read as a delegated property, building voice
 * reader notifications, running an image reader with a QR recognizer, and callbacks for a two-way
 * Div state variable. Each method casts the slots to the types its role stores, so calling it on
 * an instance built by another constructor throws ClassCastException.
 */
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
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import androidx.viewbinding.ViewBinding
import com.galraro.logging.KLog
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
import com.yandex.voicereader.service.VoiceReaderService
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import com.yandex.yazeka.R
import flex.engine.ui.scaffold.ScaffoldUpdate
import just.adapter.JustAdapterDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.rustore.sdk.pushclient.m.a
import ru.yandex.quasar.glagol.conversation.PingCommand
import ru.yandex.searchplugin.morda.standalone.`InternalDataBundleHandler$1`
import kotlin.reflect.KProperty

/**
 * Shared holder whose four slots are interpreted according to [classId].
 */
@Suppress("UNCHECKED_CAST")
open class MusicBarSwitch : TwoWayVariableBinder.Callbacks<String> {

    /**
     * Role number set by each constructor: 0 for music bar switching, 6 for the image reader, 7
     * for Glagol, 13 for the binding delegate, 14, and 23 for the voice reader; getValue's when
     * has no branch for it, so it does not change any method's behaviour.
     */
    @JvmField
    val classId: Int

    /**
     * Role 0 keeps the filtered list of supported controllers here, role 23 keeps the
     * NotificationManager, role 13 keeps the binding factory, and the Div state role keeps the
     * DivState.
     */
    @JvmField
    var supportedControllers: Any? = null

    /**
     * Role 0 keeps the selected controller here, and switchController compares it by identity;
     * role 13 caches the binding, role 23 the play action, role 6 the adapter delegate, role 7 the
     * LikeManager.
     */
    @JvmField
    var currentController: Any? = null

    /**
     * Role 0 keeps the full controller list here, including unsupported ones, which onDestroy
     * alone visits.
     */
    @JvmField
    var controllers: Any? = null

    /**
     * Role 23 keeps the pause action here, role 6 the QR recognizer, role 13 the lifecycle
     * observer; onDestroy sets it to null.
     */
    @JvmField
    var listener: Any? = null

    // Moved: the item adapter manager (the (KeyedItemAdapterFactory, ItemAdapter) constructor,
    // getItemAdapter and getAdapterForItem) went to just.adapter.ItemAdapterManager.

    constructor(controllers: Any?, supportedControllers: Any?, currentController: Any?, listener: Any?, classId: Int) {
        // Stores the five values as given, with no checks; the Div state callbacks rely on this
        // constructor to fill the slots with a DivStateLayout, DivState, DivStatePath and
        // BindingContext.
        this.classId = classId
        this.controllers = controllers
        this.supportedControllers = supportedControllers
        this.currentController = currentController
        this.listener = listener
    }

    // Kind 4 (the CartItemsCountFetcherImpl constructor and update()) moved to
    // com.yandex.searchapp.flexntp.market.CartCountProvider$CountFetcher.

    // Cut: the indicator drawer role (the IndicatorParams.Style constructor, draw, drawSelected),
    // the image banhammer role (the Context constructor, ban, init, isBanned) and the debug counter
    // view (the DivTypefaceProvider constructor): no file creates them, and SingleIndicatorDrawer,
    // BackgroundHandler and DebugView's holder are in no file.

    // Kind 15 (the TCapabilityEvent constructor and the Data role) moved to
    // com.yandex.quark.alice.capability.PlatformAliceCapability$EventData.

    constructor(controllers: List<SmallMusicBarController>) {
        classId = 0
        this.controllers = controllers
        // The filtered list must be assigned before the next line, because getCurrentController
        // reads it. Selecting here does not call switchOn; that happens only through
        // switchController, for example from onStart.
        supportedControllers = controllers.filter { it.supported }
        currentController = getCurrentController()
        // Only supported controllers get a playback state listener, each built from this switch
        // and that controller.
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
        // The collection runs in the given scope until that scope is cancelled. The LikeManager is
        // read from the slot on each emission, so reassigning currentController redirects later
        // messages.
        val messageData = controllers.messageData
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
        // The observer is built around this instance; getValue adds it to the owner's lifecycle
        // each time it creates a binding.
        listener = `InternalDataBundleHandler$1`(this)
    }

    // Kind 22 (this constructor and refreshResults) moved to
    // com.yandex.smartcamera.search.tracking.SearchTrackingResultsController$ResultsCombiner.

    constructor(controllers: DivTabsBlock.Item.Title, supportedControllers: ExtendedEventReporter) {
        classId = 14
        val lock = a(1, null, 3)
        this.controllers = controllers
        this.supportedControllers = supportedControllers
        // This role keeps the IO dispatcher in currentController and the value built above in
        // listener.
        currentController = Dispatchers.IO
        listener = lock
    }

    // Kind 16 (the QuasarShareDependencies constructor) moved to com.yandex.quasar.share.QuasarShareDependencies$Holder.

    constructor(controllers: VoiceReaderService) {
        classId = 23
        this.controllers = controllers
        // Kept for createNotification, which creates the channel and builds notifications for this
        // service.
        val systemService = controllers.getSystemService("notification") as NotificationManager
        supportedControllers = systemService
        // Pause action with a media button intent; createNotification shows it while playing.
        listener = NotificationCompat.Action(
            R.drawable.voice_reader_notification_pause,
            controllers.getString(R.string.voice_reader_player_notification_action_pause),
            MediaButtonReceiver.buildMediaButtonPendingIntent(controllers, 2L)
        )
        // Play action; createNotification shows it while not playing.
        currentController = NotificationCompat.Action(
            R.drawable.voice_reader_notification_play,
            controllers.getString(R.string.voice_reader_player_notification_action_play),
            MediaButtonReceiver.buildMediaButtonPendingIntent(controllers, 4L)
        )
        // Removes any notification with this id that is already posted when the holder is built.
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
        // The reader holds at most two images at once. The CountedImageReader wrapper tracks the
        // images in use and a closed flag, which destroy reads under its lock.
        val reader = ImageReader.newInstance(size.width, size.height, 35, 2)
        val parser = CountedImageReader(reader)
        controllers = parser
        val logger = MusicLogger(this)
        val delegate = JustAdapterDelegate()
        // applyPlugins starts false; destroy checks it under the delegate's lock to decide whether
        // the recognizer is released at once.
        delegate.applyPlugins = false
        delegate.itemAdapterManager = logger
        delegate.plugins = parser
        currentController = delegate
        this.supportedControllers = supportedControllers
        val stub = QrRecognizerReporterStub.INSTANCE
        // With no adapter the recognizer is created from the reporter stub alone; otherwise it is
        // limited to the adapter's supported barcode types.
        listener = if (adapter == null) {
            spec.createQrRecognizer(stub)
        } else {
            spec.createQrRecognizer(adapter.supportedBarcodeTypes() as List<BarcodeType>, stub)
        }
        // Registered last, after every slot is filled, because the callback receives this instance
        // and runs on the handler's thread.
        reader.setOnImageAvailableListener(`CameraImageReader$$ExternalSyntheticLambda0`(this, 1), handler)
    }

    // Kind 27 (applyPadding and its constructor) moved to flex.feature.divkit.scaffold.DivkitScaffoldController$PaddingHolder.

    fun createNotification(isPlaying: Boolean, session: MediaSessionCompat, title: String, text: String): Notification {
        // Works only on a role 23 instance, whose slots hold the service and its
        // NotificationManager.
        val controllers = this.controllers as VoiceReaderService
        val supportedControllers = this.supportedControllers as NotificationManager
        // The channel is created on the first call; later calls find it and skip creation.
        if (supportedControllers.getNotificationChannel("com.yandex.voicereader.channel") == null) {
            val name = controllers.getString(R.string.voice_reader_channel_name)
            val description = controllers.getString(R.string.voice_reader_channel_description)
            val channel = NotificationChannel("com.yandex.voicereader.channel", name, 2)
            channel.description = description
            supportedControllers.createNotificationChannel(channel)
        }
        // Title and artist are put on the session, and the MediaStyle below links to the session
        // token, so the notification shows that metadata.
        val metadata = MediaMetadataCompat.Builder()
        metadata.putString("android.media.metadata.TITLE", title)
        metadata.putString("android.media.metadata.ARTIST", text)
        session.setMetadata(metadata.build())
        val sessionToken = session.sessionToken
        val builder = NotificationCompat.Builder(controllers, "com.yandex.voicereader.channel")
        val style = MediaStyle()
        // Index 0 is the single action added below, so the compact view shows that button.
        style.setShowActionsInCompactView(0)
        style.setMediaSession(sessionToken)
        builder.setStyle(style)
        builder.setContentTitle(title)
        builder.setContentText(text)
        builder.setVisibility(1)
        // Updating the notification later does not alert again; the vibration pattern is a single
        // zero.
        builder.setOnlyAlertOnce(true)
        builder.priority = -1
        builder.setVibrate(longArrayOf(0L))
        // The action offers the opposite of the current state: when isPlaying is true the pause
        // action is added, otherwise the play action.
        builder.addAction((if (isPlaying) listener else currentController) as NotificationCompat.Action)
        // The icon shows the current state, unlike the action: when isPlaying is true the play
        // icon is used with the pause action.
        builder.setSmallIcon(
            if (isPlaying) R.drawable.voice_reader_notification_play else R.drawable.voice_reader_notification_pause
        )
        return builder.build()
    }

    /**
     * Works only on a role 6 instance; it closes the image reader and then releases the QR
     * recognizer.
     */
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
        // When applyPlugins is false the recognizer is released now; otherwise the release is
        // stored in pluginPayloadsContainerPool and is not run here. Checking and storing under
        // the delegate's lock keeps the flag from changing between the two steps.
        synchronized(currentController) {
            if (!currentController.applyPlugins) {
                release.run()
            } else {
                currentController.pluginPayloadsContainerPool = release
            }
        }
    }

    /**
     * A playing controller wins over an active one. For example, with [A active, B playing] it
     * returns B, and it returns null for an empty list or when none qualifies.
     */
    fun getCurrentController(): SmallMusicBarController? {
        val supportedControllers = this.supportedControllers as List<SmallMusicBarController>
        return supportedControllers.firstOrNull { it.playing }
            ?: supportedControllers.firstOrNull { it.smallPlayerModel.isActive() }
    }

    // Generic so each delegated property gets the type it declares (a binding).
    operator fun <T> getValue(thisRef: Any, property: KProperty<*>): T {
        // The when has only an else branch, so every classId runs the binding logic below.
        when (classId) {
            // Kind 9 (the PersistableMap delegate) moved, body unchanged, to
            // com.yandex.passport.internal.util.storage.PersistableMap$Delegate; no file creates it here.
            else -> {
                // Throws when called off the main thread.
                checkIsMainThread()
                var currentController = this.currentController as ViewBinding?
                if (currentController == null) {
                    // The binding is created on the first read and cached in currentController, so
                    // the factory runs again only after that slot is cleared.
                    val lifecycle = (controllers as () -> LifecycleOwner).invoke().lifecycle
                    // Only the DESTROYED state is below INITIALIZED, so this fails only once the
                    // owner is destroyed.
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

    // Kind 26 (the remote chats repository, loadChats) moved to
    // com.yandex.browser.cache.CacheRequestsQueue$ChatsRemoteRepository.

    fun onDestroy() {
        // Destroys every controller, including unsupported ones, and drops the listener.
        for (controller in controllers as List<SmallMusicBarController>) {
            controller.onDestroy()
        }
        listener = null
    }

    fun onPause() {
        // Only supported controllers receive pause; the same holds for resume, start and stop.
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
        // After the strategies start, the controller is chosen again, preferring one that is
        // playing.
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
        // Ignores a null value, a layout with no state id yet, and a value equal to the current
        // state, so a variable echoing the shown state does not switch it again.
        if (value != null && controllers.stateId != null && value != controllers.stateId) {
            // Null when no state has this id; it is passed to append as is.
            val state = supportedControllers.states.firstOrNull { it.stateId == value }
            val currentController = this.currentController as DivStatePath
            // Falls back from divId to id, then to an empty string.
            val divId = supportedControllers.divId ?: supportedControllers.id ?: ""
            val path = currentController.append(divId, state, value)
            (listener as BindingContext).divView.switchToState(path, true)
        }
    }

    suspend fun ping() {
        // Logs only when the delegate is enabled, so the message is not built otherwise.
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "sending a ping")
        }
        // Suspends until the connection returns the command's result.
        val result = (controllers as GlagolConnection).sendCommand(PingCommand())
        if (KLog.delegate.isEnabled()) {
            // The result is cast to GlagolMessageData before it is concatenated, so a result of
            // another type throws here.
            KLog.print(2, null, "ping resulted in " + result as GlagolMessageData)
        }
    }

    // Kind 24 (the NspkBackendApi constructor and sbpApps) moved to
    // com.yandex.payment.sdk.core.impl.nspk.BankAppsProvider$NspkApi.

    override fun setViewStateChangeListener(updater: (String?) -> Unit) {
        (controllers as DivStateLayout).setVariableUpdater(updater)
    }

    // Kind 17 (pausePreview, resumePreview, startPreview) moved to
    // com.yandex.smartcam.RealtimeDetectionModeController$PreviewControllerImpl; kind 19 (share) to
    // com.yandex.smartcamera.compliments.arch.ResultsScreenFeature$ComplimentSharer.

    fun switchController(currentController: SmallMusicBarController?) {
        // Compares by identity. If the same controller is passed, nothing is switched off and
        // switchOn(false) is still called on it. If null is passed, the previous controller is
        // switched off and stopped, and none is switched on.
        val previous = this.currentController as SmallMusicBarController?
        var wasActive = false
        if (previous !== currentController) {
            if (previous != null) {
                // Records whether the outgoing controller's player was active, so the incoming one
                // can be switched on with that value; for example, leaving an active A for B calls
                // B.switchOn(true).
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

    companion object {
        @JvmStatic
        fun checkIsMainThread() {
            // Returns when the current thread's looper is the main looper; on any other thread it
            // throws IllegalStateException.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return
            }
            error("Trying attempt access to binding in background thread ")
        }
    }
}
