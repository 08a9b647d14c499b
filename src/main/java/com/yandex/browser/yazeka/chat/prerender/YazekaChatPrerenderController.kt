/*
 * Keeps one preloaded copy of the chat page at prerenderUri warm through WebPagePreloadScheduler,
 * and turns that page into a live chat when the scheduler reports it was claimed. Activity
 * callbacks from the dispatcher drive the work: deferred start registers the active-tab observer,
 * sets isInitialized and schedules the first preload, while activity start and stop change the
 * page importance of the preloaded WebContents. PreloadStatusCallbackImpl tracks that WebContents
 * weakly: it stores it when the preload starts and clears it on cancel, error, expiry or claim. On
 * a claim it takes the URI and params held by the matcher, adds the URI to the metadata, runs the
 * matching JS bridge call and schedules a fresh preload.
 */
package com.yandex.browser.yazeka.chat.prerender

import android.net.Uri
import com.yandex.android.common.logger.Log
import com.yandex.android.utils.UriUtils
import com.yandex.browser.base.utils.stateobservables.StateObserver
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.jetweb.PreloadParams
import com.yandex.browser.jetweb.PreloadStatusCallback
import com.yandex.browser.jetweb.WebPagePreloadScheduler
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.morda.modes.MordaModesReporter
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.yazeka.YazekaChatRequestMetadataProvider
import com.yandex.browser.yazeka.YazekaUriUtils
import com.yandex.browser.yazeka.chat.YazekaChatParams
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridge
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.ioc.ActivityStartStopWithNative
import com.yandex.report.ReportManager
import javax.inject.Provider
import kotlinx.coroutines.launch
import org.chromium.content_public.browser.WebContents
import java.lang.ref.WeakReference

class YazekaChatPrerenderController(
    dispatcher: ActivityCallbackDispatcher,
    private val webPagePreloadScheduler: Provider<WebPagePreloadScheduler>,
    private val darkTheme: Provider<DarkTheme>,
    @JvmField val activeTabProvider: Provider<ActiveTabProvider>,
    private val prerenderMatcher: Provider<YazekaChatPrerenderMatcher>,
    private val prerenderReporter: MordaModesReporter,
    private val prerenderActivator: Provider<YazekaChatPrerenderActivator>,
    requestMetadataProvider: Provider<YazekaChatRequestMetadataProvider>,
) : DeferredActivityStart,
    ActivityDestroy,
    ActivityStartStopWithNative {
    /**
     * Built once when the controller is constructed, so the metadata is read a single time and
     * later metadata changes do not reach this URI.
     */
    private val prerenderUri: Uri =
        UriUtils.addParams(
            YazekaUriUtils.getYazekaChatUri(),
            requestMetadataProvider.get().getMetadata(),
        )

    /**
     * WebContents of the preload that is being tracked; null means none. It is held weakly, so
     * get() can return null once the page is collected. Whether it is present decides if
     * schedulePreloading first releases the scheduler entry for prerenderUri.
     */
    private var privilegedWebContents: WeakReference<WebContents?>? = null

    /**
     * Set only in onDeferredBrowserStart and never reset; until then schedulePreloading does
     * nothing.
     */
    private var isInitialized = false

    private val preloadStatusCallback = PreloadStatusCallbackImpl()

    /**
     * Inner class so each callback can read and clear the outer privilegedWebContents and reach
     * the providers.
     */
    inner class PreloadStatusCallbackImpl : PreloadStatusCallback {
        override fun onPagePreloadCancelled(preloadParams: PreloadParams) {
            ReportManager.getReporter("main").logEvent("prerender yazeka chat cancelled")
            if (Log.isEnabled()) {
                Log.d(TAG, "onPagePreloadCancelled: $preloadParams")
            }
            // Clearing the reference makes the next schedulePreloading release the scheduler entry
            // before it checks isLoaded or isPreloading. These failure callbacks do not schedule a
            // new preload themselves.
            privilegedWebContents = null
        }

        override fun onPagePreloadError(preloadParams: PreloadParams) {
            ReportManager.getReporter("main").logEvent("prerender yazeka chat error")
            if (Log.isEnabled()) {
                Log.d(TAG, "onPagePreloadError: $preloadParams")
            }
            privilegedWebContents = null
        }

        override fun onPagePreloadExpired(preloadParams: PreloadParams) {
            ReportManager.getReporter("main").logEvent("prerender yazeka chat expired")
            if (Log.isEnabled()) {
                Log.d(TAG, "onPagePreloadExpired: $preloadParams")
            }
            privilegedWebContents = null
        }

        // Unlike cancel, error and expiry, finishing keeps the reference, so the page stays
        // tracked until it is claimed or dropped.
        override fun onPagePreloadFinished(preloadParams: PreloadParams) {
            ReportManager.getReporter("main").logEvent("preload yazeka chat finished")
            if (Log.isEnabled()) {
                Log.d(TAG, "onPagePreloadFinished: $preloadParams")
            }
        }

        override fun onPagePreloadStarted(
            preloadParams: PreloadParams,
            webContents: WebContents?,
        ) {
            ReportManager.getReporter("main").logEvent("preload yazeka chat started")
            if (Log.isEnabled()) {
                Log.d(TAG, "onPagePreloadStarted: $preloadParams")
            }

            // Only a non-null WebContents is tracked, and the importance value 2 is applied at
            // once, the same value used on activity start.
            if (webContents != null) {
                privilegedWebContents = WeakReference(webContents)
                setPrivilegeIfWebContentExists(2)
            }
        }

        override fun onPagePrerenderFinished(preloadParams: PreloadParams) {
            ReportManager.getReporter("main").logEvent("prerender yazeka chat finished")
            if (Log.isEnabled()) {
                Log.d(TAG, "onPagePrerenderFinished: $preloadParams")
            }
        }

        override fun onPageWasClaimed(preloadParams: PreloadParams) {
            // With no live tracked WebContents this returns early, so the matcher's stored URI and
            // params are left untouched and no new preload is scheduled.
            val webContents = privilegedWebContents?.get() ?: return

            val prerenderMatcher = prerenderMatcher.get()

            // Each value is read and then cleared, so a later claim cannot reuse the same URI and
            // params.
            val chatUri = prerenderMatcher.matchedUri
            prerenderMatcher.matchedUri = null
            val chatParams = prerenderMatcher.matchedChatParams
            prerenderMatcher.matchedChatParams = null
            ReportManager.getReporter("main").logEvent(
                "prerender yazeka chat claimed",
                mapOf("url" to chatUri?.toString()),
            )

            if (Log.isEnabled()) {
                Log.d(TAG, "onPageWasClaimed: $preloadParams, uri: $chatUri, chatParams: $chatParams")
            }

            // Both values are needed. Otherwise only a service error is logged, but the reference
            // is still cleared and a new preload is still scheduled below.
            if (chatUri != null && chatParams != null) {
                // Rebuilds the params with a "url" entry added to the metadata. For example,
                // metadata {"a" to "b"} with chatUri X gives {"a" to "b", "url" to X}. A "url" key
                // already in the metadata is replaced, because map plus pair overwrites an
                // existing key, and null metadata starts as an empty map.
                val chatParams =
                    when (chatParams) {
                        is YazekaChatParams.History -> {
                            val metadata = chatParams.metadata ?: emptyMap()
                            val metadataWithUrl = metadata + ("url" to chatUri.toString())
                            YazekaChatParams.History(
                                dialogId = chatParams.dialogId,
                                metadata = metadataWithUrl,
                            )
                        }

                        is YazekaChatParams.Prompt -> {
                            val metadata = chatParams.metadata ?: emptyMap()
                            val metadataWithUrl = metadata + ("url" to chatUri.toString())
                            YazekaChatParams.Prompt(
                                text = chatParams.text,
                                metadata = metadataWithUrl,
                                files = chatParams.files,
                            )
                        }
                    }

                if (Log.isEnabled()) {
                    Log.i(TAG, "Activating yazeka chat with params: $chatParams")
                }

                val activator = prerenderActivator.get()
                // The bridge is looked up by the claimed WebContents through a chain of nullable
                // calls, and any null link yields null.
                val jsApiBridge =
                    activator.jsApiBridgeProvider.get()
                        ?.jsApiBridgeRegistry?.get()?.yazekaChatBridgesMap?.get(webContents) as YazekaChatJsApiBridge?
                if (jsApiBridge == null) {
                    RedirLogReporter.logServiceError(
                        "yazeka_chat",
                        "yazeka_prerender_activate_fail",
                        "Failed to activate preloaded Yazeka chat: JS API bridge is not available",
                    )
                    // Without a bridge the chat URI is loaded straight into the preloaded
                    // WebContents instead.
                    YazekaChatPrerenderActivator.loadChatUriAsFallback(webContents, chatUri)
                } else {
                    val coroutineScope = jsApiBridge.uiScope
                    when (chatParams) {
                        is YazekaChatParams.History -> {
                            // The bridge's previous dialog job is cancelled before the new one is
                            // stored, so one bridge runs at most one such load at a time. The
                            // result goes to popPrerenderQueue with the same URI, params and
                            // WebContents.
                            jsApiBridge.loadDialogByIdJob?.cancel()
                            jsApiBridge.loadDialogByIdJob =
                                coroutineScope.get().launch {
                                    jsApiBridge.loadDialogById(
                                        dialogId = chatParams.dialogId,
                                        metadata = chatParams.metadata,
                                        mainResult = {
                                            activator.popPrerenderQueue(
                                                chatUri = chatUri,
                                                chatParams = chatParams,
                                                webContents = webContents,
                                                result = it,
                                            )
                                        },
                                    )
                                }
                        }

                        is YazekaChatParams.Prompt -> {
                            // The prompt path does the same with changeChatRequestJob, sending the
                            // text, files and url-augmented metadata.
                            jsApiBridge.changeChatRequestJob?.cancel()
                            jsApiBridge.changeChatRequestJob =
                                coroutineScope.get().launch {
                                    jsApiBridge.executeWithResult(
                                        text = chatParams.text,
                                        files = chatParams.files,
                                        dialogMetadata = chatParams.metadata,
                                        mainResult = {
                                            activator.popPrerenderQueue(
                                                chatUri = chatUri,
                                                chatParams = chatParams,
                                                webContents = webContents,
                                                result = it,
                                            )
                                        },
                                    )
                                }
                        }
                    }
                }
            } else {
                RedirLogReporter.logServiceError(
                    "yazeka_chat",
                    "yazeka_prerender_activate_fail",
                    "Failed to activate preloaded Yazeka chat: missing chat URL",
                )
            }

            // Cleared before rescheduling, so schedulePreloading sees no tracked page and releases
            // the claimed entry for prerenderUri before it starts a new preload.
            this@YazekaChatPrerenderController.privilegedWebContents = null

            schedulePreloading(ScheduleReason.PRERENDER_CLAIMED)
        }
    }

    /**
     * On each state change this copies the active tab's WebContents into the matcher. A missing
     * tab or WebContents leaves the previous value in place.
     */
    private val activeTabObserver =
        StateObserver {
            activeTabProvider.get().value?.webContents?.let {
                prerenderMatcher.get().activeWebContents = it
            }
        }

    init {
        // Registering in the constructor is what makes the activity callbacks below get called at
        // all.
        dispatcher.addListener(this)
    }

    override fun onDeferredBrowserStart() {
        // The order matters: the flag must be set before schedulePreloading, or that call would
        // return at once.
        activeTabProvider.get().addObserver(activeTabObserver)

        isInitialized = true

        schedulePreloading(ScheduleReason.INITIALIZE)
    }

    override fun onActivityStartWithNative() {
        // If a tracked page is still alive, the value 2 is applied again and nothing is scheduled.
        // Otherwise a preload is scheduled, which is still a no-op before deferred start.
        val privilegeSet = setPrivilegeIfWebContentExists(2)
        if (!privilegeSet) {
            schedulePreloading(ScheduleReason.ACTIVITY_START_WITH_NATIVE)
        }
    }

    override fun onActivityStopWithNative() {
        // On stop the value 0 is applied. The result is ignored and nothing is scheduled.
        setPrivilegeIfWebContentExists(0)
    }

    override fun onActivityDestroy() {
        // Only the observer is removed here. The tracked reference and any scheduled preload are
        // left as they are.
        activeTabProvider.get().removeObserver(activeTabObserver)
    }

    private fun setPrivilegeIfWebContentExists(importance: Int): Boolean {
        // Returns true only when a reference is set, its WebContents has not been collected, and
        // that WebContents is not destroyed.
        privilegedWebContents?.get()?.takeIf { it.isDestroyed.not() }?.let {
            it.setPrimaryPageImportance(importance)
            return true
        }
        return false
    }

    /**
     * Runs in order: it returns early before initialization, releases any stale entry when no page
     * is tracked, returns if prerenderUri is already loaded or preloading, and otherwise logs the
     * reason and preloads with freshly read theme and config values.
     */
    fun schedulePreloading(reason: ScheduleReason) {
        if (isInitialized.not()) {
            return
        }

        // This checks only that the referent exists, not isDestroyed, so a destroyed but still
        // referenced WebContents counts as present and skips the release.
        val isScheduledContentExists = privilegedWebContents?.get() != null
        if (isScheduledContentExists.not()) {
            webPagePreloadScheduler.get().release(prerenderUri)
        }
        val scheduler = webPagePreloadScheduler.get()
        if (scheduler.isLoaded(prerenderUri) ||
            scheduler.isPreloading(prerenderUri)
        ) {
            return
        }
        val preloadParams =
            run {
                val isDarkThemeEnabled = darkTheme.get().isEnabledForWebContents
                val feature = Features.YAZEKA_CHAT_PRERENDER
                // Values that are not positive become 0. For example, a config value of -5 gives
                // 0L and 30000 gives 30000L.
                val cacheLifetimeMs =
                    ConfigCore.getParam_kN8jCws(feature, "cache_lifetime_ms", 0).toLong().takeIf { it > 0 } ?: 0L
                // The use_prerender_predraw flag picks the value 2 or 0 for this argument.
                val mediaPreference =
                    if (ConfigCore.getParam_gJ3kvFI(feature, "use_prerender_predraw", false)) 2 else 0
                val customPrerenderMatcher = prerenderMatcher.get()
                val usePrerender3 = ConfigCore.getParam_gJ3kvFI(feature, "use_prerender3", false)
                // The arguments are positional. The shared preloadStatusCallback sends every
                // status event for this URI to the callbacks above, and the matcher instance is
                // the one the active-tab observer keeps updated.
                PreloadParams(
                    9,
                    prerenderUri,
                    hashMapOf<String, Any>(),
                    mediaPreference,
                    false,
                    cacheLifetimeMs,
                    false,
                    preloadStatusCallback,
                    null,
                    customPrerenderMatcher,
                    null,
                    isDarkThemeEnabled,
                    0,
                    usePrerender3,
                )
            }

        val reasonStr =
            when (reason) {
                ScheduleReason.INITIALIZE -> "initialize"
                ScheduleReason.ACTIVITY_START_WITH_NATIVE -> "activity start with native"
                ScheduleReason.YAZEKA_CHAT_OPENNED -> "yazeka chat opened"
                ScheduleReason.PRERENDER_CLAIMED -> "prerender claimed"
                ScheduleReason.RETRY_AFTER_FAILURE -> "retry after preload failure"
            }
        ReportManager.getReporter("main").logEvent(
            "prerender yazeka chat scheduled",
            mapOf("reason" to reasonStr),
        )
        scheduler.preload(preloadParams)
    }

    /**
     * The reason only picks the string logged with the scheduled event. It does not change how
     * preloading behaves.
     */
    enum class ScheduleReason {
        INITIALIZE,
        ACTIVITY_START_WITH_NATIVE,
        YAZEKA_CHAT_OPENNED,
        PRERENDER_CLAIMED,
        RETRY_AFTER_FAILURE,
    }

    private companion object {
        private const val TAG = "YazekaChatPrerenderController"
    }
}
