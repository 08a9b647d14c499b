/*
 * A single class that does unrelated jobs: each constructor sets a numeric classId and fills the
 * two untyped slots, workerHandler and taskExecutor, with different objects. Every method casts
 * those slots to the types it expects, so a method works only on an instance built by the matching
 * constructor. For example, get needs the PendingLogsStorage constructor, runOnProperThread the
 * Looper one, getCurrentDrmSessionType the ThumbHash.Channel one, and writeToJSON and toString the
 * JSONObject one. Other methods pick a remote-config fetch mode, classify a screenshot over HTTP,
 * handle preference scrolling, and drive a button's image and view.
 */
package ru.yandex.searchplugin.utils

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import coil.util._Collections
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.alice.AliceHost
import com.yandex.alice.assistant.AssistantWizard
import com.yandex.alice.icon.Logger
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.voice.ui.VoiceInputButton
import com.yandex.alicekit.core.json.JSONSerializable
import com.yandex.android.assistant.AssistantHelper
import com.yandex.android.utils.FontProviderImpl
import com.yandex.android.utils.UiUtilsClickListener
import com.yandex.app.lib.preferences.scroll.PreferenceScrollerStrategy
import com.yandex.app.lib.preferences.scroll.PreferenceToScrollToKeysMapper
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.accessibility.utils.setAccessibilityDelegateButtonClassName
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.SectionsFeature
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.alicekit.core.utils.LooperHandler
import com.yandex.browser.uri.handler.UriHandlerResult
import com.yandex.browser.utils.SystemClock
import com.yandex.android.websearch.util.Safe
import com.yandex.payment.sdk.ui.view.HeaderClickListener
import com.yandex.xplat.xflags.Version
import com.yandex.yazeka.R
import flex.logger.internal.PendingLogsStorage
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.reportErrorIfNeeded
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import org.chromium.base.ApplicationStatus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.searchplugin.dialog.ui.bubbles.TutorialFeature
import ru.yandex.searchplugin.morda.teaser.Teaser
import ru.yandex.searchplugin.music.MusicDeviceTrackerSupplier
import ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayButton
import ru.yandex.searchplugin.popup.AppWidgetPopupExternalSyntheticLambda1
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.smartcamera.SearchAppSmartCameraOkHttpClientFactory
import ru.yandex.searchplugin.smartcamera.screenshotshare.ScreenshotScenario
import ru.yandex.searchplugin.snackbar.SnackbarCallback
import ru.yandex.searchplugin.update.VersionUpdateCallback
import ru.yandex.video.data.DrmType
import ru.yandex.video.first_frame.ThumbHash
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl
import ru.yandex.video.player.tracks.TrackType
import yads.ChatInfoLoader
import yads.ThemeHelper
import yads.ProperThreadRunnable

/**
 * Each interface override casts the fields without checking them, so calling it on an instance
 * built by an unrelated constructor throws ClassCastException or NullPointerException.
 */
class MordaHandlers : PreferenceScrollerStrategy, Teaser, KeyboardOverlayButton, JSONSerializable {
    /**
     * classId is fixed by the constructor, and toString reads it: only the value 11 produces the
     * field dump.
     */
    @JvmField
    val classId: Int
    @JvmField
    var workerHandler: Any? = null
    @JvmField
    var taskExecutor: Any? = null

    constructor(classId: Int, workerHandler: Any?, taskExecutor: Any?) {
        this.classId = classId
        this.workerHandler = workerHandler
        this.taskExecutor = taskExecutor
    }

    /**
     * Works together with get: this map holds the values keyed by client id, while the storage's
     * pendingLogs map holds the time each one was added.
     */
    constructor(workerHandler: PendingLogsStorage) {
        this.classId = 16
        this.workerHandler = workerHandler
        this.taskExecutor = ConcurrentHashMap<Any, Any>()
    }

    /**
     * The Handler is bound to the same Looper that runOnProperThread compares against, so posted
     * work lands on that exact thread.
     */
    constructor(workerHandler: Looper) {
        this.classId = 18
        this.workerHandler = workerHandler
        this.taskExecutor = Handler(workerHandler)
    }

    constructor(workerHandler: SystemClock) {
        this.classId = 9
        this.workerHandler = workerHandler
        // LazyThreadSafetyMode.NONE adds no locking, so the first read of the holder should not
        // race between threads.
        this.taskExecutor = lazy(LazyThreadSafetyMode.NONE, MusicDeviceTrackerSupplier(4))
    }

    /**
     * Maps each track type to a weak reference to its DRM session; getCurrentDrmSessionType reads
     * from it.
     */
    constructor(workerHandler: ThumbHash.Channel) {
        this.classId = 17
        this.workerHandler = workerHandler
        this.taskExecutor = LinkedHashMap<Any, Any>()
    }

    constructor(workerHandler: Application) {
        this.classId = 14
        this.workerHandler = workerHandler
        this.taskExecutor = lazy(LazyThreadSafetyMode.NONE, SnackbarCallback(this, 9))
    }

    /**
     * Leaves both slots null.
     */
    constructor(classId: Int) {
        this.classId = classId
    }

    /**
     * Each instance built this way starts its own HandlerThread, and workerHandler wraps that
     * thread's looper.
     */
    constructor() {
        this.classId = 0
        Handler(Looper.getMainLooper())
        val thread = HandlerThread("MordaUpdateThread")
        thread.start()
        this.workerHandler = LooperHandler(thread.looper)
        this.taskExecutor = VersionUpdateCallback(this, 3)
    }

    constructor(workerHandler: FontProviderImpl) {
        this.classId = 10
        this.workerHandler = workerHandler
    }

    constructor(workerHandler: SearchAppSmartCameraOkHttpClientFactory) {
        this.classId = 13
        this.workerHandler = workerHandler
        this.taskExecutor = lazy(LazyThreadSafetyMode.NONE, SnackbarCallback(this, 8))
    }

    /**
     * The plain View goes into taskExecutor and receives clicks, background and visibility. The
     * ImageView goes into workerHandler and receives the drawable and tint, and
     * getVoiceInputButtonView returns it.
     */
    constructor(taskExecutor: View, workerHandler: ImageView) {
        this.classId = 8
        this.workerHandler = workerHandler
        this.taskExecutor = taskExecutor
        taskExecutor.setAccessibilityDelegateButtonClassName(false)
    }

    /**
     * The "alice" object is required. "image_search" is optional: if it is missing or fails to
     * parse, taskExecutor stays null, and writeToJSON then leaves that key out.
     */
    constructor(json: JSONObject) {
        this.classId = 11
        this.workerHandler = ThemeHelper(LeftSheetDelegate.getNonNullObject("alice", json))
        var version: Version? = null
        try {
            val imageSearch = json.optJSONObject("image_search")
            if (imageSearch != null) {
                version = Version(imageSearch)
            }
        } catch (e: JSONException) {
        }
        this.taskExecutor = version
    }

    /**
     * screenScope must contain an ImageView with the help-button id, or the cast fails.
     */
    constructor(screenScope: ViewGroup, host: AliceHost, taskExecutor: IOAliceEngine, baseUrlsManager: BaseUrlsManagerImpl) {
        this.classId = 1
        this.workerHandler = screenScope
        this.taskExecutor = taskExecutor
        val helpButton: View = Safe.findViewAndCast(
            R.id.alice_help_button,
            screenScope
        ) as ImageView

        // The help button is kept only for Alice hosts. There its clicks pass through several
        // wrappers, and it is registered as the anchor for the HELP tutorial. For other hosts it
        // is removed from the layout.
        if (host.isAliceId) {
            helpButton.setOnClickListener(
                AsmOnClick.wrapClickListener(
                    UiUtilsClickListener(
                        HeaderClickListener(
                            17,
                            AppWidgetPopupExternalSyntheticLambda1(this, 7)
                        )
                    )
                )
            )
            baseUrlsManager.registerAnchor(
                TutorialFeature.HELP,
                helpButton,
                null
            )
        } else {
            screenScope.removeView(helpButton)
        }
    }

    /**
     * Teasing is offered only while the app is not already the assistant.
     */
    override fun canTease(uri: Uri?): Boolean {
        return !(this.workerHandler as AssistantHelper).areWeAssistant
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun classifyScreenshotByPageUrl(url: String?): ScreenshotScenario? {
        val page_url = "https://search.example/images/api/v1/cbir/screenshot-classifier".toHttpUrl()
            .newBuilder()
            .addQueryParameter("page_url", url)
            .build()
        val client_request = Request.Builder().url(page_url).get().build()
        return try {
            // withTimeoutOrNull also returns null when the block itself yields null, and that case
            // is reported as a timeout too.
            val response = withTimeoutOrNull(
                1000L,
                ChatInfoLoader(this, client_request, null, 14) as suspend CoroutineScope.() -> Response?
            )
            if (response == null) {
                reportErrorIfNeeded(Exception("Request timeout"))
                return null
            }
            // A missing body, or a JSON without a "scenario" string (getString throws), ends in
            // the catch and returns null.
            val response_body = response.body ?: throw Exception("Response body is null")
            val scenario = JSONObject(response_body.string()).getString("scenario")
            val enum_class = ScreenshotScenario.entries.firstOrNull { it.str == scenario }
            // Unknown scenarios fall back to OTHERS
            enum_class ?: ScreenshotScenario.OTHERS
        } catch (err: Exception) {
            reportErrorIfNeeded(err)
            null
        }
    }

    /**
     * If the fragment's arguments ask for a click after the scroll, it clicks the preference and
     * clears that flag, skipping the delegate. Otherwise it hands off to the delegate and then
     * clears the scroll target so the same scroll is not repeated.
     */
    override fun doAfterScroll(intent: Intent?, preference: Preference?) {
        val screen = (this.taskExecutor as PreferenceFragmentCompat).arguments
        if (screen != null) {
            val isPreferenceScrolledToAfterClickAction = screen.getBoolean(
                "ARG_CLICK_ON_SCROLLED_PREFERENCE",
                false
            )
            if (isPreferenceScrolledToAfterClickAction) {
                // In this branch the preference must be non-null.
                preference!!.performClick()
                screen.remove("ARG_CLICK_ON_SCROLLED_PREFERENCE")
                return
            }
        }
        (this.workerHandler as Logger).doAfterScroll(intent, preference)
        if (screen != null) {
            screen.remove("ARG_SCROLL_TO_PREFERENCE_WITH_RES_ID")
        }
    }

    /**
     * Looks up when the entry was added. If that was more than 3,600,000 ms ago, the entry is
     * removed from both maps before the read, so the stale value comes back as null. For example,
     * an entry added 3,700,000 ms ago returns null. An entry with no recorded time never expires
     * here.
     */
    fun get(clientId: String?): Any? {
        val pendingLogs = this.taskExecutor as ConcurrentHashMap<*, *>
        val storage = this.workerHandler as PendingLogsStorage
        val added_time = storage.pendingLogs[clientId] as Long?
        // Entries older than one hour are dropped
        if (added_time != null && System.currentTimeMillis() - added_time > 3600000L) {
            storage.pendingLogs.remove(clientId)
            storage.pendingLogs.remove(clientId)
            pendingLogs.remove(clientId)
        }
        return pendingLogs[clientId]
    }

    /**
     * Returns null when there is no reference for the track, when the session has already been
     * collected, or when its scheme UUID is null.
     */
    fun getCurrentDrmSessionType(type: TrackType?): DrmType? {
        val ref = (this.taskExecutor as LinkedHashMap<*, *>)[type] as WeakReference<*>?
        val session = ref?.get() as DrmSession?
        val schemeUuid = session?.schemeUuid ?: return null
        // Each known ExoPlayer scheme UUID maps to its DrmType. The nil UUID maps to None, and any
        // other UUID maps to Other.
        return when (schemeUuid) {
            C.CLEARKEY_UUID -> DrmType.ClearKey
            C.PLAYREADY_UUID -> DrmType.PlayReady
            C.WIDEVINE_UUID -> DrmType.Widevine
            C.UUID_NIL -> DrmType.None
            else -> DrmType.Other
        }
    }

    /**
     * A non-zero resource id is translated through the delegate's mapper. A zero id falls back to
     * the id stored in the fragment's arguments. If that is zero or the arguments are missing, the
     * result is null.
     */
    override fun getPreferenceKey(preferenceResId: Int): Int? {
        if (preferenceResId != 0) {
            return ((this.workerHandler as Logger).metricaReporter as PreferenceToScrollToKeysMapper)
                .preferenceKey(preferenceResId)
        }
        val arguments = (this.taskExecutor as PreferenceFragmentCompat).arguments
        if (arguments != null) {
            val resId = arguments.getInt("ARG_SCROLL_TO_PREFERENCE_WITH_RES_ID", 0)
            if (resId != 0) {
                return resId
            }
        }
        return null
    }

    /**
     * Returns 3, 2 or 1. It returns 3 on first launch when sync on first launch is in use, when
     * sync on update is on and the stored version code differs, or when the config is older than
     * the obsolescence time. It returns 2 when the config is older than the minimum prefetch
     * interval, and 1 otherwise. When the feature is disabled, defaults apply.
     */
    fun getStartupUpdateType(): Int {
        val preferences = this.workerHandler as AppPreferencesManagerImpl
        val last_config_fetch_in_ms = preferences.mSharedPreferences.mSharedPreferences
            .getLong("last_experiment_config_fetch_time", -1L)
        val local_experiment_options = this.taskExecutor as SectionsFeature
        val skip_sync_on_first_launch = if (local_experiment_options.isEnabled())
            !local_experiment_options.getBooleanParamUnchecked("use_sync_request_on_app_first_launch")
        else
            false
        // The age checks run only when a fetch time exists, or when sync on first launch is
        // skipped. A stored time of -1 means no fetch was ever made.
        if (skip_sync_on_first_launch || last_config_fetch_in_ms >= 0L) {
            val sync_on_update = if (local_experiment_options.isEnabled())
                local_experiment_options.getBooleanParamUnchecked("use_sync_request_on_app_update")
            else
                true
            // The age checks run only when sync on update is off or the stored version code equals
            // the constant; otherwise the method falls through to 3.
            if (!sync_on_update || preferences.mSharedPreferences.mSharedPreferences
                    .getInt("last_experiment_config_fetch_version_code", -1) == 25120711
            ) {
                val obsolescence_enabled = if (local_experiment_options.isEnabled())
                    local_experiment_options.getBooleanParamUnchecked("config_obsolescence_enabled")
                else
                    true
                val unit = TimeUnit.SECONDS
                if (obsolescence_enabled) {
                    val obsolescence_time = if (local_experiment_options.isEnabled())
                        local_experiment_options.getIntParamUnchecked("config_obsolescence_time")
                    else
                        172800
                    // The default of 172800 s becomes 172,800,000 ms, which is exactly the upper
                    // clamp. A parameter of 5 s would be raised to 10,000 ms.
                    val obsolescence_time_in_ms = unit.toMillis(obsolescence_time.toLong())
                    val last_config_fetch_in_ms_1 = preferences.mSharedPreferences.mSharedPreferences
                        .getLong("last_experiment_config_fetch_time", -1L)
                    // Clamped to the range of 10 s .. 48 h
                    val fetch_modal_obsolescence_time = obsolescence_time_in_ms.coerceIn(10000L, 172800000L)
                    // The absolute value counts a fetch time in the future by its distance as
                    // well. If no fetch was ever made (time -1), the difference is huge, so 3 is
                    // returned.
                    if (Math.abs(System.currentTimeMillis() - last_config_fetch_in_ms_1) >= fetch_modal_obsolescence_time) {
                        return 3
                    }
                }

                // The background interval (default 21600 s) applies only when no activity is
                // visible and the last session ended no later than the last fetch. Every other
                // case uses the foreground interval (default 3600 s).
                val fetch_time = if (!ApplicationStatus.hasVisibleActivities()) {
                    if (CommonPreferences.getLong("session_end_time", 0L) <= last_config_fetch_in_ms) {
                        if (local_experiment_options.isEnabled())
                            local_experiment_options.getIntParamUnchecked("min_time_between_background_prefetches_seconds")
                        else
                            21600
                    } else {
                        if (local_experiment_options.isEnabled())
                            local_experiment_options.getIntParamUnchecked("min_time_between_foreground_prefetches_seconds")
                        else
                            3600
                    }
                } else {
                    if (local_experiment_options.isEnabled())
                        local_experiment_options.getIntParamUnchecked("min_time_between_foreground_prefetches_seconds")
                    else
                        3600
                }

                // Clamped to the range of 10 s .. 48 h
                val fetch_time_fitting = unit.toMillis(fetch_time.toLong()).coerceIn(10000L, 172800000L)
                // In the foreground, a fetch made 2 h ago gives 7,200,000 ≥ 3,600,000, so 2 is
                // returned. A fetch made 30 min ago gives 1.
                if (Math.abs(System.currentTimeMillis() - last_config_fetch_in_ms) >= fetch_time_fitting) {
                    return 2
                }
                return 1
            }
        }
        return 3
    }

    /**
     * Returns the image view only when it is a VoiceInputButton.
     */
    override fun getVoiceInputButtonView(): VoiceInputButton? {
        if ((this.workerHandler as ImageView) is VoiceInputButton) {
            return (this.workerHandler as ImageView) as VoiceInputButton
        }
        return null
    }

    override fun preferenceToScrollFromIntent(intent: Intent?): Int {
        return (this.workerHandler as Logger).preferenceToScrollFromIntent(intent)
    }

    /**
     * Runs the function directly when the caller is already on the stored looper. Otherwise it
     * posts the function to that looper's Handler and blocks until the latch is released. It then
     * either rethrows the captured throwable or returns the captured output.
     */
    fun runOnProperThread(function: () -> Any?): Any? {
        if (Looper.myLooper() == this.workerHandler as Looper?) {
            return function.invoke()
        }
        val result_latch = CountDownLatch(1)
        val output = AtomicReference<Any?>()
        val thrown_ref = AtomicReference<Throwable?>()

        (this.taskExecutor as Handler).post(ProperThreadRunnable(output, function, thrown_ref, result_latch))

        result_latch.await()
        val thrown = thrown_ref.get()
        if (thrown != null) {
            val new_exception = RuntimeException("Exception in runOnProperThread")
            val new_stack_trace = thrown.stackTrace
            // Finds the last frame from the runner class. The result is -1 when there is none, and
            // then the throwable is rethrown with its trace unchanged.
            val exception_destination = new_stack_trace.indexOfLast {
                it.className.contains("ExoPlayerProperThreadRunner", false)
            }

            // Join the worker thread's trace up to the runner with the calling thread's trace
            if (exception_destination >= 0) {
                // Example: with the runner frame at index 4 and a 10-frame caller trace, the new
                // array holds 15 frames: worker frames 0 to 4, then all 10 caller frames.
                val final_stack_trace = arrayOfNulls<StackTraceElement>(
                    new_exception.stackTrace.size + exception_destination + 1
                )
                System.arraycopy(
                    thrown.stackTrace,
                    0,
                    final_stack_trace,
                    0,
                    exception_destination + 1
                )
                System.arraycopy(
                    new_exception.stackTrace,
                    0,
                    final_stack_trace,
                    exception_destination + 1,
                    new_exception.stackTrace.size
                )
                thrown.stackTrace = final_stack_trace
            }

            // The original throwable is rethrown; the RuntimeException only lends its stack trace.
            throw thrown
        }

        return output.get()
    }

    override fun setDrawable(drawableResId: Int) {
        _Collections.setImageDrawableRes(this.workerHandler as ImageView, drawableResId)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        (this.taskExecutor as View).setOnClickListener(AsmOnClick.wrapClickListener(l))
    }

    /**
     * The tint is always applied. The background is set when a resource is given and cleared
     * otherwise.
     */
    override fun setTheme(backgroundColorResId: Int, backgroundResId: Int?) {
        _Collections.setImageTintColorRes(this.workerHandler as ImageView, backgroundColorResId)
        if (backgroundResId != null) {
            (this.taskExecutor as View).setBackgroundResource(backgroundResId)
        } else {
            val nonNullImageSearch = this.taskExecutor as View
            nonNullImageSearch.setBackground(null)
        }
    }

    override fun setVisibility() {
        (this.taskExecutor as View).visibility = 8
    }

    /**
     * uri must be non-null. With a "uri" query parameter, the nested URI is handed to the wizard
     * and the flag it returns becomes the result. Without that parameter, the wizard sets the app
     * as the default assistant and the method reports HANDLED.
     */
    override fun tease(uri: Uri?): UriHandlerResult? {
        val query_param = uri!!.getQueryParameter("uri")
        val wizard = (this.taskExecutor as com.yandex.yatagan.Lazy<*>).get() as AssistantWizard
        if (query_param != null) {
            val parsed_uri = Uri.parse(query_param)
            return UriHandlerResult.flagToResult(wizard.handleUri(parsed_uri))
        }
        wizard.setAsDefaultAssistant(AssistantWizard.SetAssistantSource.DEFAULT)
        return UriHandlerResult.HANDLED
    }

    /**
     * Only instances built from JSON (classId 11) print their fields; every other instance uses
     * Object's default text.
     */
    override fun toString(): String {
        return if (this.classId == 11) {
            "alice=" + this.workerHandler as ThemeHelper + "; imageSearch=" + this.taskExecutor as Version? + "; "
        } else {
            super.toString()
        }
    }

    /**
     * Appends one object recording whether the app is the assistant. reporter must be non-null,
     * and its reporter field must be a JSONArray.
     */
    override fun writeFeatures(reporter: SplitInstallReporter?) {
        val feature = JSONObject()
        feature.put("feature", "assistant_wizard")
        feature.put("enabled", (this.workerHandler as AssistantHelper).areWeAssistant)

        if (feature.has("feature") && feature.has("enabled")) {
            (reporter!!.reporter as JSONArray).put(feature)
        }
    }

    /**
     * Mirrors the JSON constructor: "alice" is always written, and "image_search" only when it was
     * parsed.
     */
    override fun writeToJSON(): JSONObject {
        val obj = JSONObject()
        obj.put("alice", (this.workerHandler as ThemeHelper).writeToJSON())
        val imageSearch = this.taskExecutor as Version?
        if (imageSearch != null) {
            obj.put("image_search", imageSearch.writeToJSON())
        }

        return obj
    }
}
