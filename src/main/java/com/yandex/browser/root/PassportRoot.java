/*
 * Sets up the passport process once, inside the static block that runs when the class is first
 * initialized, so reading INSTANCE is what triggers it. The steps run in a fixed order: the root
 * lock, common init, the environment update for a non-main process, and a LibBroHost. Next comes a
 * default Firebase app built from the SearchAppApplicationInfo push settings, and then passport
 * host initialization. Crash monitoring starts last, and only when ProcessesCrashReporting allows
 * it for this context.
 */
package com.yandex.browser.root;

import android.app.Application;

import com.galraro.cookies.CommonKt;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.yandex.auth.browser.api.PassportInitializationHostSpec;
import com.yandex.browser.base.GlobalEnvironment;
import com.yandex.browser.config.Config;
import com.yandex.browser.di.Yatagan$OtherProcApplicationStartComponent;
import com.yandex.browser.lib.LibBroHost;
import com.yandex.browser.lib.SearchAppApplicationInfo;
import com.yandex.browser.rt.ApplicationRTEnvironment;
import com.yandex.browser.utils.DaggerKt;

public final class PassportRoot {
    public static final PassportRoot INSTANCE;

    /**
     * The body is empty; reaching INSTANCE to call it has already run the static block, so the
     * call's only effect is class initialization.
     */
    public void ensureProcessInitialized() {
    }

    static {
        PassportRoot root = new PassportRoot();
        RootLock.lock("Passport");
        CommonInit.initializeCommon();
        Application applicationContext = DaggerKt.getApplicationContext();
        GlobalEnvironment.updateForNonMainProcess(applicationContext);
        new LibBroHost();
        // Firebase is set up from the search app's push settings
        FirebaseOptions.Builder builder = new FirebaseOptions.Builder();
        String value = SearchAppApplicationInfo.metricaPushFcmAppId;
        // checkNotEmpty throws IllegalArgumentException for a null or empty id; inside a static
        // block that surfaces as ExceptionInInitializerError, and the class cannot be used
        // afterwards.
        Preconditions.checkNotEmpty(value, "ApplicationId must be set.");
        builder.setApplicationId(value);
        builder.setGcmSenderId(SearchAppApplicationInfo.metricaPushSenderId);
        value = SearchAppApplicationInfo.metricaPushFcmApiKey;
        // The API key gets the same guard, while the sender id and project id are passed through
        // unchecked.
        Preconditions.checkNotEmpty(value, "ApiKey must be set.");
        builder.setApiKey(value);
        builder.setProjectId(SearchAppApplicationInfo.metricaPushFcmProjectId);
        FirebaseOptions instance = builder.build();
        // The options are registered under the default app name, so a later
        // FirebaseApp.getInstance() in this process returns this app.
        FirebaseApp.initializeApp(applicationContext, instance, FirebaseApp.DEFAULT_APP_NAME);
        PassportInitializationHostSpec.getInstance().initialize(applicationContext);
        boolean isProcessesCrashReportingEnabled = ProcessesCrashReporting.isProcessesCrashReportingEnabled(applicationContext);
        if (isProcessesCrashReportingEnabled) {
            // The component is read through the delegate's lazy processStartComponent$delegate,
            // and it supplies the initializer handed to crash monitoring.
            PassportProcessInitializerDelegate delegate = new PassportProcessInitializerDelegate(applicationContext, 0);
            // In this branch Config.init runs before startCrashMonitoring.
            Config.init(applicationContext);
            String monitoringTag = "PASSPORT";
            String processName = "passport";
            ApplicationRTEnvironment applicationRTEnvironment = new ApplicationRTEnvironment(applicationContext);
            Yatagan$OtherProcApplicationStartComponent otherProcApplicationStartComponent = ((Yatagan$OtherProcApplicationStartComponent)delegate.processStartComponent$delegate.getValue());
            CommonKt.startCrashMonitoring(applicationContext, monitoringTag, processName, applicationRTEnvironment, otherProcApplicationStartComponent.getMetricaInitializer());
        }
        // INSTANCE is assigned last, so it is set only if every step above finished without
        // throwing.
        INSTANCE = root;
    }
}
