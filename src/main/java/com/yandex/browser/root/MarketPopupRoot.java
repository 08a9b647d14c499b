/*
 * Prepares its process when the eager singleton INSTANCE is built. After common and command-line
 * setup it takes the Metrica initializer from a ProcessInitializationDelegate's lazy start
 * component, starts its asynchronous initialization, initializes the delegate and, when crash
 * reporting for processes is enabled, initializes Config and starts crash monitoring.
 */
package com.yandex.browser.root;

import android.app.Application;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.di.Yatagan$OtherProcApplicationStartComponent;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.report.metrica.initialization.MetricaInitializer;
import com.yandex.browser.rt.ApplicationRTEnvironment;
import com.yandex.browser.utils.DaggerKt;

import kotlin.Lazy;

public final class MarketPopupRoot {
    public static final MarketPopupRoot INSTANCE = new MarketPopupRoot();

    private MarketPopupRoot() {
        RootLock.lock("MarketPopup");

        CommonInit.initializeCommon();
        ConfigCore.initializeCommandLineFromFile();

        Application application = DaggerKt.getApplicationContext();

        LibBroStatics.libBroHostSpec.getClass();

        ProcessInitializationDelegate barrierHolder = new ProcessInitializationDelegate(application);
        Lazy processStartComponent = barrierHolder.componentLazy;

        MetricaInitializer metricaInitializer = ((Yatagan$OtherProcApplicationStartComponent) processStartComponent.getValue())
                .getMetricaInitializer();
        // Asynchronous Metrica setup is started before barrierHolder.initialize is called.
        metricaInitializer.startAsyncInitialization();

        barrierHolder.initialize();

        if (ProcessesCrashReporting.isProcessesCrashReportingEnabled(application)) {
            Config.init(application);
            // The Lazy is read again here; a kotlin.Lazy keeps its first value, so this is the
            // same start component as above.
            CommonKt.startCrashMonitoring(application, "MARKETPOPUP", "market", new ApplicationRTEnvironment(application),
                    ((Yatagan$OtherProcApplicationStartComponent) processStartComponent.getValue()).getMetricaInitializer());
        }
    }

    public void ensureProcessInitialized() {

    }
}
