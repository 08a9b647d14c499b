/*
 * Brings up the WhoCalls process from its static block. It starts the process component's metrica
 * initializer asynchronously and makes sure the component holds an ExecutorsProviderImpl. It then
 * caches the WhoCalls preferences, installs UiUtils with the parallel deferred executor, and hands
 * an AppStarterTask to the parallel executor, without waiting for that task. Crash monitoring is
 * started last, and only when it is enabled.
 */
package com.yandex.browser.root;

import android.app.Application;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.di.Yatagan$WhoCallsProcessStartComponent;
import com.yandex.browser.rt.ApplicationRTEnvironment;
import com.yandex.browser.utils.DaggerKt;

import org.chromium.ui.UiUtils;

import ru.yandex.searchplugin.AppStarterTask;
import ru.yandex.searchplugin.ExecutorsProviderImpl;

public final class WhoCallsRoot {
    public static final WhoCallsRoot INSTANCE;

    public void ensureProcessInitialized() {
    }

    static {
        WhoCallsRoot root = new WhoCallsRoot();
        RootLock.lock("WhoCalls");
        CommonInit.initializeCommon();
        ConfigCore.initializeCommandLineFromFile();
        Application applicationContext = DaggerKt.getApplicationContext();
        // Every later access to the process component goes through
        // factory.getProcessStartComponent().
        WhoCallsProcessInitializationDelegate factory = new WhoCallsProcessInitializationDelegate(applicationContext);
        factory.getProcessStartComponent().getMetricaInitializer().startAsyncInitialization();
        Yatagan$WhoCallsProcessStartComponent processStartComponent = factory.getProcessStartComponent();
        applicationContext.getApplicationContext();
        // The executors provider is created lazily on the component
        Yatagan$WhoCallsProcessStartComponent executorsComponent = factory.getProcessStartComponent();
        // The provider is created only while the field is null, so the repeated checks further
        // down leave an existing instance untouched and a single provider stays in place.
        if (executorsComponent.mExecutorsProviderImplInstance == null) {
            executorsComponent.mExecutorsProviderImplInstance = new ExecutorsProviderImpl();
        }
        // Captured here and used at the end to run the AppStarterTask.
        PostTaskExecutors$ExecutorServiceWrapper parallelExecutor = YaExecutor.PARALLEL_EXECUTOR;
        processStartComponent.cacheWhoCallsPreferences();
        processStartComponent.cacheWhoCallsPreferences();
        executorsComponent = factory.getProcessStartComponent();
        if (executorsComponent.mExecutorsProviderImplInstance == null) {
            executorsComponent.mExecutorsProviderImplInstance = new ExecutorsProviderImpl();
        }
        // UiUtils is installed only after the preferences are cached and the executors provider
        // exists on the component.
        UiUtils.install(applicationContext, ExecutorsProviderImpl.PARALLEL_DEFERRED_EXECUTOR, new MainRoot$$ExternalSyntheticLambda2(11));
        executorsComponent = factory.getProcessStartComponent();
        if (executorsComponent.mExecutorsProviderImplInstance == null) {
            executorsComponent.mExecutorsProviderImplInstance = new ExecutorsProviderImpl();
        }
        // execute queues the task and returns at once, so the task may still be running after
        // INSTANCE is set.
        parallelExecutor.execute(new AppStarterTask(factory));
        boolean isProcessesCrashReportingEnabled = ProcessesCrashReporting.isProcessesCrashReportingEnabled(applicationContext);
        if (isProcessesCrashReportingEnabled) {
            Config.init(applicationContext);
            String monitoringTag = "WHOCALLS";
            String processName = "who_calls";
            ApplicationRTEnvironment applicationRTEnvironment = new ApplicationRTEnvironment(applicationContext);
            // The initializer passed here is fetched again from the factory, through the same call
            // used for the async start.
            CommonKt.startCrashMonitoring(applicationContext, monitoringTag, processName, applicationRTEnvironment, factory.getProcessStartComponent().getMetricaInitializer());
        }
        INSTANCE = root;
    }
}
