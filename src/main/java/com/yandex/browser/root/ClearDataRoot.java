/*
 * Initializes its process through the eager singleton INSTANCE, whose constructor runs these steps
 * in order: lifetime tracking, common and command-line configuration, a process start component
 * from PassportProcessInitializerDelegate, Metrica identifiers, network monitoring, reporters and,
 * if enabled, crash monitoring. getComponent lazily builds one PopupUi that receives
 * mUuidProvider, so the constructor calls it only after assigning that provider.
 */
package com.yandex.browser.root;

import android.app.Application;

import com.galraro.cookies.CommonKt;
import com.google.mlkit.common.internal.zzfApp;
import com.yandex.alice.AliceFeatureCore;
import com.yandex.browser.YandexLifetimeController;
import com.yandex.browser.base.criticalsections.ExpensiveMethodChecker;
import com.yandex.browser.base.utils.RepeatingTaskLauncher;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.di.Yatagan$OtherProcApplicationStartComponent;
import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.lib.sync.onboarding.popup.PopupUi;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.browser.payment.PaymentKitFactory;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.report.metrica.MetricaEventsFilter;
import com.yandex.browser.report.metrica.MetricaReporting;
import com.yandex.browser.report.metrica.SimpleMetricaReporter;
import com.yandex.browser.report.metrica.initialization.MetricaInitializer;
import com.yandex.browser.rt.ApplicationRTEnvironment;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.Uris;
import com.yandex.report.ReportManager;

import kotlin.Lazy;

import org.chromium.base.ApplicationStatus;
import org.chromium.chrome.browser.lifetime.ApplicationLifetime;
import org.chromium.net.NetworkChangeNotifier;

public final class ClearDataRoot {
    /**
     * Created when the class initializes, so all of the constructor's setup runs at that moment
     * and only once.
     */
    public static final ClearDataRoot INSTANCE = new ClearDataRoot();
    public final Application mContext = DaggerKt.getApplicationContext();
    /**
     * Null until getComponent first runs; afterwards every call returns this same instance.
     */
    public PopupUi mAppComponent;
    public final PassportProcessInitializerDelegate processInitializationDelegate;
    public final UuidProvider mUuidProvider;

    public ClearDataRoot() {
        RootLock.lock("ClearData");

        ApplicationStatus.initialize(mContext);
        YandexLifetimeController controller = new YandexLifetimeController();
        ApplicationLifetime.sObservers.addObserver(controller);

        CommonInit.initializeCommon();
        ConfigCore.initializeCommandLineFromFile();
        // Reading the field forces LibBroStatics to initialize and throws NullPointerException if
        // libBroHostSpec is null; the returned class is discarded.
        LibBroStatics.libBroHostSpec.getClass();

        processInitializationDelegate = new PassportProcessInitializerDelegate(mContext, 1);
        Lazy processStartComponent = processInitializationDelegate.processStartComponent$delegate;
        ActivitiesInit passportInit = new ActivitiesInit(mContext,
                ((Yatagan$OtherProcApplicationStartComponent) processStartComponent.getValue()).getMetricaInitializer());
        mUuidProvider = new UuidProvider(new RepeatingTaskLauncher(), (MetricaInitializer) passportInit.mMetricaInitializer);

        // This is the first call to getComponent, placed after mUuidProvider is assigned because
        // the PopupUi it builds receives that provider.
        passportInit.requestMetricaIdentifiers(getComponent());

        // Network change tracking is set up only if no notifier instance exists yet, so an earlier
        // setup is left untouched.
        if (NetworkChangeNotifier.sInstance == null) {
            NetworkChangeNotifier.init();
            NetworkChangeNotifier.setAutoDetectConnectivityState(true);
        }

        Uris.init();

        ExperimentsWrapper sExperimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        FabPopupLayout layout = new FabPopupLayout();
        ClearDataRoot$OverlayRepository state = new ClearDataRoot$OverlayRepository();
        YandexBrowserReportManager.fillReportersGroup(new SimpleMetricaReporter(new MetricaReporting(layout,
                MetricaEventsFilter.EMPTY_FILTER, null, null, null, false, state)));
        // Statistics stay enabled when the preference has never been written, since the default is
        // true.
        ReportManager.sStatEnabled = CommonPreferences.getBoolean("bro_settings_is_send_statistics_enabled", true);
        YandexBrowserReportManager.sExperimentsWrapper = new PaymentKitFactory(0);

        PopupUi appComponent = getComponent();
        ApplicationRTEnvironment syncClient = (ApplicationRTEnvironment) appComponent.syncClient;
        // The environment is stored on the component the first time, so later readers of
        // syncClient share this one instance, which is also handed to crash monitoring.
        if (syncClient == null) {
            syncClient = new ApplicationRTEnvironment((Application) appComponent.fullyGesturalSystemNavigationMonitor);
            appComponent.syncClient = syncClient;
        }

        // The Lazy is read a second time; a kotlin.Lazy keeps its first value, so this is the same
        // start component used for ActivitiesInit.
        MetricaInitializer metricaInitializer = ((Yatagan$OtherProcApplicationStartComponent) processStartComponent.getValue())
                .getMetricaInitializer();
        // When crash reporting for processes is disabled the constructor ends here, after every
        // other step has already run.
        if (!ProcessesCrashReporting.isProcessesCrashReportingEnabled(mContext)) {
            return;
        }
        CommonKt.startCrashMonitoring(mContext, "CLEARDATA", "clear_data", syncClient, metricaInitializer);
    }

    /**
     * Empty body; all setup happens in the constructor.
     */
    public void ensureProcessInitialized() {

    }

    /**
     * Builds the PopupUi on first call from the start component, the application context, a new
     * AliceFeatureCore, mUuidProvider and a new zzfApp, then keeps it in mAppComponent for every
     * later call.
     */
    public final PopupUi getComponent() {
        if (mAppComponent == null) {
            Yatagan$OtherProcApplicationStartComponent processStartComponent =
                    (Yatagan$OtherProcApplicationStartComponent) processInitializationDelegate.processStartComponent$delegate.getValue();
            zzfApp passportSdkModule = new zzfApp(25);
            AliceFeatureCore aliceFeatureCore = new AliceFeatureCore();
            ExpensiveMethodChecker checker = ExpensiveMethodChecker.INSTANCE;
            mAppComponent = new PopupUi(
                    processStartComponent,
                    mContext,
                    aliceFeatureCore,
                    mUuidProvider,
                    passportSdkModule);
        }
        return mAppComponent;
    }
}
