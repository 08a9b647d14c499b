/*
 * Keeps a weather page prerendered and, once that page is used, passes it the location from the
 * matched URL. ZeroWeatherPrerender follows the activity's start and stop. On the first start it
 * may wait a configured cold-run delay on the idle scheduler, then calls updatePreloaderState,
 * which posts a state update and uses a flag to avoid posting twice. PreloadedWeatherController
 * holds a weak reference to the preloading WebContents and raises or lowers its page importance as
 * the activity starts and stops. CustomPrerenderMatcherImpl stores the matched URL, which the
 * controller reads and clears when the page is claimed.
 */
package com.yandex.browser.jetweb

import com.yandex.browser.speech.alice.VoiceStateObserverAdapter
import android.app.Activity
import android.net.Uri
import android.os.SystemClock
import android.widget.Toast
import com.yandex.alice.model.Div2Content
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher
import com.yandex.browser.base.utils.ActivityHandler
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.bootstrap.SentryDependenciesCreateWithNative
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.ntp.`NtpObserverService$1`
import com.yandex.browser.offline.RunnableIdleTask
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.browser.utils.PackageUtils
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityStartStopWithNative
import java.lang.ref.WeakReference
import org.chromium.chrome.browser.prerender.CustomPrerenderMatcher
import org.chromium.content_public.browser.LoadUrlParams
import org.chromium.content_public.browser.WebContents
import org.json.JSONObject
import ru.yandex.searchplugin.browser.ntp.MobileYandexInputField

/**
 * Registered with the activity callback dispatcher in init, so it receives the start and stop
 * callbacks; the listeners it owns are attached only in onSentryDependenciesCreateWithNative.
 */
class ZeroWeatherPrerender(
    mDivVariableController: DivVariableController,
    mActivity: YandexBrowserMainActivity,
    activator: Activator,
    mActivityHandler: ActivityHandlerImpl,
    mWebPagePreloadScheduler: WebPagePreloadScheduler,
    mAliceActivityOrVoiceStateDispatcher: AliceActivityOrVoiceStateDispatcher,
    mIncognitoStateHelper: IncognitoStateHelperImpl,
    activeWebContents: ActiveWebContents,
    mActivityCallbackDispatcher: ActivityCallbackDispatcher,
    mInputBoxController: MobileYandexInputField,
    mDarkTheme: DarkTheme,
    mIdleTaskScheduler: ActivityIdleTaskScheduler
) : SentryDependenciesCreateWithNative, ActivityStartStopWithNative {
    /**
     * Uptime in milliseconds when the cold-run delay was scheduled; set only once, together with
     * mIsColdRunDelayStarted.
     */
    @JvmField
    var mDelayStartTime: Long = 0
    @JvmField
    var mMatchedUri: String? = null
    /**
     * Added to the activator in onSentryDependenciesCreateWithNative.
     */
    @JvmField
    val mActivationListener: `NtpObserverService$1` =
        `NtpObserverService$1`(this, 11)

    /**
     * Added to the Alice/voice dispatcher on each start and removed on each stop, so it only hears
     * events while the activity is started.
     */
    @JvmField
    val mZeroWeatherAliceObserver: VoiceStateObserverAdapter =
        VoiceStateObserverAdapter(this, 3)

    /**
     * Attached to the input field's focus observers in onSentryDependenciesCreateWithNative.
     */
    @JvmField
    val mFieldSwitchListener: `PagePreloaderBase$FieldSwitchListenerImpl` =
        `PagePreloaderBase$FieldSwitchListenerImpl`(this, 3)

    /**
     * Owns the weak reference to the preload's WebContents that the start and stop callbacks use
     * to change page importance.
     */
    @JvmField
    val mPreloadedWeatherController = PreloadedWeatherController(this)
    @JvmField
    val mActivity: Activity
    @JvmField
    val mActivator: Activator
    @JvmField
    val mActivityHandler: ActivityHandler
    @JvmField
    val mWebPagePreloadScheduler: WebPagePreloadScheduler
    @JvmField
    val mAliceActivityOrVoiceStateDispatcher: AliceActivityOrVoiceStateDispatcher
    @JvmField
    val mIncognitoStateHelper: IncognitoStateHelperImpl
    @JvmField
    val mDarkTheme: DarkTheme
    @JvmField
    val mInputBoxController: MobileYandexInputField
    @JvmField
    val mJetwebTabsContextHelper: Div2Content
    @JvmField
    val mIdleTaskScheduler: ActivityIdleTaskScheduler
    @JvmField
    var mWeatherLastOpenedDate: Long = 0
    /**
     * First install time, taken from PackageUtils once at construction.
     */
    @JvmField
    val mAppInstalledDate: Long
    @JvmField
    val mDivVariableController: DivVariableController
    @JvmField
    var mPrerenderWeatherUrl: Uri? = null
    // Runs once the cold run delay has passed.
    @JvmField
    val mColdRunDelayTask: RunnableIdleTask = RunnableIdleTask {
        // Marks the delay as done before asking for an update, so a later stop no longer tries to
        // remove the task.
        mIsColdRunDelayPassed = true
        updatePreloaderState()
    }
    /**
     * Set when an update runnable is posted; while it stays true, updatePreloaderState returns
     * without posting again, so repeated calls collapse into one post.
     */
    @JvmField
    var mUpdatePreloaderStateScheduled: Boolean = false
    /**
     * Set once, when the cold-run idle task is first scheduled; never cleared.
     */
    @JvmField
    var mIsColdRunDelayStarted: Boolean = false
    /**
     * Set by the delay task, or directly by a start or an early update that skips the delay.
     */
    @JvmField
    var mIsColdRunDelayPassed: Boolean = false
    /**
     * Set by onActivityStartWithNative, or forced by updatePreloaderState when that runs before
     * any start.
     */
    @JvmField
    var mIsOnActivityStartCalled: Boolean = false

    init {
        this.mActivity = mActivity
        this.mActivator = activator
        this.mActivityHandler = mActivityHandler
        this.mWebPagePreloadScheduler = mWebPagePreloadScheduler
        this.mAliceActivityOrVoiceStateDispatcher = mAliceActivityOrVoiceStateDispatcher
        this.mIncognitoStateHelper = mIncognitoStateHelper
        this.mDarkTheme = mDarkTheme
        this.mInputBoxController = mInputBoxController
        mActivityCallbackDispatcher.addListener(this)
        this.mJetwebTabsContextHelper =
            Div2Content(activator, activeWebContents, true, 29)
        this.mIdleTaskScheduler = mIdleTaskScheduler
        this.mAppInstalledDate = PackageUtils.sInstance.mFirstInstallTime
        this.mDivVariableController = mDivVariableController
    }

    override fun onActivityStartWithNative() {
        // The observer is added before the delay check, so it is registered on every start,
        // including the one that returns early to wait.
        mAliceActivityOrVoiceStateDispatcher.addObserver(mZeroWeatherAliceObserver)
        this.mIsOnActivityStartCalled = true
        // Only the first start with a positive COLD_RUN_DELAY_MS waits; with the default 0, or on
        // any later start, the code below runs at once. Example: a delay of 3000 and a first start
        // at uptime 10000 record 10000 and queue the task with a 3000 ms delay.
        if (!this.mIsColdRunDelayStarted && COLD_RUN_DELAY_MS > 0) {
            this.mIsColdRunDelayStarted = true
            this.mDelayStartTime = SystemClock.uptimeMillis()
            mIdleTaskScheduler.addTask(this.mColdRunDelayTask, COLD_RUN_DELAY_MS)
            return
        }
        // Also reached on later starts, including one after a stop removed the pending delay task,
        // so the delay then counts as passed without the task having run.
        this.mIsColdRunDelayPassed = true
        var currentPrivilegedWebContents: WebContents? = null
        // The reference may be null (no preload) or cleared (contents collected); both cases fall
        // through to a fresh update.
        if (this.mPreloadedWeatherController.mPrivilegedWebContents != null) {
            currentPrivilegedWebContents = this.mPreloadedWeatherController.mPrivilegedWebContents
                ?.get()
        }
        // A live preload only gets its importance set back to 2; no new update is requested.
        if (currentPrivilegedWebContents != null && !currentPrivilegedWebContents.isDestroyed) {
            currentPrivilegedWebContents.setPrimaryPageImportance(2)
        } else {
            updatePreloaderState()
        }
    }

    override fun onActivityStopWithNative() {
        var currentPrivilegedWebContents: WebContents? = null
        if (this.mPreloadedWeatherController.mPrivilegedWebContents != null) {
            currentPrivilegedWebContents = this.mPreloadedWeatherController.mPrivilegedWebContents
                ?.get()
        }
        // Sets a live preload's importance to 0 while the activity is stopped;
        // onActivityStartWithNative sets it back to 2.
        if (currentPrivilegedWebContents != null && !currentPrivilegedWebContents.isDestroyed) {
            currentPrivilegedWebContents.setPrimaryPageImportance(0)
        }
        mAliceActivityOrVoiceStateDispatcher.removeObserver(this.mZeroWeatherAliceObserver)
        // Drops the delay task if it has not fired yet; the next start does not reschedule it.
        if (this.mIsColdRunDelayStarted && !this.mIsColdRunDelayPassed) {
            mIdleTaskScheduler.removeTask(this.mColdRunDelayTask)
        }
    }

    override fun onSentryDependenciesCreateWithNative() {
        mActivator.addActivationListener(this.mActivationListener)
        mInputBoxController.mFocusObservers.addObserver(this.mFieldSwitchListener)
    }

    /**
     * If called before any start, it first runs the start logic itself, without the observer and
     * the delay. The recursive call then sees mIsOnActivityStartCalled set and takes the posting
     * path, so the recursion is only one level deep.
     */
    fun updatePreloaderState() {
        if (!this.mIsOnActivityStartCalled) {
            this.mIsOnActivityStartCalled = true
            this.mIsColdRunDelayPassed = true
            var currentPrivilegedWebContents: WebContents? = null
            if (this.mPreloadedWeatherController.mPrivilegedWebContents != null) {
                currentPrivilegedWebContents =
                    this.mPreloadedWeatherController.mPrivilegedWebContents?.get()
            }
            if (currentPrivilegedWebContents != null && !currentPrivilegedWebContents.isDestroyed) {
                currentPrivilegedWebContents.setPrimaryPageImportance(2)
                return
            } else {
                updatePreloaderState()
                return
            }
        }
        // Any number of calls made while the flag is set produce a single post.
        if (this.mUpdatePreloaderStateScheduled) {
            return
        }
        this.mUpdatePreloaderStateScheduled = true
        // The update runs later, on the activity handler's thread, not inside this call.
        mActivityHandler.getHandler()
            .post(`ZeroWeatherPrerender$UpdateStateRunnable`(this))
    }

    /**
     * Accepts any URL that UrlUtils.isYandexWeatherFromNtp approves, ignores externalID and
     * webContents, and stores that URL for the claim handler.
     */
    class CustomPrerenderMatcherImpl(private val zeroWeatherPrerender: ZeroWeatherPrerender) :
        CustomPrerenderMatcher {
        override fun matches(
            externalID: String?,
            matchedUri: String?,
            webContents: WebContents?
        ): Boolean {
            if (UrlUtils.isYandexWeatherFromNtp(matchedUri)) {
                if (DEBUG_MODE) {
                    Toast.makeText(
                        zeroWeatherPrerender.mActivity,
                        "Weather prerender matched",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                zeroWeatherPrerender.mMatchedUri = matchedUri
                return true
            }
            return false
        }
    }

    /**
     * Receives preload lifecycle callbacks. The weak reference is set on start and cleared on
     * claim, expiry, cancellation and error, so it never keeps the WebContents alive.
     */
    class PreloadedWeatherController(private val zeroWeatherPrerender: ZeroWeatherPrerender) :
        PreloadStatusCallback {
        @JvmField
        var mPrivilegedWebContents: WeakReference<WebContents>? = null

        override fun onPageWasClaimed(preloadParams: PreloadParams?) {
            // With no_zero_weather or disable_location_script set, the script is skipped, but the
            // cleanup at the end still runs.
            if (!NO_ZERO_WEATHER) {
                if (!DISABLE_LOCATION_SCRIPT) {
                    val matchedUri: String? = zeroWeatherPrerender.mMatchedUri
                    var currentPrivilegedWebContents: WebContents? = null
                    if (this.mPrivilegedWebContents != null) {
                        currentPrivilegedWebContents = this.mPrivilegedWebContents?.get()
                    }
                    if (currentPrivilegedWebContents != null) {
                        // Hands the query parameters of the matched URL to the page's location
                        // function; the URL is loaded again if the page can't take them.
                        val builderAppend = StringBuilder()
                            .append("function trySendLocationToWeather() {")
                            .append("    if (!window[\"")
                            .append(JS_FUNC_NAME)
                            .append("\"]) {")
                            .append("        return false;")
                            .append("    }")
                            .append("    try {")
                            .append("        let coordinates = Object.fromEntries(")
                            .append("        Array.from(new URLSearchParams(")
                            .append(JSONObject.quote(matchedUri.toString()))
                            .append(")).")
                            .append("                map(([key, value]) => {")
                            .append("                return [key.split('?').pop(), value];")
                            .append("                }));")
                            .append("        window.")
                            .append(JS_FUNC_NAME)
                            .append("(coordinates);")
                            .append("    } catch (error) {")
                            .append("        return false;")
                            .append("    }")
                            .append("    return true;")
                            .append("}")
                            .append("trySendLocationToWeather();")
                        val script = builderAppend.toString()
                        // JavaScript execution is enabled only around the evaluateJavaScript call
                        // and is disabled as soon as that call returns; the result callback may
                        // run later.
                        currentPrivilegedWebContents.setAllowJavaScriptExecution(true)
                        currentPrivilegedWebContents.evaluateJavaScript(script) { result ->
                            if (!java.lang.Boolean.parseBoolean(result)) {
                                val loadUrlParams = LoadUrlParams(
                                    matchedUri,
                                    0
                                )
                                loadUrlParams.mShouldReplaceCurrentEntry = true
                                currentPrivilegedWebContents.navigationController.loadUrl(
                                    loadUrlParams
                                )
                            }
                        }
                        currentPrivilegedWebContents.setAllowJavaScriptExecution(false)
                    }
                }
            }
            // Runs on every claim, whatever the flags, so each match is used once and the next
            // preload starts with no stored URL or reference.
            zeroWeatherPrerender.mMatchedUri = null
            this.mPrivilegedWebContents = null
        }

        override fun onPagePreloadExpired(preloadParams: PreloadParams?) {
            mPrivilegedWebContents = null
        }

        override fun onPagePreloadCancelled(preloadParams: PreloadParams?) {
            mPrivilegedWebContents = null
        }

        override fun onPagePreloadError(preloadParams: PreloadParams?) {
            mPrivilegedWebContents = null
        }

        /**
         * A null webContents leaves the previous reference and importance untouched.
         */
        override fun onPagePreloadStarted(preloadParams: PreloadParams?, webContents: WebContents?) {
            if (webContents != null) {
                mPrivilegedWebContents = WeakReference(webContents)
                webContents.setPrimaryPageImportance(2)
            }
        }

        companion object {
            /**
             * Name of the page-side function that the script checks for and calls; read once from
             * config.
             */
            @JvmField
            val JS_FUNC_NAME: String =
                ConfigCore.getParam_ErsxzFM(
                    Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE,
                    "location_func_name",
                    ""
                )
        }

    }

    /**
     * Each value is read once, when the class is initialised, from the
     * ZERO_WEATHER_PRERENDER_AND_ANIMATE feature params, falling back to the given default; later
     * config changes are not seen.
     */
    companion object {
        /**
         * Integer param widened to Long.
         */
        @JvmField
        val PAGE_LIFETIME_MS: Long =
            ConfigCore.getParam_kN8jCws(
                Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE,
                "cache_lifetime_ms",
                0
            ).toLong()
        /**
         * Defaults to 0, which makes onActivityStartWithNative skip the idle wait.
         */
        @JvmField
        val COLD_RUN_DELAY_MS: Long =
            ConfigCore.getParam_kN8jCws(
                Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE,
                "cold_run_delay_ms",
                0
            ).toLong()

        @JvmField
        val ZERO_WEATHER_URL: Uri =
            Uri.parse(
                ConfigCore.getParam_ErsxzFM(
                    Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE,
                    "zero_weather_url",
                    ""
                )
            )

        @JvmField
        val PRERENDERING_RELEVANCE_DAYS: Int =
            ConfigCore.getParam_kN8jCws(
                Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE,
                "prerendering_relevance_days",
                0
            )

        @JvmField
        val PRERENDER_BEFORE_FIRST_USE: Boolean =
            ConfigCore.getParam_gJ3kvFI(
                Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE,
                "prerender_before_first_use",
                false
            )

        /**
         * Checked in onPageWasClaimed; when true, no location script is sent.
         */
        @JvmField
        val NO_ZERO_WEATHER: Boolean =
            ConfigCore.getParam_gJ3kvFI(
                Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE,
                "no_zero_weather",
                false
            )

        /**
         * Also checked in onPageWasClaimed; either this flag or NO_ZERO_WEATHER turns the script
         * off.
         */
        @JvmField
        val DISABLE_LOCATION_SCRIPT: Boolean =
            ConfigCore.getParam_gJ3kvFI(
                Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE,
                "disable_location_script",
                false
            )

        @JvmField
        val DEBUG_MODE: Boolean =
            ConfigCore.getParam_gJ3kvFI(
                Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE,
                "debug_mode",
                false
            )

    }
}
