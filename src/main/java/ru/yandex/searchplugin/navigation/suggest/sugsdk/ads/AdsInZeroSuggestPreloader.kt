/*
 * Keeps a native ad preloaded in nextAd so the zero suggest has one ready. Visibility changes from
 * SuggestVisibilityLiveData and the activity's onCreate decide when a load starts. A load goes
 * either through a deferred idle task or a direct uiScope launch, and each new launch cancels the
 * previous adLoadJob. startAdPreload loads the ad and wraps it with an ExportManager. On
 * AdLoadException it retries with a jittered exponential backoff, sharing the retries counter
 * across attempts. Warm-up runs only once the ads SDK has initialized, and isWarmUpStarted keeps
 * concurrent callers from requesting initialization twice.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.yandex.attachments.common.export.ExportManager
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.ads.MobileAdsInitializer
import com.yandex.browser.base.utils.`PostTaskExecutors$ExecutorServiceWrapper` as ExecutorServiceWrapper
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.utils.SystemClock
import com.yandex.mobile.ads.common.InitializationListener
import com.yandex.mobile.ads.nativeads.NativeAdInternal

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Provider

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.yandex.searchplugin.idle.IdleTask
import ru.yandex.searchplugin.idle.IdleTaskScheduler
import ru.yandex.searchplugin.idle.ScheduledIdleTask
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData

class AdsInZeroSuggestPreloader @Inject constructor(
    private val adsInZeroSuggestLoader: Provider<AdsInZeroSuggestLoader>,
    private val adsInZeroSuggestPrefs: AdsInZeroSuggestPrefs,
    uiScope: ActivityCoroutineScope,
    val idleTaskScheduler: IdleTaskScheduler,
    private val reporter: AdsInZeroSuggestReporter,
    private val clock: SystemClock,
    val mobileAdsInitializer: MobileAdsInitializer,
    activity: YandexBrowserMainActivity,
    suggestVisibilityLiveData: SuggestVisibilityLiveData,
    executors: ExecutorServiceWrapper
) {

    val uiScope: UiScope = uiScope

    private val feature = Features.SSDK_ADS_IN_ZERO_SUGGEST
    /**
     * With the default of 0 seconds, a no-fill retry fires at once, because the jitter of 0 is
     * also 0.
     */
    private val noFillRetryDelay: Long =
        TimeUnit.SECONDS.toMillis(ConfigCore.getParam_kN8jCws(feature, "no_fill_retry_delay_sec", 0))
    private val parseBeforeShow: Boolean =
        ConfigCore.getParam_gJ3kvFI(feature, "parse_info_before_show", false)
    val singleAdPerSession: Boolean =
        ConfigCore.getParam_gJ3kvFI(feature, "single_ad_per_session", false)
    /**
     * When this is 0 or less, warmUpIfNeeded skips the minimum-interval check entirely.
     */
    val adShowIntervalInMs = TimeUnit.MINUTES.toMillis(
        ConfigCore.getLongParam_kN8jCws(feature, "ad_show_interval_in_minutes")
    )

    val separateAdsInitialization: Boolean =
        ConfigCore.getParam_gJ3kvFI(feature, "separate_initialization_param", false)
    private val loadIfSuggestNeverShown: Boolean =
        ConfigCore.getParam_gJ3kvFI(feature, "load_if_suggest_never_shown_param", false)

    @Volatile
    private var isSuggestEverShown = false

    @Volatile
    var isSuggestVisible = false

    @Volatile
    private var isWarmedUp = false

    @Volatile
    var nextAd: NativeAdWrapper? = null

    @Volatile
    private var retries = 0

    private var warmUpTask: IdleTask? = null
    var adsPreloadTask: IdleTask? = null
    /**
     * Set only by the compareAndSet in warmUpIfNeeded, and cleared only when warmupOnHiddenSuggest
     * finds the suggest visible, so a later warm-up can start again.
     */
    val isWarmUpStarted = AtomicBoolean(false)
    /**
     * Holds the most recent load coroutine; replacing it cancels the older one, so a stale load
     * cannot later overwrite nextAd.
     */
    private var adLoadJob: Job? = null

    /**
     * Lazy, so the executor dispatcher is only built once an ExportManager is first created.
     */
    private val workerScope by lazy {
        CoroutineScope(executors.executor.asCoroutineDispatcher())
    }

    init {
        suggestVisibilityLiveData.observe(
            activity,
            Observer { visible ->
                when (visible) {
                    // When the suggest appears, resetting isWarmedUp for the
                    // separate-initialization or single-ad modes stops the hidden branch from
                    // preloading until a new warm-up runs.
                    true -> {
                        warmUpTask?.cancel()
                        isSuggestEverShown = true
                        isSuggestVisible = true

                        if (separateAdsInitialization || singleAdPerSession) {
                            isWarmedUp = false
                        }

                        scheduleAdsPreload()
                    }
                    // When the suggest hides after a warm-up, another ad is queued for the next
                    // appearance.
                    false -> {
                        isSuggestVisible = false

                        if (isWarmedUp) {
                            scheduleAdsPreload()
                            if (singleAdPerSession) {
                                // request next ad if single ad per session is enabled
                                warmUpIfNeeded()
                            }
                        }
                    }
                }
            }
        )

        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // In separate-initialization mode, the load starts at activity creation without
                // going through mobileAdsInitializer.
                if (separateAdsInitialization) {
                    warmupOnHiddenSuggest()
                }
            }
        })
    }

    /**
     * Cancelling the pending task first keeps at most one deferred preload queued on the main
     * thread.
     */
    private fun scheduleAdsPreload() {
        adsPreloadTask?.cancel()
        adsPreloadTask = idleTaskScheduler.scheduleOnMainThread(
            ScheduledIdleTask.Priority.Deferred,
            Runnable {
                val job = uiScope.launch {
                    nextAd = startAdPreload()
                }
                adLoadJob?.cancel()
                adLoadJob = job
            },
            cancelOnSuspend = false
        )
    }

    fun warmupOnHiddenSuggest() {
        // A load is never started while the suggest is on screen.
        if (isSuggestVisible) {
            isWarmUpStarted.set(false)
            return
        }

        // With loadIfSuggestNeverShown, warm-up loads happen only before the suggest has first
        // been shown.
        if (loadIfSuggestNeverShown && isSuggestEverShown) return

        isWarmedUp = true

        val job = uiScope.launch {
            nextAd = startAdPreload()
        }
        adLoadJob?.cancel()
        adLoadJob = job
    }

    fun warmUpIfNeeded() {
        if (adShowIntervalInMs > 0) {
            val lastShowTimeInMillis = adsInZeroSuggestPrefs.appPreferencesManager.mSharedPreferences.mSharedPreferences
                .getLong("ads_in_zero_suggest_last_show_time", 0L)
            // For example, with a 30-minute interval and the last show 10 minutes ago,
            // adAvailableDate is 30 minutes ago, which is before the last show, so the method
            // returns without loading.
            val adAvailableDate = clock.currentTimeMillis() - adShowIntervalInMs
            if (adAvailableDate < lastShowTimeInMillis) {
                return
            }
        }

        // compareAndSet lets only one caller request SDK initialization until the flag is cleared.
        if (!isWarmedUp && !isSuggestVisible && isWarmUpStarted.compareAndSet(false, true)) {
            uiScope.launch {
                mobileAdsInitializer.initializeIfRequired(object : InitializationListener {
                    override fun onInitializationCompleted() {
                        warmupOnHiddenSuggest()
                    }
                })
            }
        }
    }

    /** Loads the next ad into [nextAd]. */
    suspend fun loadNextAd() {
        // Runs in the caller's coroutine and does not touch adLoadJob, so later preloads do not
        // cancel it.
        nextAd = startAdPreload()
    }

    /**
     * A null from the loader returns null and leaves retries unchanged. A wrapped ad resets
     * retries to 0. Because createNativeAdWrapper runs inside the try, its NoInfo and NoClient
     * exceptions are handled here as well.
     */
    private suspend fun startAdPreload(): NativeAdWrapper? {
        return try {
            val ad = adsInZeroSuggestLoader.get().loadAd()
            if (ad == null) {
                null
            } else {
                createNativeAdWrapper(ad)
            }?.also {
                retries = 0
            }
        } catch (e: AdLoadException) {
            when {
                // retries starts at 0 and is incremented before each retry. The fifth consecutive
                // failure therefore hits this branch and stops after at most five attempts in one
                // chain.
                retries == 4 -> {
                    reporter.metricaReporter.logMetricaEvent(
                        "ssdk_ads_in_zero_suggest_retries_limit_exceeded",
                        mapOf("message" to (e.message ?: ""))
                    )
                    null
                }

                else -> {
                    retries++

                    when (e) {
                        is AdLoadNetException -> {
                            retryAdLoad()
                        }

                        is AdLoadConfigurationException -> {
                            reporter.logServiceError(
                                e,
                                "ssdk_ads_in_zero_config_error",
                                "configuration error"
                            )
                            // This throws only when JVM assertions are enabled; otherwise the
                            // branch returns null.
                            assert(false)
                            null
                        }

                        is AdLoadNoAdException -> {
                            reporter.metricaReporter.logMetricaEvent(
                                "ssdk_ads_in_zero_suggest_no_ad_available",
                                mapOf("message" to (e.message ?: ""))
                            )
                            // A no-fill does not wait inside this call. It returns null now and
                            // schedules a fresh warm-up after a jittered delay, and that warm-up
                            // is still skipped if the suggest is visible by then.
                            val retryDelay = noFillRetryDelay.plusDevianceMillis()
                            uiScope.launch {
                                delay(retryDelay)
                                warmupOnHiddenSuggest()
                            }
                            null
                        }

                        is AdLoadNoInfoException -> {
                            reporter.logServiceError(
                                e,
                                "ssdk_ads_in_zero_no_info_error",
                                "no ad info"
                            )
                            retryAdLoad()
                        }

                        is AdLoadNoClientException -> {
                            retryAdLoad()
                        }

                        is AdLoadUnknownException -> {
                            reporter.logServiceError(
                                e,
                                "ssdk_ads_in_zero_config_error",
                                "configuration error"
                            )
                            null
                        }
                    }
                }
            }
        }
    }

    private suspend fun createNativeAdWrapper(
        nativeAd: NativeAdInternal
    ): NativeAdWrapper {
        // A missing info JSON is reported as AdLoadNoInfoException, which startAdPreload logs and
        // then retries.
        val info = nativeAd.info ?: throw AdLoadNoInfoException("Info json is null")
        val exportManager = ExportManager(info, uiScope, workerScope, reporter)
        if (parseBeforeShow) {
            // When parsing before show is enabled, a null client info is turned into
            // AdLoadNoClientException, which triggers a retry.
            exportManager.getInfo() ?: throw AdLoadNoClientException("Client info is null")
        }

        return NativeAdWrapper(nativeAd, exportManager)
    }

    private suspend fun retryAdLoad(): NativeAdWrapper? {
        // retries is 1 to 4 here, giving 1000, 2000, 4000 or 8000 ms, so the 120 s cap is not
        // reached. For example, 4000 ms becomes a value between 3200 and 4800 ms after jitter.
        val delayMillis = (1000L * (1 shl (retries - 1))).coerceAtMost(120_000L).plusDevianceMillis()
        delay(delayMillis)
        return startAdPreload()
    }

    // Adds a random deviation of up to 20% in either direction
    private fun Long.plusDevianceMillis(): Long {
        val devianceInMillis = (this * 0.2).toLong()
        // For 1000 ms, the deviance is 200 and the added offset is between -200 and 200 inclusive;
        // for 0, the offset is always 0.
        return this + Random.nextLong(-devianceInMillis, devianceInMillis + 1)
    }

    /**
     * Both exceptions are raised only by createNativeAdWrapper and are matched in startAdPreload's
     * when expression.
     */
    private class AdLoadNoInfoException(message: String) : AdLoadException(message)
    private class AdLoadNoClientException(message: String) : AdLoadException(message)
}
