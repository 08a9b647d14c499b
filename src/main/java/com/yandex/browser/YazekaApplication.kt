/*
 * Sets up process-wide state for each Android process of the app, choosing the work by process
 * type. The init block records start timestamps and installs a start-time logger.
 * attachBaseContext then picks the coroutine dispatcher switch, the locale override provider, the
 * native library process type and early tracing, all before onCreate. onCreate hands each process
 * type to its root object; the MAIN path builds the dependency component, installs it into many
 * static provider slots, registers listeners, and wraps the work in an application-onCreate
 * critical section. The remaining overrides adjust configuration locale and width, wrap
 * SharedPreferences with metrics, drop discardable references on memory trim and report maps
 * intents in startActivity.
 */
package com.yandex.browser


import com.yandex.browser.helpers.`StartTimeMetricaLogger$Event`
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.StrictMode
import android.os.SystemClock
import android.text.TextUtils
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.camera.core.processing.`SurfaceEdge$$ExternalSyntheticLambda4`
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.ui.HtmlUtilsApp
import com.yandex.browser.securityevents.CrashReportProviderBridge
import androidx.room.util.DBUtilApp
import androidx.webkit.`WebViewCompat$$ExternalSyntheticLambda2`
import coil.util.DrawableUtilsApp as DrawableUtils
import com.yandex.browser.config.AutoDisplayScaling
import coil.util._FileSystems
import coil.util.sApplicationConstructorFinish
import coil.util.sApplicationCreationFinished
import coil.util.sApplicationCreationStart
import com.facebook.`FacebookSdk$$ExternalSyntheticLambda1`
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.crypto.tink.PrimitiveSet
import com.yandex.browser.extensions.ExtensionInstallPromptDelegate
import com.yandex.alice.DialogSession
import com.yandex.browser.base.lazy.LazyProvider
import com.yandex.android.common.assertion.AssertEnvironment
import com.yandex.browser.brandpackage.BrandPackageDelegate
import com.yandex.browser.appsflyer.AppsFlyerInitializerImpl
import com.yandex.browser.assertionui.AssertionUiReporter
import com.yandex.browser.base.GlobalEnvironment
import com.yandex.browser.bookreader.BookReaderNativeDelegatesFactory
import com.yandex.browser.base.lazy.ThreadSafeLazy
import com.yandex.browser.base.traceevents.EventInterval
import com.yandex.browser.base.traceevents.EventTimestamp
import com.yandex.browser.base.traceevents.EventWriter
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.brandpackage.BrandPackageBridge
import com.yandex.browser.config.BuildConfigBridge
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Feature
import com.yandex.browser.config.FeatureParamsProvider
import com.yandex.browser.config.ContextConfigCore
import com.yandex.browser.config.FeatureOverrideStorage
import com.yandex.browser.config.Features
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.config.PhoneConfig
import com.yandex.browser.config.isBrowser
import com.yandex.browser.crashreports.MainCrashReports
import com.yandex.browser.custompartners.CustomPartnerIdProvider
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.di.`DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`
import com.yandex.browser.di.`Yatagan$MainProcApplicationStartComponent`
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.heartbeat.HeartbeatBackgroundTask
import com.yandex.browser.helpers.StartTimeMetricaLogger
import com.yandex.browser.helpers.`StartTimeMetricaLogger$Fake`
import com.yandex.browser.helpers.`StartTimeMetricaLogger$Impl`
import com.yandex.browser.inside.view.InsideView2
import com.yandex.browser.lib.MainProcessApplicationComponentBuilderFactory
import com.yandex.browser.lib.app.commons.bridges.AppBridges
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.locale.LocaleOverrideProvider
import com.yandex.browser.notifications.NotificationHacks
import com.yandex.browser.notifications.search.SearchNotificationInstallTrigger
import com.yandex.browser.ntp.`NtpObserverService$2`
import com.yandex.browser.offline.RunnableIdleTask
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.perfmon.CriticalSectionsHistogramHelper
import com.yandex.browser.perfmon.CriticalSectionsManagerObserver
import com.yandex.browser.perfmon.SearchAppCriticalSectionsListener
import com.yandex.browser.push.inapp.scheduler.`InAppPushesInitializerImpl$InitRunnable`
import com.yandex.browser.preferences.VersionInfoProvider
import com.yandex.browser.preferences.language.ManualLanguageSelection
import com.yandex.browser.push.inapp.scheduler.InAppPushesInitializerImpl
import com.yandex.browser.recovery.RecoveryOptions
import com.yandex.browser.recovery.RecoveryStatus
import com.yandex.browser.report.`ActivitiesResumeLogger$1`
import com.yandex.browser.report.HealthReportLogger
import com.yandex.browser.report.StartProcessReportManager
import com.yandex.browser.report.YandexMapsSkippedIntentReportController
import com.yandex.browser.report.reporter.RecoveryReporter
import com.yandex.browser.root.ClearDataRoot
import com.yandex.browser.root.KeyboardRoot
import com.yandex.browser.root.MainRoot
import com.yandex.browser.root.`MainRoot$FontsRunnable`
import com.yandex.browser.root.`MainRoot$$ExternalSyntheticLambda2`
import com.yandex.browser.root.`MainRoot$3`
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.root.MarketPopupRoot
import com.yandex.browser.root.PassportRoot
import com.yandex.browser.root.PaySdkRoot
import com.yandex.browser.root.PlusPaySdkRoot
import com.yandex.browser.root.VoiceInteractionRoot
import com.yandex.browser.root.WhoCallsRoot
import com.yandex.browser.session.LimitedSizeDatabase
import com.yandex.browser.tabs.ChromiumTabActionRunnable
import com.yandex.browser.utils.getString as getUtilsPreference
import com.yandex.browser.utils.overrideState
import com.yandex.browser.utils.putString as putUtilsPreference
import com.yandex.browser.utils.PostTaskArchDiskExecutorDelegate
import com.yandex.browser.utils.Uris
import com.yandex.browser.utils.getUUIDOverride
import com.yandex.browser.utils.`DeferredAppStartHandler$BrowserLoadingListener`
import com.yandex.experiments.ExperimentsManager
import com.yandex.experiments.FutureVersionConfigReporter
import com.yandex.experiments.Storage
import io.appmetrica.analytics.AppMetricaYandex
import ru.yandex.common.abt.AbtControllerImpl
import com.yandex.browser.utils.criticalsections.ApplicationOnCreateCriticalSectionImpl
import com.yandex.browser.utils.lifecycle.BackgroundBrowserTaskExecutor
import com.yandex.clid.`PlayInstallReferrerRequester$ConnectIdleTask`
import com.yandex.chatlist.assertTrue
import com.yandex.div.internal.AssertionErrorHandler
import com.yandex.browser.configuration.LocaleOverrides
import com.yandex.divpro.ShowSource
import com.yandex.pay.base.api.YPay
import com.yandex.browser.quark.QuarkCapabilityProvider
import com.yandex.yatagan.Optional
import java.io.File
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Objects
import kotlin.sProvider as adsInfoNativeDelegatesProvider
import org.chromium.components.location.LocationSettings
import okio.Path
import org.chromium.base.ApplicationStatus
import org.chromium.base.CommandLine
import org.chromium.base.DiscardableReferencePool
import org.chromium.base.EarlyTraceEvent
import org.chromium.base.Log
import org.chromium.base.`PowerMonitor$$ExternalSyntheticLambda4`
import org.chromium.base.library_loader.LibraryLoader
import org.chromium.base.memory.MemoryPressureMonitor
import org.chromium.base.memory.MemoryPressureUma
import org.chromium.base.task.PostTask
import org.chromium.chrome.browser.lifetime.ApplicationLifetime
import org.chromium.chrome.browser.metrics.UmaUtils
import org.chromium.chrome.browser.yandex.ClidsStorage
import org.chromium.chrome.browser.yandex.extensions.ExtensionInstallPrompt
import org.chromium.components.background_task_scheduler.internal.BackgroundTaskSchedulerImpl
import org.chromium.components.browser_ui.util.GlobalDiscardableReferencePool
import org.chromium.components.policy.yandex.PolicyNativeDelegatesFactory
import org.chromium.content.browser.BrowserStartupControllerImpl
import org.chromium.content.browser.JavaSamplingProfiler
import org.chromium.content.browser.accessibility.WebContentsAccessibilityImpl
import org.chromium.ui.accessibility.AccessibilityState
import org.json.JSONArray
import ru.rustore.sdk.appupdate.ServiceAdapterHub
import ru.yandex.searchplugin.YandexApplicationLib
import ru.yandex.searchplugin.LibModuleComponentProvider
import ru.yandex.searchplugin.idle.CriticalSectionsHolder
import splitties.init.moduleComponentProvider
import com.yandex.browser.utils.lifecycle.`BackgroundBrowserTaskExecutor$ApplicationStateTracker`

/**
 * The companion object's fields are set when the class loads, so sApplicationClassInitTime is
 * earlier than the timestamps taken in the init block. The init block runs during construction,
 * before the platform calls attachBaseContext.
 */
class YazekaApplication : Application {
    /**
     * Filled in the init block, so it is ready when attachBaseContext builds the split install
     * reporter and the locale provider from it.
     */
    @JvmField
    val mSupportedStringLocales: Array<String>

    /**
     * Set only as the last step of the MAIN onCreate path. It stays null in every other process
     * type and before that step, so startActivity skips the maps report there.
     */
    @JvmField
    var mYandexMapsSkippedIntentReportController: YandexMapsSkippedIntentReportController? = null

    /**
     * Runs at construction, before attachBaseContext and onCreate. The logger must be assigned
     * before the APPLICATION_CREATION_START event below, and before onCreate logs
     * APPLICATION_CREATION_END.
     */
    init {
        mSupportedStringLocales = BuildConfig.SUPPORTED_STRING_LOCALES
        // A channel value of 3 for this package selects the Fake logger; any other value selects
        // the Impl logger, which is given the low-priority executor.
        if (ContextConfigCore.getChannel("com.yandex.yazeka") == 3) {
            StartTimeMetricaLogger.sInstance = `StartTimeMetricaLogger$Fake`()
        } else {
            StartTimeMetricaLogger.sInstance = `StartTimeMetricaLogger$Impl`(YaExecutor.LOW_PRIORITY_EXECUTOR)
        }
        // Each EventTimestamp stores both clocks. Uptime stops during deep sleep and elapsed
        // realtime does not, so either can be used to measure intervals.
        sApplicationCreationStart = EventTimestamp(
            SystemClock.uptimeMillis(), SystemClock.elapsedRealtime()
        )
        // checkNotNull throws IllegalStateException with the given message when the field is null.
        // Both branches above assign the field, so the check passes here.
        checkNotNull(StartTimeMetricaLogger.sInstance) { "You must initialize logger" }
            .onEvent(`StartTimeMetricaLogger$Event`.APPLICATION_CREATION_START)
        // Paired with sApplicationCreationStart, the gap between the two timestamps is the time
        // spent in this constructor, including the logger event.
        sApplicationConstructorFinish = EventTimestamp(
            SystemClock.uptimeMillis(), SystemClock.elapsedRealtime()
        )
    }

    constructor() : super()

    /**
     * Runs before onCreate. Until super.attachBaseContext is called, this object has no base
     * context, so files and preferences are read through base.
     */
    public override fun attachBaseContext(base: Context) {
        val processType = BrowserProcessType.getBrowserProcessType()
        val isMainProcess = processType == "MAIN"
        // Set in every process type before anything else starts, so androidx arch tasks posted
        // from here on go through the PostTask-based delegate.
        ArchTaskExecutor.getInstance().setDelegate(PostTaskArchDiskExecutorDelegate())
        if (isMainProcess) {
            // allowThreadDiskReads returns the previous policy. The finally block restores it, so
            // the relaxation covers only the exists() check, even if that check throws.
            val oldPolicy = StrictMode.allowThreadDiskReads()
            val open: Boolean
            try {
                // Only the presence of this file in the files directory acts as the switch; its
                // contents are never read.
                open = File(
                    base.getFilesDir(),
                    "override_coroutine_dispatchers"
                ).exists()
            } finally {
                StrictMode.setThreadPolicy(oldPolicy)
            }

            if (open) {
                // Turns off the kotlinx.coroutines fast service loader for this process. A
                // SecurityException from setProperty is swallowed, so startup continues without
                // the property.
                try {
                    System.setProperty(
                        "kotlinx.coroutines.fast.service.loader",
                        "false"
                    )
                } catch (e: SecurityException) {
                }
            }

            // overrideState is written while holding the monitor of the DaggerKt class (the JVM
            // class for top-level declarations of that Kotlin file). It is 1 only when the file
            // exists in the main process.
            synchronized(Class.forName("com.yandex.browser.utils.DaggerKt")) {
                overrideState = if (open) 1 else 0
            }
            // Only when the switch file exists, a task is posted with priority 6 and a 5000 ms
            // delay.
            if (open) {
                PostTask.postDelayedTask(
                    6,
                    `WebViewCompat$$ExternalSyntheticLambda2`(21),
                    5000L
                )
            }
        } else {
            // Non-main processes never read the switch file and always get state 0.
            synchronized(Class.forName("com.yandex.browser.utils.DaggerKt")) {
                overrideState = 0
            }
        }

        // Only the process types that ShowSource selects get the split-aware locale provider;
        // every other process gets the ActivityHolder(19) provider at the else branch.
        if (ShowSource.shouldOverrideLocaleInProcess(processType)) {
            // A missing or null stored set becomes an empty set. For example, a first run with
            // nothing stored falls into the branch below.
            var languages: Set<String> = _FileSystems.getInstance(base)
                .getStringSet("installed_split_languages", null) ?: Collections.emptySet()
            // When no languages are stored, SplitCompat is installed on base first, so the
            // installed-languages query from DrawableUtils.create(base) can see split languages.
            if (languages.isEmpty()) {
                SplitCompat.install(base)
                languages = DrawableUtils.create(base).installedLanguages
            }
            val supportedStringLocales = mSupportedStringLocales
            // The same supportedStringLocales and languages are passed to the reporter, to
            // InsideView2 and to PrimitiveSet, so all three work from one set of languages.
            val splitInstallReporter = SplitInstallReporter(base, supportedStringLocales, languages)
            val primitiveSet = PrimitiveSet(
                base, languages,
                InsideView2(supportedStringLocales, languages, splitInstallReporter)
            )
            // The FeaturesCommon instance is the provider. Its three fields receive the language
            // set, the PrimitiveSet and the manual locale.
            val featuresCommon = FeaturesCommon()
            var provider: LocaleOverrideProvider = featuresCommon
            featuresCommon.mManager = languages
            featuresCommon.mFeatureOverrideMap = primitiveSet
            val manualLanguageSelectionTag = ManualLanguageSelection.getManualLanguageSelectionTag(base)
            // A null tag means no manual selection, and mParamOverrideMap is then set to null.
            val manualLocale: Locale? = if (manualLanguageSelectionTag != null) {
                Locale.forLanguageTag(manualLanguageSelectionTag)
            } else {
                null
            }
            featuresCommon.mParamOverrideMap = manualLocale
            if (com.yandex.android.common.logger.Log.isEnabled()) {
                Objects.toString(manualLocale)
            }
            // In non-main processes, the FeaturesCommon provider is wrapped in
            // YandexApplicationLib together with base, the language set and 4; the main process
            // uses it directly.
            if (!isMainProcess) {
                provider = YandexApplicationLib(base, languages, provider, 4)
            }
            // Must be assigned before super.attachBaseContext and before onConfigurationChanged,
            // both of which read LocaleOverrides.localeProvider.
            LocaleOverrides.localeProvider = provider

            // Only the main process stores the provider's default locale as a BCP 47 tag; for
            // example, Locale("ru", "RU") is stored as "ru-RU". apply() writes to disk
            // asynchronously.
            if (isMainProcess) {
                val newLocale: Locale = provider.localeDefault()
                _FileSystems.getInstance(base)
                    .edit()
                    .putString("default_overriding_locale", newLocale.toLanguageTag())
                    .apply()
            }
        } else {
            // Processes outside the locale override set still get a non-null provider, so later
            // reads of LocaleOverrides.localeProvider do not need a null check.
            LocaleOverrides.localeProvider = ActivityHolder(19)
        }

        // The context the application attaches to comes from BuildConfig.searchAppWrapContext for
        // this process type, not the raw base.
        super.attachBaseContext(BuildConfig.searchAppWrapContext(base, processType))

        // Assigned only after the base context is attached, so code that uses
        // Log.sApplicationContext gets a working context; onAfterCreate relies on it.
        Log.sApplicationContext = this

        // The main process and the other non-child processes set different library process types.
        // Processes whose name contains privileged_process or sandboxed_process are left unset
        // here.
        if (isMainProcess) {
            LibraryLoader.sInstance.setLibraryProcessType(1)
        } else {
            // Application.getProcessName() returns the full process name; only the substring test
            // below matters.
            val currentProcess = Application.getProcessName()

            if (!currentProcess.contains("privileged_process")
                && !currentProcess.contains("sandboxed_process")
            ) {
                LibraryLoader.sInstance.setLibraryProcessType(2)
            }
        }

        // The before-command-line flag is set first because EarlyTraceEvent.enable() is called
        // right after. The main process and child processes set different flags.
        if (isMainProcess) {
            EarlyTraceEvent.sEnabledInBrowserProcessBeforeCommandLine = true
            EarlyTraceEvent.enable()
            ApplicationStatus.initialize(this)
            // The main process initializes ApplicationStatus here, before onCreate, so the state
            // listener is registered before any activity starts.
            ApplicationStatus.registerApplicationStateListener(`YandexBrowserApplication$$ExternalSyntheticLambda1`(0))
        } else {
            EarlyTraceEvent.sEnabledInChildProcessBeforeCommandLine = true
            EarlyTraceEvent.enable()
        }
        // A second SplitCompat install, this time on the attached application itself, for the same
        // process types as the locale branch above.
        if (ShowSource.shouldOverrideLocaleInProcess(processType)) {
            SplitCompat.install(this)
        }
        if (isMainProcess) {
            // Runs in the main process only, on the parallel executor, so attachBaseContext does
            // not wait for it.
            YaExecutor.PARALLEL_EXECUTOR.submit(`FacebookSdk$$ExternalSyntheticLambda1`(3))
        }
    }

    /**
     * Any other process, or disabled histograms, gets the plain platform preferences.
     */
    public override fun getSharedPreferences(name: String?, mode: Int): SharedPreferences? {
        if (`YandexBrowserApplication$SharedPreferencesHistogramState`.SHARED_PREFERENCES_HISTOGRAMS_ENABLED
            && BrowserProcessType.isMainProcess()
        ) {
            // The process start uptime comes from android.os.Process and is passed to each new
            // LimitedSizeDatabase.
            val processStartTime = processStartTimestamp.uptimeMillis
            val preferences = super.getSharedPreferences(name, mode)
            // The cache maps each platform SharedPreferences object to its metrics wrapper. The
            // class lock makes the lookup and insert atomic, so two threads asking for the same
            // name get one wrapper.
            synchronized(YandexBrowserPreferences::class.java) {
                val cache = YandexBrowserPreferences.sSharedPreferencesWithMetricsCache
                // The platform returns the same SharedPreferences object for the same name, so
                // repeated calls hit the cache; for example, a second getSharedPreferences("x", 0)
                // returns the wrapper made by the first.
                var preferencesWithMetrics =
                    cache[preferences] as YandexBrowserPreferences.SharedPreferencesWithMetrics?
                if (preferencesWithMetrics == null) {
                    preferencesWithMetrics = YandexBrowserPreferences.SharedPreferencesWithMetrics(
                        preferences,
                        LimitedSizeDatabase(name, processStartTime)
                    )
                    cache.put(preferences, preferencesWithMetrics)
                }
                return preferencesWithMetrics
            }
        }
        return super.getSharedPreferences(name, mode)
    }

    /**
     * Reads the recovery status that an earlier run stored, reports its outcome and clears it.
     * Then, if a new recovery error is pending, it stores that error for the next run and posts a
     * delayed task. The stored pair of keys is the only link between runs.
     */
    fun initCrashReporting() {
        val mainRoot = MainRoot
        val baseClient = mainRoot.mCrashReportHandlersInitializer.baseClient as UpdatedTabFactory
        val recurrentCounter = MainCrashReports.sReporterInstance.recurrentCounter
        val nativeRecurrentCounter = MainCrashReports.sReporterInstance.nativeRecurrentCounter
        val tabFactory = baseClient.tabFactory as DialogSession
        // assertTrue fails with "init not get called" when silentMode is false, which signals that
        // the dialog session has not been initialized.
        assertTrue("init not get called", tabFactory.silentMode)
        val storage = tabFactory.onSilentModeChangedObserver as FeatureOverrideStorage
        val sharedPrefs = storage.mPreferences

        // Recovery status stored by the previous run, if any.
        val options = RecoveryOptions.fromJsonString(sharedPrefs.getString("recovery_status_options", ""))
        var detail: RecoveryStatus? = null
        // An empty or missing options string yields null options, and then nothing is reported or
        // cleared.
        if (options != null) {
            val stackTrace = sharedPrefs.getString("recovery_status_stack_trace", null)
            detail = RecoveryStatus(options, stackTrace)
        }
        if (detail != null) {
            // Both recurrent crash counters must be 0 for "closed". For example, counters 0 and 2
            // report "fail".
            val status = if (recurrentCounter == 0 && nativeRecurrentCounter == 0) "closed" else "fail"
            val reporter = (tabFactory.preferences as LazyProvider).get() as RecoveryReporter
            RecoveryReporter.reportRecoveryResult(
                status, detail.options, detail.stackTrace
            )
            // Both keys are removed together after reporting, so the same stored status is
            // reported only once.
            sharedPrefs.edit()
                .remove("recovery_status_options")
                .remove("recovery_status_stack_trace")
                .apply()
        }

        // With no pending RecoveryStatus, the method returns here and stores nothing for the next
        // run.
        val error = tabFactory.dialogIdProvider as RecoveryStatus? ?: return
        val errorOptions = error.options
        // Options are serialized as a JSON array of mOptionSet, which is the form
        // RecoveryOptions.fromJsonString reads back at the start of the next call.
        sharedPrefs.edit()
            .putString("recovery_status_options", JSONArray(errorOptions.mOptionSet).toString())
            .putString("recovery_status_stack_trace", error.stackTrace)
            .apply()
        // The runnable gets the tab factory and the error, and runs on the UI thread after 60000
        // ms.
        YPay.postOnUiThreadDelayed(
            ChromiumTabActionRunnable(13, tabFactory, error),
            60000L
        )
    }

    /**
     * Process types with the simple init flow skip every adjustment and only call super.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (`YandexBrowserApplication$CachedBrowserProcessType`.PROCESS_WITH_SIMPLE_INIT_FLOW) {
            super.onConfigurationChanged(newConfig)
            return
        }
        // Isolated processes skip both the locale override and the width clamp.
        if (!android.os.Process.isIsolated()) {
            if (ShowSource.shouldOverrideLocaleInProcess(BrowserProcessType.getBrowserProcessType())) {
                // The provider may return null, and then the configuration keeps its own locale.
                // The same newConfig is passed as both source and target, so it is changed in
                // place.
                val newLocale: Locale? = LocaleOverrides.localeProvider.localeForConfiguration(newConfig)
                if (newLocale != null) {
                    if (com.yandex.android.common.logger.Log.isEnabled()) {
                        newLocale.toString()
                    }
                    LocaleOverrides.overrideConfigurationLocale(
                        this,
                        newLocale,
                        newConfig,
                        newConfig
                    )
                }
            }

            // Caps the smallest width at 540 dp; for example, 600 becomes 540 and 411 stays 411,
            // so wide screens get the resources chosen for 540 dp.
            newConfig.smallestScreenWidthDp =
                Math.min(newConfig.smallestScreenWidthDp, 540)
        }

        // Only non-browser builds push the modified configuration into the resources directly.
        if (!isBrowser) {
            resources.updateConfiguration(newConfig, getResources().getDisplayMetrics())
        }

        // Display scaling is applied only in the CLEARDATA and MAIN processes.
        val processType = BrowserProcessType.getBrowserProcessType()
        if ("CLEARDATA" == processType || "MAIN" == processType) {
            AutoDisplayScaling.onConfigurationChanged(this, newConfig)
            getResources()
            if (!Config.isYandexAuto()) {
                Config.isBrowser()
            }
        }

        // super runs last, so component callbacks registered on the application receive the
        // already modified newConfig.
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Setup depends on the cached process type. PLUSPAYSDK, PAYSDK and PASSPORT only touch their
     * root (initFlag or INSTANCE, which loads it), then fall through to super.onCreate and
     * onAfterCreate at the end.
     */
    override fun onCreate() {
        // These processes run only the platform onCreate, and onAfterCreate is not called for
        // them.
        if (`YandexBrowserApplication$CachedBrowserProcessType`.PROCESS_WITH_SIMPLE_INIT_FLOW) {
            super.onCreate()
            return
        }

        // The when branches for PLUSPAYSDK, PAYSDK and PASSPORT only read the root field, which
        // loads that root, and then fall through to the super.onCreate and onAfterCreate calls at
        // the end.
        val processType = `YandexBrowserApplication$CachedBrowserProcessType`.BROWSER_PROCESS_TYPE
        when (processType) {
            "PLUSPAYSDK" -> PlusPaySdkRoot.initFlag
            "PAYSDK" -> PaySdkRoot.initFlag
            "PASSPORT" -> PassportRoot.INSTANCE
            "METRICA" -> {
                // METRICA updates the global environment before super.onCreate and returns early,
                // so it never reaches the root dispatch below.
                GlobalEnvironment.updateForNonMainProcess(this)
                super.onCreate()
                onAfterCreate()
                return
            }

            else -> {
                // A null Resources object kills this process instead of letting the rest of
                // onCreate run without resources.
                if (this.resources == null) {
                    android.os.Process.killProcess(android.os.Process.myPid())
                }
                // Recorded before super.onCreate, so the UMA start time includes the platform
                // onCreate.
                UmaUtils.sApplicationStartTimeMs = SystemClock.uptimeMillis()
                // In this branch, super.onCreate and onAfterCreate run before the per-process root
                // work, which is the reverse of the PLUSPAYSDK, PAYSDK and PASSPORT order.
                super.onCreate()
                onAfterCreate()
                when (processType) {
                    "MARKETPOPUP" -> MarketPopupRoot.INSTANCE
                    "WHOCALLSNOTIFICATIONLISTENER", "WHOCALLS" -> WhoCallsRoot.INSTANCE
                    "MAIN" -> {
                        val mainRoot = MainRoot
                        // The root has loaded every feature; the command line and the experiments
                        // come next, before anything reads a feature or builds a component.
                        ConfigCore.initializeCommandLineFromFile()
                        val experimentsManager = ExperimentsManager(this, Storage.INSTANCE, Storage.INSTANCE, FutureVersionConfigReporter(), AbtControllerImpl())
                        // A UUID override, when getUUIDOverride returns one, takes the place of
                        // the AppMetrica UUID for experiment assignment.
                        experimentsManager.init(AppBridges.INSTANCE.mBuildConfig.versionName, getUUIDOverride() ?: AppMetricaYandex.getUuid(this))
                        ConfigCore.sExperimentsManager = experimentsManager
                        // ConfigCore gets this FeaturesCommon, bound to the experiments manager,
                        // before any feature is read.
                        val featuresCommon = FeaturesCommon().also { it.mManager = experimentsManager }
                        ConfigCore.sFeaturesCommon = featuresCommon
                        // Every registered feature gets a params provider built from this
                        // FeaturesCommon, its identifier and its default-enabled value. Feature
                        // checks later in this method, such as HEALTH_REPORT, depend on this step.
                        for (feature in Feature.sAllFeatures.values) {
                            feature.mFeatureParamsProvider = FeatureParamsProvider(featuresCommon, feature.mIdentifier, feature.mIsEnabledByDefaultSupplier.get())
                        }
                        // The application component is built here, on the start component that the
                        // start-up provider makes once, and handed to the root before anything reads it.
                        val startComponent = ThreadSafeLazy(`DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`(this, 11), 0)
                        mainRoot.component = (MainProcessApplicationComponentBuilderFactory.INSTANCE.get() as `Yatagan$YazekaAppMainApplicationComponent$ComponentFactoryImpl`)
                            .create(this, startComponent.get() as `Yatagan$MainProcApplicationStartComponent`)
                        // The module provider gets the same start-component lazy, so library
                        // modules resolve from the same start component as the application
                        // component.
                        moduleComponentProvider = LibModuleComponentProvider(startComponent, `MainRoot$$ExternalSyntheticLambda2`(5))
                        // Each handler installer saves the handler it replaces before installing
                        // its own. The root's handler goes in first and NotificationHacks second,
                        // so the NotificationHacks handler ends up as the default.
                        mainRoot.mOriginalUnhandledExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                        val component = mainRoot.component
                        val appComponent = component as `Yatagan$YazekaAppMainApplicationComponent`
                        mainRoot.mCrashMetricsReporter = appComponent.cacheCrashMetricsReporter()
                        Thread.setDefaultUncaughtExceptionHandler(mainRoot.mUncaughtExceptionHandler)

                        // Runs after the root's handler is installed, so
                        // notificationHacks.mOriginalUnhandledExceptionHandler holds the root's
                        // handler rather than the platform one.
                        val notificationHacks = NotificationHacks()
                        notificationHacks.mOriginalUnhandledExceptionHandler =
                            Thread.getDefaultUncaughtExceptionHandler()
                        Thread.setDefaultUncaughtExceptionHandler(notificationHacks.mUncaughtExceptionHandler)

                        val rootContext = mainRoot.mContext
                        // The facade is created once and stored in _FileSystems. Later calls reuse
                        // the stored instance.
                        val assertionUiFacade = _FileSystems.assertionUiFacadeImpl
                            ?: MapiClientImpl(rootContext).also { _FileSystems.assertionUiFacadeImpl = it }
                        // Both Lazy values of the facade are read here, so the assertion reporter
                        // and the div assertion handler are created during onCreate.
                        val assertionUiReporter =
                            (assertionUiFacade.mapiResponseMapper as Lazy<*>).value as AssertionUiReporter
                        AssertEnvironment.sReporters.add(assertionUiReporter)
                        com.yandex.div.internal.Log.sAssertionErrorHandler =
                            (assertionUiFacade.mapiClientReporter as Lazy<*>).value as AssertionErrorHandler

                        // The same component object is installed into nine provider slots. Each
                        // slot is checked with Log.assertNull and the slot's message before it is
                        // assigned.
                        Log.assertNull(BuildConfig.sProvider, "NativeDelegatesProvider is already set")
                        BuildConfig.sProvider = component
                        Log.assertNull(LocationSettings.sProvider, "LocationNativeDelegatesProvider is already set")
                        LocationSettings.sProvider = component
                        Log.assertNull(
                            PolicyNativeDelegatesFactory.sProvider,
                            "PolicyNativeDelegatesProvider is already set"
                        )
                        PolicyNativeDelegatesFactory.sProvider = component
                        Log.assertNull(Uris.sProvider, "UtilNativeDelegatesProvider is already set")
                        Uris.sProvider = component
                        Log.assertNull(CrashReportProviderBridge.sProvider, "CrashReportNativeDelegatesProvider is already set")
                        CrashReportProviderBridge.sProvider = component
                        Log.assertNull(adsInfoNativeDelegatesProvider, "AdsInfoNativeDelegatesFactory is already set")
                        adsInfoNativeDelegatesProvider = component
                        Log.assertNull(DBUtilApp.sProvider, "LocaleNativeDelegatesProvider is already set")
                        DBUtilApp.sProvider = component
                        Log.assertNull(QuarkCapabilityProvider.sProvider, "QuarkCapabilityProviderDelegate is already set")
                        QuarkCapabilityProvider.sProvider = component
                        Log.assertNull(BookReaderNativeDelegatesFactory.sProvider, "BookReaderNativeDelegatesProvider is already set")
                        BookReaderNativeDelegatesFactory.sProvider = component

                        // Double-checked lazy creation of the component's cached instance.
                        var customPartnerIdProvider: Any? = appComponent.mCustomPartnerIdProviderInstance
                        // Double-checked creation. An UninitializedLock marker in the field is
                        // also the monitor. The field is re-read inside the lock, so two racing
                        // threads create only one CustomPartnerIdProvider. The same pattern is
                        // used below for the histogram helper, the health logger and the
                        // background executor.
                        if (customPartnerIdProvider is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                            customPartnerIdProvider = synchronized(customPartnerIdProvider) {
                                // A second thread that waited on the lock finds the stored
                                // instance here and returns it without creating another.
                                var instance: Any? = appComponent.mCustomPartnerIdProviderInstance
                                if (instance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                                    instance = CustomPartnerIdProvider()
                                    appComponent.mCustomPartnerIdProviderInstance = instance
                                }
                                instance
                            }
                        }
                        // The brand delegate gets the component's single CustomPartnerIdProvider,
                        // whether it was just created or already present.
                        val brandPackageDelegate =
                            BrandPackageDelegate(customPartnerIdProvider as CustomPartnerIdProvider)
                        // Same one-time slot rule as the providers above: the slot is checked
                        // before the delegate is stored.
                        Log.assertNull(BrandPackageBridge.sDelegate, "BrandPackageDelegate is already set")
                        BrandPackageBridge.sDelegate = brandPackageDelegate
                        // PhoneConfig is the BuildConfigBridge delegate for this process.
                        val phoneConfig = PhoneConfig()
                        Log.assertNull(BuildConfigBridge.sDelegate, "BuildConfigDelegate is already set")
                        BuildConfigBridge.sDelegate = phoneConfig
                        // The readable version code is copied into a static field so that
                        // VersionInfoProvider does not need the bridges.
                        VersionInfoProvider.sReadableVersionCode =
                            AppBridges.INSTANCE.mBuildConfig.readableVersionCode
                        Config.isBrowser()

                        val histogramHelperOptional: Optional<*>
                        // The histogram helper exists only when the CRIT_SECTION_HISTOGRAMS flag
                        // is on; otherwise the Optional is empty and no observers are registered.
                        if (appComponent.mFeaturesCRIT_SECTION_HISTOGRAMS_isEnabled) {
                            var helperInstance: Any? = appComponent.mCriticalSectionsHistogramHelperInstance
                            if (helperInstance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                                helperInstance = synchronized(helperInstance) {
                                    var instance: Any? = appComponent.mCriticalSectionsHistogramHelperInstance
                                    if (instance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                                        val criticalSectionsManager = appComponent.cacheCriticalSectionsManager()
                                        val criticalSectionsHolder = appComponent.optOfCriticalSectionsHolder()
                                        val histogramProxy = appComponent.cacheRecordHistogramProxyImpl()
                                        instance = CriticalSectionsHistogramHelper(
                                            criticalSectionsManager,
                                            criticalSectionsHolder, histogramProxy
                                        )
                                        appComponent.mCriticalSectionsHistogramHelperInstance = instance
                                    }
                                    instance
                                }
                            }
                            histogramHelperOptional = Optional(helperInstance as CriticalSectionsHistogramHelper)
                        } else {
                            histogramHelperOptional = Optional.Empty
                        }
                        // An empty Optional gives null here, which skips both registrations.
                        val histogramHelper = histogramHelperOptional.value as CriticalSectionsHistogramHelper?
                        if (histogramHelper != null) {
                            // The helper observes the critical sections manager. It also listens
                            // to the search app's holder, but only when that lazy value is not
                            // null.
                            histogramHelper.criticalSectionsManager.registerObserver(
                                CriticalSectionsManagerObserver(histogramHelper)
                            )
                            val criticalSectionsHolder =
                                histogramHelper.criticalSectionsHolderSearchApp.value as CriticalSectionsHolder?
                            criticalSectionsHolder?.addListener(
                                SearchAppCriticalSectionsListener(histogramHelper)
                            )
                        }

                        // The lifecycle controller follows the whole process's foreground and
                        // background state, not a single activity's.
                        ProcessLifecycleOwner.get().lifecycle
                            .addObserver(appComponent.cacheApplicationLifecycleController())
                        // The onCreate critical section is created once and cached in the
                        // provider. The same cached object is started here and ended near the end
                        // of this branch, so the section spans all the setup in between.
                        val criticalSectionsProvider = appComponent.cacheCriticalSectionsProvider()
                        val onCreateSection = criticalSectionsProvider.mApplicationOnCreateCriticalSection
                            ?: ApplicationOnCreateCriticalSectionImpl(criticalSectionsProvider.mCriticalSectionsManager)
                                .also { criticalSectionsProvider.mApplicationOnCreateCriticalSection = it }
                        onCreateSection.mCriticalSectionsManager.startSection(onCreateSection.mSectionId)

                        // HEALTH_REPORT can be read here only because feature params providers
                        // were set above. The logger is created once, and one health tick is
                        // processed on each MAIN start.
                        if (Features.HEALTH_REPORT.isEnabled()) {
                            var healthReportLogger: Any? = appComponent.mHealthReportLoggerInstance
                            if (healthReportLogger is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                                healthReportLogger = synchronized(healthReportLogger) {
                                    var instance: Any? = appComponent.mHealthReportLoggerInstance
                                    if (instance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                                        instance = HealthReportLogger()
                                        appComponent.mHealthReportLoggerInstance = instance
                                    }
                                    instance
                                }
                            }
                            (healthReportLogger as HealthReportLogger).processHealthTick()
                        }

                        // This flag is set to true on every MAIN start, asynchronously through
                        // apply().
                        Log.getAppSharedPreferences().edit()
                            .putBoolean("cache_activity_taskid_enabled", true)
                            .apply()

                        // The background executor is only created and cached here; the state
                        // tracker is a separate object registered with ApplicationStatus right
                        // after.
                        val backgroundTaskExecutor: Any? = appComponent.mBackgroundBrowserTaskExecutorInstance
                        if (backgroundTaskExecutor is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                            synchronized(backgroundTaskExecutor) {
                                if (appComponent.mBackgroundBrowserTaskExecutorInstance
                                        is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`
                                ) {
                                    appComponent.mBackgroundBrowserTaskExecutorInstance =
                                        BackgroundBrowserTaskExecutor()
                                }
                            }
                        }
                        ApplicationStatus.registerApplicationStateListener(
                            `BackgroundBrowserTaskExecutor$ApplicationStateTracker`()
                        )

                        // The listener gets the application component, so it can reach the
                        // component's bindings when loading events arrive.
                        appComponent.cacheBrowserLoadingController().addLoadingListener(`Yatagan$YazekaAppMainApplicationComponent$BrowserLoadingListener`(appComponent))
                        // Command-line arguments are kept as one string, for example arguments a
                        // and b become "[a, b]". Nothing is stored when mArgs is null.
                        val commandLineArgsHolder = appComponent.cacheCommandLineArgsHolder()
                        val commandLineArgs = CommandLine.sInstance.mArgs
                        if (commandLineArgs != null) {
                            commandLineArgsHolder.mCommandLineArgs =
                                Arrays.toString(commandLineArgs.toTypedArray())
                        }
                        ApplicationStatus.initialize(mainRoot.mContext)
                        // The lifetime controller is added to the ApplicationLifetime observers
                        // for the life of the process.
                        val lifetimeController = YandexLifetimeController()
                        ApplicationLifetime.sObservers.addObserver(lifetimeController)
                        val clidProvider = (mainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`)
                            .cacheMetricaClidProvider()
                        // ClidsStorage reads clids through this holder, which wraps the
                        // component's metrica clid provider.
                        ClidsStorage.sProviderInstance = ClidProviderHolder(clidProvider)
                        if (isBrowser) {
                            val preinstallSatelliteInteractor =
                                (mainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`)
                                    .cachePreinstallSatelliteInteractor()
                            // The interactor's one job: read and store the preinstall clids, off the
                            // main thread.
                            YaExecutor.PARALLEL_EXECUTOR.execute {
                                preinstallSatelliteInteractor.fetchPreinstallClids()
                            }
                        }

                        // Two observers are added to the startup-completed list, in this order:
                        // the start process report manager, then the NTP observer bound to the
                        // root.
                        val startupController = BrowserStartupControllerImpl.getInstance()
                        startupController.addStartupCompletedObserver(
                            StartProcessReportManager(mainRoot.mContext)
                        )
                        startupController.addStartupCompletedObserver(
                            `NtpObserverService$2`(mainRoot, 2)
                        )

                        // Stored under Log.sLock, the same lock the CLEARDATA branch uses for the
                        // same field.
                        val fileProviderUtil = Path.Companion(29)
                        synchronized(Log.sLock) {
                            Log.sFileProviderUtil = fileProviderUtil
                        }

                        // The extension install prompt delegate is set on every MAIN start.
                        ExtensionInstallPrompt.sDelegate = ExtensionInstallPromptDelegate()

                        // The deferred start handler listens to its own browser loading
                        // controller, so its deferred work follows browser loading.
                        val deferredAppStartHandler = appComponent.getDeferredAppStartHandler()
                        deferredAppStartHandler.mBrowserLoadingController.addLoadingListener(
                            `DeferredAppStartHandler$BrowserLoadingListener`(deferredAppStartHandler)
                        )
                        // The resume logger is registered for state changes of every activity, not
                        // just one.
                        val activitiesResumeLogger = appComponent.getActivitiesResumeLogger()
                        ApplicationStatus.registerStateListenerForAllActivities(
                            `ActivitiesResumeLogger$1`(activitiesResumeLogger, 0)
                        )
                        // Both the histogram helper and the starts counter observe their own
                        // start-classify controller's observers, so each is told when a start is
                        // classified.
                        val startNumberHistogramHelper = appComponent.getStartNumberHistogramHelper()
                        startNumberHistogramHelper.mStartClassifyController.mStartObservers
                            .addObserver(startNumberHistogramHelper)
                        val browserStartsCounter = appComponent.getBrowserStartsCounter()
                        browserStartsCounter.startClassifyController.mStartObservers
                            .addObserver(browserStartsCounter)

                        // The install receiver is enabled only if some trigger still needs it.
                        val installReceiverController = appComponent.getInstallReceiverController()
                        // 0 is PackageManager's default component state, which falls back to the
                        // manifest value, and 1 is the enabled state. For example, a trigger
                        // forced on with no stored search-in-notifications preference gives 1.
                        var receiverState = 0
                        // The loop stops at the first trigger that needs the receiver. Every
                        // listener in the array is cast to SearchNotificationInstallTrigger.
                        for (listener in installReceiverController.mListenerArray) {
                            val trigger = listener as SearchNotificationInstallTrigger
                            if (trigger.mNotificationFeaturesHelper.isForcedWithParam(
                                    Features.NOTIFICATIONS,
                                    "search_notification",
                                    "enabled"
                                ) && !trigger.mPreferencesManager.mSearchInNotifications.exists()
                            ) {
                                receiverState = 1
                                break
                            }
                        }
                        val receiverContext = installReceiverController.mContext
                        val receiver = ComponentName(receiverContext, InstallReceiver::class.java)
                        // DONT_KILL_APP keeps the running process alive while the component state
                        // changes.
                        receiverContext.getPackageManager().setComponentEnabledSetting(
                            receiver,
                            receiverState,
                            PackageManager.DONT_KILL_APP
                        )

                        appComponent.accessSearchLibManager().init()
                        // Silent push subscribers are set up from the same component that was
                        // installed in the provider slots.
                        MainRoot.initSilentPushSubscribers(component)

                        val referrerRequester = appComponent.getPlayInstallReferrerRequester()
                        val installationMonitor = referrerRequester.mInstallationMonitor
                        // The freeze-referrer migration check runs once per install. The flag is
                        // set at the end whether or not a migration happened.
                        if (!CommonPreferences.getBoolean("freeze_referrer_migration_checked", false)) {
                            // The start count is read before the check on the monitor's context,
                            // which throws IllegalStateException with "Monitor not initialized"
                            // when that context is null.
                            val noStartsSinceCheckPoint =
                                installationMonitor.getStartCountFromLastCheckPoint() == 0
                            check(installationMonitor.mContext != null) { "Monitor not initialized" }
                            val installationStateUnset =
                                CommonPreferences.getInt("installation_state.type", 0) == 0
                            // Migration happens only when there were no starts since the
                            // checkpoint and the installation state type is not 0.
                            if (noStartsSinceCheckPoint && !installationStateUnset) {
                                referrerRequester.mReceiver
                                    .tryToMigrateToPermanentUserSettings(referrerRequester.mContext)
                                // After migration, the FIRST_INSTALL_REFERRER preference is
                                // written when it is missing or empty, so the key exists
                                // afterwards.
                                if (TextUtils.isEmpty(getUtilsPreference("FIRST_INSTALL_REFERRER", null))) {
                                    putUtilsPreference("FIRST_INSTALL_REFERRER", "")
                                }
                            }
                            CommonPreferences.setBoolean("freeze_referrer_migration_checked", true)
                        }
                        // && binds tighter than ||, so the check is: first start, or (no referrer
                        // from the library and not marked unsupported). For example, a later start
                        // with referrer_received_from_library true schedules nothing.
                        if (installationMonitor.isFirstStart()
                            || !CommonPreferences.getBoolean("referrer_received_from_library", false)
                            && !CommonPreferences.getBoolean("referrer_not_supported", false)
                        ) {
                            // The connection to the install referrer service is deferred to the
                            // idle task scheduler rather than opened during onCreate.
                            referrerRequester.mIdleTaskScheduler.addTask(
                                `PlayInstallReferrerRequester$ConnectIdleTask`(referrerRequester)
                            )
                        }

                        // The executors provider is created through the component here; the return
                        // value is not kept.
                        appComponent.cacheExecutorsProvider()
                        // Font work runs on the parallel executor, off the main thread.
                        YaExecutor.PARALLEL_EXECUTOR.execute(`MainRoot$FontsRunnable`(mainRoot))
                        // A task is posted with PostTask priority 3.
                        PostTask.postTask(`PowerMonitor$$ExternalSyntheticLambda4`(3), 3)
                        // Notification reporting is wired only when the REPORT_NOTIFICATIONS
                        // feature is on.
                        if (Features.REPORT_NOTIFICATIONS.isEnabled()) {
                            ServiceAdapterHub.reporterInstance = appComponent.getNotificationReporter()
                        }
                        // The app init delay is applied at this point, so everything after it in
                        // this method runs after the delay is applied.
                        appComponent.accessStartupTimeDelay().applyAppInitDelay()
                        // Feature TUNE_IDLE_SCHEDULER can switch the provider to the special
                        // browser affinity.
                        if (Features.TUNE_IDLE_SCHEDULER.shouldIgnoreSpecialBrowserSection()) {
                            criticalSectionsProvider.mUseSpecialBrowserAffinity = true
                        }
                        // The Facebook SDK initializer runs only when its feature is enabled.
                        if (Features.FACEBOOK_SDK.isEnabled()) {
                            appComponent.getFacebookSdkInitializer().init()
                        }
                        // The features class init interval is written only when it is not EMPTY
                        // and the event writer is present, under the name
                        // ABRO.Experiments.FeaturesClassInitTime.
                        if (EventInterval.EMPTY != mainRoot.mFeaturesClassInitTime) {
                            val eventWriter = appComponent.getEventWriter().value as EventWriter?
                            eventWriter?.writeEvent(
                                mainRoot.mFeaturesClassInitTime,
                                "ABRO.Experiments.FeaturesClassInitTime"
                            )
                        }

                        // AppsFlyer is present only when the component's composite condition is
                        // true; otherwise the Optional is empty.
                        val appsFlyerOptional: Optional<*> =
                            if (appComponent.mCompositeConditionsIsAppsFlyerSdkEnabled) {
                                Optional(appComponent.cacheAppsFlyerInitializerImpl())
                            } else {
                                Optional.Empty
                            }
                        val appsFlyerInitializer = appsFlyerOptional.value as AppsFlyerInitializerImpl?
                        if (appsFlyerInitializer != null) {
                            // The task is read and the field cleared before get() is called, so
                            // the init task is consumed only once and its Boolean is kept in
                            // initResult.
                            val initTask = appsFlyerInitializer.initTask
                            appsFlyerInitializer.initTask = null
                            if (initTask != null) {
                                appsFlyerInitializer.initResult = initTask.get() as Boolean?
                            }
                        }

                        // Test-only path. It forces the first accessibility flag on, keeps the
                        // other eight flags as they are, and disables the accessibility cache.
                        if (GlobalEnvironment.sEnableAccessibilityForTesting) {
                            // When AccessibilityState was never initialized, it is set up first
                            // with nine false flags, an empty service list and the accessibility
                            // manager, so sState is not null when it is read below.
                            if (!AccessibilityState.sInitialized) {
                                AccessibilityState.sState = AccessibilityState.State(
                                    false, false, false, false,
                                    false, false, false, false, false
                                )
                                AccessibilityState.sServiceIds = ArrayList()
                                AccessibilityState.fetchAccessibilityManager()
                                AccessibilityState.sInitialized = true
                            }
                            val state = AccessibilityState.sState
                            AccessibilityState.updateAndNotifyStateChange(
                                AccessibilityState.State(
                                    true,
                                    state.isTouchExplorationEnabled,
                                    state.isPerformGesturesEnabled,
                                    state.isAnyAccessibilityServiceEnabled,
                                    state.isAccessibilityToolPresent,
                                    state.isTextShowPasswordEnabled,
                                    state.isOnlyAutofillRunning,
                                    state.isOnlyPasswordManagersEnabled,
                                    state.isKnownScreenReaderEnabled
                                )
                            )
                            WebContentsAccessibilityImpl.sIsCacheDisabled = true
                        }
                        // Set on every MAIN start, including when the test path above did not run.
                        AccessibilityState.sAccessibilityStateDelegate = `MainRoot$3`()

                        // The passport in-app pushes initializer gets the forbidden-activities
                        // provider wrapped in a MainRoot lambda.
                        val passportInAppPushesInitializer = appComponent.getPassportInAppPushesInitializer()
                        val forbiddenActivitiesProvider =
                            appComponent.cacheInAppPushesForbiddenActivitiesProviderImpl()
                        passportInAppPushesInitializer.init(
                            `MainRoot$$ExternalSyntheticLambda2`(forbiddenActivitiesProvider, 0)
                        )
                        // When present, the second in-app pushes initializer is not run here but
                        // queued as an idle task.
                        val inAppPushesInitializer =
                            appComponent.getInAppPushesInitializer().value as InAppPushesInitializerImpl?
                        if (inAppPushesInitializer != null) {
                            val idleTaskScheduler = inAppPushesInitializer.idleTaskScheduler
                            val initTask = `InAppPushesInitializerImpl$InitRunnable`(inAppPushesInitializer)
                            idleTaskScheduler.addTask(RunnableIdleTask(initTask))
                        }
                        appComponent.cacheStandaloneCloudBridgeImpl()

                        val context: Context = mainRoot.mContext
                        // When the heartbeat task is disabled, any job scheduled earlier under id
                        // 200034 is cancelled; when enabled, it is scheduled.
                        if (!HeartbeatBackgroundTask.enabled()) {
                            (ru.yandex.mt.java8.Optional.getScheduler() as BackgroundTaskSchedulerImpl)
                                .cancel(context, 200034)
                        } else {
                            HeartbeatBackgroundTask.scheduleJob(context)
                        }

                        // The creation-finished timestamp and the APPLICATION_CREATION_END event
                        // come after all MAIN setup, so they bound the work against the
                        // constructor timestamps.
                        sApplicationCreationFinished = EventTimestamp(
                            SystemClock.uptimeMillis(),
                            SystemClock.elapsedRealtime()
                        )
                        checkNotNull(StartTimeMetricaLogger.sInstance) { "You must initialize logger" }
                            .onEvent(`StartTimeMetricaLogger$Event`.APPLICATION_CREATION_END)
                        appComponent.accessColdStartInfo().appOnCreateFinished()
                        // Gets the same cached section that was started earlier; it is created
                        // again only if the cached field is null at this point.
                        val finishedSection = criticalSectionsProvider.mApplicationOnCreateCriticalSection
                            ?: ApplicationOnCreateCriticalSectionImpl(criticalSectionsProvider.mCriticalSectionsManager)
                                .also { criticalSectionsProvider.mApplicationOnCreateCriticalSection = it }
                        finishedSection.mCriticalSectionsManager.endSection(finishedSection.mSectionId)
                        // Assigned last, so startActivity begins reporting skipped maps intents
                        // only after MAIN onCreate has finished.
                        mYandexMapsSkippedIntentReportController =
                            (MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`)
                                .optOfYandexMapsSkippedIntentReportController()
                                .value as YandexMapsSkippedIntentReportController?
                    }

                    "KEYBOARD" -> KeyboardRoot.INSTANCE
                    "VOICEINTERACTION" -> VoiceInteractionRoot.INSTANCE
                    "CLEARDATA" -> {
                        val clearDataRoot = ClearDataRoot.INSTANCE
                        // The CLEARDATA process sets the same file provider field under the same
                        // lock as MAIN.
                        val fileProviderUtil = Path.Companion(29)
                        synchronized(Log.sLock) {
                            Log.sFileProviderUtil = fileProviderUtil
                        }
                        // The service is started with a null argument, and only when the isLocked
                        // test described below passes.
                        val recoveryRequestController = clearDataRoot.component.cacheRecoveryRequestController()
                        // The recovery service starts only when HtmlUtilsApp.isLocked reports true
                        // for the controller's context.
                        if (HtmlUtilsApp.isLocked(recoveryRequestController.localMac as Context)) {
                            recoveryRequestController.startService(null)
                        }
                    }
                }
                // Returns here because super.onCreate and onAfterCreate already ran in this
                // branch; falling through would call them a second time.
                return
            }
        }
        // Reached only by the PLUSPAYSDK, PAYSDK and PASSPORT branches, after their root was
        // loaded.
        super.onCreate()
        onAfterCreate()
    }

    /**
     * Both paths call super.onTerminate exactly once.
     */
    override fun onTerminate() {
        if (`YandexBrowserApplication$CachedBrowserProcessType`.PROCESS_WITH_SIMPLE_INIT_FLOW) {
            super.onTerminate()
            return
        }
        super.onTerminate()
    }

    /**
     * Level 10 through 19 covers the platform's RUNNING_LOW and RUNNING_CRITICAL levels, and 60 or
     * more covers MODERATE and COMPLETE. For example, UI_HIDDEN (20) and BACKGROUND (40) leave the
     * pool untouched.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (level in 10..19 ||
            level >= 60
        ) {
            // Nothing is done when the global pool is null.
            val discardableReferencePool = GlobalDiscardableReferencePool.INSTANCE
            if (discardableReferencePool != null) {
                // Each reference's payload is cleared before the set itself is emptied, so holders
                // of a DiscardableReference see null rather than the old payload.
                val references = discardableReferencePool.a as MutableSet<*>
                val iterator = references.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as DiscardableReferencePool.DiscardableReference).mPayload =
                        null
                }
                references.clear()
            }
        }
    }

    /**
     * When the controller is set, every startActivity call on the application passes the intent to
     * it before the platform starts the activity.
     */
    override fun startActivity(intent: Intent?) {
        if (mYandexMapsSkippedIntentReportController != null) {
            mYandexMapsSkippedIntentReportController!!.handleSkippedMapsIntent(this, intent)
        }
        super.startActivity(intent)
    }

    /**
     * Timestamps in the companion object are taken at class load, before any instance exists.
     */
    companion object {
        // sWasFirstComponentCreated and setComponentsUsed() moved to ComponentsUsage.

        @JvmField
        val sApplicationClassInitTime: EventTimestamp = EventTimestamp(
            SystemClock.uptimeMillis(), SystemClock.elapsedRealtime()
        )

        /**
         * Wall-clock milliseconds at class load, kept next to the monotonic class-init timestamp.
         */
        @JvmField
        val sApplicationClassInitWallclockTimeMs: Long = System.currentTimeMillis()

        /**
         * Builds a new EventTimestamp on every read from the process start times that
         * android.os.Process reports, in the same two clocks as the other timestamps.
         */
        @JvmStatic
        val processStartTimestamp: EventTimestamp
            get() {
                val uptimeMillis = android.os.Process.getStartUptimeMillis()
                val elapsedRealtime = android.os.Process.getStartElapsedRealtime()
                return EventTimestamp(uptimeMillis, elapsedRealtime)
            }

        /**
         * Called from every onCreate path except the simple init flow. It uses
         * Log.sApplicationContext, so attachBaseContext must have run first.
         */
        @JvmStatic
        fun onAfterCreate() {
            val memoryPressureMonitor = MemoryPressureMonitor.INSTANCE
            // Memory pressure callbacks are registered on the application context set in
            // attachBaseContext.
            Log.sApplicationContext.registerComponentCallbacks(MemoryPressureUma(memoryPressureMonitor, 3))
            val maxBufferSizeKb: Int = JavaSamplingProfiler.sStartupMaxBufferSizeKb
            // Startup profiling starts only when both the max buffer size and the interval are
            // greater than zero; for example, a buffer of 0 KB skips it.
            if (maxBufferSizeKb > 0) {
                val intervalUs: Int = JavaSamplingProfiler.sStartupIntervalUs
                if (intervalUs > 0 && maxBufferSizeKb > 0 && intervalUs > 0) {
                    // mIsStartupTracing is set before the status check, so it is true even when
                    // the profiler is already running and the method returns below.
                    JavaSamplingProfiler.getInstance().mIsStartupTracing = true
                    val samplingProfiler: JavaSamplingProfiler = JavaSamplingProfiler.getInstance()
                    val startupBufferSizeKb = JavaSamplingProfiler.sStartupMaxBufferSizeKb
                    val startupIntervalUs = JavaSamplingProfiler.sStartupIntervalUs
                    // Only a profiler whose mStatus is 0 starts. Setting it to 1 before queuing
                    // the task makes a second call return here.
                    if (samplingProfiler.mStatus != 0) {
                        return
                    }
                    samplingProfiler.mStatus = 1
                    // The start is queued on the profiler's own task runner with the startup
                    // buffer size and interval, so the caller does not wait for it.
                    samplingProfiler.mTaskRunner.execute(
                        `SurfaceEdge$$ExternalSyntheticLambda4`(
                            samplingProfiler, startupBufferSizeKb, startupIntervalUs, 4
                        )
                    )
                }
            }
        }
    }
}
