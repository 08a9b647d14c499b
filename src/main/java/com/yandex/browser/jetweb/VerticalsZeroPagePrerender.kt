/*
 * Keeps a preloaded verticals page ready for the start page and hands it over when the page is
 * claimed. The activity start and stop callbacks raise and lower the preloaded WebContents'
 * importance. On the first start, a configurable cold-run delay is run as an idle task before the
 * preloader state is updated. PreloadedVerticalsController tracks the preloaded WebContents
 * through a weak reference. When the page is claimed, it runs a configured JS function in that
 * page to navigate to matchedUrl. State is shared through a set of flags that the lifecycle
 * callbacks, updatePreloaderState and the idle task all read and set. Listeners are registered in
 * onSentryDependenciesCreateWithNative, while lifecycle callbacks come through the dispatcher this
 * class joins in init.
 */
package com.yandex.browser.jetweb

import com.yandex.browser.speech.alice.VoiceStateObserverAdapter
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.widget.Toast
import com.google.mlkit.common.internal.MergedHelpers
import com.yandex.alice.model.Div2Content
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher
import com.yandex.browser.base.utils.ActivityHandler
import com.yandex.browser.bootstrap.SentryDependenciesCreateWithNative
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.ntp.`NtpObserverService$1`
import com.yandex.browser.offline.RunnableIdleTask
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityStartStopWithNative
import java.lang.ref.WeakReference
import java.util.Date
import org.chromium.base.PackageUtils
import org.chromium.chrome.browser.WebContentsMetadata
import org.chromium.content_public.browser.WebContents
import ru.yandex.searchplugin.browser.ntp.MobileYandexInputField

class VerticalsZeroPagePrerender(
    activity: YandexBrowserMainActivity,
    @JvmField val activator: Activator,
    activityHandler: ActivityHandlerImpl,
    @JvmField val webPagePreloadScheduler: WebPagePreloadScheduler,
    contentPrefetchLauncher: MergedHelpers,
    @JvmField val aliceActivityOrVoiceStateDispatcher: AliceActivityOrVoiceStateDispatcher,
    activeWebContents: ActiveWebContents,
    activityCallbackDispatcher: ActivityCallbackDispatcher,
    @JvmField val inputBoxController: MobileYandexInputField,
    @JvmField val darkTheme: DarkTheme,
    @JvmField val idleTaskScheduler: ActivityIdleTaskScheduler,
    context: Context
) : SentryDependenciesCreateWithNative, ActivityStartStopWithNative {
    @JvmField
    val activity: Activity = activity
    @JvmField
    val activityHandler: ActivityHandler = activityHandler
    /**
     * Registered with the activator in onSentryDependenciesCreateWithNative.
     */
    @JvmField
    val activationListener: `NtpObserverService$1`
    @JvmField
    val preloadedVerticalsController: PreloadedVerticalsController
    @JvmField
    val zeroVerticalsAliceObserver: VoiceStateObserverAdapter
    /**
     * Added to the input field's focus observers in onSentryDependenciesCreateWithNative.
     */
    @JvmField
    val fieldSwitchListener: `PagePreloaderBase$FieldSwitchListenerImpl`
    /**
     * When it runs after the cold-run delay, the task marks the delay as passed and asks for a
     * preloader state update.
     */
    @JvmField
    val coldRunDelayTask: RunnableIdleTask
    @JvmField
    val jetwebTabsContextHelper: Div2Content
    /**
     * Milliseconds since the epoch of the first install; wrapping it in Date and reading time
     * returns the same long.
     */
    @JvmField
    val appInstalledDate: Long

    @JvmField
    var verticalsLastOpenedDate: Long = 0
    @JvmField
    var isColdRunDelayStarted = false
    @JvmField
    var isColdRunDelayPassed = false
    @JvmField
    var isOnActivityStartCalled = false
    /**
     * Once true, further updatePreloaderState calls return early and do not post another runnable
     * until something else clears the flag.
     */
    @JvmField
    var updatePreloaderStateScheduled = false
    /**
     * Read and then cleared in onPageWasClaimed, whether or not the preloaded WebContents is still
     * alive.
     */
    @JvmField
    var matchedUrl: String? = null
    /**
     * Uptime in milliseconds recorded when the cold-run delay task is scheduled.
     */
    @JvmField
    var delayStartTime: Long = 0

    init {
        activationListener = `NtpObserverService$1`(this, 9)
        preloadedVerticalsController = PreloadedVerticalsController()
        zeroVerticalsAliceObserver = VoiceStateObserverAdapter(this, 1)
        fieldSwitchListener = `PagePreloaderBase$FieldSwitchListenerImpl`(this, 1)
        coldRunDelayTask = RunnableIdleTask {
            isColdRunDelayPassed = true
            updatePreloaderState()
        }
        // Registering in init ensures the start and stop callbacks reach this object from its
        // first activity start.
        activityCallbackDispatcher.addListener(this)
        jetwebTabsContextHelper = Div2Content(activator, activeWebContents, true, 29)
        val packageInfo = PackageUtils.getPackageInfo(context.packageName, 0)
        appInstalledDate = Date(packageInfo.firstInstallTime).time
    }

    fun logStatus(status: String) {
        if (DEBUG_MODE) Toast.makeText(activity, status, Toast.LENGTH_SHORT).show()
    }

    /**
     * Example with COLD_RUN_DELAY_MS = 3000: the first start schedules the task for 3000 ms. If
     * the activity stops first, the task is removed, but isColdRunDelayStarted stays true. The
     * next start therefore marks the delay as passed at once and does not wait again. With a delay
     * of 0 or less, every start takes that immediate branch.
     */
    override fun onActivityStartWithNative() {
        aliceActivityOrVoiceStateDispatcher.addObserver(zeroVerticalsAliceObserver)
        isOnActivityStartCalled = true
        if (isColdRunDelayStarted || COLD_RUN_DELAY_MS <= 0) {
            isColdRunDelayPassed = true
            val webContents = preloadedVerticalsController.privilegedWebContents?.get()
            // If no preloaded page is alive, the preloader is updated; otherwise the existing page
            // gets back the importance it was given when its preload started.
            if (webContents == null || webContents.isDestroyed) {
                updatePreloaderState()
            } else {
                webContents.setPrimaryPageImportance(2)
            }
        } else {
            isColdRunDelayStarted = true
            delayStartTime = SystemClock.uptimeMillis()
            idleTaskScheduler.addTask(coldRunDelayTask, COLD_RUN_DELAY_MS)
        }
    }

    /**
     * Lowers the preloaded page's importance while the activity is stopped and stops listening for
     * voice state until the next start.
     */
    override fun onActivityStopWithNative() {
        val webContents = preloadedVerticalsController.privilegedWebContents?.get()
        if (webContents != null && !webContents.isDestroyed) webContents.setPrimaryPageImportance(0)
        aliceActivityOrVoiceStateDispatcher.removeObserver(zeroVerticalsAliceObserver)
        // Only a task that has been scheduled but has not yet run is removed.
        if (isColdRunDelayStarted && !isColdRunDelayPassed) idleTaskScheduler.removeTask(
            coldRunDelayTask
        )
    }

    /**
     * Listeners are attached here rather than in init, so activation and focus events reach this
     * class only after this callback runs.
     */
    override fun onSentryDependenciesCreateWithNative() {
        activator.addActivationListener(activationListener)
        inputBoxController.mFocusObservers.addObserver(fieldSwitchListener)
    }

    /**
     * If it is called before any activity start, it acts as that start with the delay already
     * passed. When no page is alive, the recursive call then takes the else branch, because the
     * flag is now set. Otherwise the update is posted to the activity handler and merged with any
     * post still pending.
     */
    fun updatePreloaderState() {
        if (!isOnActivityStartCalled) {
            isOnActivityStartCalled = true
            isColdRunDelayPassed = true
            val webContents = preloadedVerticalsController.privilegedWebContents?.get()
            if (webContents == null || webContents.isDestroyed) updatePreloaderState()
            else webContents.setPrimaryPageImportance(2)
        } else {
            if (updatePreloaderStateScheduled) return
            updatePreloaderStateScheduled = true
            activityHandler.handler.post(`VerticalsZeroPagePrerender$UpdateStateRunnable`(this))
        }
    }

    /**
     * The WebContents is held weakly, so this controller does not keep a discarded page alive, and
     * every reader must handle a cleared reference.
     */
    inner class PreloadedVerticalsController : PreloadStatusCallback {
        @JvmField
        var privilegedWebContents: WeakReference<WebContents>? =
            null

        override fun onPagePreloadStarted(
            preloadParams: PreloadParams, webContents: WebContents?,
        ) {
            // A preload started without WebContents leaves the previous reference unchanged.
            if (webContents != null) {
                privilegedWebContents = WeakReference(webContents)
                webContents.setPrimaryPageImportance(2)
                WebContentsMetadata.setWebContentsPurpose(webContents)
            }
        }

        /**
         * Expiry, error and cancellation all drop the reference, so the start and stop callbacks
         * stop changing importance.
         */
        override fun onPagePreloadExpired(preloadParams: PreloadParams) {
            privilegedWebContents = null
        }

        override fun onPagePreloadError(preloadParams: PreloadParams) {
            privilegedWebContents = null
        }

        override fun onPagePreloadCancelled(preloadParams: PreloadParams) {
            privilegedWebContents = null
        }

        override fun onPagePrerenderFinished(preloadParams: PreloadParams?) {
            logStatus("Verticals prerender finished")
        }

        /**
         * The '!!' requires a preload to have started since the reference was last cleared; a
         * claim without one throws NullPointerException.
         */
        override fun onPageWasClaimed(preloadParams: PreloadParams) {
            val url = matchedUrl
            val webContents = privilegedWebContents!!.get()
            if (webContents != null) {
                // Example: with isJsNavigation true and matchedUrl null, the params text is {url:
                // "null", replace: true}, because the string template writes null as the text
                // null.
                val params =
                    """
                |{url: "$url",
                 replace: $isJsNavigation}""".trimMargin()
                // The wrapper returns true only if the configured window function exists and runs
                // without throwing; that boolean is passed to the evaluation callback.
                val funcWrapper =
                    """
                runPrerender = function(params) {
                    try {
                      if (window["$JS_FUNC_NAME"]) {
                        window.$JS_FUNC_NAME(params);
                        return true;
                      } else {
                        return false;
                      }
                    } catch (error) {
                      return false;
                    }
                };
                runPrerender($params);
                """.trimIndent()
                // JavaScript is allowed only around this evaluateJavaScript call and is turned off
                // again right after the call is issued.
                webContents.setAllowJavaScriptExecution(true)
                webContents.evaluateJavaScript(
                    funcWrapper,
                    `ZeroWeatherPrerender$PreloadedWeatherController$$ExternalSyntheticLambda0`(1, url, webContents),
                )
                webContents.setAllowJavaScriptExecution(false)
            }
            matchedUrl = null
            privilegedWebContents = null
        }
    }

    /**
     * Each value is read from the VERTICALS_PRERENDER feature config once, when the class loads,
     * so later config changes are not picked up.
     */
    companion object {
        @JvmField
        val isJsNavigation = ConfigCore.getParam_gJ3kvFI(
            Features.VERTICALS_PRERENDER, "js_navigation", false
        )
        @JvmField
        val PAGE_LIFETIME_MS: Long = ConfigCore.getParam_kN8jCws(
            Features.VERTICALS_PRERENDER, "cache_lifetime_ms", 0
        ).toLong()
        /**
         * The default of 0 falls into the less-than-or-equal-to-zero branch of
         * onActivityStartWithNative, which skips the cold-run delay entirely.
         */
        @JvmField
        val COLD_RUN_DELAY_MS: Long = ConfigCore.getParam_kN8jCws(
            Features.VERTICALS_PRERENDER, "cold_run_delay_ms", 0
        ).toLong()
        @JvmField
        val VERTICAL_URL: Uri = Uri.parse(
            ConfigCore.getParam_ErsxzFM(
                Features.VERTICALS_PRERENDER, "vertical_url", ""
            )
        )
        @JvmField
        val PRERENDERING_RELEVANCE_DAYS = ConfigCore.getParam_kN8jCws(
            Features.VERTICALS_PRERENDER, "prerendering_relevance_days", 0
        )
        @JvmField
        val PRERENDER_BEFORE_FIRST_USE = ConfigCore.getParam_gJ3kvFI(
            Features.VERTICALS_PRERENDER, "prerender_before_first_use", false
        )
        @JvmField
        val DEBUG_MODE = ConfigCore.getParam_gJ3kvFI(
            Features.VERTICALS_PRERENDER, "debug_mode", false
        )
        /**
         * The name is inserted as-is into both the window lookup and the call in the claimed-page
         * script.
         */
        @JvmField
        val JS_FUNC_NAME = ConfigCore.getParam_ErsxzFM(
            Features.VERTICALS_PRERENDER, "location_func_name", ""
        )
    }
}
