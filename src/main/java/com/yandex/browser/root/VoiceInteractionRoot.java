/*
 * Prepares the voice interaction process in the static block that runs when INSTANCE is first
 * read. After the root lock, common init and the command line load, it builds a
 * VoiceInteractionProcessInitializationDelegate. It then starts the component's metrica
 * initializer asynchronously and calls the delegate's initialize. Crash monitoring starts only
 * when crash reporting is enabled for the context.
 */
package com.yandex.browser.root;

import android.app.Application;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.di.Yatagan$OtherProcApplicationStartComponent;
import com.yandex.browser.rt.ApplicationRTEnvironment;
import com.yandex.browser.utils.DaggerKt;

import kotlin.Lazy;

public final class VoiceInteractionRoot {
    public static final VoiceInteractionRoot INSTANCE;

    public void ensureProcessInitialized() {
    }

    static {
        VoiceInteractionRoot root = new VoiceInteractionRoot();
        RootLock.lock("VoiceInteraction");
        CommonInit.initializeCommon();
        ConfigCore.initializeCommandLineFromFile();
        Application applicationContext = DaggerKt.getApplicationContext();
        VoiceInteractionProcessInitializationDelegate delegate = new VoiceInteractionProcessInitializationDelegate(applicationContext);
        // Both later uses get the component through this Lazy, and a kotlin Lazy keeps its value
        // once computed, so both receive the same component.
        Lazy componentLazy = (Lazy) delegate.componentLazy;
        ((Yatagan$OtherProcApplicationStartComponent)componentLazy.getValue()).getMetricaInitializer().startAsyncInitialization();
        // This runs after the async metrica start has been requested.
        delegate.initialize();
        boolean isProcessesCrashReportingEnabled = ProcessesCrashReporting.isProcessesCrashReportingEnabled(applicationContext);
        if (isProcessesCrashReportingEnabled) {
            Config.init(applicationContext);
            String monitoringTag = "VOICEINTERACTION";
            String processName = "voice_interaction";
            ApplicationRTEnvironment applicationRTEnvironment = new ApplicationRTEnvironment(applicationContext);
            Yatagan$OtherProcApplicationStartComponent otherProcApplicationStartComponent = (Yatagan$OtherProcApplicationStartComponent)componentLazy.getValue();
            CommonKt.startCrashMonitoring(applicationContext, monitoringTag, processName, applicationRTEnvironment, otherProcApplicationStartComponent.getMetricaInitializer());
        }
        // INSTANCE is set only after every step finishes; a throw above leaves the class failed to
        // initialize.
        INSTANCE = root;
    }
}
