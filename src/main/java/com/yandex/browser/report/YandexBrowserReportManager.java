/*
 * Builds the analytics reporter for the main process and provides static helpers that log browser
 * events through the "main" reporter. initForMainProcess gets or lazily creates the component's
 * MetricaReportingFactory and wraps its parts in a MetricaReporting with two event filters and a
 * whitelist. It then picks a deferred or a simple reporter by feature flag, sets environment
 * values, and registers the reporter through fillReportersGroup, which also replays errors held by
 * IllegalStateReporter. Last, it reads the statistics preference and creates the experiments
 * wrapper kept in sExperimentsWrapper.
 */
package com.yandex.browser.report;

import android.app.Application;
import android.os.Handler;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.debug.overlay.api.domain.repository.DebugOverlayRepository;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.report.experimentswrapper.MainExperimentsWrapper;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.DivStoriesTutorialFeature;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.browser.report.experiments.ExperimentsReporter;
import com.yandex.browser.report.experiments.MainExperimentsWrapperTask;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.report.metrica.DeferredMetricaReporter;
import com.yandex.browser.report.metrica.MetricaEventsFilterFactory;
import com.yandex.browser.report.metrica.MetricaEventsFilterFactory$createEventsFilter$1;
import com.yandex.browser.report.metrica.MetricaEventsSizeCounter;
import com.yandex.browser.report.metrica.MetricaReporting;
import com.yandex.browser.report.metrica.MetricaReportingConfigsManager;
import com.yandex.browser.report.metrica.MetricaReportingFactory;
import com.yandex.browser.report.metrica.SimpleMetricaReporter;
import com.yandex.experiments.ExperimentsManager;
import com.yandex.report.AbstractReporter;
import com.yandex.report.IllegalStateReporter;
import com.yandex.report.BufferedError;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;



import kotlinx.coroutines.flow.StateFlowKt;

import yads.mx$$ExternalSyntheticLambda0;

public abstract class YandexBrowserReportManager extends ReportManager {

    /**
     * Null until initForMainProcess runs, and reassigned on every call to it.
     */
    public static ExperimentsWrapper sExperimentsWrapper;

    /**
     * Registers the same reporter under both "main" and "metrica_only", then hands over the errors
     * IllegalStateReporter buffered before any real reporter existed.
     */
    public static void fillReportersGroup(AbstractReporter reporter2) {
        ReportManager.fillReporterGroup("main", reporter2);
        ReportManager.fillReporterGroup("metrica_only", reporter2);

        IllegalStateReporter reporter = IllegalStateReporter.INSTANCE;
        List<BufferedError> buffer;

        // The buffer is taken and cleared in a single synchronized block, so the list is handed
        // over at most once; a later call finds null and replays nothing. An empty list is treated
        // the same as null.
        synchronized (reporter) {
            buffer = reporter.mErrorsBuffer;
            reporter.mErrorsBuffer = null;

            if (buffer != null && buffer.isEmpty()) {
                buffer = null;
            }
        }

        if (buffer != null) {
            AbstractReporter reporter3 = ReportManager.getReporter("main");
            // If "main" still resolves to IllegalStateReporter itself, replaying would log the
            // errors back into it, so the method reports the problem and returns. The taken buffer
            // is not restored in that case.
            if (reporter3 == reporter) {
                mx$$ExternalSyntheticLambda0.m$2("Report buffered errors can't be done before MAIN reporter initialized");
                return;
            }
            // Errors are replayed in buffered order, each with its original error, message and
            // exception.
            for (BufferedError bufferedError: buffer) {
                reporter3.logError(bufferedError.error, bufferedError.message, bufferedError.exception);
            }
        }
    }

    public static void initForMainProcess(Application application, Yatagan$YazekaAppMainApplicationComponent component) {
        FabPopupLayout eventFilter = new FabPopupLayout();

        // Lazily creates the component's metrica reporting factory under its init lock.
        Object factoryInstance = component.mMetricaReportingFactoryInstance;
        // The check is repeated inside the lock because another thread may have installed the
        // factory between the first check and acquiring the monitor; the lock object itself serves
        // as the monitor.
        if (factoryInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            synchronized (factoryInstance) {
                Object lockedInstance = component.mMetricaReportingFactoryInstance;
                if (lockedInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    Application factoryApplication = component.mApplication;
                    IdleTaskScheduler idleTaskScheduler = component.cacheIdleTaskScheduler();
                    CriticalSectionsManager criticalSectionsManager = component.cacheCriticalSectionsManager();
                    ExperimentsManager experimentsManager = component.mExperimentsManager;
                    Lazy preferencesProvider = new Lazy(component, 4, 0);
                    MetricaEventsSizeCounter eventsSizeCounter = component.cacheMetricaEventsSizeCounter();
                    MetricaEventsFilterFactory eventsFilterFactory = new MetricaEventsFilterFactory(component.mApplication, component.cacheMetricaReportingConfigsManager());
                    MetricaReportingConfigsManager configsManager = component.cacheMetricaReportingConfigsManager();
                    DebugOverlayRepository debugOverlayRepository = new DebugOverlayRepository() {};
                    StateFlowKt.MutableStateFlow(new LinkedList<>());
                    lockedInstance = new MetricaReportingFactory(factoryApplication, idleTaskScheduler, criticalSectionsManager,
                        experimentsManager, preferencesProvider, eventsSizeCounter, eventsFilterFactory, configsManager, debugOverlayRepository);
                    component.mMetricaReportingFactoryInstance = lockedInstance;
                }
                // Whether the factory was built here or by another thread, factoryInstance now
                // holds it, which is why the cast below holds.
                factoryInstance = lockedInstance;
            }
        }
        MetricaReportingFactory metricaReportingFactory = (MetricaReportingFactory) factoryInstance;

        // The flag is read once here and passed by value, so this reporting instance keeps the
        // value seen at setup.
        boolean groupErrorsById = Features.GROUP_APPMETRICA_ERRORS_BY_ID.isEnabled();
        MetricaEventsFilterFactory eventsFilterFactory = metricaReportingFactory.mMetricaEventsFilterFactory;
        // The blacklisted filter and the outdated filter are collected in that order and combined
        // into the single filter object handed to MetricaReporting.
        ArrayList filters = new ArrayList<>();
        filters.add(eventsFilterFactory.blacklistedEventsFilter.getValue());
        filters.add(eventsFilterFactory.outdatedEventsFilter.getValue());
        MetricaReporting reporting = new MetricaReporting(eventFilter, new MetricaEventsFilterFactory$createEventsFilter$1(filters),
            metricaReportingFactory.mExperimentsManager, metricaReportingFactory.mPreferencesManager,
            metricaReportingFactory.mMetricaEventsSizeCounter, groupErrorsById, metricaReportingFactory.mDebugOverlayRepository);
        // The whitelist comes from a string array resource; the HashSet collapses duplicate names
        // and gives lookup by event name.
        reporting.mEventWhitelist = new HashSet<>(Arrays.asList(metricaReportingFactory.mApplication.getResources()
            .getStringArray(R.array.bro_statistics_metrica_event_whitelist)));

        Feature throttlingFeature = Features.METRICA_THROTTLING;
        AbstractReporter reporter;
        // METRICA_THROTTLING selects the deferred reporter, configured by the "report_delay" and
        // "add_timestamp" params. Its new Handler binds to the calling thread's Looper, so this
        // branch needs a Looper on that thread.
        if (throttlingFeature.isEnabled()) {
            reporter = new DeferredMetricaReporter(reporting, metricaReportingFactory.mMetricaReportingConfigsManager,
                metricaReportingFactory.mIdleTaskScheduler, metricaReportingFactory.mCriticalSectionsManager,
                throttlingFeature.getIntParam("report_delay"), throttlingFeature.getBooleanParam("add_timestamp"), new Handler());
        } else {
            reporter = new SimpleMetricaReporter(reporting);
        }

        reporter.configureEnvironment(application);
        // At setup the "native" environment value is recorded as "unloaded".
        reporter.setEnvironmentValue("native", "unloaded");
        FabTabFeature onboardingFeature = Features.ACTIVATION_ONBOARDING;
        // The environment value is "onboarding " + tutorialConfig + stateTag, and each tag begins
        // with a space. The repeated isEnabled checks inside are already true in this branch.
        // "onboarding_before_tutorial" overrides the bullet list choice.
        if (onboardingFeature.isEnabled()) {
            DivStoriesTutorialFeature divTutorialFeature = Features.DIV_TUTORIAL;
            String storiesConfig = ConfigCore.getParam_ErsxzFM(divTutorialFeature, divTutorialFeature.paramStoriesConfig, "");
            String stateTag;
            if (onboardingFeature.isEnabled() && onboardingFeature.getBooleanParam("default_bullet_list_subtitle")) {
                stateTag = " activation_end1";
            } else {
                stateTag = " activation_end";
            }
            if (onboardingFeature.isEnabled() && onboardingFeature.getBooleanParam("onboarding_before_tutorial")) {
                stateTag = " activation_start";
            }
            String tutorialConfig;
            // For example, skipping the tutorial with "onboarding_before_tutorial" set gives
            // "onboarding NO activation_start". With no skip and an empty stories config the
            // result is "onboarding  activation_end", with two spaces.
            if (ConfigCore.getParam_gJ3kvFI(divTutorialFeature, divTutorialFeature.paramSkipTutorial, false)) {
                tutorialConfig = "NO";
            } else {
                tutorialConfig = storiesConfig;
            }
            reporter.setEnvironmentValue("activation_onboarding_config", "onboarding " + tutorialConfig + stateTag);
        }
        // The reporter is registered only after its environment is configured, so it is complete
        // before getReporter can return it.
        fillReportersGroup(reporter);

        // Statistics sending defaults to enabled when the preference has never been stored.
        ReportManager.sStatEnabled = CommonPreferences.getBoolean("bro_settings_is_send_statistics_enabled", true);

        Lazy experimentsReporterProvider = new Lazy(component, 228, 0);
        MainExperimentsWrapper experimentsProvider = new MainExperimentsWrapper(component.mApplication, component.cacheIdleTaskScheduler(),
            experimentsReporterProvider);
        sExperimentsWrapper = experimentsProvider;

        // The assignment both stores the flag on the wrapper and drives the branch. Only when the
        // flag is on is the experiments reporter resolved on the calling thread and the task run
        // on the parallel executor.
        if (experimentsProvider.earlyEidReport = Features.EARLY_EID_REPORT.isEnabled()) {
            MainExperimentsWrapperTask experimentsTask = new MainExperimentsWrapperTask(experimentsProvider, (ExperimentsReporter) experimentsReporterProvider.get());
            YaExecutor.PARALLEL_EXECUTOR.execute(experimentsTask);
        }
    }

    /**
     * Logs "all tabs closed" with source first and the tab count as a string; for example, size 5
     * is sent as "5".
     */
    public static void logAllTabsClosed(int size, String screenName) {
        Map params = CachePolicy$EnumUnboxingLocalUtility.m("source", screenName);
        params.put("tabs count", String.valueOf(size));
        ReportManager.getReporter("main").logEvent("all tabs closed", params);
    }

    /**
     * Each stat info entry becomes one event named by its key. An empty parameter map is logged as
     * a bare event, and a null stat info map logs nothing. Each value is cast to Map.
     */
    public static void logLoadUriParams(LoadUriParams uriParams) {
        Map statInfo = uriParams.mStatInfo;
        if (statInfo != null) {
            AbstractReporter reporter = ReportManager.getReporter("main");
            for (Map.Entry entry : (Set<Map.Entry>) statInfo.entrySet()) {
                Map params = (Map) entry.getValue();
                if (!params.isEmpty()) {
                    reporter.logEvent((String) entry.getKey(), params);
                } else {
                    reporter.logEvent((String) entry.getKey());
                }
            }
        }
    }

}
