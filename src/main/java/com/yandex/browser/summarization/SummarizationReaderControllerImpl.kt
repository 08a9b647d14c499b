/*
 * Drives voice playback of page and video summaries as a three-state machine (Stopped, Playing,
 * Paused) held in currentState, and keeps the tray icon, a state observer and analytics events in
 * step with it. The voice reader wrapper's listener and a live-data observer lead into
 * updateState. updateState reads the wrapper's numeric state and the current item's metadata, logs
 * start, resume, stop or error events, picks the next state object and calls its updateState to
 * redraw the icon and notify the observer. A click on the reader button goes to the current
 * state's click, which plays, pauses or calls startInternal. Playback timing and the
 * start-versus-resume choice live in two fields on the shared reporter, connectionStartTime and
 * mSyncNeeded.
 */
package com.yandex.browser.summarization

import com.yandex.browser.report.MainReporter
import com.yandex.browser.newfavorites.WebViewActivityDestroy

import J.N
import com.yandex.browser.tabs.alicereader.`AliceReaderController$Paused`
import android.net.Uri
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.camera.view.`ForwardingLiveData$$ExternalSyntheticLambda0`
import androidx.room.util.DBUtilApp
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.omnibar.bars.address.tray.icons.SummarizationReaderIcon
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.root.ActivitiesInit
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel
import com.yandex.browser.summarization.ui.reader.SummarizationReaderController
import com.yandex.browser.summarization.ui.reader.`SummarizationReaderController$ClickResult` as ClickResult
import com.yandex.browser.tabs.ActiveTabProvider
import com.yandex.browser.tabs.ChromiumTabUuid
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.TabsEventDispatcherListener
import com.yandex.browser.tabs.alicereader.ActiveWebContentObserver
import com.yandex.browser.tabs.alicereader.AliceReaderController
import com.yandex.browser.tabs.alicereader.AliceReaderTabController
import com.yandex.browser.tabs.alicereader.BroVoiceReaderManagerWrapper
import com.yandex.browser.tabs.alicereader.BroVoiceReaderReporterListener
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.camera.LayerTreeUpdateReference
import com.yandex.divpro.di.NetworkModule
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.passport.sloth.SlothMetricaEvent
import com.yandex.voicereader.DefaultVoiceReaderControls
import com.yandex.yatagan.Optional
import org.chromium.components.browser_ui.media.`MediaSessionHelper$4`
import org.chromium.content_public.browser.WebContentsObserver
import org.chromium.url.GURL
import ru.speechkit.ws.client.ListenerManager
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`

/**
 * Takes its collaborators as providers and optionals and casts them where used. A missing tray
 * icon or a wrong provider type therefore shows up at the call site, either as a skipped step or
 * as a ClassCastException.
 */
class SummarizationReaderControllerImpl(
    activity: YandexBrowserMainActivity,
    @JvmField val broVoiceReaderManagerWrapper: `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`,
    @JvmField val activeWebContents: `Yatagan$PilotServiceComponent$ProviderImpl`,
    module: NetworkModule,
    @JvmField val summarizationReaderStateObserver: ActivitiesInit,
    @JvmField val reporter: ListenerManager,
    @JvmField val activeTabProvider: ActiveTabProvider,
    @JvmField val menuAwareIconStateHolder: Optional<*>,
    @JvmField val summarizationStateModel: `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`,
    @JvmField val traySummarizationReaderIcon: Optional<*>,
    @JvmField val aliceReaderTrayIconDelegate: Optional<*>,
    @JvmField val tabNavigationEvents: TabNavigationEvents,
    @JvmField val featureHelper: SummarizationReaderFeatureHelper,
    contentActivityListenerDispatcher: ActivityCallbackDispatcher
) : SummarizationReaderController {

    @JvmField
    val activity: AppCompatActivity = activity

    /**
     * Starts as Stopped with no URL and content type 0, so nothing is logged until a content type
     * is known. Every later value is set by updateState, which is also the only place that calls
     * the state's updateState.
     */
    @JvmField
    var currentState: SlothMetricaEvent = Stopped(this, null, 0)

    /**
     * Registered with the voice reader wrapper in onReaderButtonReady, not at construction, so
     * wrapper callbacks only arrive once the reader button is ready.
     */
    @JvmField
    val playbackListener = BroVoiceReaderReporterListener(this, 3)

    @JvmField
    val activeWebContentsObserver = ActiveWebContentObserver(this, 3)

    @JvmField
    val summarizationStateObserver = `ForwardingLiveData$$ExternalSyntheticLambda0`(this, 22)

    /**
     * Set only in init, and only when an active web contents already exists at construction time;
     * otherwise it stays null.
     */
    @JvmField
    var navigationObserver: WebContentsObserver? = null

    /**
     * Runs before tabNavigationObserver is initialized, because Kotlin initializes properties and
     * init blocks in declaration order.
     */
    init {
        // Registers a listener built from this controller with the activity callback dispatcher,
        // so the controller is reached on activity callbacks without the activity knowing about
        // it.
        contentActivityListenerDispatcher.addListener(WebViewActivityDestroy(this, 18))
        // When a tray icon is present, its click delegate becomes a reference bound to this
        // controller that names trayIconClick; with no icon the step is skipped.
        traySummarizationReaderIcon.value?.let { obj: Any ->
            (obj as SummarizationReaderIcon).clickDelegate = LayerTreeUpdateReference(
                0,
                this,
                SummarizationReaderControllerImpl::class.java,
                "trayIconClick",
                "trayIconClick()V",
                0,
                7
            )
        }
        (activeWebContents.get() as ActiveWebContents).addObserver(activeWebContentsObserver)
        (activeWebContents.get() as ActiveWebContents).activeWebContents?.let {
            navigationObserver = `MediaSessionHelper$4`(this, it, 5)
        }
    }

    /**
     * Created and registered with tab navigation events only when
     * isOmniBoxRedesign2024shouldTuneAliceLifecycle is false; otherwise the field is null and no
     * tab navigation listener exists.
     */
    @JvmField
    val tabNavigationObserver: TabsEventDispatcherListener? =
        if (!featureHelper.isOmniBoxRedesign2024shouldTuneAliceLifecycle) {
            TabsEventDispatcherListener(this, 2).also {
                tabNavigationEvents.addObserver(it, true)
            }
        } else null

    /**
     * Entry point once the reader button can be shown. It subscribes to playback changes, syncs
     * the state once from the given page URL, and then observes the summarization live data for
     * the activity's lifecycle.
     */
    fun onReaderButtonReady(url: GURL?) {
        val wrapper = broVoiceReaderManagerWrapper.get() as BroVoiceReaderManagerWrapper
        wrapper.mListeners.addObserver(playbackListener)
        // A null GURL becomes a null Uri. updateState then sees a mismatch with any item URI and
        // settles on Stopped.
        updateState(url?.let { Uri.parse(it.spec) })
        (summarizationStateModel.get() as SummarizationStateInternalModel).liveData.observe(
            activity,
            summarizationStateObserver
        )
    }

    /**
     * Disconnects the voice reader, logs an abort event for the current item, and hides the tray
     * icon. currentState is not changed here.
     */
    fun onResetNavigation() {
        (broVoiceReaderManagerWrapper.get() as BroVoiceReaderManagerWrapper).disconnect()
        val state = currentState
        val contentType = state.event
        val params = state.params as Uri?
        val reporter = this.reporter
        val helper = reporter.mWebSocket as BarrierHolder
        // Elapsed time since the last start or resume. The timer and the resume flag are cleared
        // before logging, so a following play is logged as a fresh start.
        val duration = SystemClock.elapsedRealtime() - reporter.connectionStartTime
        reporter.connectionStartTime = -1L
        reporter.mSyncNeeded = false
        // A negative duration skips the abort event but still lets the icon be hidden below.
        if (duration >= 0L) {
            // 1 is an article summary, 2 a video summary; no content type reports nothing
            val kind = if (contentType == 0) {
                -1
            } else {
                `SummarizationReaderReporterHelper$WhenMappings`.`$EnumSwitchMapping$0`[
                    `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(contentType)]
            }
            when (kind) {
                // Article abort: the URL comes from the stored state. A state whose params are
                // null turns into the string "null".
                1 -> MainReporter.logEvent(
                    "summarization vocalization abort event",
                    mapOf(
                        "url" to params.toString(),
                        "duration" to duration,
                        "format_article" to helper.articleViewModeIfPresent(),
                        "session_id" to helper.sessionId()
                    )
                )
                // Video abort: the stored state's Uri is reported as video_id and the page URL is
                // taken from the reporter.
                2 -> MainReporter.logEvent(
                    "video summarization vocalization abort",
                    mapOf(
                        "url" to reporter.getPageUrl(),
                        "video_id" to params.toString(),
                        "duration" to duration
                    )
                )
            }
        }
        traySummarizationReaderIcon.value?.let {
            (it as SummarizationReaderIcon).requestHide()
        }
    }

    /**
     * Starts reading through the active tab's reader controller. It needs an active web contents,
     * its tab UUID and an AliceReaderTabController; if any is missing it calls
     * DBUtilApp.assertsAreIgnored and returns with nothing started.
     */
    fun startInternal(id: Int, url: Uri, title: String?) {
        val activeWebContents = (this.activeWebContents.get() as ActiveWebContents).activeWebContents
        if (activeWebContents == null) {
            DBUtilApp.assertsAreIgnored()
            return
        }

        val webPageId = ChromiumTabUuid.getUuid(activeWebContents)

        if (webPageId == null) {
            DBUtilApp.assertsAreIgnored()
            return
        }

        // Reads the tab's AliceReaderTabController from the web contents' user data, passing
        // Paused.INSTANCE from AliceReaderController as the second argument.
        val tabController: AliceReaderTabController? = activeWebContents.getOrSetUserData(
            AliceReaderTabController::class.java,
            `AliceReaderController$Paused`.INSTANCE
        )

        if (tabController == null) {
            DBUtilApp.assertsAreIgnored()
            return
        }

        // Deferred start: when invoked, it hands the summary title (as a one-element array), the
        // page title, the URL, the tab UUID and the id to the voice reader wrapper's start.
        val callback = AliceReaderTabController.NextReadableChunkCallback {
            (broVoiceReaderManagerWrapper.get() as BroVoiceReaderManagerWrapper).start(
                arrayOf(title),
                activeWebContents.title,
                url,
                webPageId,
                id
            )
        }

        // A reset listener bound to this controller; it is stored on the tab controller only after
        // the native handle check passes.
        val listener = `SummarizationReaderControllerImpl$ResetNavigationRunnable`(this)

        val nativeController = tabController.mNativeAliceReaderTabController
        // A zero native handle returns without logging or asserting, and the tab controller's
        // reset callback is left as it was.
        if (nativeController == 0L) {
            return
        }

        tabController.mResetCallback = listener

        // Passes the native handle, the tab controller and the chunk callback to N.Mp7dqe4L; the
        // wrapper starts only if that callback is later invoked.
        N.Mp7dqe4L(
            nativeController,
            tabController,
            callback
        )
    }

    /**
     * Maps the wrapper state to the next controller state: 1 is playing, 2 paused, 4 error, and
     * anything else is treated as stopped. Analytics are logged while that target is computed, so
     * events fire even when the final check below overrides the result with Stopped.
     */
    fun updateState(url: Uri?) {
        val reporter = this.reporter
        val helper = reporter.mWebSocket as BarrierHolder
        val voiceReaderModel = (broVoiceReaderManagerWrapper.get() as BroVoiceReaderManagerWrapper).mVoiceReaderModel
        // Content type 0 stands for no loaded voice reader model; each reporting branch below maps
        // 0 to no event.
        val contentType = if (voiceReaderModel != null) {
            voiceReaderModel.metadata.contentType
        } else {
            0
        }
        val mVoiceReaderModel = (broVoiceReaderManagerWrapper.get() as BroVoiceReaderManagerWrapper).mVoiceReaderModel
        // With no model, Uri.EMPTY is used, so the comparison with url at the end fails and the
        // state becomes Stopped.
        val itemUri: Uri? = if (mVoiceReaderModel != null) {
            mVoiceReaderModel.metadata.url
        } else {
            Uri.EMPTY
        }


        val eventToOccur: SlothMetricaEvent = when ((broVoiceReaderManagerWrapper.get() as BroVoiceReaderManagerWrapper).getState()) {
            1 -> {
                // Logs only on a change into playing. Repeated playing callbacks while already
                // Playing keep the timer untouched.
                if (currentState !is Playing) {
                    val kind = if (contentType == 0) {
                        -1
                    } else {
                        `SummarizationReaderReporterHelper$WhenMappings`.`$EnumSwitchMapping$0`[
                            `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(contentType)]
                    }
                    when (kind) {
                        1 -> {
                            val itemUrl = itemUri.toString()
                            // Restarts the timer at every start or resume. A later pause or stop
                            // then measures only the latest stretch, for example a resume at
                            // 40,000 ms and a pause at 52,000 ms log 12,000.
                            reporter.connectionStartTime = SystemClock.elapsedRealtime()
                            // mSyncNeeded is set by Paused.updateState, so true here means
                            // playback follows a pause and the event is "resume" rather than
                            // "start".
                            if (reporter.mSyncNeeded) {
                                MainReporter.logEvent(
                                    "summarization vocalization resume",
                                    mapOf(
                                        "url" to itemUrl,
                                        "format_article" to helper.articleViewModeIfPresent(),
                                        "session_id" to helper.sessionId()
                                    )
                                )
                            } else {
                                MainReporter.logEvent(
                                    "summarization vocalization start",
                                    mapOf(
                                        "url" to itemUrl,
                                        "format_article" to helper.articleViewModeIfPresent(),
                                        "session_id" to helper.sessionId()
                                    )
                                )
                            }
                        }
                        2 -> {
                            val itemUrl = itemUri.toString()
                            reporter.connectionStartTime = SystemClock.elapsedRealtime()
                            if (reporter.mSyncNeeded) {
                                MainReporter.logEvent(
                                    "video summarization vocalization resume",
                                    mapOf(
                                        "url" to reporter.getPageUrl(),
                                        "video_id" to itemUrl
                                    )
                                )
                            } else {
                                MainReporter.logEvent(
                                    "video summarization vocalization start",
                                    mapOf(
                                        "url" to reporter.getPageUrl(),
                                        "video_id" to itemUrl
                                    )
                                )
                            }
                        }
                    }
                    // Cleared after any playing transition, including content types that log
                    // nothing, so the next start after this is not mistaken for a resume.
                    reporter.mSyncNeeded = false
                }
                // Playing records the URL and content type passed in now, which later pause, stop
                // and abort events report.
                Playing(this, url, contentType)
            }
            2 -> {
                // Paused carries over the previous state's URL and content type instead of the new
                // URL, so its pause event names the item that was playing.
                Paused(this, currentState.params as Uri?, currentState.event)
            }
            4 -> {
                // An error logs the same event name for article and video, and reports the URL
                // passed in rather than the stored one.
                val kind = if (contentType == 0) {
                    -1
                } else {
                    `SummarizationReaderReporterHelper$WhenMappings`.`$EnumSwitchMapping$0`[
                        `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(contentType)]
                }
                when (kind) {
                    1 -> MainReporter.logEvent(
                        "summarization vocalization error",
                        mapOf(
                            "url" to url.toString(),
                            "error_type" to "playback error",
                            "format_article" to helper.articleViewModeIfPresent(),
                            "session_id" to helper.sessionId()
                        )
                    )
                    2 -> MainReporter.logEvent(
                        "summarization vocalization error",
                        mapOf(
                            "url" to reporter.getPageUrl(),
                            "video_id" to url.toString(),
                            "error_type" to "playback error"
                        )
                    )
                }
                Stopped(this, url, contentType)
            }
            else -> {
                // Stop handling: logs a stop event with the duration only while a timer is
                // running, meaning connectionStartTime is not -1, and uses the previous state's
                // URL and content type.
                val state = currentState
                val stateContentType = state.event
                val params = state.params as Uri?
                if (reporter.connectionStartTime != -1L) {
                    val duration = SystemClock.elapsedRealtime() - reporter.connectionStartTime
                    // Clears the resume flag whenever a timer was running, even when the duration
                    // is negative or the content type logs nothing.
                    reporter.mSyncNeeded = false
                    if (duration >= 0L) {
                        val kind = if (stateContentType == 0) {
                            -1
                        } else {
                            `SummarizationReaderReporterHelper$WhenMappings`.`$EnumSwitchMapping$0`[
                                `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(stateContentType)]
                        }
                        when (kind) {
                            1 -> {
                                // The timer is reset only inside the article and video branches;
                                // for other kinds it stays set.
                                reporter.connectionStartTime = -1L
                                MainReporter.logEvent(
                                    "summarization vocalization stop",
                                    mapOf(
                                        "url" to params.toString(),
                                        "duration" to duration,
                                        "format_article" to helper.articleViewModeIfPresent(),
                                        "session_id" to helper.sessionId()
                                    )
                                )
                            }
                            2 -> {
                                reporter.connectionStartTime = -1L
                                MainReporter.logEvent(
                                    "video summarization vocalization stop",
                                    mapOf(
                                        "url" to reporter.getPageUrl(),
                                        "video_id" to params.toString(),
                                        "duration" to duration
                                    )
                                )
                            }
                        }
                    }
                }
                Stopped(this, url, contentType)
            }
        }

        // Final choice. A URL that differs from the model's item URI always yields Stopped, and so
        // does content type 1 even when the URIs match. Only a matching URI with another content
        // type keeps the mapped state. For example, no model gives Uri.EMPTY against a page URL,
        // so the result is Stopped.
        currentState = if (itemUri != url) {
            Stopped(this, url, contentType)
        } else if (contentType == 1) {
            Stopped(this, url, contentType)
        } else {
            eventToOccur
        }

        // Applies the chosen state's side effects to the icon and observer on every call, even
        // when the state class is unchanged.
        currentState.updateState()
    }

    /**
     * State while playback is held. A click resumes it, and entering it logs a pause and shows the
     * icon in its default look.
     */
    class Paused(
        @JvmField val controller: SummarizationReaderControllerImpl,
        params: Uri?,
        event: Int
    ) : SlothMetricaEvent(params, event) {

        /**
         * Calls play only when controls exist, but always reports StartedPlaying; the visible
         * state changes only when the wrapper calls back into updateState.
         */
        override fun click(url: GURL?, id: Int, title: String?): ClickResult {
            val controls = (controller.broVoiceReaderManagerWrapper.get() as BroVoiceReaderManagerWrapper).mControls
            if (controls != null) {
                (controls as DefaultVoiceReaderControls).mMediaController.transportControls.play()
            }
            return ClickResult.StartedPlaying
        }

        override fun updateState() {
            val state = controller
            val reporter = state.reporter
            val contentType = this.event
            val params = this.params as Uri?
            val helper = reporter.mWebSocket as BarrierHolder
            // Measures from the last start or resume without resetting connectionStartTime, so a
            // later stop or abort measures from that same point.
            val duration = SystemClock.elapsedRealtime() - reporter.connectionStartTime
            if (duration >= 0L) {
                // Set only when the duration is not negative; the next playing transition reads it
                // to log "resume".
                reporter.mSyncNeeded = true
                val kind = if (contentType == 0) {
                    -1
                } else {
                    `SummarizationReaderReporterHelper$WhenMappings`.`$EnumSwitchMapping$0`[
                        `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(contentType)]
                }
                when (kind) {
                    1 -> MainReporter.logEvent(
                        "summarization vocalization pause",
                        mapOf(
                            "url" to params.toString(),
                            "duration" to duration,
                            "format_article" to helper.articleViewModeIfPresent(),
                            "session_id" to helper.sessionId()
                        )
                    )
                    2 -> MainReporter.logEvent(
                        "video summarization vocalization pause",
                        mapOf(
                            "url" to reporter.getPageUrl(),
                            "video_id" to params.toString(),
                            "duration" to duration
                        )
                    )
                }
            }
            // Observer code 3 means paused; Playing sends 1 and Stopped sends 2.
            state.summarizationReaderStateObserver.onStateChanged(3)
            state.traySummarizationReaderIcon.value?.let {
                val summarizationReaderIcon = it as SummarizationReaderIcon
                // Switches the icon to its default configuration and redraws it only if it is
                // shown.
                summarizationReaderIcon.drawable.setDefaultConfigure()
                summarizationReaderIcon.invalidateIfShown()
            }
        }
    }

    /**
     * State while audio plays. A click pauses it, and entering it marks the tray icon as
     * activated.
     */
    class Playing(
        @JvmField val controller: SummarizationReaderControllerImpl,
        params: Uri?,
        event: Int
    ) : SlothMetricaEvent(params, event) {

        /**
         * Calls pause only when controls exist, but always reports StoppedPlaying.
         */
        override fun click(url: GURL?, id: Int, title: String?): ClickResult {
            val controls = (controller.broVoiceReaderManagerWrapper.get() as BroVoiceReaderManagerWrapper).mControls
            if (controls != null) {
                (controls as DefaultVoiceReaderControls).mMediaController.transportControls.pause()
            }
            return ClickResult.StoppedPlaying
        }

        /**
         * Sets the icon drawable to activated and redraws it before notifying the observer with
         * code 1.
         */
        override fun updateState() {
            val state = controller
            state.traySummarizationReaderIcon.value?.let {
                val summarizationReaderIcon = it as SummarizationReaderIcon
                summarizationReaderIcon.drawable.setActivated()
                summarizationReaderIcon.invalidateIfShown()
            }
            state.summarizationReaderStateObserver.onStateChanged(1)
        }
    }

    /**
     * Idle state. A click starts reading the given page, and entering it hides the tray icon.
     */
    class Stopped(
        @JvmField val controller: SummarizationReaderControllerImpl,
        params: Uri?,
        event: Int
    ) : SlothMetricaEvent(params, event) {

        override fun click(url: GURL?, id: Int, title: String?): ClickResult {
            // The URL must be non-null here; a null GURL throws a NullPointerException.
            val uri = Uri.parse(url!!.spec)
            // StartedPlaying is returned even if startInternal returns early, because
            // startInternal gives no result back.
            controller.startInternal(
                id,
                uri,
                title
            )
            return ClickResult.StartedPlaying
        }

        /**
         * Hides the icon when present and notifies the observer with code 2, including when an
         * error or a URL mismatch forced this state.
         */
        override fun updateState() {
            val state = controller
            state.traySummarizationReaderIcon.value?.let {
                (it as SummarizationReaderIcon).requestHide()
            }
            state.summarizationReaderStateObserver.onStateChanged(2)
        }
    }
}
